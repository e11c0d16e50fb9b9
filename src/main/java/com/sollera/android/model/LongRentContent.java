/*
 * Maps a reply listing long-rent vehicle offers. The result is a JSON array; each element
 * describes one car model by name, category, gear, seats, brand, displacement and image link, and
 * carries a list of price configurations. Every class ignores unknown JSON keys, so extra server
 * fields are skipped. Both nested classes implement Serializable and hold only strings, an int and
 * lists, so a parsed element can travel through Java serialization when its lists are
 * serializable, as Jackson's default ArrayList is.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LongRentContent extends BaseEntity {

    /**
     * Because result is a List, the payload's result must be a JSON array under Jackson's default
     * settings. An empty array gives an empty list, and a missing key leaves null.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }
    
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String category_name;
        private String gear_name;
        /**
         * seat_qty is a primitive int, so a missing key leaves 0, which cannot be told apart from
         * a real zero.
         */
        private int seat_qty;
        private String vehicle_name;
        private String preview_new_image_url;
        private String sedan_name;
        private String brand;
        private String displacement;
        /**
         * Each car carries its own list of price configurations; that list is null when the key is
         * absent.
         */
        private List<ConfigsEntity> configs;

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

        public int getSeat_qty() {
            return seat_qty;
        }

        public void setSeat_qty(int seat_qty) {
            this.seat_qty = seat_qty;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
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

        public List<ConfigsEntity> getConfigs() {
            return configs;
        }

        public void setConfigs(List<ConfigsEntity> configs) {
            this.configs = configs;
        }
    
        /**
         * One price option per entry. Prices stay strings, so sorting or totalling needs parsing
         * first: compared as text, "99" sorts after "100".
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConfigsEntity implements Serializable {

            private String car_category_id;
            /**
             * sum_price, day_price, original_price and save_money are independent strings; nothing
             * here derives one from another.
             */
            private String sum_price;
            private String day_price;
            // "package" is a reserved word in Java
            @JsonProperty("package")
            private String packageName;
            private String original_price;
            private String save_money;

            public String getCar_category_id() {
                return car_category_id;
            }

            public void setCar_category_id(String car_category_id) {
                this.car_category_id = car_category_id;
            }

            /**
             * Jackson ties getPackageName and setPackageName to the same logical property as the
             * annotated field, so both read and write the JSON key package, and output never uses
             * packageName as a key.
             */
            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getDay_price() {
                return day_price;
            }

            public void setDay_price(String day_price) {
                this.day_price = day_price;
            }

            public String getSum_price() {
                return sum_price;
            }

            public void setSum_price(String sum_price) {
                this.sum_price = sum_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getSave_money() {
                return save_money;
            }

            public void setSave_money(String save_money) {
                this.save_money = save_money;
            }
        }
    }
}
