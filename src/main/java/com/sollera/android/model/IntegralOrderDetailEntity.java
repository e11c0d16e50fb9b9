/*
 * Holds the detail of one points order. result carries what was charged, when the order was
 * created, which good was exchanged, a ticket code with its password and expiry, the receiver's
 * contact data and shipment tracking. Every value is a plain property mapped from the key of the
 * same name. The class performs no checks or conversions, so the getters return exactly what the
 * reply sends.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralOrderDetailEntity extends BaseEntity {

    /**
     * Null when the reply lacks result; every detail below is reached through it.
     */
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
         * The charge is text while amount is an int that defaults to 0; the two are stored
         * independently, and neither is computed from the other.
         */
        private String score_charge;
        private int amount;
        /**
         * The creation time stays a raw string; parse it before comparing or sorting orders.
         */
        private String created_at;
        /**
         * score_good_no and score_good_id are two separate string keys; neither is derived from
         * the other.
         */
        private String score_good_no;
        private String score_good_id;
        private String score_good_pic_url;
        private String score_good_name;
        /**
         * Held as text even though amount is numeric, so a value such as "2" must be parsed before
         * any arithmetic.
         */
        private String exchange_num;
        /**
         * The ticket code, its password and its expiry are three separate strings, each null if
         * its key is missing; nothing here ties their presence together.
         */
        private String ticket_code;
        private String ticket_code_password;
        private String ticket_code_expire_at;
        /**
         * The receiver fields hold whatever the reply sends, without checks; the mobile number is
         * a string, so its formatting and any leading zeros are kept.
         */
        private String receiver_name;
        private String receiver_mobile;
        private String receiver_address;
        /**
         * The tracking company and number are null when the reply omits them.
         */
        private String tracking_company;
        private String tracking_number;

        public String getScore_charge() {
            return score_charge;
        }

        public void setScore_charge(String score_charge) {
            this.score_charge = score_charge;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getScore_good_no() {
            return score_good_no;
        }

        public void setScore_good_no(String score_good_no) {
            this.score_good_no = score_good_no;
        }

        public String getScore_good_id() {
            return score_good_id;
        }

        public void setScore_good_id(String score_good_id) {
            this.score_good_id = score_good_id;
        }

        public String getScore_good_pic_url() {
            return score_good_pic_url;
        }

        public void setScore_good_pic_url(String score_good_pic_url) {
            this.score_good_pic_url = score_good_pic_url;
        }

        public String getScore_good_name() {
            return score_good_name;
        }

        public void setScore_good_name(String score_good_name) {
            this.score_good_name = score_good_name;
        }

        public String getExchange_num() {
            return exchange_num;
        }

        public void setExchange_num(String exchange_num) {
            this.exchange_num = exchange_num;
        }

        public String getTicket_code() {
            return ticket_code;
        }

        public void setTicket_code(String ticket_code) {
            this.ticket_code = ticket_code;
        }

        public String getTicket_code_password() {
            return ticket_code_password;
        }

        public void setTicket_code_password(String ticket_code_password) {
            this.ticket_code_password = ticket_code_password;
        }

        public String getTicket_code_expire_at() {
            return ticket_code_expire_at;
        }

        public void setTicket_code_expire_at(String ticket_code_expire_at) {
            this.ticket_code_expire_at = ticket_code_expire_at;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getTracking_company() {
            return tracking_company;
        }

        public void setTracking_company(String tracking_company) {
            this.tracking_company = tracking_company;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public void setTracking_number(String tracking_number) {
            this.tracking_number = tracking_number;
        }
    }
}
