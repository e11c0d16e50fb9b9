/*
 * Wraps a response whose result gives take and return times, money totals and a rental day count,
 * all as strings that are stored and returned unchanged. The setters for the two times return this
 * for chaining, while the money and day setters return void.
 */
package com.sollera.android.model;

import java.io.Serializable;

public class CarTypePromotionAvailableTimeEntity extends BaseEntity {
    public static class ResultEntity implements Serializable {
        private String take_at;
        private String return_at;
        private String total_money;
        private String discount_money;
        private String rent_day;

        /**
         * The no-argument constructor lets Jackson fill the object field by field from a JSON
         * object. The one-String constructor that follows lets Jackson accept a JSON string for
         * result, and the entity it builds then has every field null.
         */
        public ResultEntity(){}

        // Accepts a plain string value; the value is not used
        public ResultEntity(String value){}

        public String getTake_at() {
            return take_at;
        }

        public ResultEntity setTake_at(String take_at) {
            this.take_at = take_at;
            return this;
        }

        public String getReturn_at() {
            return return_at;
        }

        public ResultEntity setReturn_at(String return_at) {
            this.return_at = return_at;
            return this;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getRent_day() {
            return rent_day;
        }

        public void setRent_day(String rent_day) {
            this.rent_day = rent_day;
        }
    }
    private ResultEntity result;



    public CarTypePromotionAvailableTimeEntity(){
    }

    public ResultEntity getResult() {
        return result;
    }

    public CarTypePromotionAvailableTimeEntity setResult(ResultEntity result) {
        this.result = result;
        return this;
    }
}
