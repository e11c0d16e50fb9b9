/*
 * Holds a parsed configuration payload. BaseData wraps one ResultEntity, and ResultEntity carries
 * feature switches, text strings, identifier strings, URLs, string maps and lists, many of them
 * grouped into small static nested types. No method computes anything: every getter returns the
 * stored reference and every setter stores its argument, some returning this so calls can be
 * chained. A JSON library fills the fields, taking each key from the field or accessor name, from
 * Jackson's @JsonProperty, or from Gson's @SerializedName. Keys missing from the document leave
 * null objects, false flags and 0 numbers, so callers must null-check nested objects before
 * reading their values.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jackson skips JSON keys that have no matching property on BaseData instead of failing. The
 * annotation does not carry over to nested classes, so ResultEntity and a few of its nested types
 * repeat it. The nested types without it depend on how the mapper is configured for unknown keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseData extends BaseEntity {

    /**
     * Stays null until setResult is called or the deserializer meets a result key. A document
     * without that key, or with result set to null, leaves it null, so getResult callers must
     * check before reading any switch.
     */
    private ResultEntity result;

    /**
     * Returns the stored instance itself, not a copy, so changes made through it are seen by every
     * holder of this BaseData.
     */
    public ResultEntity getResult() {
        return result;
    }

    /**
     * Returns this so construction and assignment fit in one expression. Jackson still treats a
     * one-argument set method as the property setter even though it is not void.
     */
    public BaseData setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Being static, this constant is never read from or written to JSON by Jackson or Gson. It
         * is only a value on the class that other code can compare against.
         */
        public final static String RENT_PERIOD_TYPE = "less_one";

        @JsonProperty("FeedbackType")
        private Map<String, String> FeedbackType;
        /**
         * The annotation repeats the field name, pinning the key to androidShouQiDowload for
         * Jackson regardless of how the accessors are named.
         */
        @JsonProperty("androidShouQiDowload")
        private String androidShouQiDowload;

        @JsonProperty("RentPeriod")
        private Map<String, String> rentPeriod;

        /**
         * Has no annotation: the key is long_lease_description, matching both the field and its
         * accessor pair. A missing object stays null.
         */
        private LongLeaseDescriptionEntity long_lease_description;
        /**
         * Primitive int, so a missing RentDayBook key leaves 0, and callers cannot tell an absent
         * value from an explicit 0. By default Jackson also turns a JSON null into 0 for a
         * primitive.
         */
        @JsonProperty("RentDayBook")
        private int rentDayBook;
        private String xiaobai_tips;
        /**
         * 选车-分享押金
         */
        private ShareDepositEntity share_deposit;
        /**
         * Null when the key is missing, and an empty list when the document sends []. Elements
         * keep document order, each holding an amount string and an isCus flag.
         */
        private List<DepositAmountListEntity> deposit_amount_list;
        /**
         * Jackson binds JiguangVerifySwitch through the isJiguangVerifySwitch and
         * setJiguangVerifySwitch pair, whose implied name matches the field, so the rename covers
         * them. A missing key leaves false, the same as an explicit false.
         */
        @JsonProperty("JiguangVerifySwitch")
        private boolean jiguangVerifySwitch;

        /**
         * Three levels guard each flag: this field, then its android member, then the per-event
         * booleans. Both of the first two may be null, so callers need two null checks before
         * reading, for example, isLaunch.
         */
        @JsonProperty("AppOperationLogSwitch")
        private AppOperationLogSwitch appOperationLogSwitch;
        private String app_help_link;
        private String easy_zu_ad_slug;
        /**
         * Holds a datas list whose entries carry title, subTitle, iconUrl and url strings. The
         * field is null when the key is absent, and the list is empty when the document sends [].
         */
        private EasyAddOilEntity easy_add_oil;

        private String easy_zu_ad_url_new;

        /**
         * Wraps a single url string. Callers reach it as getInvoice_issue_rule().getUrl() and must
         * null-check the wrapper first.
         */
        private InvoiceIssueRuleEntitiy invoice_issue_rule;

        private String recommendPlaceHolder;
        private String scoreDescription;

        /**
         * Jackson reads AppStoreValueSwitch into a wrapper whose android member holds an active
         * flag. Reaching the flag takes three calls (this getter, getAndroid, isActive), and the
         * first two may return null.
         */
        @JsonProperty("AppStoreValueSwitch")
        private AppStoreValueSwitchEntity appStoreValueSwitch;

        /**
         * orderCommitSuccessText1 and orderCommitSuccessText2 are separate keys, filled
         * independently, so either may be null while the other is set.
         */
        private String orderCommitSuccessText1;
        private String orderCommitSuccessText2;
        private String free_ride_payment_tips;
        private String apply_new_easy_rent_pic;
        /**
         * Key idCardOrc. Its object holds two Android switches, both false when the object is
         * present but their keys are not.
         */
        private IdCardOrcEntity idCardOrc;
        /**
         * These identifier strings are stored exactly as sent, with no format check. An empty
         * string and a missing key (null) reach callers as different values.
         */
        private String month_card_agreement_id;
        private String easy_zu_xieyi_id;
        private String easy_zu_xieyi_id_new;
        private String privacy_protection_statement_xieyi_id;
        private String easy_rent_apply_entrance_type;
        private String shared_deposit_note;
        private String bind_credit_card_guide;
        private String licence_appointment_success_tips;
        private String driving_license_appointment_tips;
        private String zhima_credit_ad;
        private String zhima_note;
        private String peccancy_instructions;
        private String insurance_instruction;
        /**
         * Key gps_city_config. The city and district maps sit one level down under android, in a
         * type distinct from AppOperationLogSwitch.AndroidEntity.
         */
        private GPSCityConfigEntity gps_city_config;
        /**
         * Wraps a single id string. The wrapper itself is null when the document has no
         * coupon_usage key.
         */
        private CouponUsageEntitiy coupon_usage;
        private String binding_card_instructions;

        /**
         * Returns the stored array itself, so writing into its elements changes what every later
         * caller sees. The field is declared after this accessor, which has no effect on binding.
         */
        public String[] getAlipayRealNameScopeConfig() {
            return alipayRealNameScopeConfig;
        }

        public void setAlipayRealNameScopeConfig(String[] alipayRealNameScopeConfig) {
            this.alipayRealNameScopeConfig = alipayRealNameScopeConfig;
        }

        /**
         * Jackson binds the key AlipayRealNameScopeConfig here. Because
         * getAlipayRealNameScopeConfig implies the same name as the field, the rename applies to
         * the accessors too. A JSON array of strings becomes this array, and a missing key leaves
         * null.
         */
        @JsonProperty("AlipayRealNameScopeConfig")
        private String[] alipayRealNameScopeConfig;
        /**
         * An object with two ints, hour_in_weekday and day_in_weekend, each 0 when its key is
         * absent.
         */
        private TakeCarAddTimeEntity take_car_add_time;
        /**
         * Jackson fills a Map-typed field with a LinkedHashMap by default, so these string maps
         * keep the document's key order. A missing key leaves null rather than an empty map.
         */
        private Map<String, String> order_unpaid_tips;
        private Map<String, String> order_cancel_reason;
        /**
         * Key termination. Its warm, important and refund members each carry a title and a text
         * string.
         */
        private EasyRentRefundBaseEntity termination;
        private String xiaobai_note;
        private String car_category_vehicle_type;
        /**
         * A list of code/name/desc entries in document order. It is null when absent and empty for
         * [].
         */
        private List<OrderDepositNoteEntity> order_deposit_note;

        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
         * deserializer must build that concrete type. Changing it to List would also change the
         * accessor signatures callers compile against.
         */
        private ArrayList<NewEasyRentMemberFunctionEntity> new_easy_rent_member_function;

        private String recommend_prize;

        /**
         * Has an isMonthly_rent_enable getter but no setter. Jackson infers the private field as
         * the mutator because a visible getter exists, and Gson writes fields directly, so parsing
         * still fills it.
         */
        private boolean monthly_rent_enable;

        private String xiaobai_credit_image_url;

        /**
         * Callers read this through is_show_store_type_when_jmd(), which repeats the field name as
         * is. Jackson writes it through setIs_show_store_type_when_jmd, whose name yields the key
         * is_show_store_type_when_jmd.
         */
        private boolean is_show_store_type_when_jmd;

        // H5路由切换开关
        private boolean is_app_show_order_confirm_h5;
        /**
         * Exposed through isIs_android_open_hotfix and setIs_android_open_hotfix. Both imply the
         * key is_android_open_hotfix, matching the field, and a missing key leaves false.
         */
        private boolean is_android_open_hotfix;
        /**
         * Key orderPriceDetailDesc, camelCase without an annotation. Each element pairs a name
         * with a desc and has chaining setters.
         */
        private List<OrderPriceDetailDescEntity> orderPriceDetailDesc;
        /**
         * Primitive flag that defaults to false. Only an explicit true from the document or
         * setBind_credit_card_in_sfz_only turns it on.
         */
        private boolean bind_credit_card_in_sfz_only;
        /**
         * When the document omits this object the field is null, so callers must check it before
         * calling isAndroid. When the object is present without an android key, the nested
         * initializer makes isAndroid return true.
         */
        private OrderConfirmRuleCheckedEntity order_confirm_rule_checked;
        /**
         * Holds title, content, disagree_note, an android_enable switch and a keywords list of
         * name/url pairs. Any of these may be null or false independently.
         */
        private ProtocolProtectionInstructionsEntity protocol_protection_instructions;
        /**
         * Only a getter, isIs_app_show_old_order_time_select, exists. The value therefore comes
         * solely from deserialization writing the field, and stays false when absent.
         */
        private boolean is_app_show_old_order_time_select;

        /**
         * Holds a title and a subTitle, read from keys of those exact spellings.
         */
        private GoLoginTipsEntity go_login_tips;

        /**
         * Two getter-only switches. The whole object is null when the key is missing, so callers
         * check it before asking either flag.
         */
        private DrawTicketsEnableEntity draw_tickets_enable;
        //底部tab控制
        private MainCenterTabConfigEntity main_center_tab_config;

        /**
         * Nests an apply_context block, a share block and a benefits list. Any of the three may be
         * null independently.
         */
        private RespectDoctorEasyRentContextEntity respect_doctor_easy_rent_context;
        // 新 简易租弹框
        private NewEasyRentDialogsEntity new_easy_rent_dialogs;

        // 新简易租 展示数据
        private FeEasyRentDisplayConfigEntity fe_easy_rent_display_config;

        /**
         * Boolean with an isApp_enable_fangche getter and a chaining setter. It is false when the
         * key is missing.
         */
        private boolean app_enable_fangche;
        // 百度渠道下 不使用 后台服务
        private boolean android_disable_service_in_baidu_channel;

        public boolean isApp_enable_fangche() {
            return app_enable_fangche;
        }

        public ResultEntity setApp_enable_fangche(boolean app_enable_fangche) {
            this.app_enable_fangche = app_enable_fangche;
            return this;
        }

        /**
         * No setter exists for this flag, so only deserialization writes it. Under Jackson the
         * getter's name yields the same key as the field.
         */
        public boolean isAndroid_disable_service_in_baidu_channel() {
            return android_disable_service_in_baidu_channel;
        }

        /**
         * 是否为简易租用户
         */
        private boolean easy_rent_is_authentication;
        /**
         * 是否使用 简易租配置的展示数据
         */
        private boolean respect_easy_rent_display_config;

        /**
         * This flag and the fe_easy_rent_display_config object are independent fields, so the flag
         * can be true while that object is null.
         */
        public boolean isRespect_easy_rent_display_config() {
            return respect_easy_rent_display_config;
        }

        /**
         * Returns this so several builder-style setters on ResultEntity can be chained. The void
         * setters here cannot take part in such a chain.
         */
        public ResultEntity setRespect_easy_rent_display_config(boolean respect_easy_rent_display_config) {
            this.respect_easy_rent_display_config = respect_easy_rent_display_config;
            return this;
        }

        /**
         * 事故信息
         */
        private AccidentBean accident;

        public boolean isBind_credit_card_in_sfz_only() {
            return bind_credit_card_in_sfz_only;
        }

        /**
         * Chaining setter: sets the flag and returns the same ResultEntity.
         */
        public ResultEntity setBind_credit_card_in_sfz_only(boolean bind_credit_card_in_sfz_only) {
            this.bind_credit_card_in_sfz_only = bind_credit_card_in_sfz_only;
            return this;
        }

        public boolean isMonthly_rent_enable() {
            return monthly_rent_enable;
        }

        public String getXiaobai_credit_image_url() {
            return xiaobai_credit_image_url;
        }

        public void setXiaobai_credit_image_url(String xiaobai_credit_image_url) {
            this.xiaobai_credit_image_url = xiaobai_credit_image_url;
        }

        public String getApply_new_easy_rent_pic() {
            return apply_new_easy_rent_pic;
        }

        public void setApply_new_easy_rent_pic(String apply_new_easy_rent_pic) {
            this.apply_new_easy_rent_pic = apply_new_easy_rent_pic;
        }

        /**
         * Reads a field declared after this accessor pair. The object holds a title and content
         * and is null when absent.
         */
        public UpgradeEasyRentSuccessTipsEntity getUpgrade_easy_rent_success_tips() {
            return upgrade_easy_rent_success_tips;
        }

        public void setUpgrade_easy_rent_success_tips(UpgradeEasyRentSuccessTipsEntity upgrade_easy_rent_success_tips) {
            this.upgrade_easy_rent_success_tips = upgrade_easy_rent_success_tips;
        }

        private UpgradeEasyRentSuccessTipsEntity upgrade_easy_rent_success_tips;

        public CouponTransferRulesEntity getCoupon_transfer_rules() {
            return coupon_transfer_rules;
        }

        public void setCoupon_transfer_rules(CouponTransferRulesEntity coupon_transfer_rules) {
            this.coupon_transfer_rules = coupon_transfer_rules;
        }

        private CouponTransferRulesEntity coupon_transfer_rules;

        public String getCar_category_vehicle_type() {
            return car_category_vehicle_type;
        }

        public ResultEntity setCar_category_vehicle_type(String car_category_vehicle_type) {
            this.car_category_vehicle_type = car_category_vehicle_type;
            return this;
        }

        /**
         * A list of type/name pairs, kept in document order. It is null when the key is absent.
         */
        private List<SelectCarCategoryRemindTabsEntity> select_car_category_remind_tabs;

        public List<SelectCarCategoryRemindTabsEntity> getSelect_car_category_remind_tabs() {
            return select_car_category_remind_tabs;
        }

        public void setSelect_car_category_remind_tabs(List<SelectCarCategoryRemindTabsEntity> select_car_category_remind_tabs) {
            this.select_car_category_remind_tabs = select_car_category_remind_tabs;
        }

        public String getRecommend_prize() {
            return recommend_prize;
        }

        public ResultEntity setRecommend_prize(String recommend_prize) {
            this.recommend_prize = recommend_prize;
            return this;
        }

        public String getPeccancy_instructions() {
            return peccancy_instructions;
        }

        public void setPeccancy_instructions(String peccancy_instructions) {
            this.peccancy_instructions = peccancy_instructions;
        }

        public String getInsurance_instruction() {
            return insurance_instruction;
        }

        public void setInsurance_instruction(String insurance_instruction) {
            this.insurance_instruction = insurance_instruction;
        }

        public CouponUsageEntitiy getCoupon_usage() {
            return coupon_usage;
        }

        public void setCoupon_usage(CouponUsageEntitiy coupon_usage) {
            this.coupon_usage = coupon_usage;
        }

        public String getEasy_zu_xieyi_id() {
            return easy_zu_xieyi_id;
        }

        public void setEasy_zu_xieyi_id(String easy_zu_xieyi_id) {
            this.easy_zu_xieyi_id = easy_zu_xieyi_id;
        }

        public String getEasy_zu_xieyi_id_new() {
            return easy_zu_xieyi_id_new;
        }

        public void setEasy_zu_xieyi_id_new(String easy_zu_xieyi_id_new) {
            this.easy_zu_xieyi_id_new = easy_zu_xieyi_id_new;
        }

        public String getMonth_card_agreement_id() {
            return month_card_agreement_id;
        }

        public void setMonth_card_agreement_id(String month_card_agreement_id) {
            this.month_card_agreement_id = month_card_agreement_id;
        }

        public String getPrivacy_protection_statement_xieyi_id() {
            return privacy_protection_statement_xieyi_id;
        }

        public ResultEntity setPrivacy_protection_statement_xieyi_id(String privacy_protection_statement_xieyi_id) {
            this.privacy_protection_statement_xieyi_id = privacy_protection_statement_xieyi_id;
            return this;
        }

        public String getEasy_rent_apply_entrance_type() {
            return easy_rent_apply_entrance_type;
        }

        public void setEasy_rent_apply_entrance_type(String easy_rent_apply_entrance_type) {
            this.easy_rent_apply_entrance_type = easy_rent_apply_entrance_type;
        }

        public String getDriving_license_appointment_tips() {
            return driving_license_appointment_tips;
        }

        /**
         * Returns the stored list itself, not a copy. The field holds plain strings and is
         * declared just below.
         */
        public List<String> getUpload_violation_pic_examples() {
            return upload_violation_pic_examples;
        }

        public void setUpload_violation_pic_examples(List<String> upload_violation_pic_examples) {
            this.upload_violation_pic_examples = upload_violation_pic_examples;
        }

        private List<String> upload_violation_pic_examples;

        public void setDriving_license_appointment_tips(String driving_license_appointment_tips) {
            this.driving_license_appointment_tips = driving_license_appointment_tips;
        }

        public String getShared_deposit_note() {
            return shared_deposit_note;
        }

        public ResultEntity setShared_deposit_note(String shared_deposit_note) {
            this.shared_deposit_note = shared_deposit_note;
            return this;
        }

        public String getBind_credit_card_guide() {
            return bind_credit_card_guide;
        }

        public void setBind_credit_card_guide(String bind_credit_card_guide) {
            this.bind_credit_card_guide = bind_credit_card_guide;
        }

        public String getBinding_card_instructions() {
            return binding_card_instructions;
        }

        public void setBinding_card_instructions(String binding_card_instructions) {
            this.binding_card_instructions = binding_card_instructions;
        }

        public String getLicence_appointment_success_tips() {
            return licence_appointment_success_tips;
        }

        public void setLicence_appointment_success_tips(String licence_appointment_success_tips) {
            this.licence_appointment_success_tips = licence_appointment_success_tips;
        }

        public int getRentDayBook() {
            return rentDayBook;
        }

        public ResultEntity setRentDayBook(int rentDayBook) {
            this.rentDayBook = rentDayBook;
            return this;
        }

        public String getXiaobai_tips() {
            return xiaobai_tips;
        }

        public void setXiaobai_tips(String xiaobai_tips) {
            this.xiaobai_tips = xiaobai_tips;
        }

        /**
         * Returns the map object itself, so a caller adding or removing entries changes this
         * configuration for everyone holding it.
         */
        public Map<String, String> getFeedbackType() {
            return FeedbackType;
        }

        /**
         * The parameter is lower-case while the field starts with a capital, so the assignment
         * needs no this prefix. Returns this for chaining.
         */
        public ResultEntity setFeedbackType(Map<String, String> feedbackType) {
            FeedbackType = feedbackType;
            return this;
        }

        public String getAndroidShouQiDowload() {
            return androidShouQiDowload;
        }

        public void setAndroidShouQiDowload(String androidShouQiDowload) {
            this.androidShouQiDowload = androidShouQiDowload;
        }

        public Map<String, String> getRentPeriod() {
            return rentPeriod;
        }

        public void setRentPeriod(Map<String, String> rentPeriod) {
            this.rentPeriod = rentPeriod;
        }

        public LongLeaseDescriptionEntity getLong_lease_description() {
            return long_lease_description;
        }

        public void setLong_lease_description(LongLeaseDescriptionEntity long_lease_description) {
            this.long_lease_description = long_lease_description;
        }

        public String getApp_help_link() {
            return app_help_link;
        }

        public ResultEntity setApp_help_link(String app_help_link) {
            this.app_help_link = app_help_link;
            return this;
        }

        public List<DepositAmountListEntity> getDeposit_amount_list() {
            return deposit_amount_list;
        }

        public void setDeposit_amount_list(List<DepositAmountListEntity> deposit_amount_list) {
            this.deposit_amount_list = deposit_amount_list;
        }

        public ShareDepositEntity getShare_deposit() {
            return share_deposit;
        }

        public void setShare_deposit(ShareDepositEntity share_deposit) {
            this.share_deposit = share_deposit;
        }

        public String getRecommendPlaceHolder() {
            return recommendPlaceHolder;
        }

        public void setRecommendPlaceHolder(String recommendPlaceHolder) {
            this.recommendPlaceHolder = recommendPlaceHolder;
        }

        public String getEasy_zu_ad_url_new() {
            return easy_zu_ad_url_new;
        }

        public void setEasy_zu_ad_url_new(String easy_zu_ad_url_new) {
            this.easy_zu_ad_url_new = easy_zu_ad_url_new;
        }

        public String getOrderCommitSuccessText1() {
            return orderCommitSuccessText1;
        }

        public void setOrderCommitSuccessText1(String orderCommitSuccessText1) {
            this.orderCommitSuccessText1 = orderCommitSuccessText1;
        }

        public String getOrderCommitSuccessText2() {
            return orderCommitSuccessText2;
        }

        public void setOrderCommitSuccessText2(String orderCommitSuccessText2) {
            this.orderCommitSuccessText2 = orderCommitSuccessText2;
        }

        public Map<String, String> getOrder_cancel_reason() {
            return order_cancel_reason;
        }

        public void setOrder_cancel_reason(Map<String, String> order_cancel_reason) {
            this.order_cancel_reason = order_cancel_reason;
        }

        public String getFree_ride_payment_tips() {
            return free_ride_payment_tips;
        }

        public void setFree_ride_payment_tips(String free_ride_payment_tips) {
            this.free_ride_payment_tips = free_ride_payment_tips;
        }

        public GPSCityConfigEntity getGps_city_config() {
            return gps_city_config;
        }

        public void setGps_city_config(GPSCityConfigEntity gps_city_config) {
            this.gps_city_config = gps_city_config;
        }

        public AppOperationLogSwitch getAppOperationLogSwitch() {
            return appOperationLogSwitch;
        }

        public void setAppOperationLogSwitch(AppOperationLogSwitch appOperationLogSwitch) {
            this.appOperationLogSwitch = appOperationLogSwitch;
        }

        public String getEasy_zu_ad_slug() {
            return easy_zu_ad_slug;
        }

        public void setEasy_zu_ad_slug(String easy_zu_ad_slug) {
            this.easy_zu_ad_slug = easy_zu_ad_slug;
        }

        public EasyAddOilEntity getEasy_add_oil() {
            return easy_add_oil;
        }

        public void setEasy_add_oil(EasyAddOilEntity easy_add_oil) {
            this.easy_add_oil = easy_add_oil;
        }

        public AppStoreValueSwitchEntity getAppStoreValueSwitch() {
            return appStoreValueSwitch;
        }

        public void setAppStoreValueSwitch(AppStoreValueSwitchEntity appStoreValueSwitch) {
            this.appStoreValueSwitch = appStoreValueSwitch;
        }

        public String getScoreDescription() {
            return scoreDescription;
        }

        public void setScoreDescription(String scoreDescription) {
            this.scoreDescription = scoreDescription;
        }

        public InvoiceIssueRuleEntitiy getInvoice_issue_rule() {
            return invoice_issue_rule;
        }

        public void setInvoice_issue_rule(InvoiceIssueRuleEntitiy invoice_issue_rule) {
            this.invoice_issue_rule = invoice_issue_rule;
        }

        public IdCardOrcEntity getIdCardOrc() {
            return idCardOrc;
        }

        public void setIdCardOrc(IdCardOrcEntity idCardOrc) {
            this.idCardOrc = idCardOrc;
        }

        public String getXiaobai_note() {
            return xiaobai_note;
        }

        public void setXiaobai_note(String xiaobai_note) {
            this.xiaobai_note = xiaobai_note;
        }

        public EasyRentRefundBaseEntity getTermination() {
            return termination;
        }

        public void setTermination(EasyRentRefundBaseEntity termination) {
            this.termination = termination;
        }

        /**
         * Returns the stored list of rule entries. Each carries a title, an is_holiday flag, a
         * time window, content lines and a show_in_store_type string.
         */
        public List<OrderRulesEntity> getOrder_rules() {
            return order_rules;
        }

        public void setOrder_rules(List<OrderRulesEntity> order_rules) {
            this.order_rules = order_rules;
        }

        private List<OrderRulesEntity> order_rules;

        public List<MyServiceEnTity> getMyServiceEnTities() {
            return myServiceEnTities;
        }

        public void setMyServiceEnTities(List<MyServiceEnTity> myServiceEnTities) {
            this.myServiceEnTities = myServiceEnTities;
        }

        /**
         * Jackson links this field with getMyServiceEnTities and setMyServiceEnTities because all
         * three imply the name myServiceEnTities. The rename therefore makes the key MyService_v2
         * for both reading and writing. Gson ignores the annotation and would use
         * myServiceEnTities.
         */
        @JsonProperty(value = "MyService_v2")
        private List<MyServiceEnTity> myServiceEnTities;

        public Map<String, String> getOrder_unpaid_tips() {
            return order_unpaid_tips;
        }

        public ResultEntity setOrder_unpaid_tips(Map<String, String> order_unpaid_tips) {
            this.order_unpaid_tips = order_unpaid_tips;
            return this;
        }

        public TakeCarAddTimeEntity getTake_car_add_time() {
            return take_car_add_time;
        }

        public void setTake_car_add_time(TakeCarAddTimeEntity take_car_add_time) {
            this.take_car_add_time = take_car_add_time;
        }

        /**
         * Getter and setter use ArrayList, matching the field's declared type.
         */
        public ArrayList<NewEasyRentMemberFunctionEntity> getNew_easy_rent_member_function() {
            return new_easy_rent_member_function;
        }

        public void setNew_easy_rent_member_function(ArrayList<NewEasyRentMemberFunctionEntity> new_easy_rent_member_function) {
            this.new_easy_rent_member_function = new_easy_rent_member_function;
        }

        /**
         * Named like the field rather than with the isIs_ form used by isIs_android_open_hotfix,
         * so callers must use this exact method name. The same holds for
         * is_app_show_order_confirm_h5().
         */
        public boolean is_show_store_type_when_jmd() {
            return is_show_store_type_when_jmd;
        }

        public ResultEntity setIs_show_store_type_when_jmd(boolean is_show_store_type_when_jmd) {
            this.is_show_store_type_when_jmd = is_show_store_type_when_jmd;
            return this;
        }

        public boolean is_app_show_order_confirm_h5() {
            return is_app_show_order_confirm_h5;
        }

        public ResultEntity setIs_app_show_order_confirm_h5(boolean is_app_show_order_confirm_h5) {
            this.is_app_show_order_confirm_h5 = is_app_show_order_confirm_h5;
            return this;
        }

        public boolean isIs_android_open_hotfix() {
            return is_android_open_hotfix;
        }

        public ResultEntity setIs_android_open_hotfix(boolean is_android_open_hotfix) {
            this.is_android_open_hotfix = is_android_open_hotfix;
            return this;
        }

        public boolean isJiguangVerifySwitch() {
            return jiguangVerifySwitch;
        }

        public void setJiguangVerifySwitch(boolean jiguangVerifySwitch) {
            this.jiguangVerifySwitch = jiguangVerifySwitch;
        }

        public List<OrderPriceDetailDescEntity> getOrderPriceDetailDesc() {
            return orderPriceDetailDesc;
        }

        public ResultEntity setOrderPriceDetailDesc(List<OrderPriceDetailDescEntity> orderPriceDetailDesc) {
            this.orderPriceDetailDesc = orderPriceDetailDesc;
            return this;
        }

        public OrderConfirmRuleCheckedEntity getOrder_confirm_rule_checked() {
            return order_confirm_rule_checked;
        }

        public ResultEntity setOrder_confirm_rule_checked(OrderConfirmRuleCheckedEntity order_confirm_rule_checked) {
            this.order_confirm_rule_checked = order_confirm_rule_checked;
            return this;
        }

        public String getZhima_note() {
            return zhima_note;
        }

        public ResultEntity setZhima_note(String zhima_note) {
            this.zhima_note = zhima_note;
            return this;
        }

        public String getZhima_credit_ad() {
            return zhima_credit_ad;
        }

        public ResultEntity setZhima_credit_ad(String zhima_credit_ad) {
            this.zhima_credit_ad = zhima_credit_ad;
            return this;
        }

        public ProtocolProtectionInstructionsEntity getProtocol_protection_instructions() {
            return protocol_protection_instructions;
        }

        public void setProtocol_protection_instructions(ProtocolProtectionInstructionsEntity protocol_protection_instructions) {
            this.protocol_protection_instructions = protocol_protection_instructions;
        }

        public boolean isIs_app_show_old_order_time_select() {
            return is_app_show_old_order_time_select;
        }

        public GoLoginTipsEntity getGo_login_tips() {
            return go_login_tips;
        }

        public void setGo_login_tips(GoLoginTipsEntity go_login_tips) {
            this.go_login_tips = go_login_tips;
        }

        public List<OrderDepositNoteEntity> getOrder_deposit_note() {
            return order_deposit_note;
        }

        public void setOrder_deposit_note(List<OrderDepositNoteEntity> order_deposit_note) {
            this.order_deposit_note = order_deposit_note;
        }

        public DrawTicketsEnableEntity getDraw_tickets_enable() {
            return draw_tickets_enable;
        }

        public void setDraw_tickets_enable(DrawTicketsEnableEntity draw_tickets_enable) {
            this.draw_tickets_enable = draw_tickets_enable;
        }

        public MainCenterTabConfigEntity getMain_center_tab_config() {
            return main_center_tab_config;
        }

        public void setMain_center_tab_config(MainCenterTabConfigEntity main_center_tab_config) {
            this.main_center_tab_config = main_center_tab_config;
        }

        public RespectDoctorEasyRentContextEntity getRespect_doctor_easy_rent_context() {
            return respect_doctor_easy_rent_context;
        }

        public void setRespect_doctor_easy_rent_context(RespectDoctorEasyRentContextEntity respect_doctor_easy_rent_context) {
            this.respect_doctor_easy_rent_context = respect_doctor_easy_rent_context;
        }

        public NewEasyRentDialogsEntity getNew_easy_rent_dialogs() {
            return new_easy_rent_dialogs;
        }

        public void setNew_easy_rent_dialogs(NewEasyRentDialogsEntity new_easy_rent_dialogs) {
            this.new_easy_rent_dialogs = new_easy_rent_dialogs;
        }

        public FeEasyRentDisplayConfigEntity getFe_easy_rent_display_config() {
            return fe_easy_rent_display_config;
        }

        public void setFe_easy_rent_display_config(FeEasyRentDisplayConfigEntity fe_easy_rent_display_config) {
            this.fe_easy_rent_display_config = fe_easy_rent_display_config;
        }

        /**
         * Backed by easy_rent_is_authentication, a primitive boolean that is false when the key is
         * missing.
         */
        public boolean isEasy_rent_is_authentication() {
            return easy_rent_is_authentication;
        }

        public void setEasy_rent_is_authentication(boolean easy_rent_is_authentication) {
            this.easy_rent_is_authentication = easy_rent_is_authentication;
        }

        /**
         * Returns the accident block with flow_url and upload_note strings, or null when the
         * document has none.
         */
        public AccidentBean getAccident() {
            return accident;
        }

        public void setAccident(AccidentBean accident) {
            this.accident = accident;
        }

        //简易租会员展示数据
        public static class FeEasyRentDisplayConfigEntity implements Serializable {
            /**
             * The single switch inside fe_easy_rent_display_config. It is false when the object
             * exists but the key does not.
             */
            private boolean home_and_member_center;

            public boolean isHome_and_member_center() {
                return home_and_member_center;
            }

            public void setHome_and_member_center(boolean home_and_member_center) {
                this.home_and_member_center = home_and_member_center;
            }


        }

        /**
         * A title/content pair read from the coupon_transfer_rules key. Both strings stay null
         * when absent.
         */
        public static class CouponTransferRulesEntity implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Groups three dialog variants: continue, become and upgrade. It carries no ignoreUnknown
         * annotation, so an unexpected key at this level is handled by the mapper's global
         * setting.
         */
        public static class NewEasyRentDialogsEntity {
            @SerializedName("continue")
            private ContinueEntity continueX;
            private BecomeEntity become;
            private UpgradeEntity upgrade;

            public ContinueEntity getContinue() {
                return continueX;
            }

            public void setContinue(ContinueEntity continueX) {
                this.continueX = continueX;
            }

            public BecomeEntity getBecome() {
                return become;
            }

            public void setBecome(BecomeEntity become) {
                this.become = become;
            }

            public UpgradeEntity getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(UpgradeEntity upgrade) {
                this.upgrade = upgrade;
            }


            /**
             * Lacks the content_rtf member that BecomeEntity and ContinueEntity have. Otherwise it
             * holds the same title, content, order-confirm texts and button label.
             */
            public static class UpgradeEntity {

                private String title;
                private String content;
                private String content_order_confirm;
                private String content_order_confirm_rtf;
                private String button;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }
            }

            /**
             * Same fields as ContinueEntity, but the two are separate types. A key added to one
             * has to be added to the other for both dialogs to receive it.
             */
            public static class BecomeEntity {

                private String title;
                private String content;
                private String content_rtf;
                private String content_order_confirm;
                private String content_order_confirm_rtf;
                private String button;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }

                public String getContent_rtf() {
                    return content_rtf;
                }

                public void setContent_rtf(String content_rtf) {
                    this.content_rtf = content_rtf;
                }
            }

            /**
             * Filled from the continue key through getContinue and setContinue. Its _rtf strings
             * sit beside the plain content strings and are stored without conversion.
             */
            public static class ContinueEntity {

                private String title;
                private String content;
                private String content_rtf;
                private String content_order_confirm;
                private String content_order_confirm_rtf;
                private String button;

                public String getContent_order_confirm_rtf() {
                    return content_order_confirm_rtf;
                }

                public void setContent_order_confirm_rtf(String content_order_confirm_rtf) {
                    this.content_order_confirm_rtf = content_order_confirm_rtf;
                }

                public String getContent_rtf() {
                    return content_rtf;
                }

                public void setContent_rtf(String content_rtf) {
                    this.content_rtf = content_rtf;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent_order_confirm() {
                    return content_order_confirm;
                }

                public void setContent_order_confirm(String content_order_confirm) {
                    this.content_order_confirm = content_order_confirm;
                }

                public String getButton() {
                    return button;
                }

                public void setButton(String button) {
                    this.button = button;
                }
            }
        }

        /**
         * Holds the content and title strings of upgrade_easy_rent_success_tips, each null when
         * missing.
         */
        public static class UpgradeEasyRentSuccessTipsEntity implements Serializable {
            private String content;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Nests apply_context, share and benefits. Each member binds through its snake_case
         * accessor names and may be null independently.
         */
        public static class RespectDoctorEasyRentContextEntity implements Serializable {

            private ApplyContextEntity apply_context;
            private ShareEntity share;
            private List<BenefitsEntity> benefits;

            public ApplyContextEntity getApply_context() {
                return apply_context;
            }

            public void setApply_context(ApplyContextEntity apply_context) {
                this.apply_context = apply_context;
            }

            public ShareEntity getShare() {
                return share;
            }

            public void setShare(ShareEntity share) {
                this.share = share;
            }

            public List<BenefitsEntity> getBenefits() {
                return benefits;
            }

            public void setBenefits(List<BenefitsEntity> benefits) {
                this.benefits = benefits;
            }

            /**
             * Four strings (head, content, picture_describe and ad_url) stored as sent, each null
             * when its key is missing.
             */
            public static class ApplyContextEntity implements Serializable {

                private String head;
                private String content;
                private String picture_describe;
                private String ad_url;

                public String getHead() {
                    return head;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getPicture_describe() {
                    return picture_describe;
                }

                public void setPicture_describe(String picture_describe) {
                    this.picture_describe = picture_describe;
                }

                public String getAd_url() {
                    return ad_url;
                }

                public void setAd_url(String ad_url) {
                    this.ad_url = ad_url;
                }
            }

            /**
             * pic, title, desc and url for the share block. Getters return null for any key the
             * document leaves out.
             */
            public static class ShareEntity implements Serializable {

                private String pic;
                private String title;
                private String desc;
                private String url;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * One entry of the benefits list: pic, desc and title strings plus an is_coupon flag.
             */
            public static class BenefitsEntity implements Serializable {

                private String pic;
                private String desc;
                private String title;
                /**
                 * Exposed as isIs_coupon and setIs_coupon, which imply the key is_coupon. A
                 * missing key means false.
                 */
                private boolean is_coupon;
                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isIs_coupon() {
                    return is_coupon;
                }

                public void setIs_coupon(boolean is_coupon) {
                    this.is_coupon = is_coupon;
                }
            }
        }

        /**
         * Describes one tab: icon_url, web_url, title and an enable switch declared after its
         * accessors. setTitle returns this, while the other setters are void.
         */
        public static class MainCenterTabConfigEntity implements Serializable {

            private String icon_url;
            private String web_url;
            private String title;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            private boolean enable;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getWeb_url() {
                return web_url;
            }

            public void setWeb_url(String web_url) {
                this.web_url = web_url;
            }

            public String getTitle() {
                return title;
            }

            public MainCenterTabConfigEntity setTitle(String title) {
                this.title = title;
                return this;
            }
        }

        /**
         * Two switches with getters only. Jackson uses the private fields as mutators because
         * visible getters exist, and Gson always writes fields, so both get filled.
         */
        public static class DrawTicketsEnableEntity implements Serializable {
            private boolean enable_in_select_car_category;

            public boolean isEnable_in_select_car_category() {
                return enable_in_select_car_category;
            }

            public boolean isEnable_in_coupon() {
                return enable_in_coupon;
            }

            private boolean enable_in_coupon;
        }
        /**
         * Plain type and name strings. Callers receive the enclosing list in document order.
         */
        public static class SelectCarCategoryRemindTabsEntity {

            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * code, name and desc strings for each order_deposit_note entry. code is kept as a string,
         * so numeric-looking codes are not parsed.
         */
        public static class OrderDepositNoteEntity implements Serializable {

            private String code;
            private String name;
            private String desc;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * The key subTitle is camelCase, taken from getSubTitle and setSubTitle. A missing key
         * leaves null.
         */
        public static class GoLoginTipsEntity implements Serializable {

            private String title;
            private String subTitle;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }

        /**
         * Setters for the four scalar members return this for chaining, while setKeywords is void.
         * All members default to null or false.
         */
        public static class ProtocolProtectionInstructionsEntity implements Serializable {

            private String title;
            private String content;
            private String disagree_note;
            /**
             * False when the key is absent, so only an explicit true turns it on.
             */
            private boolean android_enable;
            private List<KeywordsEntity> keywords;

            public List<KeywordsEntity> getKeywords() {
                return keywords;
            }

            public void setKeywords(List<KeywordsEntity> keywords) {
                this.keywords = keywords;
            }

            public String getTitle() {
                return title;
            }

            public ProtocolProtectionInstructionsEntity setTitle(String title) {
                this.title = title;
                return this;
            }

            public String getContent() {
                return content;
            }

            public ProtocolProtectionInstructionsEntity setContent(String content) {
                this.content = content;
                return this;
            }

            public String getDisagree_note() {
                return disagree_note;
            }

            public ProtocolProtectionInstructionsEntity setDisagree_note(String disagree_note) {
                this.disagree_note = disagree_note;
                return this;
            }

            public boolean isAndroid_enable() {
                return android_enable;
            }

            public ProtocolProtectionInstructionsEntity setAndroid_enable(boolean android_enable) {
                this.android_enable = android_enable;
                return this;
            }

            /**
             * One keyword: a name string paired with a url string, both stored as sent.
             */
            public static class KeywordsEntity implements Serializable {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Wraps one android flag whose initializer makes its default true rather than false.
         */
        public static class OrderConfirmRuleCheckedEntity implements Serializable {
            /**
             * The initializer runs because Jackson and Gson both create this class through its
             * implicit no-argument constructor. An object without an android key therefore yields
             * true, and only an explicit false turns it off.
             */
            private boolean android = true;

            public boolean isAndroid() {
                return android;
            }

            public OrderConfirmRuleCheckedEntity setAndroid(boolean android) {
                this.android = android;
                return this;
            }
        }

        /**
         * Two independent Android switches. The field names are the JSON keys, so swtich_android
         * must keep this spelling in the field and in its accessor pair for binding to keep
         * working.
         */
        public static class IdCardOrcEntity implements Serializable {

            private boolean swtich_android;
            private boolean switch_id_card_num_editable_android;

            public boolean isSwtich_android() {
                return swtich_android;
            }

            public void setSwtich_android(boolean swtich_android) {
                this.swtich_android = swtich_android;
            }

            public boolean isSwitch_id_card_num_editable_android() {
                return switch_id_card_num_editable_android;
            }

            public void setSwitch_id_card_num_editable_android(boolean switch_id_card_num_editable_android) {
                this.switch_id_card_num_editable_android = switch_id_card_num_editable_android;
            }
        }

        /**
         * A name/desc pair with chaining setters, used as elements of orderPriceDetailDesc.
         */
        public static class OrderPriceDetailDescEntity implements Serializable {

            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public OrderPriceDetailDescEntity setName(String name) {
                this.name = name;
                return this;
            }

            public String getDesc() {
                return desc;
            }

            public OrderPriceDetailDescEntity setDesc(String desc) {
                this.desc = desc;
                return this;
            }
        }

        /**
         * icon, title, identifier and introduce_image strings for each entry. identifier is stored
         * as sent, with no validation.
         */
        public static class NewEasyRentMemberFunctionEntity implements Serializable {

            private String icon;
            private String title;
            private String identifier;
            private String introduce_image;


            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;

            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getIntroduce_image() {
                return introduce_image;
            }

            public void setIntroduce_image(String introduce_image) {
                this.introduce_image = introduce_image;
            }
        }

        /**
         * Both values are primitive ints, so a missing key gives 0. Negative or large values are
         * stored unchanged, since no range check exists.
         */
        public static class TakeCarAddTimeEntity implements Serializable {

            private int hour_in_weekday;
            private int day_in_weekend;

            public int getHour_in_weekday() {
                return hour_in_weekday;
            }

            public void setHour_in_weekday(int hour_in_weekday) {
                this.hour_in_weekday = hour_in_weekday;
            }

            public int getDay_in_weekend() {
                return day_in_weekend;
            }

            public void setDay_in_weekend(int day_in_weekend) {
                this.day_in_weekend = day_in_weekend;
            }
        }

        /**
         * Element of the MyService_v2 list: icon, title, identifier and phone strings. Only
         * setPhone returns this.
         */
        public static class MyServiceEnTity implements Serializable {

            private String icon;
            private String title;
            private String identifier;
            private String phone;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getPhone() {
                return phone;
            }

            public MyServiceEnTity setPhone(String phone) {
                this.phone = phone;
                return this;
            }
        }

        /**
         * One rule entry. time is a nested start/end pair and content a list of lines, each null
         * when absent.
         */
        public static class OrderRulesEntity implements Serializable {

            private String title;
            /**
             * isIs_holiday and setIs_holiday imply the key is_holiday. A missing key means false.
             */
            private boolean is_holiday;
            private TimeEntity time;
            private List<String> content;
            private String show_in_store_type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isIs_holiday() {
                return is_holiday;
            }

            public void setIs_holiday(boolean is_holiday) {
                this.is_holiday = is_holiday;
            }

            public TimeEntity getTime() {
                return time;
            }

            public void setTime(TimeEntity time) {
                this.time = time;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }

            public String getShow_in_store_type() {
                return show_in_store_type;
            }

            public OrderRulesEntity setShow_in_store_type(String show_in_store_type) {
                this.show_in_store_type = show_in_store_type;
                return this;
            }
            /**
             * start and end are kept as raw strings, with no parsing or ordering check here.
             * Callers that compare them must parse them themselves.
             */
            public static class TimeEntity {

                private String start;
                private String end;

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }
            }
        }

        /**
         * flow_url and upload_note strings for the accident key, each null when absent.
         */
        public static class AccidentBean implements Serializable {

            private String flow_url;
            private String upload_note;

            public String getFlow_url() {
                return flow_url;
            }

            public void setFlow_url(String flow_url) {
                this.flow_url = flow_url;
            }

            public String getUpload_note() {
                return upload_note;
            }

            public void setUpload_note(String upload_note) {
                this.upload_note = upload_note;
            }
        }

        /**
         * Wraps a single url string, stored without validation.
         */
        public static class InvoiceIssueRuleEntitiy implements Serializable {

            private String url;


            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        /**
         * Wraps the android member, which holds the active flag. Either level may be null.
         */
        public static class AppStoreValueSwitchEntity implements Serializable {

            private AppStoreValueSwitchAndroidEntity android;

            public AppStoreValueSwitchAndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AppStoreValueSwitchAndroidEntity android) {
                this.android = android;
            }

            /**
             * active is false both when the key is missing and when it is sent as false.
             */
            public static class AppStoreValueSwitchAndroidEntity implements Serializable {

                private boolean active;

                public boolean isActive() {
                    return active;
                }

                public void setActive(boolean active) {
                    this.active = active;
                }
            }

        }

        /**
         * Holds the datas list. Each DatasEntity carries title, subTitle, iconUrl and url strings
         * read from camelCase keys.
         */
        public static class EasyAddOilEntity implements Serializable {

            private List<DatasEntity> datas;

            public List<DatasEntity> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasEntity> datas) {
                this.datas = datas;
            }

            public static class DatasEntity implements Serializable {

                private String title;
                private String subTitle;
                private String iconUrl;
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Top object for AppOperationLogSwitch. Its only member, android, carries the per-event
         * switches.
         */
        public static class AppOperationLogSwitch implements Serializable {
            private AndroidEntity android;

            public AndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }

            /**
             * Seven independent switches, each false unless the document sends true.
             */
            public static class AndroidEntity implements Serializable {

                private boolean active;
                private boolean register;
                private boolean login;
                private boolean launch;
                private boolean page_load;
                private boolean touch;
                private boolean network;

                /**
                 * Declaring the boolean constructor below removes Java's implicit no-argument
                 * constructor, so this explicit one is what Jackson uses to create instances.
                 * Without it, Jackson could not instantiate this type unless a creator annotation
                 * were added.
                 */
                public AndroidEntity() {}

                // the flag is not stored; all switches keep their defaults
                public AndroidEntity(boolean enabled) {}

                public boolean isActive() {
                    return active;
                }

                public void setActive(boolean active) {
                    this.active = active;
                }

                public boolean isRegister() {
                    return register;
                }

                public void setRegister(boolean register) {
                    this.register = register;
                }

                public boolean isLogin() {
                    return login;
                }

                public void setLogin(boolean login) {
                    this.login = login;
                }

                public boolean isLaunch() {
                    return launch;
                }

                public void setLaunch(boolean launch) {
                    this.launch = launch;
                }

                public boolean isPage_load() {
                    return page_load;
                }

                public void setPage_load(boolean page_load) {
                    this.page_load = page_load;
                }

                public boolean isTouch() {
                    return touch;
                }

                /**
                 * setTouch and setNetwork return this for chaining, while the other five setters
                 * are void.
                 */
                public AndroidEntity setTouch(boolean touch) {
                    this.touch = touch;
                    return this;
                }

                public boolean isNetwork() {
                    return network;
                }

                public AndroidEntity setNetwork(boolean network) {
                    this.network = network;
                    return this;
                }
            }
        }
        /**
         * ignoreUnknown lets this level accept extra keys. The three flags default to false.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ShareDepositEntity implements Serializable {

            private boolean show_share_deposit;
            private boolean deposit_pay_wechat_android;
            private boolean deposit_pay_wechat_ios;

            public boolean isShow_share_deposit() {
                return show_share_deposit;
            }

            public void setShow_share_deposit(boolean show_share_deposit) {
                this.show_share_deposit = show_share_deposit;
            }

            public boolean isDeposit_pay_wechat_android() {
                return deposit_pay_wechat_android;
            }

            public void setDeposit_pay_wechat_android(boolean deposit_pay_wechat_android) {
                this.deposit_pay_wechat_android = deposit_pay_wechat_android;
            }

            public boolean isDeposit_pay_wechat_ios() {
                return deposit_pay_wechat_ios;
            }

            public void setDeposit_pay_wechat_ios(boolean deposit_pay_wechat_ios) {
                this.deposit_pay_wechat_ios = deposit_pay_wechat_ios;
            }
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DepositAmountListEntity implements Serializable {
            /**
             * isIsCus and setIsCus both imply the key isCus, matching the field, so Jackson and
             * Gson read the same key.
             */
            private boolean isCus;

            public boolean isIsCus() {
                return isCus;
            }

            public void setIsCus(boolean isCus) {
                this.isCus = isCus;
            }

            /**
             * amount stays a string. Callers needing a number must parse it and deal with null or
             * non-numeric text themselves.
             */
            public String getAmount() {
                return amount;
            }

            public DepositAmountListEntity setAmount(String amount) {
                this.amount = amount;
                return this;
            }

            private String amount;

        }
        /**
         * Wraps one description string. Extra keys at this level are skipped under Jackson.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LongLeaseDescriptionEntity implements Serializable {
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GPSCityConfigEntity implements Serializable {

            /**
             * This AndroidEntity is GPSCityConfigEntity.AndroidEntity, a different type from
             * AppOperationLogSwitch.AndroidEntity. Code outside must qualify the name to pick the
             * right one.
             */
            private AndroidEntity android;

            public AndroidEntity getAndroid() {
                return android;
            }

            public void setAndroid(AndroidEntity android) {
                this.android = android;
            }
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AndroidEntity implements Serializable {
                /**
                 * city and district are separate string maps. A key present in one says nothing
                 * about the other, and each is null when its key is missing.
                 */
                private Map<String, String> city;
                private Map<String, String> district;

                public Map<String, String> getCity() {
                    return city;
                }

                public void setCity(Map<String, String> city) {
                    this.city = city;
                }

                public Map<String, String> getDistrict() {
                    return district;
                }

                public void setDistrict(Map<String, String> district) {
                    this.district = district;
                }
            }
        }

        /**
         * warm, important and refund share the RefundEntity shape. Each may be null independently.
         */
        public static class EasyRentRefundBaseEntity implements Serializable {
            private RefundEntity warm;
            private RefundEntity important;
            private RefundEntity refund;

            public RefundEntity getWarm() {
                return warm;
            }

            public void setWarm(RefundEntity warm) {
                this.warm = warm;
            }

            public RefundEntity getImportant() {
                return important;
            }

            public void setImportant(RefundEntity important) {
                this.important = important;
            }

            public RefundEntity getRefund() {
                return refund;
            }

            public void setRefund(RefundEntity refund) {
                this.refund = refund;
            }

            /**
             * title and text strings. text is declared after its accessors, which does not affect
             * binding.
             */
            public static class RefundEntity {
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                private String text;
            }
        }

        /**
         * Wraps the id string for coupon_usage, which is null when absent.
         */
        public static class CouponUsageEntitiy implements Serializable {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
