/*
 * Parses a response whose result is a JSON array rather than an object. Each element becomes a
 * ResultEntity with name, ID, mobile and flag fields. Jackson binds snake_case keys through the
 * accessors, except encryptMobile, whose camelCase key must match exactly. Unknown keys are
 * skipped, and missing ones keep Java defaults.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderConfirmRentMembersEntity extends BaseEntity {

    /**
     * A list because result arrives as an array, so a JSON object in that position fails the
     * parse.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String name;
        private String id_type;
        private String id;
        private String mobile;
        /**
         * selected and is_edit both have setters, so code outside parsing can change them on an
         * element that has already been parsed. Absent keys give false.
         */
        private boolean selected;
        /**
         * Bound to the key encryptMobile, not encrypt_mobile, because the accessor name is
         * camelCase.
         */
        private String encryptMobile;
        private String id_number;
        private boolean is_edit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getEncryptMobile() {
            return encryptMobile;
        }

        public void setEncryptMobile(String encryptMobile) {
            this.encryptMobile = encryptMobile;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public boolean isIs_edit() {
            return is_edit;
        }

        public void setIs_edit(boolean is_edit) {
            this.is_edit = is_edit;
        }
    }
}
