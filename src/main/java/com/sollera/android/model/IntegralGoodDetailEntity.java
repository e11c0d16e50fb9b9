/*
 * Models the detail of one goods item held in a response's result: identity and naming, a score
 * and a money price, stock and exchange limits, an exchange time window, pictures, an
 * exchangeability flag with a message, and a list of note blocks. Every member is a plain field
 * with a getter and a void setter, so values are set one call at a time and cannot be chained.
 * Unlike Info and IntegralDetail, neither class here carries a Jackson annotation, and several
 * members are typed Object instead of a concrete type.
 */
package com.sollera.android.model;

import java.util.List;

public class IntegralGoodDetailEntity extends BaseEntity {

    /**
     * Null until setResult is called or a binder fills it, so check it before reading any item
     * field.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String id;
        private String name;
        private String code;
        /**
         * score, money and the other int fields start at 0 when never assigned, so a stored 0
         * cannot be told apart from a missing value.
         */
        private int score;
        private int money;
        private String exchange_type;
        private String good_category;
        private int exchanged_amount;
        private String status;
        /**
         * stock, max_exchange, allow_exchange_num and limit_stock_show are separate counts; no
         * method here compares them or checks one against another.
         */
        private int stock;
        private int max_exchange;
        /**
         * Typed Object, like goods_order, point, category, amount and numbers below, so the stored
         * value may be of any runtime type or null; check with instanceof before casting.
         */
        private Object promotion_id;
        private String pic_url;
        private String detail_pic_url;
        private String note;
        private Object goods_order;
        private Object point;
        private Object category;
        private Object amount;
        private Object numbers;
        private String member_category;
        /**
         * The exchange window bounds are kept as raw strings; nothing here parses them or checks
         * that start comes before end.
         */
        private String exchanged_start_time;
        private String exchanged_end_time;
        /**
         * The prices are strings while score and money are ints, so arithmetic on a price needs a
         * parse first, which throws NumberFormatException on non-numeric text.
         */
        private String market_price;
        private String supplier_price;
        private int allow_exchange_num;
        private int limit_stock_show;
        /**
         * A boolean defaults to false, so an item whose flag was never set reads as not
         * exchangeable.
         */
        private boolean can_exchange;
        private String unsatisfied_msg;
        /**
         * Note blocks in list order; null when never set, so iterate only after a null check.
         */
        private List<NoteCkeditorsEntity> note_ckeditors;

        public boolean isCan_exchange() {
            return can_exchange;
        }

        public void setCan_exchange(boolean can_exchange) {
            this.can_exchange = can_exchange;
        }

        public String getUnsatisfied_msg() {
            return unsatisfied_msg;
        }

        public void setUnsatisfied_msg(String unsatisfied_msg) {
            this.unsatisfied_msg = unsatisfied_msg;
        }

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getExchange_type() {
            return exchange_type;
        }

        public void setExchange_type(String exchange_type) {
            this.exchange_type = exchange_type;
        }

        public String getGood_category() {
            return good_category;
        }

        public void setGood_category(String good_category) {
            this.good_category = good_category;
        }

        public int getExchanged_amount() {
            return exchanged_amount;
        }

        public void setExchanged_amount(int exchanged_amount) {
            this.exchanged_amount = exchanged_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getMax_exchange() {
            return max_exchange;
        }

        public void setMax_exchange(int max_exchange) {
            this.max_exchange = max_exchange;
        }

        public Object getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(Object promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getDetail_pic_url() {
            return detail_pic_url;
        }

        public void setDetail_pic_url(String detail_pic_url) {
            this.detail_pic_url = detail_pic_url;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Object getGoods_order() {
            return goods_order;
        }

        public void setGoods_order(Object goods_order) {
            this.goods_order = goods_order;
        }

        public Object getPoint() {
            return point;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getNumbers() {
            return numbers;
        }

        public void setNumbers(Object numbers) {
            this.numbers = numbers;
        }

        public String getMember_category() {
            return member_category;
        }

        public void setMember_category(String member_category) {
            this.member_category = member_category;
        }

        public String getExchanged_start_time() {
            return exchanged_start_time;
        }

        public void setExchanged_start_time(String exchanged_start_time) {
            this.exchanged_start_time = exchanged_start_time;
        }

        public String getExchanged_end_time() {
            return exchanged_end_time;
        }

        public void setExchanged_end_time(String exchanged_end_time) {
            this.exchanged_end_time = exchanged_end_time;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getSupplier_price() {
            return supplier_price;
        }

        public void setSupplier_price(String supplier_price) {
            this.supplier_price = supplier_price;
        }

        public List<NoteCkeditorsEntity> getNote_ckeditors() {
            return note_ckeditors;
        }

        public void setNote_ckeditors(List<NoteCkeditorsEntity> note_ckeditors) {
            this.note_ckeditors = note_ckeditors;
        }

        public int getAllow_exchange_num() {
            return allow_exchange_num;
        }

        public void setAllow_exchange_num(int allow_exchange_num) {
            this.allow_exchange_num = allow_exchange_num;
        }

        public int getLimit_stock_show() {
            return limit_stock_show;
        }

        public void setLimit_stock_show(int limit_stock_show) {
            this.limit_stock_show = limit_stock_show;
        }

        /**
         * Wraps one note_ckeditor string; each element of note_ckeditors carries one such block.
         */
        public static class NoteCkeditorsEntity {

            private String note_ckeditor;

            public String getNote_ckeditor() {
                return note_ckeditor;
            }

            public void setNote_ckeditor(String note_ckeditor) {
                this.note_ckeditor = note_ckeditor;
            }
        }
    }
}
