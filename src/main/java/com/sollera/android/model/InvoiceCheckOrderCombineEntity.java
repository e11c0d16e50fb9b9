/*
 * Holds the reply of an invoice check on an order as plain beans. A wrapper carries one result
 * object. That result bundles the payable amount, a freight flag, display texts, and the buyer
 * details of the last electronic invoice and the last paper invoice. Nothing is computed: every
 * method stores or returns one field, so these classes only give shape to data for whoever fills
 * and reads them. Each nested type implements Serializable and holds only strings, a boolean or
 * other nested Serializable types, so a whole result graph can go through Java serialization.
 */
package com.sollera.android.model;

import java.io.Serializable;

/**
 * The result field starts null and stays null until setResult runs, so callers should check it
 * before reaching into the nested objects.
 */
public class InvoiceCheckOrderCombineEntity extends BaseEntity {
    private ResultEntity result;


    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Reached through getResult(); its three nested objects are separate references and may each
     * be null when the payload left them out.
     */
    public static class ResultEntity implements Serializable {

        /**
         * The amount is kept as text, so any arithmetic needs parsing first; a value such as
         * "12.50" comes back exactly as it was set.
         */
        private String amount;
        /**
         * This is a primitive flag, so when never set it reads false, and "not set" cannot be told
         * apart from false. A text field of the same name lives in InvoiceTipsEntity as a String.
         */
        private boolean freight_prepaid;
        private InvoiceTipsEntity invoice_tips;
        private LastEInvoiceEntity last_e_invoice;
        private LastPaperInvoiceEntity last_paper_invoice;
        private String vat_invoice_msg;
        private String num_notice;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * The boolean getter uses the is prefix, so bean tools read it as the property
         * freight_prepaid.
         */
        public boolean isFreight_prepaid() {
            return freight_prepaid;
        }

        public void setFreight_prepaid(boolean freight_prepaid) {
            this.freight_prepaid = freight_prepaid;
        }

        public InvoiceTipsEntity getInvoice_tips() {
            return invoice_tips;
        }

        public void setInvoice_tips(InvoiceTipsEntity invoice_tips) {
            this.invoice_tips = invoice_tips;
        }

        public LastEInvoiceEntity getLast_e_invoice() {
            return last_e_invoice;
        }

        public void setLast_e_invoice(LastEInvoiceEntity last_e_invoice) {
            this.last_e_invoice = last_e_invoice;
        }

        public LastPaperInvoiceEntity getLast_paper_invoice() {
            return last_paper_invoice;
        }

        public void setLast_paper_invoice(LastPaperInvoiceEntity last_paper_invoice) {
            this.last_paper_invoice = last_paper_invoice;
        }

        public String getVat_invoice_msg() {
            return vat_invoice_msg;
        }

        public void setVat_invoice_msg(String vat_invoice_msg) {
            this.vat_invoice_msg = vat_invoice_msg;
        }

        public String getNum_notice() {
            return num_notice;
        }

        public void setNum_notice(String num_notice) {
            this.num_notice = num_notice;
        }

        /**
         * Groups display strings. Here freight_prepaid is text, not the boolean flag of the
         * enclosing result, so the two must not be swapped when mapping values across.
         */
        public static class InvoiceTipsEntity implements Serializable {

            private String freight_prepaid;
            private String freight_collect;
            private String express_time_tips;
            private String lawful_content;

            public String getFreight_prepaid() {
                return freight_prepaid;
            }

            public void setFreight_prepaid(String freight_prepaid) {
                this.freight_prepaid = freight_prepaid;
            }

            public String getFreight_collect() {
                return freight_collect;
            }

            public void setFreight_collect(String freight_collect) {
                this.freight_collect = freight_collect;
            }

            public String getExpress_time_tips() {
                return express_time_tips;
            }

            public void setExpress_time_tips(String express_time_tips) {
                this.express_time_tips = express_time_tips;
            }

            public String getLawful_content() {
                return lawful_content;
            }

            public void setLawful_content(String lawful_content) {
                this.lawful_content = lawful_content;
            }
        }

        /**
         * Buyer details of the last electronic invoice. It shares buyer_name, buyer_tax_code,
         * buyer_type and type with LastPaperInvoiceEntity but carries an email in place of a
         * postal contact.
         */
        public static class LastEInvoiceEntity implements Serializable {

            private String buyer_name;
            private String buyer_tax_code;
            private String email;
            private String buyer_type;
            private String type;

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

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Paper counterpart of LastEInvoiceEntity: it carries tel_no, address and receiver in
         * place of email. Its fields are declared in a different order from the electronic class,
         * which affects nothing because each is reached by name.
         */
        public static class LastPaperInvoiceEntity implements Serializable {

            private String buyer_tax_code;
            private String buyer_name;
            private String tel_no;
            private String address;
            private String receiver;
            private String buyer_type;
            private String type;

            public String getBuyer_tax_code() {
                return buyer_tax_code;
            }

            public void setBuyer_tax_code(String buyer_tax_code) {
                this.buyer_tax_code = buyer_tax_code;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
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

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
