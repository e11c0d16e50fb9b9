/*
 * Binds a discount breakdown. The "result" object carries a list of detail lines plus a total
 * amount and a total label, and each line holds amount, count and name as strings.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EasyRentDiscountDetailEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Null when absent; the list order follows the JSON array.
         */
        private List<DiscountDetailEntity> discount_detail;

        public List<DiscountDetailEntity> getDiscount_detail() {
            return discount_detail;
        }

        public void setDiscount_detail(List<DiscountDetailEntity> discount_detail) {
            this.discount_detail = discount_detail;
        }

        /**
         * A string that is not derived from the detail lines. Nothing here sums them, so lines
         * "10.00" and "20.00" do not by themselves make this "30.00"; it holds whatever the server
         * sends.
         */
        private String total_discount;

        public String getTotal_discount() {
            return total_discount;
        }

        public void setTotal_discount(String total_discount) {
            this.total_discount = total_discount;
        }

        private String total_name;

        public String getTotal_name() {
            return total_name;
        }

        public void setTotal_name(String total_name) {
            this.total_name = total_name;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DiscountDetailEntity implements Serializable {

            private String amount;
            /**
             * The count is text too, so "2" must be parsed before any arithmetic; all three fields
             * are null when their keys are missing.
             */
            private String count;
            private String name;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
