/*
 * Wraps a reply describing the tip for the latest order. The wrapper holds a result, the result
 * holds one data object, and data carries a tag, an order id, a message with button text, and
 * pickup and return store names and times. The accessors only store and return fields.
 */
package com.sollera.android.model;

public class LatestOrderTipsEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        /**
         * Setter styles are mixed here: most setters return void, the two take-side setters return
         * this for chaining, and the two return-side fields have getters only.
         */
        public static class DataEntity {
            private String tag;
            private String order_id;
            private MsgEntity msg;
            private String take_car_store_name;
            private String expected_take_at;
            private String return_car_store_name;
            private String expected_return_at;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public MsgEntity getMsg() {
                return msg;
            }

            public void setMsg(MsgEntity msg) {
                this.msg = msg;
            }

            public String getTake_car_store_name() {
                return take_car_store_name;
            }

            /**
             * Returns this so calls can chain:
             * data.setTake_car_store_name(a).setExpected_take_at(b) sets both in one statement.
             */
            public DataEntity setTake_car_store_name(String take_car_store_name) {
                this.take_car_store_name = take_car_store_name;
                return this;
            }

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public DataEntity setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
                return this;
            }

            /**
             * No setter is declared for return_car_store_name or expected_return_at, so other
             * classes can read these two values but cannot assign them through this class's
             * methods.
             */
            public String getReturn_car_store_name() {
                return return_car_store_name;
            }

            public String getExpected_return_at() {
                return expected_return_at;
            }

            /**
             * Its text field is also named msg and is held in a field named msg, so the text is
             * reached as getMsg().getMsg().
             */
            public static class MsgEntity {

                private String msg;
                private String button_text;

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getButton_text() {
                    return button_text;
                }

                public void setButton_text(String button_text) {
                    this.button_text = button_text;
                }
            }
        }
    }
}
