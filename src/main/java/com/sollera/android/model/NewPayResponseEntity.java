/*
 * Parses a payment response with a result object holding a success flag and a response_message
 * string. A top-level balance_rsa_password string sits beside result. Unknown keys are skipped at
 * both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewPayResponseEntity extends BaseEntity {

    private ResultEntity result;
    /**
     * Read from the outer JSON object, not from inside result, so it stays set even when result is
     * null.
     */
    private String balance_rsa_password;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getBalance_rsa_password() {
        return balance_rsa_password;
    }

    public void setBalance_rsa_password(String balance_rsa_password) {
        this.balance_rsa_password = balance_rsa_password;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Defaults to false when the key is missing, so an absent flag reads the same as an
         * explicit false.
         */
        private boolean success;
        private String response_message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getResponse_message() {
            return response_message;
        }

        public void setResponse_message(String response_message) {
            this.response_message = response_message;
        }
    }
}
