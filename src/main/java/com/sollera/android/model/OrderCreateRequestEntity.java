/*
 * Builds the request body for creating an order. The top level combines an OrderEntity with store,
 * booking, time, promotion and payment fields, a RenterEntity with the renter's name, phone and
 * credential, the coordinates, and a list of insurance purchases. Every leaf value is a String, so
 * ids, times, quantities and coordinates are passed as text. The classes declare setters only, and
 * none of them validate input.
 */
package com.sollera.android.model;

import java.util.List;

/**
 * @description: 创建订单
 */

public class OrderCreateRequestEntity {
    /**
     * order : 订单信息
     * renter : 承租人信息 {"name", "telphone", "credentials_type", "credentials_no"}
     * longitude : 经度
     * latitude : 纬度
     */

    private OrderEntity order;
    /**
     * Renter details are kept apart from the booking_by, booking_tel and credential fields of
     * OrderEntity, so booker and renter are set separately.
     */
    private RenterEntity renter;
    /**
     * Coordinates as text; a value never set stays null.
     */
    private String longitude;
    private String latitude;
    /**
     * One entry per insurance product, each with its id and a copy count.
     */
    private List<InsuranceOrderEntity> insurance_order;

    /**
     * Top-level and RenterEntity setters return void, while OrderEntity and InsuranceOrderEntity
     * setters return this, so only the latter two can be chained.
     */
    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public void setRenter(RenterEntity renter) {
        this.renter = renter;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setInsurance_order(List<InsuranceOrderEntity> insurance_order) {
        this.insurance_order = insurance_order;
    }

    public static class InsuranceOrderEntity {
        private String id;  //保险id
        private String quantity;//购买份数

        public InsuranceOrderEntity setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * The quantity is text, for example "2" for two copies; no range check is made.
         */
        public InsuranceOrderEntity setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }
    }

    public static class RenterEntity {
        public void setName(String name) {
            this.name = name;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setCredentials_type(String credentials_type) {
            this.credentials_type = credentials_type;
        }

        public void setCredentials_no(String credentials_no) {
            this.credentials_no = credentials_no;
        }

        private String name;
        private String telphone;
        private String credentials_type;
        private String credentials_no;
    }

    /**
     * The pick-up and return store ids are fields separate from store_id, so a different return
     * store can be given.
     */
    public static class OrderEntity {
        private String order_channel_id;
        private String store_id;
        private String car_category_id;
        private String booking_by;
        private String booking_tel;
        private String booking_credentials_type;
        private String booking_credentials_no;
        private String source;
        private String take_car_store_id;
        private String return_car_store_id;
        /**
         * Times are free-form strings; their format is not enforced here.
         */
        private String expected_take_at;
        private String expected_return_at;
        /**
         * Each is a single String, so several promotion or addition ids must be combined into one
         * value before setting; this class fixes no separator.
         */
        private String promotion_ids;
        private String addition_ids;
        /**
         * pay_type and credit_auth_type take whatever code text the caller passes; no allowed set
         * is declared here.
         */
        private String pay_type;
        private String user_remark;
        private String credit_auth_type;

        public OrderEntity setOrder_channel_id(String order_channel_id) {
            this.order_channel_id = order_channel_id;
            return this;
        }

        public OrderEntity setStore_id(String store_id) {
            this.store_id = store_id;
            return this;
        }

        public OrderEntity setCar_category_id(String car_category_id) {
            this.car_category_id = car_category_id;
            return this;
        }

        public OrderEntity setBooking_by(String booking_by) {
            this.booking_by = booking_by;
            return this;
        }

        public OrderEntity setBooking_tel(String booking_tel) {
            this.booking_tel = booking_tel;
            return this;
        }

        public OrderEntity setBooking_credentials_type(String booking_credentials_type) {
            this.booking_credentials_type = booking_credentials_type;
            return this;
        }

        public OrderEntity setBooking_credentials_no(String booking_credentials_no) {
            this.booking_credentials_no = booking_credentials_no;
            return this;
        }

        public OrderEntity setSource(String source) {
            this.source = source;
            return this;
        }

        public OrderEntity setTake_car_store_id(String take_car_store_id) {
            this.take_car_store_id = take_car_store_id;
            return this;
        }

        public OrderEntity setReturn_car_store_id(String return_car_store_id) {
            this.return_car_store_id = return_car_store_id;
            return this;
        }

        public OrderEntity setExpected_take_at(String expected_take_at) {
            this.expected_take_at = expected_take_at;
            return this;
        }

        public OrderEntity setExpected_return_at(String expected_return_at) {
            this.expected_return_at = expected_return_at;
            return this;
        }

        public OrderEntity setPromotion_ids(String promotion_ids) {
            this.promotion_ids = promotion_ids;
            return this;
        }

        public OrderEntity setAddition_ids(String addition_ids) {
            this.addition_ids = addition_ids;
            return this;
        }

        public OrderEntity setPay_type(String pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public OrderEntity setUser_remark(String user_remark) {
            this.user_remark = user_remark;
            return this;
        }

        public OrderEntity setCredit_auth_type(String credit_auth_type) {
            this.credit_auth_type = credit_auth_type;
            return this;
        }
    }
}
