/*
 * Binds a payment response whose "result" object carries two strings, prior_pay and a nested
 * result.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GRC_ABC_BOCPayEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String prior_pay;
        /**
         * This field shares the name "result" with the outer field but is a string inside the
         * object. The JSON therefore reads {"result":{"result":"..."}}, and callers use
         * getResult().getResult().
         */
        private String result;

        public String getPrior_pay() {
            return prior_pay;
        }

        public void setPrior_pay(String prior_pay) {
            this.prior_pay = prior_pay;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
