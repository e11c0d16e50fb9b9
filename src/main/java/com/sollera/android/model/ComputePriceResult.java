/*
 * Jackson-bound price quote holding totals, per-day rents, a nested price breakdown and the
 * pre-authorization options a renter may choose. Money fields mix String, int, float and double,
 * so callers must parse or convert them before doing arithmetic. day_rents maps keys to DayRents,
 * and price_detail holds name/value lines at most two levels deep. available_auth_types keeps
 * options in the order they arrive. Unknown keys are ignored at the top level, but that annotation
 * does not carry over to the nested classes.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputePriceResult extends BaseEntity {
    /**
     * Prices arrive as text here and this class never parses them, so a non-numeric value only
     * fails where a caller converts it.
     */
    private String car_price;
    private String addition_price;
    private String car_lease;
    private String amount;
    private String addition_lease;
    /**
     * A float, so a JSON number binds with float precision and a value like 0.1 is stored
     * approximately.
     */
    private float discount;
    /**
     * Null until bound or set. A day with no key is simply absent, and get then returns null.
     */
    private Map<String, DayRents> day_rents;
    private List<PriceDetailEntity> price_detail;
    /**
     * Kept as a String while the peccancy amount below is an int. The two cannot be compared or
     * summed without parsing this one first.
     */
    private String pre_authorization_price;//芝麻信用分押金的数字 例如 4000
    private int peccancy_pre_auth_price;//违章押金 例如99
    /**
     * ints default to 0, so a missing rent_days cannot be told apart from an explicit zero.
     */
    private int rent_days;
    private int price_lease;
    private String average_price;
    private String credit_auth_type;

    /**
     * Declared as LinkedHashMap, so entries iterate in insertion order, which for bound JSON is
     * the order the keys appear. A plain HashMap would lose that order.
     */
    private LinkedHashMap<String, AvailableAuthTypes> available_auth_types; //拿车签授权
    private List<String> promotion_ids;
    /**
     * Bound through isIs_holiday_order and setIs_holiday_order, which both map to the JSON key
     * is_holiday_order; a missing key leaves it false.
     */
    private boolean is_holiday_order; //是否是假日订单

    public String getCar_price() {
        return car_price;
    }

    /**
     * Setters returning this allow chained filling, e.g. new
     * ComputePriceResult().setCar_price("100").setAmount("120").
     */
    public ComputePriceResult setCar_price(String car_price) {
        this.car_price = car_price;
        return this;
    }

    /**
     * @return 增值服务费用
     */
    public String getAddition_price() {
        return addition_price;
    }

    public ComputePriceResult setAddition_price(String addition_price) {
        this.addition_price = addition_price;
        return this;
    }

    public float getDiscount() {
        return discount;
    }

    public ComputePriceResult setDiscount(float discount) {
        this.discount = discount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public ComputePriceResult setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getAddition_lease() {
        return addition_lease;
    }

    public ComputePriceResult setAddition_lease(String addition_lease) {
        this.addition_lease = addition_lease;
        return this;
    }

    public String getCar_lease() {
        return car_lease;
    }

    public ComputePriceResult setCar_lease(String car_lease) {
        this.car_lease = car_lease;
        return this;
    }

    /**
     * Returns the stored map itself, so changes made by one caller are seen by every other holder
     * of this result.
     */
    public Map<String, DayRents> getDay_rents() {
        return day_rents;
    }

    public ComputePriceResult setDay_rents(Map<String, DayRents> day_rents) {
        this.day_rents = day_rents;
        return this;
    }

    public String getPre_authorization_price() {
        return pre_authorization_price;
    }

    public ComputePriceResult setPre_authorization_price(String pre_authorization_price) {
        this.pre_authorization_price = pre_authorization_price;
        return this;
    }

    public int getPeccancy_pre_auth_price() {
        return peccancy_pre_auth_price;
    }

    public ComputePriceResult setPeccancy_pre_auth_price(int peccancy_pre_auth_price) {
        this.peccancy_pre_auth_price = peccancy_pre_auth_price;
        return this;
    }

    public int getRent_days() {
        return rent_days;
    }

    /**
     * Unlike most setters here, this one returns void, so a chain of setters must end before it.
     */
    public void setRent_days(int rent_days) {
        this.rent_days = rent_days;
    }

    public int getPrice_lease() {
        return price_lease;
    }

    public void setPrice_lease(int price_lease) {
        this.price_lease = price_lease;
    }

    public String getAverage_price() {
        return average_price;
    }

    public ComputePriceResult setAverage_price(String average_price) {
        this.average_price = average_price;
        return this;
    }

    public String getCredit_auth_type() {
        return credit_auth_type;
    }

    public void setCredit_auth_type(String credit_auth_type) {
        this.credit_auth_type = credit_auth_type;
    }

    public List<PriceDetailEntity> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(List<PriceDetailEntity> price_detail) {
        this.price_detail = price_detail;
    }

    public LinkedHashMap<String, AvailableAuthTypes> getAvailable_auth_types() {
        return available_auth_types;
    }

    public ComputePriceResult setAvailable_auth_types(LinkedHashMap<String, AvailableAuthTypes> available_auth_types) {
        this.available_auth_types = available_auth_types;
        return this;
    }

    public List<String> getPromotion_ids() {
        return promotion_ids;
    }

    public void setPromotion_ids(List<String> promotion_ids) {
        this.promotion_ids = promotion_ids;
    }

    public boolean isIs_holiday_order() {
        return is_holiday_order;
    }

    public ComputePriceResult setIs_holiday_order(boolean is_holiday_order) {
        this.is_holiday_order = is_holiday_order;
        return this;
    }

    /**
     * One line of the price breakdown: a name, an int value and an optional list of sub-lines. It
     * is not Serializable and not annotated to ignore unknown keys, so whether extra JSON keys
     * here fail depends on the mapper's settings.
     */
    public static class PriceDetailEntity {
        private String name;
        /**
         * An int that stays 0 when the key is missing.
         */
        private int value;
        /**
         * Same field name as the outer price_detail but a list of OtherPriceDetailEntity. That
         * class has no further nesting, so the breakdown is at most two levels deep.
         */
        private List<OtherPriceDetailEntity> price_detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public List<OtherPriceDetailEntity> getPrice_detail() {
            return price_detail;
        }

        public PriceDetailEntity setPrice_detail(List<OtherPriceDetailEntity> price_detail) {
            this.price_detail = price_detail;
            return this;
        }

        /**
         * Leaf of the breakdown, holding just a name and an int value.
         */
        public static class OtherPriceDetailEntity {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }



    /**
     * One pre-authorization option as listed in available_auth_types. It describes two parallel
     * deposits, take-car and peccancy, each with a has_ flag, label, status and hint; only the
     * take-car side carries an amount. The flags are bound independently, so nothing here keeps
     * available, authorized and need_to_authorize consistent with each other.
     */
    public static class AvailableAuthTypes implements Serializable{
        private String name;
        private boolean available;
        private boolean authorized;
        private boolean need_to_authorize;

        private boolean has_peccancy_pre_auth;
        private boolean has_take_car_pre_auth;
        private String take_car_pre_auth_label;
        private String peccancy_pre_auth_label;
        /**
         * Status and hint are free text; no set of allowed values is checked here.
         */
        private String take_car_pre_auth_status;
        private String take_car_pre_auth_hint;
        /**
         * A double, while the take-car amount in CreditAuthJdSuccessEntity.DataEntity is an int,
         * so convert before comparing the two.
         */
        private double take_car_pre_auth_amount;
        private String peccancy_pre_auth_status;
        private String peccancy_pre_auth_hint;

        /**
         * icon_url, desc and reason are display strings passed through unchanged.
         */
        private String icon_url;
        private String desc;
        private String reason;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }

        public boolean isNeed_to_authorize() {
            return need_to_authorize;
        }

        public void setNeed_to_authorize(boolean need_to_authorize) {
            this.need_to_authorize = need_to_authorize;
        }

        public String getTake_car_pre_auth_label() {
            return take_car_pre_auth_label;
        }

        public void setTake_car_pre_auth_label(String take_car_pre_auth_label) {
            this.take_car_pre_auth_label = take_car_pre_auth_label;
        }

        public String getPeccancy_pre_auth_label() {
            return peccancy_pre_auth_label;
        }

        public void setPeccancy_pre_auth_label(String peccancy_pre_auth_label) {
            this.peccancy_pre_auth_label = peccancy_pre_auth_label;
        }

        public boolean isHas_take_car_pre_auth() {
            return has_take_car_pre_auth;
        }

        public void setHas_take_car_pre_auth(boolean has_take_car_pre_auth) {
            this.has_take_car_pre_auth = has_take_car_pre_auth;
        }

        public boolean isHas_peccancy_pre_auth() {
            return has_peccancy_pre_auth;
        }

        public void setHas_peccancy_pre_auth(boolean has_peccancy_pre_auth) {
            this.has_peccancy_pre_auth = has_peccancy_pre_auth;
        }

        public String getTake_car_pre_auth_status() {
            return take_car_pre_auth_status;
        }

        public void setTake_car_pre_auth_status(String take_car_pre_auth_status) {
            this.take_car_pre_auth_status = take_car_pre_auth_status;
        }

        public String getTake_car_pre_auth_hint() {
            return take_car_pre_auth_hint;
        }

        public void setTake_car_pre_auth_hint(String take_car_pre_auth_hint) {
            this.take_car_pre_auth_hint = take_car_pre_auth_hint;
        }

        public double getTake_car_pre_auth_amount() {
            return take_car_pre_auth_amount;
        }

        public void setTake_car_pre_auth_amount(double take_car_pre_auth_amount) {
            this.take_car_pre_auth_amount = take_car_pre_auth_amount;
        }

        public String getPeccancy_pre_auth_status() {
            return peccancy_pre_auth_status;
        }

        public void setPeccancy_pre_auth_status(String peccancy_pre_auth_status) {
            this.peccancy_pre_auth_status = peccancy_pre_auth_status;
        }

        public String getPeccancy_pre_auth_hint() {
            return peccancy_pre_auth_hint;
        }

        public void setPeccancy_pre_auth_hint(String peccancy_pre_auth_hint) {
            this.peccancy_pre_auth_hint = peccancy_pre_auth_hint;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

}
