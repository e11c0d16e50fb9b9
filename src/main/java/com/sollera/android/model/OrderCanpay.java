/*
 * Parses a response whose result object carries one can_pay boolean, read through isCan_pay.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCanpay extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * False when the key is absent. getResult() is null when result itself is missing, so
         * check the outer value before reading this.
         */
        private boolean can_pay;

        public boolean isCan_pay() {
            return can_pay;
        }

        public void setCan_pay(boolean can_pay) {
            this.can_pay = can_pay;
        }
    }
}
