package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralExchangeGood extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private int normal_score_tasks_count;
        private List<ResultEntity.GoodsEntity> goods;
        private String good_category_name;

        public int getNormal_score_tasks_count() {
            return normal_score_tasks_count;
        }

        public void setNormal_score_tasks_count(int normal_score_tasks_count) {
            this.normal_score_tasks_count = normal_score_tasks_count;
        }

        public List<ResultEntity.GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<ResultEntity.GoodsEntity> goods) {
            this.goods = goods;
        }

        public String getGood_category_name() {
            return good_category_name;
        }

        public void setGood_category_name(String good_category_name) {
            this.good_category_name = good_category_name;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GoodsEntity implements Serializable {

            private String pic_url;
            private String stock;
            private String limit_stock_show;
            private String exchanged_amount;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getLimit_stock_show() {
                return limit_stock_show;
            }

            public void setLimit_stock_show(String limit_stock_show) {
                this.limit_stock_show = limit_stock_show;
            }

            public String getExchanged_amount() {
                return exchanged_amount;
            }

            public void setExchanged_amount(String exchanged_amount) {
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
