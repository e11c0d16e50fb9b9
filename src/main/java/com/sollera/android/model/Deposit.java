package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Deposit extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TransactionsEntity implements Serializable {

            private String desc;
            private String txn_item;
            private String txn_at;
            private String amount;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTxn_item() {
                return txn_item;
            }

            public void setTxn_item(String txn_item) {
                this.txn_item = txn_item;
            }

            public String getTxn_at() {
                return txn_at;
            }

            public void setTxn_at(String txn_at) {
                this.txn_at = txn_at;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
