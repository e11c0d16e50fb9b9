/*
 * Holds a list of candidate stores read from a response. Each entry gives a store id, a car
 * category id, a name and an address, an average price, a distance and coordinates. Neither class
 * carries ignoreUnknown, so whether unexpected keys fail the read depends on the mapper's own
 * configuration. Setters on ResultEntity return this so an entry can be built in one chain.
 */
package com.sollera.android.model;

import java.util.List;

public class StoreChangeListEntity extends BaseEntity {

    /**
     * Null when the key is absent; entries keep the JSON array order.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String store_id;
        private String car_category_id;
        private String store_name;
        /**
         * The JSON key read here matches this property name exactly, so renaming the field or its
         * accessors changes which key is bound.
         */
        private String store_adress;
        /**
         * Kept as text, so no currency or numeric check happens on read.
         */
        private String average_price;
        /**
         * A primitive float, so a missing distance reads as 0.
         */
        private float distance;
        /**
         * Longitude and latitude are strings, unlike the float distance, and need parsing before
         * any calculation.
         */
        private String longitude;
        private String latitude;

        public String getStore_id() {
            return store_id;
        }

        public ResultEntity setStore_id(String store_id) {
            this.store_id = store_id;
            return this;
        }

        public String getCar_category_id() {
            return car_category_id;
        }

        public ResultEntity setCar_category_id(String car_category_id) {
            this.car_category_id = car_category_id;
            return this;
        }

        public String getStore_name() {
            return store_name;
        }

        public ResultEntity setStore_name(String store_name) {
            this.store_name = store_name;
            return this;
        }

        public String getStore_adress() {
            return store_adress;
        }

        public ResultEntity setStore_adress(String store_adress) {
            this.store_adress = store_adress;
            return this;
        }

        public String getAverage_price() {
            return average_price;
        }

        public ResultEntity setAverage_price(String average_price) {
            this.average_price = average_price;
            return this;
        }

        public float getDistance() {
            return distance;
        }

        public ResultEntity setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public ResultEntity setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public ResultEntity setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }
    }
}
