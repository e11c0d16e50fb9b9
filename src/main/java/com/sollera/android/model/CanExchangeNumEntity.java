/*
 * Response body whose result block gives the score needed, the amount still to pay, an is_ok flag
 * and a message for an exchange check.
 */
package com.sollera.android.model;

public class CanExchangeNumEntity extends BaseEntity {

    /**
     * need_score : 10024
     * need_pay_amount : 6.0
     * is_ok : false
     * message : 可兑换的租金为0,请选择更省租金的方案尝试.
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Score is an int and the pay amount a double, as in the sample's 10024 and 6.0.
         */
        private int need_score;
        private double need_pay_amount;
        /**
         * The sample pairs is_ok false with a message, so message carries the text to show when
         * the check fails.
         */
        private boolean is_ok;
        private String message;

        public int getNeed_score() {
            return need_score;
        }

        public void setNeed_score(int need_score) {
            this.need_score = need_score;
        }

        public double getNeed_pay_amount() {
            return need_pay_amount;
        }

        public void setNeed_pay_amount(double need_pay_amount) {
            this.need_pay_amount = need_pay_amount;
        }

        public boolean isIs_ok() {
            return is_ok;
        }

        public void setIs_ok(boolean is_ok) {
            this.is_ok = is_ok;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
