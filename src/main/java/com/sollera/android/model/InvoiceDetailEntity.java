/*
 * Deserializes one invoice's detail: an invoice object with buyer, contact, bank, shipping and
 * status fields plus a nested tips object, and a list of orders. Every scalar is a String,
 * including amount and created_at, so turning them into numbers or dates is up to the reader.
 * Jackson fills each level through its setters, skips unknown keys and leaves missing ones null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceDetailEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Each outer model class has its own nested ResultEntity with a different shape, so code that
     * uses more than one must qualify it by the outer class name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * invoice and orders are read independently. An invoice can arrive with a null or empty
         * orders list, and nothing here checks that the two agree.
         */
        private ResultEntity.InvoiceEntity invoice;
        /**
         * Keeps the order of the JSON array; null if the key is absent.
         */
        private List<ResultEntity.OrdersEntity> orders;

        public ResultEntity.InvoiceEntity getInvoice() {
            return invoice;
        }

        public void setInvoice(ResultEntity.InvoiceEntity invoice) {
            this.invoice = invoice;
        }

        public List<ResultEntity.OrdersEntity> getOrders() {
            return orders;
        }

        public void setOrders(List<ResultEntity.OrdersEntity> orders) {
            this.orders = orders;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InvoiceEntity implements Serializable {

            /**
             * Raw text in whatever format the response uses; no date parsing or format check is
             * done.
             */
            private String created_at;
            private String email;
            private String receiver;
            private String tel_no;
            private String address;
            private String buyer_name;
            private String buyer_tax_code;
            /**
             * Kept as text, which preserves the exact digits sent, for example "12.30" keeps its
             * trailing zero. If totals are computed, parse into a decimal type to avoid double
             * rounding.
             */
            private String amount;
            /**
             * No enum mapping, so an unexpected value is stored as is and comparisons must match
             * the exact text.
             */
            private String buyer_type;
            private String pdf_url;
            private String remark;
            /**
             * A key separate from address and tel_no; the three are stored side by side and are
             * not combined or cross-checked.
             */
            private String address_tel;
            /**
             * Stored independently of deposit_bank and deposit_account; neither is derived from
             * the other.
             */
            private String bank_info;
            private String deposit_account;
            private String deposit_bank;
            private String registered_address;
            private String registered_tel;
            /**
             * type and status are raw strings, and any branching on them must use the exact values
             * the response sends.
             */
            private String type;
            private String status;
            /**
             * express_company and express_number are both plain strings and may be null
             * independently.
             */
            private String express_company;
            private String express_number;
            /**
             * Null when absent, so getInvoice_tips().getExpress_time_tips() needs a null check on
             * the first call.
             */
            private ResultEntity.InvoiceEntity.InvoiceTipsEntity invoice_tips;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getTel_no() {
                return tel_no;
            }

            public void setTel_no(String tel_no) {
                this.tel_no = tel_no;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getBuyer_tax_code() {
                return buyer_tax_code;
            }

            public void setBuyer_tax_code(String buyer_tax_code) {
                this.buyer_tax_code = buyer_tax_code;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getPdf_url() {
                return pdf_url;
            }

            public void setPdf_url(String pdf_url) {
                this.pdf_url = pdf_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAddress_tel() {
                return address_tel;
            }

            public void setAddress_tel(String address_tel) {
                this.address_tel = address_tel;
            }

            public String getBank_info() {
                return bank_info;
            }

            public void setBank_info(String bank_info) {
                this.bank_info = bank_info;
            }

            public String getDeposit_account() {
                return deposit_account;
            }

            public void setDeposit_account(String deposit_account) {
                this.deposit_account = deposit_account;
            }

            public String getDeposit_bank() {
                return deposit_bank;
            }

            public void setDeposit_bank(String deposit_bank) {
                this.deposit_bank = deposit_bank;
            }

            public String getRegistered_address() {
                return registered_address;
            }

            public void setRegistered_address(String registered_address) {
                this.registered_address = registered_address;
            }

            public String getRegistered_tel() {
                return registered_tel;
            }

            public void setRegistered_tel(String registered_tel) {
                this.registered_tel = registered_tel;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExpress_company() {
                return express_company;
            }

            public void setExpress_company(String express_company) {
                this.express_company = express_company;
            }

            public String getExpress_number() {
                return express_number;
            }

            public void setExpress_number(String express_number) {
                this.express_number = express_number;
            }

            public ResultEntity.InvoiceEntity.InvoiceTipsEntity getInvoice_tips() {
                return invoice_tips;
            }

            public void setInvoice_tips(ResultEntity.InvoiceEntity.InvoiceTipsEntity invoice_tips) {
                this.invoice_tips = invoice_tips;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InvoiceTipsEntity implements Serializable {

                private String express_time_tips;

                public String getExpress_time_tips() {
                    return express_time_tips;
                }

                public void setExpress_time_tips(String express_time_tips) {
                    this.express_time_tips = express_time_tips;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersEntity implements Serializable {

            /**
             * order_no and order_id are separate keys that are both kept; nothing here relates one
             * to the other.
             */
            private String order_no;
            /**
             * Raw text; no date parsing is done.
             */
            private String take_at;
            private String take_store;
            /**
             * A per-order amount. The invoice's own amount is read from its own key rather than
             * summed from these, and nothing here checks that they add up.
             */
            private String amount;
            private String order_id;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getTake_at() {
                return take_at;
            }

            public void setTake_at(String take_at) {
                this.take_at = take_at;
            }

            public String getTake_store() {
                return take_store;
            }

            public void setTake_store(String take_store) {
                this.take_store = take_store;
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
        }
    }
}
