/*
 * Plain Serializable holder of order-pricing request parameters, every one of them a String. It is
 * filled by one eleven-argument constructor and read through getters. No value is checked or
 * converted here, so ids, times and type codes pass through exactly as callers give them.
 */
package com.sollera.android.model;

import java.io.Serializable;

public class ComputeOrderParams implements Serializable {

    private String store_id;
    /**
     * Separate from store_id, so the return store can differ from it; the two are set
     * independently.
     */
    private String return_store_id;
    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    private String expected_take_at;
    private String expected_return_at;
    private String car_category_id;
    /**
     * A single String even though the name is plural. This class never splits or joins it, so how
     * several ids are combined is up to the caller.
     */
    private String addition_ids;
    private String promotion_ids;
    private String calendar_type;//txsf个人 company企业
    private String order_channel_id;
    private String insurance_order;
    private String credit_auth_type;

    /**
     * Arguments are positional and all Strings, so swapping two of them, such as the take and
     * return times, still compiles. Pass them in exactly the field order declared above.
     */
    public ComputeOrderParams(String store_id, String return_store_id, String expected_take_at, String expected_return_at,
                              String car_category_id, String addition_ids, String promotion_ids, String calendar_type, String order_channel_id,
                              String insurance_order, String credit_auth_type) {
        this.store_id = store_id;
        this.return_store_id = return_store_id;
        this.expected_take_at = expected_take_at;
        this.expected_return_at = expected_return_at;
        this.car_category_id = car_category_id;
        this.addition_ids = addition_ids;
        this.promotion_ids = promotion_ids;
        this.calendar_type = calendar_type;
        this.order_channel_id = order_channel_id;
        this.insurance_order = insurance_order;
        this.credit_auth_type = credit_auth_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getExpected_take_at() {
        return expected_take_at;
    }

    public void setExpected_take_at(String expected_take_at) {
        this.expected_take_at = expected_take_at;
    }

    public String getExpected_return_at() {
        return expected_return_at;
    }

    public void setExpected_return_at(String expected_return_at) {
        this.expected_return_at = expected_return_at;
    }

    public String getCar_category_id() {
        return car_category_id;
    }

    public void setCar_category_id(String car_category_id) {
        this.car_category_id = car_category_id;
    }

    public String getAddition_ids() {
        return addition_ids;
    }

    public void setAddition_ids(String addition_ids) {
        this.addition_ids = addition_ids;
    }

    public String getPromotion_ids() {
        return promotion_ids;
    }

    public void setPromotion_ids(String promotion_ids) {
        this.promotion_ids = promotion_ids;
    }

    public String getCalendar_type() {
        return calendar_type;
    }

    public void setCalendar_type(String calendar_type) {
        this.calendar_type = calendar_type;
    }

    public String getOrder_channel_id() {
        return order_channel_id;
    }

    public void setOrder_channel_id(String order_channel_id) {
        this.order_channel_id = order_channel_id;
    }

    public String getInsurance_order() {
        return insurance_order;
    }

    public void setInsurance_order(String insurance_order) {
        this.insurance_order = insurance_order;
    }

    public String getCredit_auth_type() {
        return credit_auth_type;
    }

    public void setCredit_auth_type(String credit_auth_type) {
        this.credit_auth_type = credit_auth_type;
    }

    public String getReturn_store_id() {
        return return_store_id;
    }

    /**
     * The only setter here that returns this, so it alone can be chained after the constructor;
     * the others return void.
     */
    public ComputeOrderParams setReturn_store_id(String return_store_id) {
        this.return_store_id = return_store_id;
        return this;
    }
}
