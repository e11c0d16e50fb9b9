/*
 * Parses a response whose result object holds two summary objects, success and waiting, plus a
 * records array. Each summary pairs an integer count with a t_status string. Each record carries a
 * mobile, gift descriptions, an update time, a status and an id, all as strings. Jackson binds
 * keys through the snake_case accessors and skips undeclared ones. Absent objects and lists stay
 * null, and absent counts stay 0.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendRecord extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        /**
         * success and waiting are filled from separate keys, so either one can be null while the
         * other is set.
         */
        private ResultBean.SuccessBean success;
        private ResultBean.WaitingBean waiting;
        /**
         * The length of records is independent of the count fields, and nothing here checks that
         * they agree.
         */
        private List<ResultBean.RecordsBean> records;

        public ResultBean.SuccessBean getSuccess() {
            return success;
        }

        public void setSuccess(ResultBean.SuccessBean success) {
            this.success = success;
        }

        public ResultBean.WaitingBean getWaiting() {
            return waiting;
        }

        public void setWaiting(ResultBean.WaitingBean waiting) {
            this.waiting = waiting;
        }

        public List<ResultBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ResultBean.RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static so Jackson can create each record without a ResultBean instance. It is declared
         * before the summary classes, which has no effect on binding.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsBean implements Serializable {

            private String mobile;
            private String register_gift_desc;
            private String updated_at;
            /**
             * Stays a raw string, and nothing here limits it to known values.
             */
            private String status;
            private String take_car_gift_desc;
            private String id;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegister_gift_desc() {
                return register_gift_desc;
            }

            public void setRegister_gift_desc(String register_gift_desc) {
                this.register_gift_desc = register_gift_desc;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTake_car_gift_desc() {
                return take_car_gift_desc;
            }

            public void setTake_car_gift_desc(String take_car_gift_desc) {
                this.take_car_gift_desc = take_car_gift_desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * SuccessBean and WaitingBean have the same shape but are distinct types, so one cannot be
         * passed where the other is expected.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SuccessBean implements Serializable {

            /**
             * Defaults to 0 when the key is missing, which cannot be told apart from an explicit
             * 0.
             */
            private int count;
            /**
             * Bound to the key t_status through getT_status and setT_status.
             */
            private String t_status;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getT_status() {
                return t_status;
            }

            public void setT_status(String t_status) {
                this.t_status = t_status;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WaitingBean implements Serializable {

            /**
             * Like SuccessBean, this is 0 when the key is absent.
             */
            private int count;
            private String t_status;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getT_status() {
                return t_status;
            }

            public void setT_status(String t_status) {
                this.t_status = t_status;
            }
        }
    }
}
