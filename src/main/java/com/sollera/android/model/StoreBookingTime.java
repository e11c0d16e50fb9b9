/*
 * Wraps a store's booking calendar read from JSON: the result holds a map from date keys to day
 * entries and a list of hour values parsed as Float. Each DateEntity carries availability, a
 * display name, a day type and a money amount. sections and day are marked JsonIgnore, so Jackson
 * neither reads nor writes them. They stay null after parsing until code sets them through
 * setSections and setDay.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sollera.android.activity.renting.time.OrderTimeSelectSection;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreBookingTime extends BaseEntity {

    /**
     * Null when the response has no result key.
     */
    private StoreBookingTimeResult result;

    public StoreBookingTimeResult getResult() {
        return result;
    }

    public StoreBookingTime setResult(StoreBookingTimeResult result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreBookingTimeResult implements Serializable {
        /**
         * Keys are copied from the JSON object's keys; by default Jackson builds a LinkedHashMap
         * for a Map field, which keeps the JSON key order.
         */
        private Map<String, DateEntity> dates;
        /**
         * Float keeps fractional values such as 9.5 intact, whereas StoreBookingTimeInteger reads
         * the same list as Integer.
         */
        private List<Float> hours;
        @JsonIgnore
        private List<OrderTimeSelectSection> sections;


        public Map<String, DateEntity> getDates() {
            return dates;
        }

        public StoreBookingTimeResult setDates(Map<String, DateEntity> dates) {
            this.dates = dates;
            return this;
        }

        public List<Float> getHours() {
            return hours;
        }

        public StoreBookingTimeResult setHours(List<Float> hours) {
            this.hours = hours;
            return this;
        }

        public List<OrderTimeSelectSection> getSections() {
            return sections;
        }

        public StoreBookingTimeResult setSections(List<OrderTimeSelectSection> sections) {
            this.sections = sections;
            return this;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DateEntity implements Serializable {

            /**
             * Values that day_type may be compared with; nothing here checks that day_type
             * actually holds one of them.
             */
            public static final String DAY_TYPE_HOLIDAY = "holiday";
            public static final String DAY_TYPE_WEEKDAY = "weekday";
            public static final String DAY_TYPE_WEEKEND = "weekend";
            public static final String DAY_TYPE_TODAY = "today";

            @JsonIgnore
            private String day;

            public boolean is_able_use() {
                return is_able_use;
            }

            public DateEntity setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
                return this;
            }

            /**
             * Bound through setIs_able_use; a primitive, so a missing key reads as false.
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
             * Kept as text with a void setter, unlike the chaining setters elsewhere in
             * DateEntity.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDay() {
                return day;
            }

            public DateEntity setDay(String day) {
                this.day = day;
                return this;
            }

        }
    }
}
