/*
 * Models the reply to an invoice issue request. The wrapper holds one result, the result holds the
 * issued electronic invoice plus a type string, and the invoice bean carries identifiers, links,
 * timestamps, buyer and seller details and the total. Every method is a plain accessor with no
 * checks or conversions, so values come out exactly as they went in. None of the nested classes
 * implements Serializable.
 */
package com.sollera.android.model;

public class InvoiceIssueEntity extends BaseEntity {

    /**
     * Null until setResult runs; check it before calling getResult().getE_invoice().
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Two-level nesting: callers reach the invoice through getResult().getE_invoice(), and either
     * step may return null if the payload lacked it.
     */
    public static class ResultEntity {

        private EInvoiceEntity e_invoice;
        /**
         * This type sits beside e_invoice rather than inside it, and it is separate from
         * EInvoiceEntity.invoice_type; no code here links the two strings.
         */
        private String type;

        public EInvoiceEntity getE_invoice() {
            return e_invoice;
        }

        public void setE_invoice(EInvoiceEntity e_invoice) {
            this.e_invoice = e_invoice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A flat bean of thirty-one fields. Most are strings and five are typed Object; every
         * accessor passes its value through unchanged.
         */
        public static class EInvoiceEntity {

            /**
             * Identifiers are all strings, even ones that look numeric, so comparisons are
             * textual: "10" and "010" are different values.
             */
            private String id;
            private String transaction_number;
            private String code;
            private String number;
            private String validation_code;
            /**
             * There are two separate link fields, pdf_url and get_url. Neither is checked or
             * combined here, so the caller chooses which one to use.
             */
            private String pdf_url;
            private String get_url;
            /**
             * opened_at, created_at and updated_at are raw strings. Sorting or display needs
             * parsing by the caller, and string order matches time order only when the format has
             * a fixed width.
             */
            private String opened_at;
            /**
             * Typed Object so that any value shape fits. A reader must test the runtime type, for
             * example with instanceof String, before casting, or risk a ClassCastException.
             * remark, address_tel and bank_info below follow the same rule.
             */
            private Object order_id;
            private Object original_id;
            /**
             * status and invoice_type are free strings; no constants or checks in this class limit
             * their values.
             */
            private String status;
            private String invoice_type;
            private String pay_tax_method;
            private String created_at;
            private String updated_at;
            private String tax_company_id;
            private String buyer_name;
            private String buyer_tax_code;
            private String email;
            private String issued_channel;
            private String buyer_type;
            /**
             * The sell_ fields describe the issuing side and mirror the buyer_ fields above.
             * sell_phone_address is a String while address_tel below is an Object, so the two
             * cannot be handled the same way.
             */
            private String sell_name;
            private String sell_recognize_code;
            private String sell_phone_address;
            private String sell_account_bank_name;
            private String sell_account_bank_no;
            private String member_id;
            /**
             * total_amount is text, so parse it before adding or comparing. As strings, "9" sorts
             * after "10".
             */
            private String total_amount;
            private Object remark;
            private Object address_tel;
            private Object bank_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTransaction_number() {
                return transaction_number;
            }

            public void setTransaction_number(String transaction_number) {
                this.transaction_number = transaction_number;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getValidation_code() {
                return validation_code;
            }

            public void setValidation_code(String validation_code) {
                this.validation_code = validation_code;
            }

            public String getPdf_url() {
                return pdf_url;
            }

            public void setPdf_url(String pdf_url) {
                this.pdf_url = pdf_url;
            }

            public String getGet_url() {
                return get_url;
            }

            public void setGet_url(String get_url) {
                this.get_url = get_url;
            }

            public String getOpened_at() {
                return opened_at;
            }

            public void setOpened_at(String opened_at) {
                this.opened_at = opened_at;
            }

            /**
             * Returns the stored Object untouched; no conversion to String happens here.
             */
            public Object getOrder_id() {
                return order_id;
            }

            public void setOrder_id(Object order_id) {
                this.order_id = order_id;
            }

            public Object getOriginal_id() {
                return original_id;
            }

            public void setOriginal_id(Object original_id) {
                this.original_id = original_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public String getPay_tax_method() {
                return pay_tax_method;
            }

            public void setPay_tax_method(String pay_tax_method) {
                this.pay_tax_method = pay_tax_method;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getTax_company_id() {
                return tax_company_id;
            }

            public void setTax_company_id(String tax_company_id) {
                this.tax_company_id = tax_company_id;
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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getIssued_channel() {
                return issued_channel;
            }

            public void setIssued_channel(String issued_channel) {
                this.issued_channel = issued_channel;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getSell_name() {
                return sell_name;
            }

            public void setSell_name(String sell_name) {
                this.sell_name = sell_name;
            }

            public String getSell_recognize_code() {
                return sell_recognize_code;
            }

            public void setSell_recognize_code(String sell_recognize_code) {
                this.sell_recognize_code = sell_recognize_code;
            }

            public String getSell_phone_address() {
                return sell_phone_address;
            }

            public void setSell_phone_address(String sell_phone_address) {
                this.sell_phone_address = sell_phone_address;
            }

            public String getSell_account_bank_name() {
                return sell_account_bank_name;
            }

            public void setSell_account_bank_name(String sell_account_bank_name) {
                this.sell_account_bank_name = sell_account_bank_name;
            }

            public String getSell_account_bank_no() {
                return sell_account_bank_no;
            }

            public void setSell_account_bank_no(String sell_account_bank_no) {
                this.sell_account_bank_no = sell_account_bank_no;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getAddress_tel() {
                return address_tel;
            }

            public void setAddress_tel(Object address_tel) {
                this.address_tel = address_tel;
            }

            public Object getBank_info() {
                return bank_info;
            }

            public void setBank_info(Object bank_info) {
                this.bank_info = bank_info;
            }
        }
    }
}
