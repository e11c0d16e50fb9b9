/*
 * Holds one order's detail as a tree of plain objects shaped for Jackson to fill from a JSON
 * response whose snake_case keys match the field names. The outer object carries a single result
 * payload, and that payload holds the order's status flags, times, amounts, driver data and
 * stores, plus lists and maps of small nested records for day prices, fee lines, relets,
 * violations, accidents, services and authorisations. Nothing is shared between instances and
 * nothing is synchronised. getReletCount is the only method that computes anything; every other
 * method just reads or writes one field.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sollera.android.utils.ListUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetail extends BaseEntity {

    /**
     * Sole payload of the response. It stays null when the JSON has no result key or it is null,
     * so callers must check it before reaching into any nested field.
     */
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Flat record of one order. Unknown JSON keys are skipped because of ignoreUnknown. With
     * Jackson's default settings, a private field that has only a getter is still filled from JSON
     * through that field. Primitive fields keep false, 0 or 0f when a key is absent, so a missing
     * key cannot be told apart from an explicit false or zero. String, list, map and object fields
     * stay null in that case. Java serialization of this class needs every object it references,
     * including the list and map instances, to be serializable too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Jackson takes the JSON name from this getter by dropping "get" and lowercasing the first
         * letter, so getIm_user_id binds to im_user_id. Renaming the getter or setter changes the
         * key that is read.
         */
        public String getIm_user_id() {
            return im_user_id;
        }

        public void setIm_user_id(String im_user_id) {
            this.im_user_id = im_user_id;
        }

        public String getIm_user_name() {
            return im_user_name;
        }

        public void setIm_user_name(String im_user_name) {
            this.im_user_name = im_user_name;
        }

        /**
         * Order identifier kept as text; it is returned as received and never parsed.
         */
        private String id;
        private String order_no;
        private String order_status;
        /**
         * Numeric status that travels alongside the display text in order_status. It is 0 when the
         * key is missing, so 0 must not be read as a real status unless the server actually sends
         * it.
         */
        private int order_status_code;
        /**
         * These four flags gate actions and records. Each defaults to false when its key is
         * absent, which makes a missing key act like "not allowed" or "not present".
         */
        private boolean permit_cancel;
        private boolean permit_relet;
        private boolean has_jwy;//是否有查驾照记录
        private boolean has_zcu;

        /**
         * 预计取车时间
         */
        private String expected_take_at;

        /**
         * 预计还车时间
         */
        private String expected_return_at;

        /**
         * 截止时间
         */
        private String due_in;

        /**
         * 租期天数
         */
        private String rent_day;

        /**
         * Booking time is kept as the raw string from the server; no date parsing happens in this
         * class.
         */
        private String booking_at;

        /**
         * 车辆金额
         */
        private String car_price;

        /**
         * 附加服务费
         */
        private String additional_service_price;

        /**
         * Kept as text, separate from the numeric pre_authorization_price and
         * peccancy_pre_auth_price. Changing one does not change the others.
         */
        private String pre_authorization;

        /**
         * 预授权的公开金额
         */
        private float pre_authorization_price;

        /**
         * 查驾照预授权的公开金额
         */
        private float peccancy_pre_auth_price;

        /**
         * 信用认证授权类型
         */
        private String credit_auth_type;

        /**
         * Deposit amount and its status are both plain strings. Any arithmetic on them has to
         * parse them first, and an absent key leaves them null.
         */
        private String deposit;

        private String deposit_status;

        /**
         * Order total kept as a string, so it is not summed from car_price and
         * additional_service_price here.
         */
        private String total_price;

        /**
         * 实际用车时间
         */
        private String actual_take_at;

        /**
         * 实际租期
         */
        private String actual_rent_day;

        /**
         * 取车门店
         */
        private Store store;

        /**
         * 还车门店
         */
        private Store return_car_store;

        /**
         * 车型
         */
        private CarCategoryEntity car_category;

        /**
         * 车辆
         */
        private CarEntity car;

        /**
         * 最晚续租时间
         */
        private String max_relet_at;

        /**
         * Bank text taken as it comes from the server; only a getter exists, so Jackson fills it
         * through the field.
         */
        private String last_bank;

        /**
         * 支付成功文案
         */
        private String online_pay_title;

        /**
         * 当前状态预付支付 过期提示
         */
        private String prepay_prompt;
        /**
         * Raw time-limit text that sits next to prepay_prompt; it is never converted to a number
         * or date here.
         */
        private String prepay_time_limit;

        /**
         * 司机姓名
         */
        private String renting_by;

        /**
         * 司机证件
         */
        private String renting_credentials_no;

        /**
         * 证件类型
         */
        private String renting_credentials_type;

        /**
         * 手机号
         */
        private String renting_tel;

        /**
         * 当次预付
         */
        private List<Prepay> pre_pay_config;

        /**
         * 优惠活动
         */
        private List<Promotions> promotions;

        /**
         * 照片备案
         */
        private List<DocumentImagesEntity> document_images;

        /**
         * 二维码链接
         */
        private String qr_code_url;

        /**
         * Read through is_free_ride() and written through setIs_free_ride, which returns this so
         * calls can be chained.
         */
        private boolean is_free_ride;

        /**
         * Read through is_easy_rent() and written through the chaining setter setIs_easy_rent.
         */
        private boolean is_easy_rent;

        /**
         * Amount kept as text with a plain void setter, unlike the chaining setters nearby.
         */
        private String transfer_easy_rent_money;

        /**
         * 是否可以查看车检详情
         */
        private boolean can_vehicle_examination_detail;

        /**
         * 待支付金额
         */
        private float remain_to_transact;

        /**
         * 发票信息
         */
        private InvoiceInfoEntity invoice_info;

        /**
         * 是否已经通过取车验证流程
         */
        private boolean take_car_validate_flow_finished;

        /**
         * Notice text that has a getter but no setter; Jackson fills it through the field.
         */
        private String traffic_restriction_notice;

        /**
         * Returns the stored notice text unchanged; it is null when the key was absent.
         */
        public String getTraffic_restriction_notice() {
            return traffic_restriction_notice;
        }

        /**
         * 是否可以转长租
         */
        private boolean can_transfer_to_long_term_mortgage;

        /**
         * Defaults to false when the key is missing, so the transfer option stays off unless the
         * server sends true.
         */
        public boolean isCan_transfer_to_long_term_mortgage() {
            return can_transfer_to_long_term_mortgage;
        }

        /**
         * Returns this, so it can be chained with the other fluent setters on this class.
         */
        public ResultEntity setCan_transfer_to_long_term_mortgage(boolean can_transfer_to_long_term_mortgage) {
            this.can_transfer_to_long_term_mortgage = can_transfer_to_long_term_mortgage;
            return this;
        }

        /**
         * Plain accessor without the usual "is" bean prefix; it returns the stored flag as is.
         */
        public boolean is_easy_rent() {
            return is_easy_rent;
        }

        public ResultEntity setIs_easy_rent(boolean is_easy_rent) {
            this.is_easy_rent = is_easy_rent;
            return this;
        }

        public boolean is_free_ride() {
            return is_free_ride;
        }

        public ResultEntity setIs_free_ride(boolean is_free_ride) {
            this.is_free_ride = is_free_ride;
            return this;
        }

        /**
         * 不能开发票的消息
         */
        private String invoice_unavailable_msg;

        /**
         * Message text; null when the server omits it.
         */
        public String getInvoice_unavailable_msg() {
            return invoice_unavailable_msg;
        }

        /**
         * Fluent setter that returns the same ResultEntity for chaining.
         */
        public ResultEntity setInvoice_unavailable_msg(String invoice_unavailable_msg) {
            this.invoice_unavailable_msg = invoice_unavailable_msg;
            return this;
        }

        /**
         * 是否可以开发票
         */
        private boolean can_issue_invoice;

        /**
         * 是否已提交取车签名与照片
         */
        private boolean take_car_sign_data_uploaded;

        /**
         * 是否已提交还车签名与照片
         */
        private boolean return_car_sign_data_uploaded;

        /**
         * 是否可以支付押金
         */
        private boolean can_pay_deposit;

        /**
         * 需支付的押金金额
         */
        private String need_deposit_amount;


        /**
         * 发票 PDF 链接
         */
        private String invoice_pdf_url;
        /**
         * 司机签名数据是否已上传
         */
        private boolean renter_sign_data_uploaded;
        /**
         * 聊天服务的 imUserId
         */
        private String im_user_id;
        /**
         * 聊天服务的 name
         */
        private String im_user_name;
        /**
         * 违章
         */
        private List<BreakRule> peccancies;

        /**
         * 事故
         */
        private List<AccidentsEntity> accidents;

        /**
         * 续租记录
         */
        private List<ReletLogsEntity> relet_logs;

        /**
         * 实际还车时间
         */
        private String actual_return_at;

        /**
         * 是否产生预付
         */
        private boolean is_pre_pay;

        /**
         * 每晚服务费
         */
        private float night_service_money;

        /**
         * 租期的每天价格
         */
        private Map<String, DayRents> days_price;

        /**
         * 订单费用明细
         */
        private List<PriceDetailEntity> price_detail;

        /**
         * OTA保险
         */
        private List<OtaInsuranceOrderInfoEntity> ota_insurance_order_info;

        /**
         * 预付状态
         */
        private boolean pay_status;

        /**
         * 订单附加信息
         */
        private NoticeEntity notices;

        /**
         * 附加服务 List
         */
        private List<AdditionalServicesEntity> additional_services;

        /**
         * 各种预授权
         */
        private Map<String, AuthEntity> available_auth_types;

        /**
         * Comment identifier as text; null when the key is absent.
         */
        private String comment_id;

        /**
         * 续租单数
         */
        private int relet_count;

        /**
         * 订单组信息
         */
        private OrderGroupEntity order_group;


        /**
         * Summary of the order group. It ignores unknown keys like its parent, and order_group
         * stays null when the key is missing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderGroupEntity implements Serializable {

            /**
             * Group amount is text while due_payment is a float. The two are independent fields
             * and are not derived from each other here.
             */
            private String amount;

            /**
             * 总待付款金额
             */
            private float due_payment;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * Returns 0f when the key is missing, the same value it returns when nothing is due.
             */
            public float getDue_payment() {
                return due_payment;
            }

            public void setDue_payment(float due_payment) {
                this.due_payment = due_payment;
            }
        }

        /**
         * Upload flags for the take-car and return-car steps are kept separately, so setting one
         * leaves the other unchanged.
         */
        public boolean isTake_car_sign_data_uploaded() {
            return take_car_sign_data_uploaded;
        }

        public void setTake_car_sign_data_uploaded(boolean take_car_sign_data_uploaded) {
            this.take_car_sign_data_uploaded = take_car_sign_data_uploaded;
        }

        public boolean isReturn_car_sign_data_uploaded() {
            return return_car_sign_data_uploaded;
        }

        public void setReturn_car_sign_data_uploaded(boolean return_car_sign_data_uploaded) {
            this.return_car_sign_data_uploaded = return_car_sign_data_uploaded;
        }

        public boolean isCan_pay_deposit() {
            return can_pay_deposit;
        }

        /**
         * Returns this, so calls chain, for example
         * result.setCan_pay_deposit(true).setNeed_deposit_amount("500") updates both fields on the
         * same object.
         */
        public ResultEntity setCan_pay_deposit(boolean can_pay_deposit) {
            this.can_pay_deposit = can_pay_deposit;
            return this;
        }

        /**
         * Deposit still to pay, kept as the server's string; it is null when absent.
         */
        public String getNeed_deposit_amount() {
            return need_deposit_amount;
        }

        public ResultEntity setNeed_deposit_amount(String need_deposit_amount) {
            this.need_deposit_amount = need_deposit_amount;
            return this;
        }

        public boolean isCan_issue_invoice() {
            return can_issue_invoice;
        }

        /**
         * Chaining setter; it pairs with invoice_unavailable_msg, which holds the text shown when
         * invoicing is off.
         */
        public ResultEntity setCan_issue_invoice(boolean can_issue_invoice) {
            this.can_issue_invoice = can_issue_invoice;
            return this;
        }

        public String getInvoice_pdf_url() {
            return invoice_pdf_url;
        }

        /**
         * Stores the PDF link exactly as given and returns this for chaining.
         */
        public ResultEntity setInvoice_pdf_url(String invoice_pdf_url) {
            this.invoice_pdf_url = invoice_pdf_url;
            return this;
        }

        public boolean isRenter_sign_data_uploaded() {
            return renter_sign_data_uploaded;
        }

        /**
         * Chaining setter for the driver-signature upload flag, which is separate from the
         * take-car and return-car flags.
         */
        public ResultEntity setRenter_sign_data_uploaded(boolean renter_sign_data_uploaded) {
            this.renter_sign_data_uploaded = renter_sign_data_uploaded;
            return this;
        }

        /**
         * Builds a display string from the size of relet_logs with the suffix 条. If
         * ListUtils.getSize reports 3, the result is "3条". It counts the list and does not read
         * the server's relet_count field, so the two numbers can differ. Jackson serialization
         * would expose this getter as a read-only property named reletCount.
         */
        public String getReletCount() {
            return ListUtils.getSize(relet_logs) + "条";
        }

        /**
         * Returns the live map, not a copy. When Jackson fills a Map-typed field it uses a
         * LinkedHashMap by default, so iteration follows the key order in the JSON.
         */
        public Map<String, DayRents> getDays_price() {
            return days_price;
        }

        /**
         * Driver fields come back exactly as received; there are no setters for them.
         */
        public String getRenting_by() {
            return renting_by;
        }

        public String getRenting_tel() {
            return renting_tel;
        }

        public String getRenting_credentials_type() {
            return renting_credentials_type;
        }

        public String getRenting_credentials_no() {
            return renting_credentials_no;
        }

        /**
         * The getters from here down to getQr_code_url return stored references directly, so
         * collections and nested objects obtained from them are the entity's own instances.
         */
        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        /**
         * Returns 0 when the JSON has no order_status_code key.
         */
        public int getOrder_status_code() {
            return order_status_code;
        }

        public boolean isPermit_cancel() {
            return permit_cancel;
        }

        /**
         * Rent days kept as a string; compare actual_rent_day for the realised value.
         */
        public String getRent_day() {
            return rent_day;
        }

        public String getExpected_take_at() {
            return expected_take_at;
        }

        public String getExpected_return_at() {
            return expected_return_at;
        }

        public String getBooking_at() {
            return booking_at;
        }

        /**
         * Defaults to false, so an order whose JSON lacks pay_status reads as unpaid.
         */
        public boolean isPay_status() {
            return pay_status;
        }

        public String getCar_price() {
            return car_price;
        }

        public String getAdditional_service_price() {
            return additional_service_price;
        }

        /**
         * Returns the string pre_authorization, not the numeric pre_authorization_price.
         */
        public String getPre_authorization() {
            return pre_authorization;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDeposit_status() {
            return deposit_status;
        }

        public String getTotal_price() {
            return total_price;
        }

        /**
         * Returns null when there are no notices, so check it before reading either rule list.
         */
        public NoticeEntity getNotices() {
            return notices;
        }

        public String getActual_take_at() {
            return actual_take_at;
        }

        public String getActual_rent_day() {
            return actual_rent_day;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getLast_bank() {
            return last_bank;
        }

        /**
         * Pickup store and return store are separate references and can point to different stores.
         */
        public Store getStore() {
            return store;
        }

        public Store getReturn_car_store() {
            return return_car_store;
        }

        /**
         * Chaining setter; it replaces only the return store, and the pickup store is unchanged.
         */
        public ResultEntity setReturn_car_store(Store return_car_store) {
            this.return_car_store = return_car_store;
            return this;
        }

        public CarCategoryEntity getCar_category() {
            return car_category;
        }

        public CarEntity getCar() {
            return car;
        }

        /**
         * Lists are handed out directly, so adding to or removing from them changes the entity
         * itself.
         */
        public List<AdditionalServicesEntity> getAdditional_services() {
            return additional_services;
        }

        /**
         * Violation records; null when the key is absent, not an empty list.
         */
        public List<BreakRule> getPeccancies() {
            return peccancies;
        }

        public List<AccidentsEntity> getAccidents() {
            return accidents;
        }

        /**
         * Same list that getReletCount measures.
         */
        public List<ReletLogsEntity> getRelet_logs() {
            return relet_logs;
        }

        public String getActual_return_at() {
            return actual_return_at;
        }

        public List<Prepay> getPre_pay_config() {
            return pre_pay_config;
        }

        /**
         * Reads is_pre_pay. Its setter setIs_pre_pay returns void, unlike the chaining setters.
         */
        public boolean is_pre_pay() {
            return is_pre_pay;
        }

        public String getDue_in() {
            return due_in;
        }

        /**
         * Per-night service fee as a float; it is 0f when absent.
         */
        public float getNight_service_money() {
            return night_service_money;
        }

        public String getOnline_pay_title() {
            return online_pay_title;
        }

        /**
         * Permission flag for relet; max_relet_at holds the latest allowed time as raw text.
         */
        public boolean isPermit_relet() {
            return permit_relet;
        }

        public String getMax_relet_at() {
            return max_relet_at;
        }

        /**
         * Chaining setter for the latest relet time string.
         */
        public ResultEntity setMax_relet_at(String max_relet_at) {
            this.max_relet_at = max_relet_at;
            return this;
        }

        public void setIs_pre_pay(boolean is_pre_pay) {
            this.is_pre_pay = is_pre_pay;
        }

        /**
         * Server-sent relet count as an int. It is independent of the size of relet_logs that
         * getReletCount reports.
         */
        public int getRelet_count() {
            return relet_count;
        }

        public void setRelet_count(int relet_count) {
            this.relet_count = relet_count;
        }

        public List<Promotions> getPromotions() {
            return promotions;
        }

        /**
         * Replaces the whole promotions list reference; the list passed in is stored as given.
         */
        public void setPromotions(List<Promotions> promotions) {
            this.promotions = promotions;
        }

        public OrderGroupEntity getOrder_group() {
            return order_group;
        }

        /**
         * Replaces the group summary; passing null clears it.
         */
        public void setOrder_group(OrderGroupEntity order_group) {
            this.order_group = order_group;
        }

        public String getTransfer_easy_rent_money() {
            return transfer_easy_rent_money;
        }

        public void setTransfer_easy_rent_money(String transfer_easy_rent_money) {
            this.transfer_easy_rent_money = transfer_easy_rent_money;
        }

        public boolean isCan_vehicle_examination_detail() {
            return can_vehicle_examination_detail;
        }

        public void setCan_vehicle_examination_detail(boolean can_vehicle_examination_detail) {
            this.can_vehicle_examination_detail = can_vehicle_examination_detail;
        }

        /**
         * Amount still to pay as a float; 0f also stands for a missing key.
         */
        public float getRemain_to_transact() {
            return remain_to_transact;
        }

        public void setRemain_to_transact(float remain_to_transact) {
            this.remain_to_transact = remain_to_transact;
        }

        public List<DocumentImagesEntity> getDocument_images() {
            return document_images;
        }

        /**
         * Stores the list reference as given, so later changes to that list show through this
         * entity.
         */
        public void setDocument_images(List<DocumentImagesEntity> document_images) {
            this.document_images = document_images;
        }

        public boolean isTake_car_validate_flow_finished() {
            return take_car_validate_flow_finished;
        }

        /**
         * Plain void setter; it does not touch the signature upload flags.
         */
        public void setTake_car_validate_flow_finished(boolean take_car_validate_flow_finished) {
            this.take_car_validate_flow_finished = take_car_validate_flow_finished;
        }

        public InvoiceInfoEntity getInvoice_info() {
            return invoice_info;
        }

        /**
         * Replaces the invoice record reference; null clears it.
         */
        public void setInvoice_info(InvoiceInfoEntity invoice_info) {
            this.invoice_info = invoice_info;
        }

        public String getCredit_auth_type() {
            return credit_auth_type;
        }

        public void setCredit_auth_type(String credit_auth_type) {
            this.credit_auth_type = credit_auth_type;
        }

        /**
         * The two numeric pre-authorisation amounts are kept apart, one for the vehicle and one
         * for the licence check.
         */
        public float getPre_authorization_price() {
            return pre_authorization_price;
        }

        public void setPre_authorization_price(float pre_authorization_price) {
            this.pre_authorization_price = pre_authorization_price;
        }

        public float getPeccancy_pre_auth_price() {
            return peccancy_pre_auth_price;
        }

        public void setPeccancy_pre_auth_price(float peccancy_pre_auth_price) {
            this.peccancy_pre_auth_price = peccancy_pre_auth_price;
        }

        /**
         * Map of authorisation entries keyed by the JSON object keys, returned live.
         */
        public Map<String, AuthEntity> getAvailable_auth_types() {
            return available_auth_types;
        }

        public void setAvailable_auth_types(Map<String, AuthEntity> available_auth_types) {
            this.available_auth_types = available_auth_types;
        }

        /**
         * Top level of the fee tree; each entry can hold its own child list.
         */
        public List<PriceDetailEntity> getPrice_detail() {
            return price_detail;
        }

        public void setPrice_detail(List<PriceDetailEntity> price_detail) {
            this.price_detail = price_detail;
        }

        /**
         * Insurance entries; null when the key is missing.
         */
        public List<OtaInsuranceOrderInfoEntity> getOta_insurance_order_info() {
            return ota_insurance_order_info;
        }

        /**
         * Both record flags default to false; only has_zcu has a chaining setter.
         */
        public boolean isHas_jwy() {
            return has_jwy;
        }

        public boolean isHas_zcu() {
            return has_zcu;
        }

        public ResultEntity setHas_zcu(boolean has_zcu) {
            this.has_zcu = has_zcu;
            return this;
        }

        /**
         * Prompt text and its time limit are separate raw strings.
         */
        public String getPrepay_prompt() {
            return prepay_prompt;
        }

        public String getPrepay_time_limit() {
            return prepay_time_limit;
        }

        /**
         * Link text returned as received.
         */
        public String getQr_code_url() {
            return qr_code_url;
        }

        /**
         * Insurance entry. Unlike most sibling classes it has no ignoreUnknown annotation, so
         * unknown keys fall back to the mapper's own setting.
         */
        public static class OtaInsuranceOrderInfoEntity implements Serializable {

            private String insurance_type;
            private String insurance_type_zh;
            /**
             * Count as an int; 0 when the key is absent.
             */
            private int count;
            /**
             * Defaults to false when the key is missing; purchase_hint carries the accompanying
             * text.
             */
            private boolean can_append_insurants;
            private String purchase_hint;

            public String getInsurance_type() {
                return insurance_type;
            }

            public void setInsurance_type(String insurance_type) {
                this.insurance_type = insurance_type;
            }

            public String getInsurance_type_zh() {
                return insurance_type_zh;
            }

            public void setInsurance_type_zh(String insurance_type_zh) {
                this.insurance_type_zh = insurance_type_zh;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isCan_append_insurants() {
                return can_append_insurants;
            }

            public void setCan_append_insurants(boolean can_append_insurants) {
                this.can_append_insurants = can_append_insurants;
            }

            public String getPurchase_hint() {
                return purchase_hint;
            }

            public void setPurchase_hint(String purchase_hint) {
                this.purchase_hint = purchase_hint;
            }
        }

        /**
         * One fee line in a tree. It has only getters, so Jackson fills it through its fields, and
         * it has no ignoreUnknown annotation.
         */
        public static class PriceDetailEntity implements Serializable {

            /**
             * Name, value and code are all strings; value is not parsed into a number here.
             */
            private String name;
            private String value;
            private String code;
            /**
             * Child fee lines of the same type, which makes the structure recursive. It stays null
             * when the JSON has no nested list, so a walker must stop on null as well as on an
             * empty list.
             */
            private List<PriceDetailEntity> price_detail;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getCode() {
                return code;
            }

            public List<PriceDetailEntity> getPrice_detail() {
                return price_detail;
            }
        }

        /**
         * One authorisation option, held as a value in available_auth_types. It has no
         * ignoreUnknown annotation, so unknown keys depend on the mapper's setting.
         */
        public static class AuthEntity implements Serializable {
            /**
             * Label, status and hint exist as separate strings for the vehicle pre-authorisation
             * and for the licence-check pre-authorisation.
             */
            private String take_car_pre_auth_label;
            private String peccancy_pre_auth_label;
            private String take_car_pre_auth_status;
            private String take_car_pre_auth_hint;
            private String peccancy_pre_auth_status;
            private String peccancy_pre_auth_hint;
            /**
             * Availability flag with a reason string next to it; available defaults to false when
             * absent.
             */
            private boolean available;
            private String name;
            private String reason;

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

            public boolean isAvailable() {
                return available;
            }

            public void setAvailable(boolean available) {
                this.available = available;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }

        /**
         * Invoice summary with plain string fields and no ignoreUnknown annotation.
         */
        public static class InvoiceInfoEntity implements Serializable {
            private String id;
            private String type;
            private String invoice_category;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInvoice_category() {
                return invoice_category;
            }

            /**
             * Returns this for chaining, while the other two setters in this class return void.
             */
            public InvoiceInfoEntity setInvoice_category(String invoice_category) {
                this.invoice_category = invoice_category;
                return this;
            }
        }

        /**
         * Image record pairing an identifier with a URL string; both are null when absent.
         */
        public static class DocumentImagesEntity implements Serializable {

            private String identifier;
            private String url;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Flat date and integer price pair, in contrast to DayRents, which nests its price under a
         * map key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DayRentsForList implements Serializable {

            private String date;
            /**
             * Price as an int; JSON numbers bound here are held as whole numbers.
             */
            private int price;

            public void setDate(String date) {
                this.date = date;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getDate() {
                return date;
            }

            public int getPrice() {
                return price;
            }
        }

        /**
         * Value type in days_price. It wraps one PriceEntity, and the day itself is the map key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DayRents implements Serializable {

            private PriceEntity price;


            public void setPrice(PriceEntity price) {
                this.price = price;
            }


            public PriceEntity getPrice() {
                return price;
            }

            /**
             * Inner price record holding the current day price.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class PriceEntity implements Serializable {

                /**
                 * Has only a getter, so Jackson writes it through the field; it stays 0 when
                 * absent.
                 */
                private int current_price;

                public int getCurrent_price() {
                    return current_price;
                }
            }

        }

        /**
         * Violation record built only from getters, so all of its fields are filled through
         * Jackson's field access.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BreakRule implements Serializable {

            /**
             * Processed flag read via isIs_processed; it defaults to false.
             */
            private boolean is_processed;
            private String description;
            /**
             * Fine and deducted points are strings and are not summed or parsed here.
             */
            private String fine;
            private String happen_time;
            private String deduct_points;
            private String address;

            public String getDescription() {
                return description;
            }

            public String getAddress() {
                return address;
            }

            public boolean isIs_processed() {
                return is_processed;
            }

            public String getDeduct_points() {
                return deduct_points;
            }

            public String getFine() {
                return fine;
            }

            public String getHappen_time() {
                return happen_time;
            }
        }

        /**
         * One relet record. Its times, lease and amount are raw strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ReletLogsEntity implements Serializable {

            private String begin_at;
            private String current_status;
            private String lease;
            private String relet_status;
            private String end_at;
            private String amount;
            private String created_at;
            /**
             * Payment and handling flags both default to false when the keys are missing.
             */
            private boolean is_pay;
            private boolean is_handle;

            public boolean isIs_handle() {
                return is_handle;
            }

            public boolean isIs_pay() {
                return is_pay;
            }

            public String getLease() {
                return lease;
            }

            public String getAmount() {
                return amount;
            }

            public String getRelet_status() {
                return relet_status;
            }

            public String getCurrent_status() {
                return current_status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getEnd_at() {
                return end_at;
            }
        }

        /**
         * Accident record with string fields only, none of them parsed here.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AccidentsEntity implements Serializable {

            private String id;
            private String data_status;
            private String accident_date;
            private String status;
            /**
             * Duty ratio kept as text as received.
             */
            private String duty_ratio;
            private String address;
            private String car_no;
            private String accident_object;
            private String injured_damage;

            public String getId() {
                return id;
            }

            public String getData_status() {
                return data_status;
            }

            public String getAccident_date() {
                return accident_date;
            }

            public String getStatus() {
                return status;
            }

            public String getAccident_object() {
                return accident_object;
            }

            public String getDuty_ratio() {
                return duty_ratio;
            }

            public String getInjured_damage() {
                return injured_damage;
            }

            public String getAddress() {
                return address;
            }

            public String getCar_no() {
                return car_no;
            }
        }

        /**
         * Additional service line with chaining setters, so all four fields can be set in one
         * expression.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AdditionalServicesEntity implements Serializable {

            private String good_name;
            private String price;
            /**
             * Line total as a string alongside the unit price; it is not computed from price here.
             */
            private String total_price;
            private String comment;

            public String getGood_name() {
                return good_name;
            }

            public AdditionalServicesEntity setGood_name(String good_name) {
                this.good_name = good_name;
                return this;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Returns this; for example setGood_name(a).setPrice(b) sets both fields on the same
             * instance.
             */
            public AdditionalServicesEntity setPrice(String price) {
                this.price = price;
                return this;
            }

            public String getTotal_price() {
                return total_price;
            }

            public AdditionalServicesEntity setTotal_price(String total_price) {
                this.total_price = total_price;
                return this;
            }

            public String getComment() {
                return comment;
            }

            public AdditionalServicesEntity setComment(String comment) {
                this.comment = comment;
                return this;
            }
        }

        /**
         * Car record built only from getters; each value is a raw string.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarEntity implements Serializable {

            private String car_no;
            private String color;
            private String engine_no;
            private String id;
            private String license_no;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }

            public String getCar_no() {
                return car_no;
            }

            public String getEngine_no() {
                return engine_no;
            }

            public String getLicense_no() {
                return license_no;
            }
        }

        /**
         * Car category record. Only preview_new_image_url has a setter, and that setter chains.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarCategoryEntity implements Serializable {

            private String brand;
            private String category_name;
            private String displacement;
            private String gear_name;
            private String id;
            private String preview_new_image_url;
            private String seat_qty;
            private String sedan_name;
            private String vehicle_name;
            /**
             * Tag list; null when the key is absent.
             */
            private List<VehicleTagValuesEntity> vehicle_tag_values;

            public String getId() {
                return id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getGear_name() {
                return gear_name;
            }

            public String getSeat_qty() {
                return seat_qty;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public String getPreview_new_image_url() {
                return preview_new_image_url;
            }

            /**
             * Replaces the preview image link and returns this.
             */
            public CarCategoryEntity setPreview_new_image_url(String preview_new_image_url) {
                this.preview_new_image_url = preview_new_image_url;
                return this;
            }

            public String getSedan_name() {
                return sedan_name;
            }

            public String getBrand() {
                return brand;
            }

            public String getDisplacement() {
                return displacement;
            }

            public List<VehicleTagValuesEntity> getVehicle_tag_values() {
                return vehicle_tag_values;
            }

        }

        /**
         * Two lists of notice lines. Either one may be null independently of the other.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NoticeEntity implements Serializable {

            private List<String> order_notice_attached_rule;
            private List<String> pre_pay_limit_attached_rule;

            public List<String> getOrder_notice_attached_rule() {
                return order_notice_attached_rule;
            }

            public List<String> getPre_pay_limit_attached_rule() {
                return pre_pay_limit_attached_rule;
            }
        }

        /**
         * Promotion with a name and an id, both strings with void setters.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Promotions implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One prepay option. Amounts are floats, and the text fields are raw strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Prepay implements Serializable {

            /**
             * Limit as a float; 0f when the key is missing.
             */
            private float pay_limit;
            private String title;
            private String check_title;
            /**
             * Prepay amount as a float, separate from pay_limit.
             */
            private float pre_pay_amount;
            private String pre_pay_note;
            private String promotion_id;
            /**
             * Formula text kept as received and never evaluated here.
             */
            private String pre_pay_formula;

            public float getPay_limit() {
                return pay_limit;
            }

            public void setPay_limit(float pay_limit) {
                this.pay_limit = pay_limit;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCheck_title() {
                return check_title;
            }

            public void setCheck_title(String check_title) {
                this.check_title = check_title;
            }

            public float getPre_pay_amount() {
                return pre_pay_amount;
            }

            public void setPre_pay_amount(float pre_pay_amount) {
                this.pre_pay_amount = pre_pay_amount;
            }

            public String getPre_pay_note() {
                return pre_pay_note;
            }

            public void setPre_pay_note(String pre_pay_note) {
                this.pre_pay_note = pre_pay_note;
            }

            public String getPromotion_id() {
                return promotion_id;
            }

            public void setPromotion_id(String promotion_id) {
                this.promotion_id = promotion_id;
            }

            public String getPre_pay_formula() {
                return pre_pay_formula;
            }

            /**
             * The only chaining setter in Prepay; the others return void.
             */
            public Prepay setPre_pay_formula(String pre_pay_formula) {
                this.pre_pay_formula = pre_pay_formula;
                return this;
            }
        }
    }
}
