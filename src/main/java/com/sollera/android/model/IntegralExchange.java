/*
 * Holds the reply to a points exchange: result carries the exchange type and the number of the
 * good involved, both as strings mapped from keys of the same names.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralExchange extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String exchange_type;
        /**
         * Kept as a string, so leading zeros or letters in the number survive parsing.
         */
        private String score_good_no;

        public String getExchange_type() {
            return exchange_type;
        }

        public void setExchange_type(String exchange_type) {
            this.exchange_type = exchange_type;
        }

        public String getScore_good_no() {
            return score_good_no;
        }

        public void setScore_good_no(String score_good_no) {
            this.score_good_no = score_good_no;
        }
    }
}
