/*
 * Response model nested three levels: result holds a free_rides object whose fields describe
 * take-car and return-car cities and stores, a begin and end time, a car number, a lease limit,
 * two prices and a car category. Every nested class is Serializable and ignores unknown JSON keys,
 * so a whole FreeRidesEntity can go through Java serialization as long as the Store and Area
 * objects it references are serializable too. Most setters return void; setTake_car_store and
 * setReturn_car_stores return this.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingDetail extends BaseEntity{

    /**
     * Null until set, so readers must check it before reaching free_rides.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable{
        /**
         * Null when the JSON lacks free_rides, which leaves ResultEntity with no data at all.
         */
        private FreeRidesEntity free_rides;

        public FreeRidesEntity getFree_rides() {
            return free_rides;
        }

        public void setFree_rides(FreeRidesEntity free_rides) {
            this.free_rides = free_rides;
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FreeRidesEntity implements Serializable{

            /**
             * id is a string while the city ids below are ints, so the two kinds of identifier
             * cannot be compared directly.
             */
            private String id;
            /**
             * Primitive int, so an absent value reads as 0, which cannot be told apart from a real
             * id of 0.
             */
            private int take_car_city_id;
            private String take_car_city_name;
            private int return_car_city_id;
            private String return_car_city_name;
            /**
             * The take-car store appears twice, as a bare id string and as a full Store object;
             * nothing here keeps them in step, so setting one does not update the other.
             */
            private String take_car_store_id;
            private Store take_car_store;
            /**
             * begin_at, end_at, take_car_at and return_car_at are kept as unparsed strings; any
             * parsing or ordering of them is up to the caller and depends on the format the JSON
             * sends.
             */
            private String begin_at;
            private String end_at;
            private String car_no;
            /**
             * A single string next to the return_car_stores list; the two are independent fields
             * and may disagree.
             */
            private String return_car_store_names;
            /**
             * Primitive, like rent and original_price below, so all three default to 0 when
             * missing.
             */
            private int max_lease;
            private CarCategoryEntity car_category;
            /**
             * rent and original_price are plain ints with no unit or conversion applied in this
             * class; any value derived from them must be computed by the caller.
             */
            private int rent;
            private int original_price;
            private String take_car_at;
            private String return_car_at;
            /**
             * Holds Area objects, not Store objects as take_car_store does.
             */
            private List<Area> return_car_stores;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getTake_car_city_id() {
                return take_car_city_id;
            }

            public void setTake_car_city_id(int take_car_city_id) {
                this.take_car_city_id = take_car_city_id;
            }

            public String getTake_car_city_name() {
                return take_car_city_name;
            }

            public void setTake_car_city_name(String take_car_city_name) {
                this.take_car_city_name = take_car_city_name;
            }

            /**
             * Follows the same 0-default rule as take_car_city_id.
             */
            public int getReturn_car_city_id() {
                return return_car_city_id;
            }

            public void setReturn_car_city_id(int return_car_city_id) {
                this.return_car_city_id = return_car_city_id;
            }

            public String getReturn_car_city_name() {
                return return_car_city_name;
            }

            public void setReturn_car_city_name(String return_car_city_name) {
                this.return_car_city_name = return_car_city_name;
            }

            public String getTake_car_store_id() {
                return take_car_store_id;
            }

            public void setTake_car_store_id(String take_car_store_id) {
                this.take_car_store_id = take_car_store_id;
            }

            public Store getTake_car_store() {
                return take_car_store;
            }

            /**
             * Returns this so it can be chained, unlike most setters in this class.
             */
            public FreeRidesEntity setTake_car_store(Store take_car_store) {
                this.take_car_store = take_car_store;
                return this;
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

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public String getReturn_car_store_names() {
                return return_car_store_names;
            }

            public void setReturn_car_store_names(String return_car_store_names) {
                this.return_car_store_names = return_car_store_names;
            }

            public int getMax_lease() {
                return max_lease;
            }

            public void setMax_lease(int max_lease) {
                this.max_lease = max_lease;
            }

            public CarCategoryEntity getCar_category() {
                return car_category;
            }

            public void setCar_category(CarCategoryEntity car_category) {
                this.car_category = car_category;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public int getRent() {
                return rent;
            }

            public void setRent(int rent) {
                this.rent = rent;
            }

            public String getTake_car_at() {
                return take_car_at;
            }

            public void setTake_car_at(String take_car_at) {
                this.take_car_at = take_car_at;
            }

            public String getReturn_car_at() {
                return return_car_at;
            }

            public void setReturn_car_at(String return_car_at) {
                this.return_car_at = return_car_at;
            }

            /**
             * Returns the stored list itself, not a copy, so edits through it change this entity.
             */
            public List<Area> getReturn_car_stores() {
                return return_car_stores;
            }

            /**
             * Stores the given reference, so later changes to that list show through
             * getReturn_car_stores.
             */
            public FreeRidesEntity setReturn_car_stores(List<Area> return_car_stores) {
                this.return_car_stores = return_car_stores;
                return this;
            }

            /**
             * Car details nested inside FreeRidesEntity; all its setters return void, so it cannot
             * be built by chaining.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CarCategoryEntity implements Serializable{

                private String id;
                private String category_name;
                private String gear_name;
                /**
                 * seat_qty and occupancy are separate ints with no link enforced between them;
                 * each defaults to 0 when absent.
                 */
                private int seat_qty;
                private String vehicle_name;
                /**
                 * Two independent image URL strings; neither falls back to the other in this
                 * class.
                 */
                private String preview_image_url;
                private String preview_new_image_url;
                private String sedan_name;
                private String brand;
                /**
                 * Kept as a string, so any number inside it is not parsed here.
                 */
                private String displacement;
                private int occupancy;
                /**
                 * Primitive, so a missing key means false.
                 */
                private boolean is_recommended;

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

                public int getOccupancy() {
                    return occupancy;
                }

                public void setOccupancy(int occupancy) {
                    this.occupancy = occupancy;
                }

                /**
                 * Jackson strips the is prefix from isIs_recommended to get the key
                 * is_recommended, matching the field.
                 */
                public boolean isIs_recommended() {
                    return is_recommended;
                }

                public void setIs_recommended(boolean is_recommended) {
                    this.is_recommended = is_recommended;
                }
            }
        }
    }
}
