/*
 * Parses a response whose result is a JSON array, where each element becomes a ResultBean with id,
 * name, mobile and address strings. Unknown keys are skipped, and missing keys leave null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiverAddressListEntity extends BaseEntity {

    /**
     * A list because result arrives as an array. It is null when result is missing and empty when
     * the array is empty.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static so Jackson can create each element directly. All four fields are independent strings
     * with no validation here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
