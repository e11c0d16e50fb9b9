package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private ResultEntity.DiscountsEntity discounts;

        public ResultEntity.DiscountsEntity getDiscounts() {
            return discounts;
        }

        public void setDiscounts(ResultEntity.DiscountsEntity discounts) {
            this.discounts = discounts;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DiscountsEntity implements Serializable {

            private List<ResultEntity.DiscountsEntity.DiscountsEntity2> discounts;
            private int total;

            public List<ResultEntity.DiscountsEntity.DiscountsEntity2> getDiscounts() {
                return discounts;
            }

            public void setDiscounts(List<ResultEntity.DiscountsEntity.DiscountsEntity2> discounts) {
                this.discounts = discounts;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DiscountsEntity2 implements Serializable {

                private String ticket_status;
                private String transfer_mobile;
                private boolean can_transfer;
                private String ticket_type_name;
                private String expiry_date;
                private String category;
                private String amount;
                private int numbers;
                private String notice;

                public String getTicket_status() {
                    return ticket_status;
                }

                public void setTicket_status(String ticket_status) {
                    this.ticket_status = ticket_status;
                }

                public String getTransfer_mobile() {
                    return transfer_mobile;
                }

                public void setTransfer_mobile(String transfer_mobile) {
                    this.transfer_mobile = transfer_mobile;
                }

                public boolean isCan_transfer() {
                    return can_transfer;
                }

                public void setCan_transfer(boolean can_transfer) {
                    this.can_transfer = can_transfer;
                }

                public String getTicket_type_name() {
                    return ticket_type_name;
                }

                public void setTicket_type_name(String ticket_type_name) {
                    this.ticket_type_name = ticket_type_name;
                }

                public String getExpiry_date() {
                    return expiry_date;
                }

                public void setExpiry_date(String expiry_date) {
                    this.expiry_date = expiry_date;
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public int getNumbers() {
                    return numbers;
                }

                public void setNumbers(int numbers) {
                    this.numbers = numbers;
                }

                public String getNotice() {
                    return notice;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }
            }
        }
    }
}
