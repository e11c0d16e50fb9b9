/*
 * Binds a deposit response. The "result" object holds a note string, an integer total, a float
 * mortgaged_value and a "transactions" array whose entries become TransactionsEntity records.
 * Fields and accessors are interleaved in the class, but each pair binds by its accessor names, so
 * the order of declarations has no effect on the JSON mapping.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Deposit extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String shared_deposit_note;

        public String getShared_deposit_note() {
            return shared_deposit_note;
        }

        public void setShared_deposit_note(String shared_deposit_note) {
            this.shared_deposit_note = shared_deposit_note;
        }

        /**
         * Read as given and not compared with the transactions list; it is 0 when absent.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Null when the key is missing, and empty when the array is empty.
         */
        private List<TransactionsEntity> transactions;

        public List<TransactionsEntity> getTransactions() {
            return transactions;
        }

        public void setTransactions(List<TransactionsEntity> transactions) {
            this.transactions = transactions;
        }

        /**
         * Held as a float, so a sent value such as 1234.56 is kept only to float precision,
         * roughly seven significant digits; an absent key gives 0.0.
         */
        private float mortgaged_value;

        public float getMortgaged_value() {
            return mortgaged_value;
        }

        public void setMortgaged_value(float mortgaged_value) {
            this.mortgaged_value = mortgaged_value;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TransactionsEntity implements Serializable {

            private String desc;
            private String txn_item;
            /**
             * The timestamp is kept as raw text. The amount below is also text, so any sum needs
             * parsing first.
             */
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
