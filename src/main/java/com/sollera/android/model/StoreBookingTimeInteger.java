/*
 * Describes the same booking calendar shape as StoreBookingTime, but hours are bound as Integer.
 * This result has no sections list, and its DateEntity has no day field. Jackson fills dates from
 * the JSON object's keys and hours from a number array. Missing keys leave either one null, and
 * unknown keys are skipped at each level.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreBookingTimeInteger extends BaseEntity {

    private StoreBookingTimeResult result;

    public StoreBookingTimeResult getResult() {
        return result;
    }

    public StoreBookingTimeInteger setResult(StoreBookingTimeResult result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreBookingTimeResult implements Serializable {
        private Map<String, DateEntity> dates;
        /**
         * Integer rather than Float is the only difference in the hour list from StoreBookingTime;
         * elements are boxed, so a JSON null element stays null.
         */
        private List<Integer> hours;


        public Map<String, DateEntity> getDates() {
            return dates;
        }

        public StoreBookingTimeResult setDates(Map<String, DateEntity> dates) {
            this.dates = dates;
            return this;
        }

        public List<Integer> getHours() {
            return hours;
        }

        public StoreBookingTimeResult setHours(List<Integer> hours) {
            this.hours = hours;
            return this;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DateEntity implements Serializable {

            /**
             * Candidate values for day_type; no check ties day_type to them.
             */
            public static final String DAY_TYPE_HOLIDAY = "holiday";
            public static final String DAY_TYPE_WEEKDAY = "weekday";
            public static final String DAY_TYPE_WEEKEND = "weekend";
            public static final String DAY_TYPE_TODAY = "today";


            public boolean is_able_use() {
                return is_able_use;
            }

            public DateEntity setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
                return this;
            }

            /**
             * A primitive, so an absent key reads as false, the same as an explicit false.
             */
            private boolean is_able_use;
            private String day_name;
            private String day_type;

            public String getDay_name() {
                return day_name;
            }

            public DateEntity setDay_name(String day_name) {
                this.day_name = day_name;
                return this;
            }

            public String getDay_type() {
                return day_type;
            }

            public DateEntity setDay_type(String day_type) {
                this.day_type = day_type;
                return this;
            }

            /**
             * Text rather than a number, so any arithmetic needs parsing first; its setter returns
             * nothing.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }


        }
    }
}
