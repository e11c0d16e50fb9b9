/*
 * Binds a response whose "result" is a JSON array of card objects, each becoming one ResultEntity
 * in list order; unknown keys in the response or in any card are ignored.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditCardListResult extends BaseEntity {

    /**
     * Null if the key is absent, while an empty array yields an empty list, so callers can tell
     * "no key" apart from "no cards".
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One bound card: the id unbind.json takes as card_id, the masked number and the bank.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String id;
        /**
         * Stored as sent; no masking or formatting is applied here.
         */
        private String card_no;
        private String bank_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
