/*
 * Maps the pay-order reply, which nests result twice: the outer result is ResultEntityX, and its
 * own result holds the WechatPayKeyEntity payment parameters next to prior_pay and score_good_no.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WechatPay extends BaseEntity {

    private ResultEntityX result;

    public ResultEntityX getResult() {
        return result;
    }

    public void setResult(ResultEntityX result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntityX implements Serializable {

        /**
         * The JSON shape is {"result": {"result": {"appid": ...}, "prior_pay": ...}}; either level
         * is null when its key is missing.
         */
        private WechatPayKeyEntity result;
        private String prior_pay;
        private String score_good_no;

        public WechatPayKeyEntity getResult() {
            return result;
        }

        public void setResult(WechatPayKeyEntity result) {
            this.result = result;
        }

        public String getPrior_pay() {
            return prior_pay;
        }

        public void setPrior_pay(String prior_pay) {
            this.prior_pay = prior_pay;
        }

        public String getScore_good_no() {
            return score_good_no;
        }

        public void setScore_good_no(String score_good_no) {
            this.score_good_no = score_good_no;
        }
    }
}
