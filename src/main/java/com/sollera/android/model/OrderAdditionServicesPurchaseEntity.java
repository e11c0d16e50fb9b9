/*
 * Parses a response whose result object holds a single is_ok boolean.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderAdditionServicesPurchaseEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private boolean is_ok;

        /**
         * The accessor is isIs_ok because the field already starts with is_. Jackson strips the
         * leading is and maps the accessor back to the key is_ok, and a missing key gives false.
         */
        public boolean isIs_ok() {
            return is_ok;
        }

        public void setIs_ok(boolean is_ok) {
            this.is_ok = is_ok;
        }
    }
}
