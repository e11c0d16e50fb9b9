/*
 * Models a response whose result holds a list of exchange records for score goods. Each record
 * keeps the member and goods ids, the goods number, the quantity and the score charged, a copy of
 * the goods name, note and pictures, the receiver's name, mobile and address, the delivery
 * tracking data, and ticket code data. Both classes are plain holders: each field has a getter and
 * a void setter, with no validation and no derived values.
 */
package com.sollera.android.model;

import java.util.List;

public class IntegralOrderEntity extends BaseEntity {

    /**
     * Null until setResult runs, so check it before reading the record list.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * Records in list order; null when never assigned, and possibly empty.
         */
        private List<ScoreGoodExchangeInfosEntity> score_good_exchange_infos;

        public List<ScoreGoodExchangeInfosEntity> getScore_good_exchange_infos() {
            return score_good_exchange_infos;
        }

        public void setScore_good_exchange_infos(List<ScoreGoodExchangeInfosEntity> score_good_exchange_infos) {
            this.score_good_exchange_infos = score_good_exchange_infos;
        }

        public static class ScoreGoodExchangeInfosEntity {

            private String member_id;
            private String score_good_id;
            private String score_good_no;
            /**
             * amount and score_charge are ints that default to 0; nothing here computes one from
             * the other, so a charge is whatever value was stored.
             */
            private int amount;
            private int score_charge;
            private String score_good_name;
            private String score_good_note;
            private String score_good_pic_url;
            private String score_good_detail_pic_url;
            /**
             * Receiver name, mobile and address are kept as separate raw strings with no format
             * check.
             */
            private String receiver_name;
            private String receiver_mobile;
            private String receiver_address;
            /**
             * Tracking company, tracking number and delivery_status are free strings; no set of
             * allowed statuses is defined here.
             */
            private String tracking_company;
            private String tracking_number;
            private String delivery_status;
            /**
             * The three ticket fields are typed Object, so each may hold any runtime type or null;
             * check with instanceof before casting, for example before treating
             * ticket_code_expire_at as a String.
             */
            private Object ticket_code;
            private Object ticket_code_password;
            private Object ticket_code_expire_at;

            public String getScore_good_no() {
                return score_good_no;
            }

            public void setScore_good_no(String score_good_no) {
                this.score_good_no = score_good_no;
            }

            public Object getTicket_code() {
                return ticket_code;
            }

            public void setTicket_code(Object ticket_code) {
                this.ticket_code = ticket_code;
            }

            public Object getTicket_code_password() {
                return ticket_code_password;
            }

            public void setTicket_code_password(Object ticket_code_password) {
                this.ticket_code_password = ticket_code_password;
            }

            public Object getTicket_code_expire_at() {
                return ticket_code_expire_at;
            }

            public void setTicket_code_expire_at(Object ticket_code_expire_at) {
                this.ticket_code_expire_at = ticket_code_expire_at;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getScore_good_id() {
                return score_good_id;
            }

            public void setScore_good_id(String score_good_id) {
                this.score_good_id = score_good_id;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getScore_charge() {
                return score_charge;
            }

            public void setScore_charge(int score_charge) {
                this.score_charge = score_charge;
            }

            public String getScore_good_name() {
                return score_good_name;
            }

            public void setScore_good_name(String score_good_name) {
                this.score_good_name = score_good_name;
            }

            public String getScore_good_note() {
                return score_good_note;
            }

            public void setScore_good_note(String score_good_note) {
                this.score_good_note = score_good_note;
            }

            public String getScore_good_pic_url() {
                return score_good_pic_url;
            }

            public void setScore_good_pic_url(String score_good_pic_url) {
                this.score_good_pic_url = score_good_pic_url;
            }

            public String getScore_good_detail_pic_url() {
                return score_good_detail_pic_url;
            }

            public void setScore_good_detail_pic_url(String score_good_detail_pic_url) {
                this.score_good_detail_pic_url = score_good_detail_pic_url;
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

            public String getDelivery_status() {
                return delivery_status;
            }

            public void setDelivery_status(String delivery_status) {
                this.delivery_status = delivery_status;
            }

        }
    }
}
