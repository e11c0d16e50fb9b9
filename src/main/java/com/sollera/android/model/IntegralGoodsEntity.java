package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralGoodsEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String goods;

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GoodsEntity implements Serializable {

            private String pic_url;
            private int stock;
            private int limit_stock_show;
            private int exchanged_amount;
            private String name;
            private String score;
            private int money;
            private String member_category;
            private String id;
            private String exchanged_start_time;
            private String exchanged_end_time;

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getLimit_stock_show() {
                return limit_stock_show;
            }

            public void setLimit_stock_show(int limit_stock_show) {
                this.limit_stock_show = limit_stock_show;
            }

            public int getExchanged_amount() {
                return exchanged_amount;
            }

            public void setExchanged_amount(int exchanged_amount) {
                this.exchanged_amount = exchanged_amount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public String getMember_category() {
                return member_category;
            }

            public void setMember_category(String member_category) {
                this.member_category = member_category;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }
}
