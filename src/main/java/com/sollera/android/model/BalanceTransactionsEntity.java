/*
 * Models a list response: result holds the transactions array and a separate total count, and each
 * transaction has an amount, desc, txn_item and a txn_at time string. Jackson builds the nested
 * objects from the JSON and drops unknown keys at every level. Nothing here ties total to
 * transactions.size(); both are stored exactly as received.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceTransactionsEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.TransactionsEntity> transactions;
        /**
         * Primitive int, so a missing or null total reads as 0 rather than null.
         */
        private int total;

        public List<ResultEntity.TransactionsEntity> getTransactions() {
            return transactions;
        }

        public void setTransactions(List<ResultEntity.TransactionsEntity> transactions) {
            this.transactions = transactions;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TransactionsEntity implements Serializable {

            /**
             * Jackson rounds the JSON number to the nearest float, so a value such as 0.1 is held
             * only approximately and sums of many amounts can drift.
             */
            private float amount;
            private String desc;
            private String txn_item;
            /**
             * Kept as the raw time string; nothing here parses it.
             */
            private String txn_at;

            public float getAmount() {
                return amount;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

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
        }
    }
}
