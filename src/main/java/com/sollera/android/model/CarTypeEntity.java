/*
 * Describes one rentable car category as carried in the list response. It combines Jackson-parsed
 * vehicle descriptions, price and rental-span figures, store ids and promotion data with several
 * display flags that Jackson skips. Nested types model the easy-rent price and tier text, the
 * tiered-promotion choice, individual promotions and a separate average-price block. Most setters
 * return this, so an entity can be built or adjusted in one chained expression; a few return void.
 * Prices, days and hours are kept as the strings received, so any arithmetic needs parsing first.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sollera.android.event.ShowGroupEveryRentEvent;

import java.io.Serializable;
import java.util.List;

/**
 * 车型接口返回数据解析
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeEntity extends BaseEntity {

    private String id;//车 id
    private String category_name;
    private String gear_name;
    private String seat_qty;
    private String vehicle_name;
    private String sedan_name;
    private String brand;
    private String promotion_id;//优惠ID
    /**
     * Primitive, so false when the response omits it; the same holds for is_nervous, and
     * pre_authorization_price falls back to 0.
     */
    private boolean is_able_use;
    private String preview_new_image_url;
    /**
     * amount, days and hours are strings exactly as received; a value such as "3" days must be
     * parsed before it can be compared or summed, and each is null if its key is missing.
     */
    private String amount;
    private String days;
    private String hours;
    private String average_price;
    private String displacement;
    /**
     * This id and the two store ids below it are keys into the stores map of
     * CarTypeListResultEntity and are looked up through its getStoreById; an id with no entry in
     * that map resolves to null.
     */
    private String store_id;//取车点ID
    private String return_car_store_id;
    private String take_car_store_id;
    private boolean is_nervous;//车型是否无车了

    /**
     * Nested price and tier objects stay null when the response leaves them out, so each must be
     * null-checked before its getters are called.
     */
    private EasyRentPricesEntity easy_rent_prices;
    //安心租车
    private EasyRentConsistentEntity easy_rent_consistent;
    private String easy_rent_holiday_points;//安心租节假日积分信息
    private String average_price_with_additions;//除掉节假日所有额外费用的平均单价
    /**
     * Its average_price is a separate string from the top-level average_price and from the
     * easy-rent one; nothing here derives one of them from another.
     */
    private OriginalPriceDataEntity original_price_data;

    /**
     * Excluded from JSON binding and package-private, so it is set only through setEvent or by
     * code in the same package.
     */
    @JsonIgnore
    ShowGroupEveryRentEvent event;

    /**
     * Promotion entries from the response; each entry's is_recommand_date starts as true, because
     * that flag is never read from JSON.
     */
    private List<Promotion> promotions_list;
    private int pre_authorization_price;
    private Promotion discount;
    /**
     * Tiered-promotion choice object; unlike in Promotion, its is_recommand_date is bound from
     * JSON and defaults to false.
     */
    private Consistent consistent;
    /**
     * showAnim and the display flags below it start as false and are not filled from the response;
     * they change only through their setters.
     */
    @JsonIgnore
    private boolean showAnim;

    @JsonIgnore
    private boolean showDayPriceIcon;//大图列表是否显示日均价图标
    @JsonIgnore
    private boolean showEasyRentBadge;//是否显示安心租车为背景
    @JsonIgnore
    private boolean isGetCel;//是否是从收藏界面进入的列表，需要调整cell间距
    //标签
    private List<VehicleTagValuesEntity> vehicle_tag_values;

    public EasyRentPricesEntity getEasy_rent_prices() {
        return easy_rent_prices;
    }

    public void setEasy_rent_prices(EasyRentPricesEntity easy_rent_prices) {
        this.easy_rent_prices = easy_rent_prices;
    }

    public EasyRentConsistentEntity getEasy_rent_consistent() {
        return easy_rent_consistent;
    }

    public void setEasy_rent_consistent(EasyRentConsistentEntity easy_rent_consistent) {
        this.easy_rent_consistent = easy_rent_consistent;
    }

    public String getEasy_rent_holiday_points() {
        return easy_rent_holiday_points;
    }

    public void setEasy_rent_holiday_points(String easy_rent_holiday_points) {
        this.easy_rent_holiday_points = easy_rent_holiday_points;
    }

    public String getAverage_price_with_additions() {
        return average_price_with_additions;
    }

    public void setAverage_price_with_additions(String average_price_with_additions) {
        this.average_price_with_additions = average_price_with_additions;
    }

    public OriginalPriceDataEntity getOriginal_price_data() {
        return original_price_data;
    }

    public void setOriginal_price_data(OriginalPriceDataEntity original_price_data) {
        this.original_price_data = original_price_data;
    }

    public boolean isIs_nervous() {
        return is_nervous;
    }

    public void setIs_nervous(boolean is_nervous) {
        this.is_nervous = is_nervous;
    }

    public String getStore_id() {
        return store_id;
    }

    /**
     * Chained setter, e.g. new CarTypeEntity().setId("1").setStore_id("12") builds an entity in
     * one expression.
     */
    public CarTypeEntity setStore_id(String store_id) {
        this.store_id = store_id;
        return this;
    }

    public String getReturn_car_store_id() {
        return return_car_store_id;
    }

    public CarTypeEntity setReturn_car_store_id(String return_car_store_id) {
        this.return_car_store_id = return_car_store_id;
        return this;
    }

    public String getTake_car_store_id() {
        return take_car_store_id;
    }

    public CarTypeEntity setTake_car_store_id(String take_car_store_id) {
        this.take_car_store_id = take_car_store_id;
        return this;
    }

    public List<VehicleTagValuesEntity> getVehicle_tag_values() {
        return vehicle_tag_values;
    }

    public void setVehicle_tag_values(List<VehicleTagValuesEntity> vehicle_tag_values) {
        this.vehicle_tag_values = vehicle_tag_values;
    }

    public String getId() {
        return id;
    }

    public CarTypeEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    /**
     * Returns void, so unlike its neighbours it cannot sit inside a chain of the fluent setters.
     */
    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public Promotion getDiscount() {
        return discount;
    }

    public void setDiscount(Promotion discount) {
        this.discount = discount;
    }

    public String getCategory_name() {
        return category_name;
    }

    public CarTypeEntity setCategory_name(String category_name) {
        this.category_name = category_name;
        return this;
    }

    public String getGear_name() {
        return gear_name;
    }

    public CarTypeEntity setGear_name(String gear_name) {
        this.gear_name = gear_name;
        return this;
    }

    public String getSeat_qty() {
        return seat_qty;
    }

    public CarTypeEntity setSeat_qty(String seat_qty) {
        this.seat_qty = seat_qty;
        return this;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public CarTypeEntity setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
        return this;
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

    public CarTypeEntity setSedan_name(String sedan_name) {
        this.sedan_name = sedan_name;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public CarTypeEntity setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public boolean is_able_use() {
        return is_able_use;
    }

    public CarTypeEntity setIs_able_use(boolean is_able_use) {
        this.is_able_use = is_able_use;
        return this;
    }

    public String getDays() {
        return days;
    }

    public CarTypeEntity setDays(String days) {
        this.days = days;
        return this;
    }

    public String getHours() {
        return hours;
    }

    public CarTypeEntity setHours(String hours) {
        this.hours = hours;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public CarTypeEntity setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getAverage_price() {
        return average_price;
    }

    public CarTypeEntity setAverage_price(String average_price) {
        this.average_price = average_price;
        return this;
    }

    public String getDisplacement() {
        return displacement;
    }

    public CarTypeEntity setDisplacement(String displacement) {
        this.displacement = displacement;
        return this;
    }

    public Consistent getConsistent() {
        return consistent;
    }

    public CarTypeEntity setConsistent(Consistent consistent) {
        this.consistent = consistent;
        return this;
    }

    public boolean isShowDayPriceIcon() {
        return showDayPriceIcon;
    }

    public CarTypeEntity setShowDayPriceIcon(boolean showDayPriceIcon) {
        this.showDayPriceIcon = showDayPriceIcon;
        return this;
    }

    public boolean isGetCel() {
        return isGetCel;
    }

    public CarTypeEntity setGetCel(boolean getCel) {
        isGetCel = getCel;
        return this;
    }

    public int getPre_authorization_price() {
        return pre_authorization_price;
    }

    public CarTypeEntity setPre_authorization_price(int pre_authorization_price) {
        this.pre_authorization_price = pre_authorization_price;
        return this;
    }

    public ShowGroupEveryRentEvent getEvent() {
        return event;
    }

    public CarTypeEntity setEvent(ShowGroupEveryRentEvent event) {
        this.event = event;
        return this;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public CarTypeEntity setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public boolean isShowEasyRentBadge() {
        return showEasyRentBadge;
    }

    public CarTypeEntity setShowEasyRentBadge(boolean showEasyRentBadge) {
        this.showEasyRentBadge = showEasyRentBadge;
        return this;
    }

    public List<Promotion> getPromotions_list() {
        return promotions_list;
    }

    public void setPromotions_list(List<Promotion> promotions_list) {
        this.promotions_list = promotions_list;
    }

    /**
     * Serializable like every nested type here, so a whole CarTypeEntity graph can pass through
     * Java serialization; holds only the easy-rent average, null when the key is absent.
     */
    public static class EasyRentPricesEntity implements Serializable{
        /**
         * average_price : 平均日租金
         */

        private String average_price;

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }
    }


    /**
     * 安心租车
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EasyRentConsistentEntity implements Serializable{
        private String consistent_desc;//目前是指阶梯优惠信息  （免押金、首日现金优惠等）
        private String consistent_level;//目前是指阶梯优惠梯度

        public String getConsistent_desc() {
            return consistent_desc;
        }

        public void setConsistent_desc(String consistent_desc) {
            this.consistent_desc = consistent_desc;
        }

        public String getConsistent_level() {
            return consistent_level;
        }

        public void setConsistent_level(String consistent_level) {
            this.consistent_level = consistent_level;
        }
    }

    /**
     * need_consistent and is_recommand_date default to false when the response omits them, and
     * every setter returns this for chaining.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Consistent implements Serializable {
        //是否需要选择阶梯优惠
        private boolean need_consistent;
        private String promotion_id;
        private String consistent_desc;
        private boolean is_recommand_date;

        public boolean isIs_recommand_date() {
            return is_recommand_date;
        }

        public Consistent setIs_recommand_date(boolean is_recommand_date) {
            this.is_recommand_date = is_recommand_date;
            return this;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public Consistent setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
            return this;
        }

        public boolean isNeed_consistent() {
            return need_consistent;
        }

        public Consistent setNeed_consistent(boolean need_consistent) {
            this.need_consistent = need_consistent;
            return this;
        }

        public String getConsistent_desc() {
            return consistent_desc;
        }

        public Consistent setConsistent_desc(String consistent_desc) {
            this.consistent_desc = consistent_desc;
            return this;
        }
    }

    /**
     * A single tiered promotion; the id, name and description setters return void, while
     * setIs_recommand_date returns this.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Promotion implements Serializable {
        //阶梯优惠ID
        private String promotion_id;

        //阶梯优惠名称
        private  String promotion_name;

        //阶梯优惠描述
        private String promotion_desc;

        /**
         * Ignored by Jackson, so every parsed promotion starts with true here, and only
         * setIs_recommand_date can change it.
         */
        @JsonIgnore
        private boolean is_recommand_date = true;

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public String getPromotion_desc() {
            return promotion_desc;
        }

        public void setPromotion_desc(String promotion_desc) {
            this.promotion_desc = promotion_desc;
        }

        public boolean isIs_recommand_date() {
            return is_recommand_date;
        }

        public Promotion setIs_recommand_date(boolean is_recommand_date) {
            this.is_recommand_date = is_recommand_date;
            return this;
        }
    }

    public static class OriginalPriceDataEntity implements Serializable{

        private String average_price;

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }
    }
}
