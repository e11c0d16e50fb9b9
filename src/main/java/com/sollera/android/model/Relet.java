/*
 * Holds the result of a relet request for Jackson: a nested result with a status flag and a
 * message text. Unknown JSON keys are skipped at both levels, so extra server fields do not stop
 * parsing.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 续租Model类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Relet extends BaseEntity {
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * relet_status : true
         * message : 您已申请续租72小时
         */

        private String message;
        /**
         * A primitive, so it stays false when the key is missing from the JSON.
         */
        private boolean relet_status;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRelet_status(boolean relet_status) {
            this.relet_status = relet_status;
        }

        public String getMessage() {
            return message;
        }

        public boolean isRelet_status() {
            return relet_status;
        }
    }
}
