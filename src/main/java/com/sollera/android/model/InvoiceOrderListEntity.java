/*
 * Deserializes a list of orders for invoicing. Each order holds string fields for its number, id,
 * time, store, amount and notice, plus two booleans, can_issue and check. Missing strings stay
 * null and missing booleans read as false. Unknown keys are skipped.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceOrderListEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.OrdersEntity> orders;

        public List<ResultEntity.OrdersEntity> getOrders() {
            return orders;
        }

        public void setOrders(List<ResultEntity.OrdersEntity> orders) {
            this.orders = orders;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersEntity implements Serializable {

            private String take_at;
            /**
             * Accessor isCan_issue maps to the key can_issue; an absent key reads as false, which
             * is the same as an explicit false.
             */
            private boolean can_issue;
            /**
             * Stored independently of can_issue; nothing here ties the notice to the flag's value.
             */
            private String issue_notice;
            /**
             * Maps to the key check through isCheck and setCheck. It reads false when the JSON
             * omits it, and the public setter lets code change it after parsing.
             */
            private boolean check;
            /**
             * Kept as text; parse before summing several orders.
             */
            private String amount;
            private String order_id;
            private String order_no;
            private String take_store;

            public String getTake_at() {
                return take_at;
            }

            public void setTake_at(String take_at) {
                this.take_at = take_at;
            }

            public boolean isCan_issue() {
                return can_issue;
            }

            public void setCan_issue(boolean can_issue) {
                this.can_issue = can_issue;
            }

            public String getIssue_notice() {
                return issue_notice;
            }

            public void setIssue_notice(String issue_notice) {
                this.issue_notice = issue_notice;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getTake_store() {
                return take_store;
            }

            public void setTake_store(String take_store) {
                this.take_store = take_store;
            }
        }
    }
}
