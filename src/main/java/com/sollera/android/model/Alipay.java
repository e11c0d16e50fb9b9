/*
 * Response body whose result block carries a result string, a numeric code, a score goods number
 * and an untyped prior_pay value; unknown JSON keys are skipped on both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Alipay extends BaseEntity {

    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String result;
        /**
         * Defaults to 0 when the key is absent.
         */
        private int code;
        private String score_good_no;
        /**
         * Declared as Object, so Jackson fills it with whatever shape the JSON holds, such as a
         * map for an object or a list for an array, and callers must check the type before using
         * it.
         */
        private Object prior_pay;

        public ResultEntity() {
        }

        // the argument is ignored
        public ResultEntity(String result) {
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getResult() {
            return result;
        }

        public int getCode() {
            return code;
        }

        public String getScore_good_no() {
            return score_good_no;
        }

        public void setScore_good_no(String score_good_no) {
            this.score_good_no = score_good_no;
        }

        public Object getPrior_pay() {
            return prior_pay;
        }

        public void setPrior_pay(Object prior_pay) {
            this.prior_pay = prior_pay;
        }
    }


}
