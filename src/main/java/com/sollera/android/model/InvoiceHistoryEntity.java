/*
 * Holds a page of invoice history as a list of summaries plus an integer count. Each summary
 * carries created_at, type, invoice_category, amount, status and id as strings. Unknown keys are
 * skipped; missing strings stay null, and a missing count stays 0.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceHistoryEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.InvoicesEntity> invoices;
        /**
         * Read from its own key, not computed from the list. For example, {"count": 25,
         * "invoices": [ten items]} gives getCount() 25 and a list of size 10; if the key is
         * absent, getCount() returns 0.
         */
        private int count;

        public List<ResultEntity.InvoicesEntity> getInvoices() {
            return invoices;
        }

        public void setInvoices(List<ResultEntity.InvoicesEntity> invoices) {
            this.invoices = invoices;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InvoicesEntity implements Serializable {

            private String created_at;
            private String type;
            /**
             * Stored separately from type; neither is derived from the other, and both are raw
             * text.
             */
            private String invoice_category;
            /**
             * Kept as text, so sums or comparisons need parsing by the caller.
             */
            private String amount;
            private String status;
            /**
             * Kept as a String even if the JSON sends a number, so lookups by id should compare
             * text.
             */
            private String id;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInvoice_category() {
                return invoice_category;
            }

            public void setInvoice_category(String invoice_category) {
                this.invoice_category = invoice_category;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
