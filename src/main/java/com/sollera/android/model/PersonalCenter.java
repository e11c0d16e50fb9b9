/*
 * Holds a user profile response as plain data objects that a JSON library fills from JSON.
 * PersonalCenter wraps one ResultEntity, and ResultEntity holds scalar profile fields plus nested
 * entities for memberships, easy_rent grades and benefits, discounts, top-up options, order
 * channels, real-name progress, WeChat binding and a status record. Apart from
 * BenifitEntity.getDetail, each method reads or writes a single field, so values pass through
 * unchanged, and keys missing from the JSON leave Java defaults: 0 for numbers, false for booleans
 * and null for objects. Field names match JSON keys one to one, except long_term_mortgageX, which
 * Gson reads from the key long_term_mortgage. No call order is required, and there is no
 * validation or shared state beyond each object's own fields.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Jackson skips JSON keys that have no matching property here instead of failing, so new server
 * keys do not break parsing. The same annotation sits on ResultEntity and EasyRentInfoEntity, but
 * the other nested classes do not carry it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalCenter extends BaseEntity {
    /**
     * Null until setResult is called or a deserializer fills it, so getResult().getXxx() throws
     * NullPointerException when the payload had no result object.
     */
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * The field names use the JSON snake_case keys as they stand, so renaming a field changes
     * which key it binds to for libraries that map by field name. Setters are mixed: some return
     * void and others return this for chaining, and some fields have only a getter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * Int counters such as this one read 0 both when the key is absent and when the server
         * sends 0, so callers cannot tell those two cases apart.
         */
        private int bank_card_total;
        private int need_e_invoice;
        private int comment_count;//评论订单个数
        private String mobile;
        private String id_number;
        private int all_tickets;//返现券
        /**
         * Nested objects like this stay null when their key is absent, and the getters return the
         * field as it is, so callers must null-check before reading inner flags.
         */
        private AvailableTopUpTypesEntity available_top_up_types;
        private int current_score;//额度分
        private String thirdparty_member_id;
        private String emergency_contacts;//紧急联系人
        private String emergency_mobile;
        private String driver_license_level;
        private boolean emergency_contact_validated;
        private float long_term_mortgage;//长租套餐
        private String driver_license_end_at;
        private String driving_license_first_get_at;
        private String driving_license_start_at;
        private RealNameEntity real_name;
        private String expected_term_end_at; //到期时间
        private boolean has_long_term_mortgage; // 是否有长租套餐
        /**
         * Holds whatever list the deserializer or setOrder_channels supplied; it is neither copied
         * nor wrapped, so it may be null or empty.
         */
        private List<OrderChannelsEntity> order_channels;
        private boolean rent_first_time;
        private String avatar_url;
        private boolean has_pay_pwd;
        private float stored_value;
        private String term_remaining_days;
        private boolean driver_license_validated;
        private String encrypt_id_number;
        private String encrypt_phone;
        private EasyRentInfoEntity easy_rent_info;
        private WechatInfoEntity wechat_info;
        private String id_type;
        private boolean id_number_outdated;
        private boolean can_use_share_mortgage;
        private int need_return_car;
        private String driver_lience;
        private boolean can_upgrade_easy_rent;
        private String upgrade_easy_rent_pic;
        private boolean is_easy_rent_expired;//是否过期
        private boolean is_expire_notice_on_app;
        private int need_pay;
        private String id_end_at;
        private String id_begin_at;
        private int need_take_car;
        private int can_issue_invoice_count;
        private String latest_expired_desc;//过期描述
        private String remain_sub_member_quota;
        private String archivers_numbers;
        /**
         * Booleans for each membership kind, filled as an object rather than a list, so a flag the
         * server omits reads as false.
         */
        private MembershipsEntity memberships;
        private boolean can_share_easy_rent;
        private MembershipDiscountInfoBean membership_discount_info;//月卡折扣 可能为null
        private DiscountInfoEntity discount_info;//折扣信息
        private int peccancies;
        private boolean is_new_easy_rent;
        private String member_name;
        private String term_end_at; //到期时间
        private String email;
        private boolean can_continue_easy_rent;//是否能够续费
        private DoctorEasyRentEntity doctor_easy_rent;
        private boolean can_apply_easy_rent_refund; //是否可以申请易租卡退款

        public String getDriver_license_level() {
            return driver_license_level;
        }

        public void setDriver_license_level(String driver_license_level) {
            this.driver_license_level = driver_license_level;
        }

        public boolean isDriver_license_validated() {
            return driver_license_validated;
        }

        public void setDriver_license_validated(boolean driver_license_validated) {
            this.driver_license_validated = driver_license_validated;
        }

        public boolean isEmergency_contact_validated() {
            return emergency_contact_validated;
        }

        public void setEmergency_contact_validated(boolean emergency_contact_validated) {
            this.emergency_contact_validated = emergency_contact_validated;
        }

        /**
         * Reads driver_license_outdated, which is declared further down; in Java, field placement
         * inside the class does not affect access.
         */
        public boolean isDriver_license_outdated() {
            return driver_license_outdated;
        }

        /**
         * No setter exists for id_number_outdated, so in this class it gets a value only through
         * field-level deserialization, and otherwise stays false.
         */
        public boolean isId_number_outdated() {
            return id_number_outdated;
        }

        /**
         * Declared after the methods that use it; it has a getter but no setter, so it changes
         * only through deserialization that writes fields directly.
         */
        private boolean driver_license_outdated;// 是否过期

        public String getDriver_lience() {
            return driver_lience;
        }

        /**
         * Returns this so calls can be chained, for example
         * r.setDriver_lience(a).setDriving_license_first_get_at(b). A void setter such as
         * setPeccancies ends a chain, so check the return type before adding one to a chain.
         */
        public ResultEntity setDriver_lience(String driver_lience) {
            this.driver_lience = driver_lience;
            return this;
        }

        public String getDriving_license_first_get_at() {
            return driving_license_first_get_at;
        }

        /**
         * These date-like values are kept as raw strings with no parsing or format check, so any
         * text from the JSON, including an empty string, is stored as it is.
         */
        public ResultEntity setDriving_license_first_get_at(String driving_license_first_get_at) {
            this.driving_license_first_get_at = driving_license_first_get_at;
            return this;
        }

        public int getPeccancies() {
            return peccancies;
        }

        public void setPeccancies(int peccancies) {
            this.peccancies = peccancies;
        }

        public String getDriving_license_start_at() {
            return driving_license_start_at;
        }

        public ResultEntity setDriving_license_start_at(String driving_license_start_at) {
            this.driving_license_start_at = driving_license_start_at;
            return this;
        }

        public String getExpected_term_end_at() {
            return expected_term_end_at;
        }

        /**
         * Written independently of term_end_at; nothing in this class keeps the two date strings
         * in step.
         */
        public void setExpected_term_end_at(String expected_term_end_at) {
            this.expected_term_end_at = expected_term_end_at;
        }

        public String getDriver_license_end_at() {
            return driver_license_end_at;
        }

        public ResultEntity setDriver_license_end_at(String driver_license_end_at) {
            this.driver_license_end_at = driver_license_end_at;
            return this;
        }

        /**
         * Like isIs_easy_rent_expired's neighbours without setters (can_upgrade_easy_rent,
         * upgrade_easy_rent_pic, is_new_easy_rent, latest_expired_desc), this value can be set
         * only through deserialization, not by code that builds a ResultEntity by hand.
         */
        public boolean isCan_upgrade_easy_rent() {
            return can_upgrade_easy_rent;
        }

        /**
         * The getter name doubles the "is" because the field itself starts with is_; the field
         * name, not the getter, matches the JSON key for Gson.
         */
        public boolean isIs_easy_rent_expired() {
            return is_easy_rent_expired;
        }

        public void setIs_easy_rent_expired(boolean is_easy_rent_expired) {
            this.is_easy_rent_expired = is_easy_rent_expired;
        }

        public boolean isIs_expire_notice_on_app() {
            return is_expire_notice_on_app;
        }

        public void setIs_expire_notice_on_app(boolean is_expire_notice_on_app) {
            this.is_expire_notice_on_app = is_expire_notice_on_app;
        }

        public String getUpgrade_easy_rent_pic() {
            return upgrade_easy_rent_pic;
        }

        public boolean isIs_new_easy_rent() {
            return is_new_easy_rent;
        }

        public String getArchivers_numbers() {
            return archivers_numbers;
        }

        public void setArchivers_numbers(String archivers_numbers) {
            this.archivers_numbers = archivers_numbers;
        }

        public String getEmergency_contacts() {
            return emergency_contacts;
        }

        /**
         * Chaining setter; setEmergency_mobile returns this as well, so both contact fields can be
         * set in one expression.
         */
        public ResultEntity setEmergency_contacts(String emergency_contacts) {
            this.emergency_contacts = emergency_contacts;
            return this;
        }

        public String getEmergency_mobile() {
            return emergency_mobile;
        }

        public ResultEntity setEmergency_mobile(String emergency_mobile) {
            this.emergency_mobile = emergency_mobile;
            return this;
        }

        /**
         * Plain void setters with no range checks; negative counts or scores are stored as given.
         */
        public void setAll_tickets(int all_tickets) {
            this.all_tickets = all_tickets;
        }

        public void setCurrent_score(int current_score) {
            this.current_score = current_score;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getAll_tickets() {
            return all_tickets;
        }

        public int getCurrent_score() {
            return current_score;
        }

        public String getId_number() {
            return id_number;
        }

        public String getId_type() {
            return id_type;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isRent_first_time() {
            return rent_first_time;
        }

        public void setRent_first_time(boolean rent_first_time) {
            this.rent_first_time = rent_first_time;
        }

        public int getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(int need_pay) {
            this.need_pay = need_pay;
        }

        public int getNeed_take_car() {
            return need_take_car;
        }

        public void setNeed_take_car(int need_take_car) {
            this.need_take_car = need_take_car;
        }

        public int getNeed_return_car() {
            return need_return_car;
        }

        public void setNeed_return_car(int need_return_car) {
            this.need_return_car = need_return_car;
        }

        /**
         * Backed by need_comment, declared below; note that comment_count is a separate field and
         * is not derived from this one.
         */
        public int getNeed_comment() {
            return need_comment;
        }

        public void setNeed_comment(int need_comment) {
            this.need_comment = need_comment;
        }

        /**
         * Declared between methods, like driver_license_outdated; it defaults to 0 when the key is
         * absent.
         */
        private int need_comment;

        public String getEncrypt_id_number() {
            return encrypt_id_number;
        }

        /**
         * Stores the string as received and returns this; this class applies no encryption or
         * decoding to it, and the same holds for encrypt_phone.
         */
        public ResultEntity setEncrypt_id_number(String encrypt_id_number) {
            this.encrypt_id_number = encrypt_id_number;
            return this;
        }

        public String getEncrypt_phone() {
            return encrypt_phone;
        }

        public ResultEntity setEncrypt_phone(String encrypt_phone) {
            this.encrypt_phone = encrypt_phone;
            return this;
        }

        /**
         * Set independently of long_term_mortgage; nothing here forces this flag to be true when
         * that amount is above 0.
         */
        public boolean isHas_long_term_mortgage() {
            return has_long_term_mortgage;
        }

        public void setHas_long_term_mortgage(boolean has_long_term_mortgage) {
            this.has_long_term_mortgage = has_long_term_mortgage;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * object's contents, and a missing key yields null rather than an empty list.
         */
        public List<OrderChannelsEntity> getOrder_channels() {
            return order_channels;
        }

        public void setOrder_channels(List<OrderChannelsEntity> order_channels) {
            this.order_channels = order_channels;
        }

        /**
         * Float amount, so decimal values such as 0.1 are approximations; formatting for display
         * is left to the caller.
         */
        public float getLong_term_mortgage() {
            return long_term_mortgage;
        }

        public void setLong_term_mortgage(float long_term_mortgage) {
            this.long_term_mortgage = long_term_mortgage;
        }

        public EasyRentInfoEntity getEasy_rent_info() {
            return easy_rent_info;
        }

        public void setEasy_rent_info(EasyRentInfoEntity easy_rent_info) {
            this.easy_rent_info = easy_rent_info;
        }

        public boolean isCan_use_share_mortgage() {
            return can_use_share_mortgage;
        }

        public void setCan_use_share_mortgage(boolean can_use_share_mortgage) {
            this.can_use_share_mortgage = can_use_share_mortgage;
        }

        public boolean isCan_share_easy_rent() {
            return can_share_easy_rent;
        }

        public void setCan_share_easy_rent(boolean can_share_easy_rent) {
            this.can_share_easy_rent = can_share_easy_rent;
        }

        public int getNeed_e_invoice() {
            return need_e_invoice;
        }

        public void setNeed_e_invoice(int need_e_invoice) {
            this.need_e_invoice = need_e_invoice;
        }

        public String getThirdparty_member_id() {
            return thirdparty_member_id;
        }

        public void setThirdparty_member_id(String thirdparty_member_id) {
            this.thirdparty_member_id = thirdparty_member_id;
        }

        public boolean isHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(boolean has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        /**
         * Also a float; together with long_term_mortgage and the DiscountInfoEntity amounts, these
         * are the float money fields, while MonthlyDiscountCardEntity and grade_amount use double.
         */
        public float getStored_value() {
            return stored_value;
        }

        public void setStored_value(float stored_value) {
            this.stored_value = stored_value;
        }

        /**
         * Kept as a string, so callers that need a number must parse it and handle null or
         * non-numeric text themselves.
         */
        public String getTerm_remaining_days() {
            return term_remaining_days;
        }

        public void setTerm_remaining_days(String term_remaining_days) {
            this.term_remaining_days = term_remaining_days;
        }

        public DiscountInfoEntity getDiscount_info() {
            return discount_info;
        }

        public void setDiscount_info(DiscountInfoEntity discount_info) {
            this.discount_info = discount_info;
        }

        public String getTerm_end_at() {
            return term_end_at;
        }

        public void setTerm_end_at(String term_end_at) {
            this.term_end_at = term_end_at;
        }

        public boolean isCan_continue_easy_rent() {
            return can_continue_easy_rent;
        }

        public void setCan_continue_easy_rent(boolean can_continue_easy_rent) {
            this.can_continue_easy_rent = can_continue_easy_rent;
        }

        public String getRemain_sub_member_quota() {
            return remain_sub_member_quota;
        }

        public void setRemain_sub_member_quota(String remain_sub_member_quota) {
            this.remain_sub_member_quota = remain_sub_member_quota;
        }

        public String getId_end_at() {
            return id_end_at;
        }

        public void setId_end_at(String id_end_at) {
            this.id_end_at = id_end_at;
        }

        public String getId_begin_at() {
            return id_begin_at;
        }

        public void setId_begin_at(String id_begin_at) {
            this.id_begin_at = id_begin_at;
        }

        public int getCan_issue_invoice_count() {
            return can_issue_invoice_count;
        }

        public void setCan_issue_invoice_count(int can_issue_invoice_count) {
            this.can_issue_invoice_count = can_issue_invoice_count;
        }

        public boolean isCan_apply_easy_rent_refund() {
            return can_apply_easy_rent_refund;
        }

        public void setCan_apply_easy_rent_refund(boolean can_apply_easy_rent_refund) {
            this.can_apply_easy_rent_refund = can_apply_easy_rent_refund;
        }

        public RealNameEntity getReal_name() {
            return real_name;
        }

        public void setReal_name(RealNameEntity real_name) {
            this.real_name = real_name;
        }

        public int getBank_card_total() {
            return bank_card_total;
        }

        public void setBank_card_total(int bank_card_total) {
            this.bank_card_total = bank_card_total;
        }

        public WechatInfoEntity getWechat_info() {
            return wechat_info;
        }

        public void setWechat_info(WechatInfoEntity wechat_info) {
            this.wechat_info = wechat_info;
        }

        /**
         * Returns null when the JSON has no available_top_up_types object; the entity has only
         * getters, so it cannot be built by hand here.
         */
        public AvailableTopUpTypesEntity getAvailable_top_up_types() {
            return available_top_up_types;
        }

        public void setAvailable_top_up_types(AvailableTopUpTypesEntity available_top_up_types) {
            this.available_top_up_types = available_top_up_types;
        }

        public MembershipsEntity getMemberships() {
            return memberships;
        }

        public void setMemberships(MembershipsEntity memberships) {
            this.memberships = memberships;
        }

        /**
         * May return null, as the field note says, so check it before calling
         * getMonthly_discount_card.
         */
        public MembershipDiscountInfoBean getMembership_discount_info() {
            return membership_discount_info;
        }

        public void setMembership_discount_info(MembershipDiscountInfoBean membership_discount_info) {
            this.membership_discount_info = membership_discount_info;
        }

        public String getLatest_expired_desc() {
            return latest_expired_desc;
        }

        /**
         * Returns the status record, or null when the key is absent; compare its status against
         * the constants in DoctorEasyRentEntity.
         */
        public DoctorEasyRentEntity getDoctor_easy_rent() {
            return doctor_easy_rent;
        }

        public void setDoctor_easy_rent(DoctorEasyRentEntity doctor_easy_rent) {
            this.doctor_easy_rent = doctor_easy_rent;
        }

        /**
         * Carries a status string and its display text; the constants list the status values this
         * code names, but status is a plain String and any other value is stored unchanged.
         */
        public static class DoctorEasyRentEntity {
            /**
             * Comparing as NO_APPLY.equals(getStatus()) gives false, not an exception, when status
             * is null; the same pattern works for APPLYING, PASSED and FAILED.
             */
            public static final String NO_APPLY = "no_apply";
            /**
             * 申请中
             */
            public static final String APPLYING = "applying";
            /**
             * 申请通过
             */
            public static final String PASSED = "passed";
            /**
             * 申请不通过
             */
            public static final String FAILED = "failed";

            /**
             * Not restricted to the constants above; a setter call or the JSON can put any text
             * here, including null.
             */
            private String status;
            private String status_desc;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Free text shown alongside status; nothing here derives it from status or checks that
             * the two agree.
             */
            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }
        }

        /**
         * One-level wrapper, so reading the totals takes two null checks: this object, then
         * getMonthly_discount_card().
         */
        public static class MembershipDiscountInfoBean {
            private MonthlyDiscountCardEntity monthly_discount_card;

            public MonthlyDiscountCardEntity getMonthly_discount_card() {
                return monthly_discount_card;
            }

            public void setMonthly_discount_card(MonthlyDiscountCardEntity monthly_discount_card) {
                this.monthly_discount_card = monthly_discount_card;
            }

            public static class MonthlyDiscountCardEntity {
                /**
                 * Doubles, unlike the float amounts elsewhere; the two totals are stored
                 * separately, and neither is computed from the other.
                 */
                private double total_consume_amount;//累计消费（元）
                private double monthly_discount_amount;//累计折扣（元）

                public double getTotal_consume_amount() {
                    return total_consume_amount;
                }

                public void setTotal_consume_amount(double total_consume_amount) {
                    this.total_consume_amount = total_consume_amount;
                }

                public double getMonthly_discount_amount() {
                    return monthly_discount_amount;
                }

                public void setMonthly_discount_amount(double monthly_discount_amount) {
                    this.monthly_discount_amount = monthly_discount_amount;
                }
            }
        }

        /**
         * Three independent flags; an object with all three false looks the same as an object
         * whose keys were all missing.
         */
        public static class MembershipsEntity {

            private boolean easy_rent;
            private boolean gee_card;
            private boolean monthly_discount_card;

            public boolean isMonthly_discount_card() {
                return monthly_discount_card;
            }

            public void setMonthly_discount_card(boolean monthly_discount_card) {
                this.monthly_discount_card = monthly_discount_card;
            }

            public boolean isEasy_rent() {
                return easy_rent;
            }

            public void setEasy_rent(boolean easy_rent) {
                this.easy_rent = easy_rent;
            }

            public boolean isGee_card() {
                return gee_card;
            }

            /**
             * Returns this for chaining, unlike the other two setters in this class, which return
             * void.
             */
            public MembershipsEntity setGee_card(boolean gee_card) {
                this.gee_card = gee_card;
                return this;
            }
        }

        /**
         * Has getters only, so its values come solely from deserialization that writes fields
         * directly, as Gson does; hand-built instances keep all flags false.
         */
        public static class AvailableTopUpTypesEntity {
            /**
             * long_term_mortgage : 长租费充值
             * monthly_discount_card : 月卡充值
             * monthly_discount_card_to_easy_rent : 月卡转易租
             */

            @SerializedName("long_term_mortgage")
            private boolean long_term_mortgageX;
            /**
             * Bound by field name, so the JSON key must be exactly monthly_discount_card; the same
             * applies to monthly_discount_card_to_easy_rent below.
             */
            private boolean monthly_discount_card;
            private boolean monthly_discount_card_to_easy_rent;

            public boolean isLong_term_mortgageX() {
                return long_term_mortgageX;
            }

            public boolean isMonthly_discount_card() {
                return monthly_discount_card;
            }

            public boolean isMonthly_discount_card_to_easy_rent() {
                return monthly_discount_card_to_easy_rent;
            }
        }

        /**
         * Single flag object; a missing wechat_info leaves getWechat_info() null, and a missing
         * inner key leaves the flag false.
         */
        public static class WechatInfoEntity implements Serializable{
            private boolean is_bind_unionid;

            public boolean isIs_bind_unionid() {
                return is_bind_unionid;
            }

            public void setIs_bind_unionid(boolean is_bind_unionid) {
                this.is_bind_unionid = is_bind_unionid;
            }
        }

        /**
         * Totals for easy_rent use; the order count is an int and the two amounts are floats, each
         * stored as given with no cross-check.
         */
        public static class DiscountInfoEntity implements Serializable{
            private float easy_rent_discount_amount;
            private int easy_rent_orders;
            private float total_consume_money;

            public float getTotal_consume_money() {
                return total_consume_money;
            }

            public void setTotal_consume_money(float total_consume_money) {
                this.total_consume_money = total_consume_money;
            }

            public float getEasy_rent_discount_amount() {
                return easy_rent_discount_amount;
            }

            public void setEasy_rent_discount_amount(float easy_rent_discount_amount) {
                this.easy_rent_discount_amount = easy_rent_discount_amount;
            }

            public int getEasy_rent_orders() {
                return easy_rent_orders;
            }

            public void setEasy_rent_orders(int easy_rent_orders) {
                this.easy_rent_orders = easy_rent_orders;
            }
        }

        /**
         * Grade data for easy_rent: current level fields, next level fields, other grades and
         * benefit maps. Unknown keys are skipped by Jackson, as on the outer classes.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EasyRentInfoEntity implements Serializable {

            private String current_level;
            private String current_level_code;
            private String current_level_name;
            /**
             * A float distance to the next grade, while next_grade_amount is a string; nothing
             * here links or recomputes the two.
             */
            private float due_amount_to_next_grade;//距下一级别所需消费金额
            private String grade_description;
            private String next_grade_amount;
            private String next_grade_description;
            private String next_level_code;
            private String next_level_name;
            /**
             * Each OtherGradesEntity carries its own benefit map, so benefit data can appear both
             * here and in current_benefits or next_upgrade_benefits.
             */
            private List<OtherGradesEntity> other_grades;
            /**
             * Benefits keyed by string; the keys come straight from the JSON object's property
             * names, and iteration order depends on the Map implementation the deserializer picks.
             */
            private Map<String, BenifitEntity> current_benefits;
            private Map<String, BenifitEntity> next_upgrade_benefits;
            /**
             * Free-text lines stored as a list; null when the key is absent, and returned without
             * copying.
             */
            private List<String> tips;

            public String getGrade_description() {
                return grade_description;
            }

            public void setGrade_description(String grade_description) {
                this.grade_description = grade_description;
            }

            public String getNext_grade_amount() {
                return next_grade_amount;
            }

            public void setNext_grade_amount(String next_grade_amount) {
                this.next_grade_amount = next_grade_amount;
            }

            public String getNext_grade_description() {
                return next_grade_description;
            }

            public void setNext_grade_description(String next_grade_description) {
                this.next_grade_description = next_grade_description;
            }

            public float getDue_amount_to_next_grade() {
                return due_amount_to_next_grade;
            }

            public void setDue_amount_to_next_grade(float due_amount_to_next_grade) {
                this.due_amount_to_next_grade = due_amount_to_next_grade;
            }

            public String getCurrent_level() {
                return current_level;
            }

            public void setCurrent_level(String current_level) {
                this.current_level = current_level;
            }

            public String getCurrent_level_code() {
                return current_level_code;
            }

            public void setCurrent_level_code(String current_level_code) {
                this.current_level_code = current_level_code;
            }

            /**
             * Returns the stored list directly, so caller edits reach this object; a null result
             * means the key was absent.
             */
            public List<OtherGradesEntity> getOther_grades() {
                return other_grades;
            }

            public void setOther_grades(List<OtherGradesEntity> other_grades) {
                this.other_grades = other_grades;
            }

            public String getNext_level_code() {
                return next_level_code;
            }

            public void setNext_level_code(String next_level_code) {
                this.next_level_code = next_level_code;
            }

            /**
             * Returns the live map or null; look up entries by the same string keys the JSON used.
             */
            public Map<String, BenifitEntity> getCurrent_benefits() {
                return current_benefits;
            }

            public void setCurrent_benefits(Map<String, BenifitEntity> current_benefits) {
                this.current_benefits = current_benefits;
            }

            public Map<String, BenifitEntity> getNext_upgrade_benefits() {
                return next_upgrade_benefits;
            }

            public void setNext_upgrade_benefits(Map<String, BenifitEntity> next_upgrade_benefits) {
                this.next_upgrade_benefits = next_upgrade_benefits;
            }

            public String getCurrent_level_name() {
                return current_level_name;
            }

            public void setCurrent_level_name(String current_level_name) {
                this.current_level_name = current_level_name;
            }

            public String getNext_level_name() {
                return next_level_name;
            }

            public void setNext_level_name(String next_level_name) {
                this.next_level_name = next_level_name;
            }

            public List<String> getTips() {
                return tips;
            }

            public void setTips(List<String> tips) {
                this.tips = tips;
            }

            /**
             * One benefit's display data; detail may arrive either as a string or as an array of
             * strings, so it is held as Object and flattened by getDetail.
             */
            public static class BenifitEntity implements Serializable {

                private String title;
                private String use_range;
                private String desc;
                private String pic_v3;
                private String pic_v4;
                // either a String or a List of String parts
                private Object detail;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUse_range() {
                    return use_range;
                }

                public void setUse_range(String use_range) {
                    this.use_range = use_range;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getPic_v3() {
                    return pic_v3;
                }

                public void setPic_v3(String pic_v3) {
                    this.pic_v3 = pic_v3;
                }

                public String getPic_v4() {
                    return pic_v4;
                }

                public void setPic_v4(String pic_v4) {
                    this.pic_v4 = pic_v4;
                }

                /**
                 * Returns a single string whatever the stored shape. For a list it concatenates
                 * the parts with no separator, so ["Free ", "delivery"] becomes "Free delivery"
                 * and an empty list becomes "". Otherwise it casts, so null returns null.
                 */
                public String getDetail() {
                    if(detail instanceof List){
                        // Unchecked cast: if the list holds non-string elements, the
                        // ClassCastException appears inside the loop, not here.
                        List<String> detailList = (List<String>) detail;
                        StringBuilder detailSb = new StringBuilder();
                        for (String str : detailList) {
                            // A null element is appended as the text "null", because
                            // StringBuilder.append with a null String writes those four letters.
                            detailSb.append(str);
                        }
                        return detailSb.toString();
                    }else{
                        // Any value that is neither a List nor a String, such as a JSON number
                        // that Gson stores as Double, makes this cast throw ClassCastException.
                        return (String) detail;
                    }

                }

                /**
                 * Accepts any Object with no check, so whatever is stored here decides whether
                 * getDetail concatenates, returns the string, or throws.
                 */
                public void setDetail(Object detail) {
                    this.detail = detail;
                }
            }

            /**
             * One entry per other grade, with its own level fields and benefit map; nothing here
             * ties it to the current or next level in the enclosing entity.
             */
            public static class OtherGradesEntity implements Serializable {

                private String level;
                private String level_code;
                private String level_name;
                private String description;
                /**
                 * The target amount is a double and the remaining amount is a float; both are
                 * stored as sent and not derived from each other.
                 */
                private double grade_amount;
                private float due_amount_to_grade;
                private Map<String, BenifitEntity> benefits;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getLevel_code() {
                    return level_code;
                }

                public void setLevel_code(String level_code) {
                    this.level_code = level_code;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public double getGrade_amount() {
                    return grade_amount;
                }

                public void setGrade_amount(double grade_amount) {
                    this.grade_amount = grade_amount;
                }

                public float getDue_amount_to_grade() {
                    return due_amount_to_grade;
                }

                public void setDue_amount_to_grade(float due_amount_to_grade) {
                    this.due_amount_to_grade = due_amount_to_grade;
                }

                /**
                 * Returns the live map or null, like the benefit maps on EasyRentInfoEntity;
                 * values are BenifitEntity, so read detail through getDetail.
                 */
                public Map<String, BenifitEntity> getBenefits() {
                    return benefits;
                }

                public void setBenefits(Map<String, BenifitEntity> benefits) {
                    this.benefits = benefits;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public void setLevel_name(String level_name) {
                    this.level_name = level_name;
                }
            }
        }

        /**
         * Channel id, code and name are all strings stored as sent; the list holding these entries
         * may contain any number, including none.
         */
        public static class OrderChannelsEntity implements Serializable{
            private String order_channel_id;
            private String order_channel_code;
            private String order_channel_name;

            public String getOrder_channel_id() {
                return order_channel_id;
            }

            public void setOrder_channel_id(String order_channel_id) {
                this.order_channel_id = order_channel_id;
            }

            public String getOrder_channel_code() {
                return order_channel_code;
            }

            public void setOrder_channel_code(String order_channel_code) {
                this.order_channel_code = order_channel_code;
            }

            public String getOrder_channel_name() {
                return order_channel_name;
            }

            public void setOrder_channel_name(String order_channel_name) {
                this.order_channel_name = order_channel_name;
            }
        }

        /**
         * Separate completion flags for each real-name step plus an overall validated flag; this
         * class sets each one independently and derives none of them from the others.
         */
        public static class RealNameEntity implements Serializable{
            private boolean validated;
            private boolean upload_images_finished;
            private boolean update_info_finished;
            private boolean id_validate_finished;
            /**
             * Free-form string with no fixed set of values defined here; it is null when the key
             * is absent.
             */
            private String id_validate_method;

            public boolean isValidated() {
                return validated;
            }

            public void setValidated(boolean validated) {
                this.validated = validated;
            }

            public boolean isUpload_images_finished() {
                return upload_images_finished;
            }

            public void setUpload_images_finished(boolean upload_images_finished) {
                this.upload_images_finished = upload_images_finished;
            }

            public boolean isUpdate_info_finished() {
                return update_info_finished;
            }

            public void setUpdate_info_finished(boolean update_info_finished) {
                this.update_info_finished = update_info_finished;
            }

            public boolean isId_validate_finished() {
                return id_validate_finished;
            }

            public void setId_validate_finished(boolean id_validate_finished) {
                this.id_validate_finished = id_validate_finished;
            }

            public String getId_validate_method() {
                return id_validate_method;
            }

            public void setId_validate_method(String id_validate_method) {
                this.id_validate_method = id_validate_method;
            }
        }

    }
}
