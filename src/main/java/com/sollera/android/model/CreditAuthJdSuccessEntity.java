/*
 * Envelope for a credit-authorization result: an is_ok flag, a message, and a data payload. The
 * payload holds the user's authorization state, score, rating and take-car pre-auth amount. Unlike
 * the other response models here, it neither extends BaseEntity nor ignores unknown JSON keys. How
 * extra fields are handled therefore depends on the mapper settings.
 */
package com.sollera.android.model;

public class CreditAuthJdSuccessEntity {
    /**
     * is_ok : true
     * msg :
     * data : {"open_id":"...","authorized":true,"credit_score":89,"rate":"白银","take_car_pre_auth_amount":3000,"can_use_pre_auth_discount":true,"cannot_skip_msg":null}
     */

    private boolean is_ok;
    private String msg;
    /**
     * Nothing ties data to is_ok, so it may be null either way.
     */
    private DataEntity data;

    /**
     * Named isIs_ok so that Jackson maps it, together with setIs_ok, to the JSON key is_ok.
     */
    public boolean isIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * open_id : ...
         * authorized : true
         * credit_score : 89.0
         * rate : 白银
         * take_car_pre_auth_amount : 3000
         * can_use_pre_auth_discount : true
         * cannot_skip_msg : null
         */

        private String open_id;
        private boolean authorized;
        /**
         * A double, so both 89 and 89.0 from the server bind to the same value.
         */
        private double credit_score;
        private String rate;
        /**
         * An int here, while the matching field in ComputePriceResult.AvailableAuthTypes is a
         * double.
         */
        private int take_car_pre_auth_amount;
        private boolean can_use_pre_auth_discount;
        /**
         * Typed Object, so Jackson binds whatever arrives: null, a String, a Number, a Boolean, a
         * Map for a JSON object or a List for an array. Cast it only after checking the type.
         */
        private Object cannot_skip_msg;

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }

        public double getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(double credit_score) {
            this.credit_score = credit_score;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getTake_car_pre_auth_amount() {
            return take_car_pre_auth_amount;
        }

        public void setTake_car_pre_auth_amount(int take_car_pre_auth_amount) {
            this.take_car_pre_auth_amount = take_car_pre_auth_amount;
        }

        public boolean isCan_use_pre_auth_discount() {
            return can_use_pre_auth_discount;
        }

        public void setCan_use_pre_auth_discount(boolean can_use_pre_auth_discount) {
            this.can_use_pre_auth_discount = can_use_pre_auth_discount;
        }

        public Object getCannot_skip_msg() {
            return cannot_skip_msg;
        }

        public void setCannot_skip_msg(Object cannot_skip_msg) {
            this.cannot_skip_msg = cannot_skip_msg;
        }
    }
}
