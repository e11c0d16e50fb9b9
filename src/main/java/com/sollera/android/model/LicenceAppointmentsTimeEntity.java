/*
 * Deserializes a result carrying peccancy_happen_time and store_and_date. store_and_date is a JSON
 * object whose keys each map to an array of entries, and each entry holds a start time, an end
 * time and a store id. The keys are whatever strings the response sends, so callers iterate the
 * map rather than look up fixed names. Unknown keys are skipped and missing ones stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenceAppointmentsTimeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String peccancy_happen_time;
        /**
         * For a Map type, Jackson builds a LinkedHashMap, which keeps the JSON key order. For
         * example, {"k1":[{...},{...}],"k2":[]} gives two entries, and the second holds an empty
         * list.
         */
        private Map<String, List<ResultEntity.StoreAndDateEntity>> store_and_date;

        public String getPeccancy_happen_time() {
            return peccancy_happen_time;
        }

        public void setPeccancy_happen_time(String peccancy_happen_time) {
            this.peccancy_happen_time = peccancy_happen_time;
        }

        public Map<String, List<ResultEntity.StoreAndDateEntity>> getStore_and_date() {
            return store_and_date;
        }

        public void setStore_and_date(Map<String, List<ResultEntity.StoreAndDateEntity>> store_and_date) {
            this.store_and_date = store_and_date;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class StoreAndDateEntity implements Serializable {

            /**
             * expected_take_at and expected_take_at_end are raw strings; nothing checks that the
             * end comes after the start.
             */
            private String expected_take_at;
            private String expected_take_at_end;
            /**
             * Each entry carries its own store id, so one key's list can hold entries for several
             * stores.
             */
            private String store_id;

            public String getExpected_take_at() {
                return expected_take_at;
            }

            public void setExpected_take_at(String expected_take_at) {
                this.expected_take_at = expected_take_at;
            }

            public String getExpected_take_at_end() {
                return expected_take_at_end;
            }

            public void setExpected_take_at_end(String expected_take_at_end) {
                this.expected_take_at_end = expected_take_at_end;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }
        }
    }
}
