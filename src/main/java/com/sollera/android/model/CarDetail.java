/*
 * Holds the parsed car-detail response: a BaseEntity wrapper whose result carries one vehicle's
 * specification, five gallery image URLs, audit fields, a tag list and a nested block of equipment
 * attributes. Jackson fills the fields through the setters, and all three classes skip JSON keys
 * that have no matching property instead of failing the parse. Many getters do not return the
 * stored value. They return a fixed Chinese caption with a full-width colon in front of the value.
 * A few fields also have a twin getter ending in 1 that returns the raw value, and code that
 * compares or parses a value must use that twin, since the captioned form never equals the stored
 * text.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDetail extends BaseEntity{

    /**
     * Stays null until a response is parsed or setResult is called, so code reading getResult()
     * must allow for a missing result object.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Serializable, so a parsed detail can go through Java serialization whole; that only succeeds
     * if every object it holds, including the attribute block and each tag value, is serializable
     * too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String id;
        private String name;
        private String brand;
        private String sedans;
        private String seat_qty;
        private String vehicle_type;
        private String fuel_consumption;
        private String occupancy;
        private String volume_box;
        private String grade;
        private String description;
        private String order_num;
        private String detail_image_0_url;
        private String detail_image_1_url;
        private String detail_image_2_url;
        private String detail_image_3_url;
        private String detail_image_4_url;

        /**
         * is_disabled and remind_km are primitives, so a key missing from the JSON leaves them at
         * false and 0 rather than null.
         */
        private boolean is_disabled;
        private String created_by;
        private String modified_by;
        private String created_at;
        private String updated_at;
        private int remind_km;
        private String displacement;
        /**
         * Typed Object, so Jackson binds whatever JSON shape arrives: an object becomes a Map, an
         * array a List, and a scalar a String, number or Boolean; readers must check the runtime
         * type before casting.
         */
        private Object picture;
        private String category_name;
        private String gear_name;
        private String vehicle_name;
        private String sedan_name;
        private String pertrol_name;

        private List<VehicleTagValuesEntity> vehicle_tag_values;

        /**
         * Returns the grade behind a fixed caption rather than the raw value, e.g. grade "B" gives
         * "级别：B"; string concatenation turns a null grade into the caption followed by the text
         * null, so the result is never null.
         */
        public String getGrade() {
            return "级别：" + grade;
        }

        /**
         * Returns this so calls can be chained, unlike every other setter in this class, which
         * returns void.
         */
        public ResultEntity setGrade(String grade) {
            this.grade = grade;
            return this;
        }

        /**
         * The detail images are five fixed slots, 0 to 4, rather than a list, so a gallery has to
         * read each getter in turn; any slot is null when its key is missing from the response.
         */
        public String getDetail_image_0_url() {
            return detail_image_0_url;
        }

        public void setDetail_image_0_url(String detail_image_0_url) {
            this.detail_image_0_url = detail_image_0_url;
        }

        public String getDetail_image_1_url() {
            return detail_image_1_url;
        }

        public void setDetail_image_1_url(String detail_image_1_url) {
            this.detail_image_1_url = detail_image_1_url;
        }

        public String getDetail_image_2_url() {
            return detail_image_2_url;
        }

        public void setDetail_image_2_url(String detail_image_2_url) {
            this.detail_image_2_url = detail_image_2_url;
        }

        public String getDetail_image_3_url() {
            return detail_image_3_url;
        }

        public void setDetail_image_3_url(String detail_image_3_url) {
            this.detail_image_3_url = detail_image_3_url;
        }

        public String getDetail_image_4_url() {
            return detail_image_4_url;
        }

        public void setDetail_image_4_url(String detail_image_4_url) {
            this.detail_image_4_url = detail_image_4_url;
        }

        private CarCategoryExtendAttributeEntity car_category_extend_attribute;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Captioned series name for display; getName1 below returns the stored name unchanged and
         * is the one to use for comparisons. If Jackson ever serializes this object, both getters
         * become properties (name and name1), and name then carries the caption.
         */
        public String getName() {
            return "车系：" + name;
        }
        public String getName1() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prefixes the brand caption; there is no raw-value getter for brand, so callers outside
         * this class only ever see the captioned form.
         */
        public String getBrand() {
            return "品牌：" + brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getSedans() {
            return sedans;
        }

        public void setSedans(String sedans) {
            this.sedans = sedans;
        }

        /**
         * Seat count is kept as text: for "5" this returns "座位数：5", while getSeat_qty1 returns
         * "5", which is the form that can be parsed as a number.
         */
        public String getSeat_qty() {
            return "座位数：" + seat_qty;
        }

        public String getSeat_qty1() {
            return seat_qty;
        }

        public void setSeat_qty(String seat_qty) {
            this.seat_qty = seat_qty;
        }
        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public String getFuel_consumption() {
            return fuel_consumption;
        }

        public void setFuel_consumption(String fuel_consumption) {
            this.fuel_consumption = fuel_consumption;
        }

        public String getOccupancy() {
            return occupancy;
        }

        public void setOccupancy(String occupancy) {
            this.occupancy = occupancy;
        }

        /**
         * Captioned fuel-tank capacity with no raw twin; a null value comes back as the caption
         * followed by null.
         */
        public String getVolume_box() {
            return "油箱容量：" + volume_box;
        }

        public void setVolume_box(String volume_box) {
            this.volume_box = volume_box;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getModified_by() {
            return modified_by;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getRemind_km() {
            return remind_km;
        }

        public void setRemind_km(int remind_km) {
            this.remind_km = remind_km;
        }

        /**
         * Example: displacement "1.6L" yields "排量：1.6L" here and "1.6L" from getDisplacement1.
         */
        public String getDisplacement() {
            return "排量：" + displacement;
        }
        public String getDisplacement1() {
            return displacement;
        }
        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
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

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        public String getSedan_name() {
            return sedan_name;
        }

        public void setSedan_name(String sedan_name) {
            this.sedan_name = sedan_name;
        }

        /**
         * Null when the response omits the attribute block, so callers must check it before
         * calling any of its getters.
         */
        public CarCategoryExtendAttributeEntity getCar_category_extend_attribute() {
            return car_category_extend_attribute;
        }

        public void setCar_category_extend_attribute(CarCategoryExtendAttributeEntity car_category_extend_attribute) {
            this.car_category_extend_attribute = car_category_extend_attribute;
        }

        /**
         * Fuel-type text behind its caption; like getBrand it has no raw twin.
         */
        public String getPertrol_name() {
            return "燃油类型：" + pertrol_name;
        }

        public void setPertrol_name(String pertrol_name) {
            this.pertrol_name = pertrol_name;
        }

        public List<VehicleTagValuesEntity> getVehicle_tag_values() {
            return vehicle_tag_values;
        }

        /**
         * Equipment attributes for the category. Eleven getters here add a caption in the same way
         * as the outer class, four of them (intake, seat, radar, sunroof) have a raw twin ending
         * in 1, and getShake_fangshi returns its value with no caption.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarCategoryExtendAttributeEntity implements Serializable {
            private String nian_dai;
            private String pei_zhi;
            private String qu_dong_fang_shi;
            private String qi_nang;
            private String jin_qi_xing_shi;
            private String gps;
            private String yin_xiang;
            private String zuo_yi;
            private String lei_da;
            private String tian_chuang;
            private String dvd_cd;

            private String shake_fangshi;//摇梭方式  自动还是手动

            public String getNian_dai() {
                return "年代款：" + nian_dai;
            }

            public void setNian_dai(String nian_dai) {
                this.nian_dai = nian_dai;
            }

            public String getPei_zhi() {
                return "配置款：" + pei_zhi;
            }

            public void setPei_zhi(String pei_zhi) {
                this.pei_zhi = pei_zhi;
            }

            public String getQu_dong_fang_shi() {
                return "驱动方式：" + qu_dong_fang_shi;
            }

            public void setQu_dong_fang_shi(String qu_dong_fang_shi) {
                this.qu_dong_fang_shi = qu_dong_fang_shi;
            }

            public String getQi_nang() {
                return "气囊：" + qi_nang;
            }

            public void setQi_nang(String qi_nang) {
                this.qi_nang = qi_nang;
            }

            public String getJin_qi_xing_shi() {
                return "进气形式：" + jin_qi_xing_shi;
            }
            /**
             * Raw twin of the intake getter. The captioned form can never equal the stored value,
             * so tests on the value go through twins like this one; e.g. lei_da "yes" gives
             * "倒车雷达：yes" from getLei_da but "yes" from getLei_da1.
             */
            public String getJin_qi_xing_shi1() {
                return jin_qi_xing_shi;
            }
            public void setJin_qi_xing_shi(String jin_qi_xing_shi) {
                this.jin_qi_xing_shi = jin_qi_xing_shi;
            }

            public String getGps() {
                // A null gps still yields the caption plus the text null, so whether the value is
                // empty cannot be tested through this getter.
                return "GPS导航：" + gps;
            }

            public void setGps(String gps) {
                this.gps = gps;
            }

            public String getYin_xiang() {
                return "音箱：" + yin_xiang;
            }

            public void setYin_xiang(String yin_xiang) {
                this.yin_xiang = yin_xiang;
            }

            public String getZuo_yi() {
                return "座椅：" + zuo_yi;
            }
            public String getZuo_yi1() {
                return zuo_yi;
            }
            public void setZuo_yi(String zuo_yi) {
                this.zuo_yi = zuo_yi;
            }

            public String getLei_da() {
                return "倒车雷达：" + lei_da;
            }
            public String getLei_da1() {
                return lei_da;
            }
            public void setLei_da(String lei_da) {
                this.lei_da = lei_da;
            }

            public String getTian_chuang() {
                return "天窗：" + tian_chuang;
            }
            public String getTian_chuang1() {
                return tian_chuang;
            }
            public void setTian_chuang(String tian_chuang) {
                this.tian_chuang = tian_chuang;
            }

            public String getDvd_cd() {
                return "DVD/CD：" + dvd_cd;
            }

            public void setDvd_cd(String dvd_cd) {
                this.dvd_cd = dvd_cd;
            }

            /**
             * Returned without a caption, unlike its neighbours in this class.
             */
            public String getShake_fangshi() {
                return shake_fangshi;
            }

            public void setShake_fangshi(String shake_fangshi) {
                this.shake_fangshi = shake_fangshi;
            }
        }
    }
}
