/*
 * Holds the parsed reply of an identity card check. Jackson fills result with a nested bean that
 * carries the holder's details and a verification flag. Jackson takes each key from the accessor
 * names, so the JSON keys are the underscored forms as written, such as id_number and
 * validate_result.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Unknown keys in the reply are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdCardCheckBean extends BaseEntity {

    /**
     * Stays null when the reply has no result key, so callers must check it before reading the
     * nested getters.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The annotation is repeated here because it applies to this class alone. Under default mapper
     * settings, an unknown key inside result would otherwise abort parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String id_number;

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        /**
         * Validity dates stay raw strings and are not parsed here, so whatever format the reply
         * uses passes through unchanged.
         */
        private String id_begin_at;

        public String getId_begin_at() {
            return id_begin_at;
        }

        public void setId_begin_at(String id_begin_at) {
            this.id_begin_at = id_begin_at;
        }

        private String id_end_at;

        public String getId_end_at() {
            return id_end_at;
        }

        public void setId_end_at(String id_end_at) {
            this.id_end_at = id_end_at;
        }

        /**
         * Primitive, so a reply that omits this key reads as false, never null.
         */
        private boolean validate_result;

        public boolean isValidate_result() {
            return validate_result;
        }

        public void setValidate_result(boolean validate_result) {
            this.validate_result = validate_result;
        }

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        private String authority;

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        private String birthday;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        private String nation;

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        private String sex;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

    }
}
