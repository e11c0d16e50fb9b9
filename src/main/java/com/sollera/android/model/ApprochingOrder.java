/*
 * Response body holding two order lists, return_car_orders and take_car_orders, both of the same
 * item type. Each item carries an order number, status text and code, rental days, expected pickup
 * and return times, and a nested Store with name, phone, address and hours. Unknown JSON keys are
 * skipped at every level, and every setter returns its own object so calls can be chained.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprochingOrder extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Returns this for chaining, as do all setters in this file.
     */
    public ApprochingOrder setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Either list is null, not empty, when its key is missing from the JSON, so callers should
         * check before iterating.
         */
        private List<ResultEntityItem> return_car_orders;
        private List<ResultEntityItem> take_car_orders;

        public List<ResultEntityItem> getReturn_car_orders() {
            return return_car_orders;
        }

        public ResultEntity setReturn_car_orders(List<ResultEntityItem> return_car_orders) {
            this.return_car_orders = return_car_orders;
            return this;
        }

        public List<ResultEntityItem> getTake_car_orders() {
            return take_car_orders;
        }

        public ResultEntity setTake_car_orders(List<ResultEntityItem> take_car_orders) {
            this.take_car_orders = take_car_orders;
            return this;
        }


        /**
         * One order in either list; since both lists share this type, the list an item came from
         * is what separates return orders from take orders.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultEntityItem implements Serializable {
            /**
             * order_no : 6216310015
             * order_status : 新建
             * rent_day : 1
             * order_status_code : 1
             * id : 20
             * expected_take_at : 2016-03-31 12:00:00
             * expected_return_at : 2016-04-01 12:00:00
             */

            private Store store;
            /**
             * Order number kept as text, as in the sample above.
             */
            private String order_no;
            /**
             * order_status is display text while order_status_code is the numeric code sent
             * alongside it; the sample pairs the text 新建 with code 1.
             */
            private String order_status;
            /**
             * Whole days only; an int cannot hold a fractional rental length.
             */
            private int rent_day;
            private int order_status_code;
            /**
             * The id is a string even though the sample shows a number, so compare with equals,
             * not ==.
             */
            private String id;
            /**
             * Times arrive as text in the form yyyy-MM-dd HH:mm:ss per the sample and are not
             * parsed here; callers must parse them to compare or format.
             */
            private String expected_take_at;
            private String expected_return_at;

            /**
             * Null when the order JSON has no store object.
             */
            public Store getStore() {
                return store;
            }

            public ResultEntityItem setStore(Store store) {
                this.store = store;
                return this;
            }

            /**
             * Order id, separate from order_no above.
             */
            public String getId() {
                return id;
            }

            public ResultEntityItem setId(String id) {
                this.id = id;
                return this;
            }

            public String getOrder_no() {
                return order_no;
            }

            public ResultEntityItem setOrder_no(String order_no) {
                this.order_no = order_no;
                return this;
            }

            public String getOrder_status() {
                return order_status;
            }

            public ResultEntityItem setOrder_status(String order_status) {
                this.order_status = order_status;
                return this;
            }

            public int getOrder_status_code() {
                return order_status_code;
            }

            public ResultEntityItem setOrder_status_code(int order_status_code) {
                this.order_status_code = order_status_code;
                return this;
            }

            public int getRent_day() {
                return rent_day;
            }

            public ResultEntityItem setRent_day(int rent_day) {
                this.rent_day = rent_day;
                return this;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public ResultEntityItem setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
                return this;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            public ResultEntityItem setExpected_return_at(String expected_return_at) {
                this.expected_return_at = expected_return_at;
                return this;
            }

            /**
             * Store attached to an order; in the sample, its hours are HH:mm strings.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Store implements Serializable {
                /**
                 * id : 39
                 * open_time : 08:00
                 * close_time : 20:00
                 */

                private String store_name;
                /**
                 * Phone number as text, so a leading zero or separators are kept.
                 */
                private String tel;
                /**
                 * Store id, a string like the order id.
                 */
                private String id;
                private String address;
                /**
                 * Opening and closing times stay as HH:mm text; working out whether the store is
                 * open requires parsing both.
                 */
                private String open_time;
                private String close_time;

                public String getId() {
                    return id;
                }

                public Store setId(String id) {
                    this.id = id;
                    return this;
                }

                public String getStore_name() {
                    return store_name;
                }

                public Store setStore_name(String store_name) {
                    this.store_name = store_name;
                    return this;
                }

                public String getTel() {
                    return tel;
                }

                public Store setTel(String tel) {
                    this.tel = tel;
                    return this;
                }

                public String getAddress() {
                    return address;
                }

                public Store setAddress(String address) {
                    this.address = address;
                    return this;
                }

                public String getOpen_time() {
                    return open_time;
                }

                public Store setOpen_time(String open_time) {
                    this.open_time = open_time;
                    return this;
                }

                public String getClose_time() {
                    return close_time;
                }

                public Store setClose_time(String close_time) {
                    this.close_time = close_time;
                    return this;
                }
            }
        }
    }
}
