/*
 * Carries a relet price quote: a result with a total, a relet discount and one entry per day. Each
 * entry holds a date label, a price and a usable flag. Every amount stays a string as the server
 * sends it, so any arithmetic needs parsing first.
 */
package com.sollera.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 续租价格Model
 */
public class ReletPrice extends BaseEntity {

    /**
     * result : {"total":"322.00","detail":[{"date":"08月12日","is_able_use":true,"money":"84.00"},{"date":"08月13日","is_able_use":false,"money":"22.00"},{"date":"08月14日","is_able_use":true,"money":"88.00"},{"date":"08月15日","is_able_use":true,"money":"128.00"}],"relet_discount":"-500.00"}
     */

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * total and detail have no setters. With Jackson's default property inference, a field that
     * has a getter is written directly.
     */
    public static class ResultEntity implements Serializable {
        /**
         * total : 322.00
         * detail : [{"date":"08月12日","is_able_use":true,"money":"84.00"},{"date":"08月13日","is_able_use":false,"money":"22.00"},{"date":"08月14日","is_able_use":true,"money":"88.00"},{"date":"08月15日","is_able_use":true,"money":"128.00"}]
         * relet_discount : -500.00
         */

        private String total;
        /**
         * A signed amount string, e.g. "-500.00" in the sample, so a discount arrives as a
         * negative value.
         */
        private String relet_discount;
        /**
         * In the sample the four daily prices 84 + 22 + 88 + 128 = 322, which equals total, even
         * though one of those days is marked not usable.
         */
        private List<DetailEntity> detail;

        public String getTotal() {
            return total;
        }


        public String getRelet_discount() {
            return relet_discount;
        }

        public void setRelet_discount(String relet_discount) {
            this.relet_discount = relet_discount;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public static class DetailEntity implements Serializable {
            /**
             * date : 08月12日
             * is_able_use : true
             * money : 84.00
             */

            private String date;
            /**
             * Read through isIs_able_use. Jackson drops the leading "is" from the getter, which
             * leaves the property name is_able_use, matching the JSON key.
             */
            private boolean is_able_use;
            private String money;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public boolean isIs_able_use() {
                return is_able_use;
            }
        }
    }
}
