package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EasyRentShareAccountListEntity extends BaseEntity {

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
        public static class MembersEntity implements Serializable {

            private String name;
            private String status;
            private String mobile;
            private String using_quota;
            private ResultEntity.MembersEntity.RentOrdersEntity rent_orders;
            private ResultEntity.MembersEntity.DiscountRentalEntity discount_rental;
            private ResultEntity.MembersEntity.DiscountDepositEntity discount_deposit;
            private ResultEntity.MembersEntity.OrderDueInEntity order_due_in;
            private String bind_at;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUsing_quota() {
                return using_quota;
            }

            public void setUsing_quota(String using_quota) {
                this.using_quota = using_quota;
            }

            public ResultEntity.MembersEntity.RentOrdersEntity getRent_orders() {
                return rent_orders;
            }

            public void setRent_orders(ResultEntity.MembersEntity.RentOrdersEntity rent_orders) {
                this.rent_orders = rent_orders;
            }

            public ResultEntity.MembersEntity.DiscountRentalEntity getDiscount_rental() {
                return discount_rental;
            }

            public void setDiscount_rental(ResultEntity.MembersEntity.DiscountRentalEntity discount_rental) {
                this.discount_rental = discount_rental;
            }

            public ResultEntity.MembersEntity.DiscountDepositEntity getDiscount_deposit() {
                return discount_deposit;
            }

            public void setDiscount_deposit(ResultEntity.MembersEntity.DiscountDepositEntity discount_deposit) {
                this.discount_deposit = discount_deposit;
            }

            public ResultEntity.MembersEntity.OrderDueInEntity getOrder_due_in() {
                return order_due_in;
            }

            public void setOrder_due_in(ResultEntity.MembersEntity.OrderDueInEntity order_due_in) {
                this.order_due_in = order_due_in;
            }

            public String getBind_at() {
                return bind_at;
            }

            public void setBind_at(String bind_at) {
                this.bind_at = bind_at;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RentOrdersEntity implements Serializable {

                private String num;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DiscountRentalEntity implements Serializable {

                private String num;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DiscountDepositEntity implements Serializable {

                private String num;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class OrderDueInEntity implements Serializable {

                private String num;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
