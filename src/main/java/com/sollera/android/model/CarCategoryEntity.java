/*
 * Response body listing car categories. Each category has an id, category, gear, seat text,
 * vehicle and brand names, two preview image URLs, displacement, occupancy, a recommended flag, a
 * usage count and a weekday price. Every value except is_recommended is kept as text, even where
 * the sample shows numbers, so callers must parse whatever they compute with.
 */
package com.sollera.android.model;

import java.util.List;

public class CarCategoryEntity extends BaseEntity {

    /**
     * Null when the key is missing, so check before iterating; each element is one category.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Unlike CarCategoryPricesEntity.ResultEntity, seat_qty here is text such as 7座, and there is
     * no price list, only weekday_price.
     */
    public  static class ResultEntity {
        /**
         * id : 1
         * category_name : SUV
         * gear_name : 自动挡
         * seat_qty : 7座
         * vehicle_name : 别克昂科威
         * sedan_name : 自动挡
         * brand : 别克
         * displacement : 1600 L
         * occupancy : 7
         * is_recommended : true
         * usage_num : 34
         * weekday_price : 338
         */

        private String id;
        private String category_name;
        private String gear_name;
        /**
         * Seat count with its unit, as in the sample 7座, while occupancy holds the bare number 7;
         * use occupancy for arithmetic.
         */
        private String seat_qty;
        private String vehicle_name;
        /**
         * Two image URLs; this class picks neither, so choosing one is left to callers.
         */
        private String preview_image_url;
        private String preview_new_image_url;
        private String sedan_name;
        private String brand;
        /**
         * Displacement text includes its unit, as in 1600 L, so the number must be extracted
         * before comparing.
         */
        private String displacement;
        private String occupancy;
        /**
         * False when the key is absent.
         */
        private boolean is_recommended;
        /**
         * Usage count as text, e.g. 34; Integer.parseInt throws on a non-numeric or null value, so
         * guard the call.
         */
        private String usage_num;
        /**
         * Weekday price as text, e.g. 338; convert it before summing or comparing, since as
         * strings "1000" sorts before "338".
         */
        private String weekday_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGear_name() {
            return gear_name;
        }

        public void setGear_name(String gear_name) {
            this.gear_name = gear_name;
        }

        public String getSeat_qty() {
            return seat_qty;
        }

        public void setSeat_qty(String seat_qty) {
            this.seat_qty = seat_qty;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getPreview_image_url() {
            return preview_image_url;
        }

        public void setPreview_image_url(String preview_image_url) {
            this.preview_image_url = preview_image_url;
        }

        public String getPreview_new_image_url() {
            return preview_new_image_url;
        }

        public void setPreview_new_image_url(String preview_new_image_url) {
            this.preview_new_image_url = preview_new_image_url;
        }

        public String getSedan_name() {
            return sedan_name;
        }

        public void setSedan_name(String sedan_name) {
            this.sedan_name = sedan_name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getOccupancy() {
            return occupancy;
        }

        public void setOccupancy(String occupancy) {
            this.occupancy = occupancy;
        }

        public boolean isIs_recommended() {
            return is_recommended;
        }

        public void setIs_recommended(boolean is_recommended) {
            this.is_recommended = is_recommended;
        }

        public String getUsage_num() {
            return usage_num;
        }

        public void setUsage_num(String usage_num) {
            this.usage_num = usage_num;
        }

        public String getWeekday_price() {
            return weekday_price;
        }

        public void setWeekday_price(String weekday_price) {
            this.weekday_price = weekday_price;
        }
    }
}
