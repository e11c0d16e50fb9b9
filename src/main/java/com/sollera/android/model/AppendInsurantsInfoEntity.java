/*
 * Models a response nested three levels deep: result holds a period (begin_at, end_at) and a list
 * of passengers, and each passenger wraps its name and credentials_no in an attributes object.
 * Jackson fills the chain top-down, so a reader walks
 * getResult().getPassengers().get(i).getAttributes().getName(). Each level ignores unknown keys,
 * and any object or list missing from the JSON stays null, so callers check every step.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppendInsurantsInfoEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        /**
         * Null, not empty, when the passengers key is absent; an empty JSON array gives an empty
         * list.
         */
        private List<ResultBean.PassengersBean> passengers;
        /**
         * begin_at and end_at are kept as the strings received; nothing here parses or orders
         * them.
         */
        private String begin_at;
        private String end_at;

        public List<ResultBean.PassengersBean> getPassengers() {
            return passengers;
        }

        public void setPassengers(List<ResultBean.PassengersBean> passengers) {
            this.passengers = passengers;
        }

        public String getBegin_at() {
            return begin_at;
        }

        public void setBegin_at(String begin_at) {
            this.begin_at = begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PassengersBean implements Serializable {

            /**
             * The extra attributes level mirrors the JSON shape
             * {"attributes":{"name":...,"credentials_no":...}}; flattening it would stop Jackson
             * from matching the keys.
             */
            private ResultBean.PassengersBean.AttributesBean attributes;

            public ResultBean.PassengersBean.AttributesBean getAttributes() {
                return attributes;
            }

            public void setAttributes(ResultBean.PassengersBean.AttributesBean attributes) {
                this.attributes = attributes;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesBean implements Serializable {

                private String name;
                private String credentials_no;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCredentials_no() {
                    return credentials_no;
                }

                public void setCredentials_no(String credentials_no) {
                    this.credentials_no = credentials_no;
                }
            }
        }
    }
}
