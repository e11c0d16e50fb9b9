package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingList extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.FreeRidesEntity> free_rides;
        private int total;

        public List<ResultEntity.FreeRidesEntity> getFree_rides() {
            return free_rides;
        }

        public void setFree_rides(List<ResultEntity.FreeRidesEntity> free_rides) {
            this.free_rides = free_rides;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FreeRidesEntity implements Serializable {

            private String take_car_city_name;
            private String rent;
            private String return_car_city_name;
            private String begin_at;
            private String end_at;
            private String max_lease;
            private String car_category;
            private String id;

            public String getTake_car_city_name() {
                return take_car_city_name;
            }

            public void setTake_car_city_name(String take_car_city_name) {
                this.take_car_city_name = take_car_city_name;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }

            public String getReturn_car_city_name() {
                return return_car_city_name;
            }

            public void setReturn_car_city_name(String return_car_city_name) {
                this.return_car_city_name = return_car_city_name;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public void setBegin_at(String begin_at) {
                this.begin_at = begin_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public String getMax_lease() {
                return max_lease;
            }

            public void setMax_lease(String max_lease) {
                this.max_lease = max_lease;
            }

            public String getCar_category() {
                return car_category;
            }

            public void setCar_category(String car_category) {
                this.car_category = car_category;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
