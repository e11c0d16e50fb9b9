/*
 * Holds a promotion list response: the top-level object carries a list of ResultEntity items, each
 * describing one promotion with its availability, ordering values, grouping and required goods.
 * Jackson fills the fields from snake_case keys that match the field names. The @JsonIgnore fields
 * (the purchase flag here, selected and selectable on each item) hold client-side state that is
 * never read from or written to JSON. Some setters return this so calls can be chained.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class OrderDiscountEntity extends BaseEntity {


    @JsonIgnore
    private boolean need_to_purchase_jwy = false;

    public boolean isNeed_to_purchase_jwy() {
        return need_to_purchase_jwy;
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * OrderDiscountEntity().setNeed_to_purchase_jwy(true). Jackson derives the property name
     * need_to_purchase_jwy from both accessors, which matches the ignored field, so the accessors
     * are ignored as well.
     */
    public OrderDiscountEntity setNeed_to_purchase_jwy(boolean need_to_purchase_jwy) {
        this.need_to_purchase_jwy = need_to_purchase_jwy;
        return this;
    }

    /**
     * Null when the response has no result key or sets it to null, so callers must check it before
     * iterating. Item order follows the JSON array.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One promotion entry. It implements Serializable so an item can pass through Java
     * serialization, and its Object-typed fields then need serializable contents too.
     */
    public static class ResultEntity implements Serializable{

        private String id;
        private String name;
        private String description;
        private String code;
        private String promotion_type;
        private boolean available;
        /**
         * position, sort_level and weight default to 0 when their keys are missing, so such items
         * look the same as items sent with an explicit 0.
         */
        private int position;
        private String end_show_at;
        private String department_source;
        private String ticket_type;
        /**
         * exclude, upgrade_list and not_show are typed Object, so Jackson fills each with whatever
         * JSON shape arrives: a Map for an object, a List for an array, a String, Number or
         * Boolean for a scalar, or null. Readers must test the runtime type before casting.
         */
        private Object exclude;
        private Object upgrade_list;
        private Object not_show;
        private String active_package_type;
        private int limit_usage;
        private String promotion_active_flag;
        /**
         * Jackson turns the getter isIs_show_home_page into the property name is_show_home_page by
         * dropping one leading "is" and lowercasing the next letter, so the JSON key keeps its is_
         * prefix. isIs_pay_channel_discount maps to is_pay_channel_discount the same way.
         */
        private boolean is_show_home_page;
        private String alias_name;
        private int sort_level;
        private String demand_notes;
        /**
         * category, channel_type and promotion_channel are also untyped Object fields and follow
         * the same shape rules as exclude.
         */
        private Object category;
        private Object channel_type;
        /**
         * Arrives as one String. need_good_codes, by contrast, is bound from a JSON array into a
         * list.
         */
        private String need_good_ids;
        private boolean is_pay_channel_discount;
        private Object promotion_channel;
        private String effective_end_at;
        private boolean can_mult;
        private int pay_channel_discount;
        /**
         * 扩展属性
         */
        @JsonIgnore
        private boolean selected;
        @JsonIgnore
        private boolean selectable;


        private int weight;
        private String group;
        private boolean show_on_recommand;
        private String unavailable_description;

        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<String> need_good_codes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        /**
         * There is no setter. Under Jackson's default mutator inference, the visible getter lets
         * the parser write the private field directly; otherwise the field stays false.
         */
        public boolean isAvailable() {
            return available;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getEnd_show_at() {
            return end_show_at;
        }

        public void setEnd_show_at(String end_show_at) {
            this.end_show_at = end_show_at;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public boolean isShow_on_recommand() {
            return show_on_recommand;
        }

        public void setShow_on_recommand(boolean show_on_recommand) {
            this.show_on_recommand = show_on_recommand;
        }

        /**
         * Getter only, like isAvailable, so the value can come only from parsing and is null when
         * the key is missing.
         */
        public String getUnavailable_description() {
            return unavailable_description;
        }

        public String getDepartment_source() {
            return department_source;
        }

        public void setDepartment_source(String department_source) {
            this.department_source = department_source;
        }

        public String getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(String ticket_type) {
            this.ticket_type = ticket_type;
        }

        public Object getExclude() {
            return exclude;
        }

        public void setExclude(Object exclude) {
            this.exclude = exclude;
        }

        public Object getUpgrade_list() {
            return upgrade_list;
        }

        public void setUpgrade_list(Object upgrade_list) {
            this.upgrade_list = upgrade_list;
        }

        public Object getNot_show() {
            return not_show;
        }

        public void setNot_show(Object not_show) {
            this.not_show = not_show;
        }

        public String getActive_package_type() {
            return active_package_type;
        }

        public void setActive_package_type(String active_package_type) {
            this.active_package_type = active_package_type;
        }

        public int getLimit_usage() {
            return limit_usage;
        }

        public void setLimit_usage(int limit_usage) {
            this.limit_usage = limit_usage;
        }

        public String getPromotion_active_flag() {
            return promotion_active_flag;
        }

        public void setPromotion_active_flag(String promotion_active_flag) {
            this.promotion_active_flag = promotion_active_flag;
        }

        public boolean isIs_show_home_page() {
            return is_show_home_page;
        }

        public void setIs_show_home_page(boolean is_show_home_page) {
            this.is_show_home_page = is_show_home_page;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public int getSort_level() {
            return sort_level;
        }

        public void setSort_level(int sort_level) {
            this.sort_level = sort_level;
        }

        public String getDemand_notes() {
            return demand_notes;
        }

        public void setDemand_notes(String demand_notes) {
            this.demand_notes = demand_notes;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(Object channel_type) {
            this.channel_type = channel_type;
        }




        public Object getPromotion_channel() {
            return promotion_channel;
        }

        public void setPromotion_channel(Object promotion_channel) {
            this.promotion_channel = promotion_channel;
        }

        public String getNeed_good_ids() {
            return need_good_ids;
        }

        public void setNeed_good_ids(String need_good_ids) {
            this.need_good_ids = need_good_ids;
        }

        public boolean isIs_pay_channel_discount() {
            return is_pay_channel_discount;
        }

        public void setIs_pay_channel_discount(boolean is_pay_channel_discount) {
            this.is_pay_channel_discount = is_pay_channel_discount;
        }

        public String getEffective_end_at() {
            return effective_end_at;
        }

        public void setEffective_end_at(String effective_end_at) {
            this.effective_end_at = effective_end_at;
        }

        public boolean isCan_mult() {
            return can_mult;
        }

        public void setCan_mult(boolean can_mult) {
            this.can_mult = can_mult;
        }


        public int getPay_channel_discount() {
            return pay_channel_discount;
        }

        public void setPay_channel_discount(int pay_channel_discount) {
            this.pay_channel_discount = pay_channel_discount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }


        public List<String> getNeed_good_codes() {
            return need_good_codes;
        }

        /**
         * Returns this for chaining. The list reference is stored as given, so later changes to
         * the caller's list show through this item.
         */
        public ResultEntity setNeed_good_codes(List<String> need_good_codes) {
            this.need_good_codes = need_good_codes;
            return this;
        }

        /**
         * Nested ticket record whose sample keys appear below. amount is kept as text such as
         * "0.0", so arithmetic needs parsing first, e.g. new BigDecimal("0.0").
         */
        public static class TicketTypeEntity implements Serializable{
            /**
             * category : open_order
             * amount : 0.0
             * numbers : 1
             */

            private String category;
            private String amount;
            private int numbers;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getNumbers() {
                return numbers;
            }

            /**
             * Returns this so numbers can be set in a chain. The other setters return void.
             */
            public TicketTypeEntity setNumbers(int numbers) {
                this.numbers = numbers;
                return this;
            }
        }
    }
}
