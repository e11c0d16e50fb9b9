/*
 * Maps a payment reply with two levels of result. The outer result holds score_good_no, a
 * free-form prior_pay and an inner result carrying an order id, a merchant id and sign data. Every
 * class is annotated to ignore unknown JSON keys, so extra fields from the server do not break
 * parsing.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JingDongPayEntity extends BaseEntity {

    private ResultEntityX result;

    public ResultEntityX getResult() {
        return result;
    }

    public void setResult(ResultEntityX result) {
        this.result = result;
    }
    
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntityX {

        /**
         * The inner object is also named result, so callers read it as getResult().getResult(),
         * and either level may be null.
         */
        private ResultEntity result;
        private String score_good_no;
        /**
         * Declared as Object, so Jackson fills it with whatever shape arrives (a map, list,
         * string, number, boolean or null), and callers must check the type before use.
         */
        private Object prior_pay;

        public String getScore_good_no() {
            return score_good_no;
        }

        public void setScore_good_no(String score_good_no) {
            this.score_good_no = score_good_no;
        }

        public ResultEntity getResult() {
            return result;
        }

        public void setResult(ResultEntity result) {
            this.result = result;
        }

        public Object getPrior_pay() {
            return prior_pay;
        }

        public void setPrior_pay(Object prior_pay) {
            this.prior_pay = prior_pay;
        }
    
        /**
         * Only this innermost class implements Serializable; ResultEntityX does not.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultEntity implements Serializable {

            private String order_id;
            private String merchant_id;
            /**
             * sign_data is stored exactly as set; nothing here checks or alters it.
             */
            private String sign_data;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getSign_data() {
                return sign_data;
            }

            public void setSign_data(String sign_data) {
                this.sign_data = sign_data;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }
        }
    }
}
