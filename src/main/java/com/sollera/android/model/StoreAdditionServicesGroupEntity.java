package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreAdditionServicesGroupEntity extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<ResultEntity.AdditionsEntity> additions;
        private boolean single_selection;

        public List<ResultEntity.AdditionsEntity> getAdditions() {
            return additions;
        }

        public void setAdditions(List<ResultEntity.AdditionsEntity> additions) {
            this.additions = additions;
        }

        public boolean isSingle_selection() {
            return single_selection;
        }

        public void setSingle_selection(boolean single_selection) {
            this.single_selection = single_selection;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AdditionsEntity implements Serializable {

            private String item_name;
            private String item_desc;
            private String pricePerDayDesc;
            private String mark;
            private String tags;
            private boolean is_default_option;
            private float price;
            private boolean goodPriceRuleOnce;
            private String sub_mark;
            private String item_id;
            private String item_code;
            private String summary;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_desc() {
                return item_desc;
            }

            public void setItem_desc(String item_desc) {
                this.item_desc = item_desc;
            }

            public String getPricePerDayDesc() {
                return pricePerDayDesc;
            }

            public void setPricePerDayDesc(String pricePerDayDesc) {
                this.pricePerDayDesc = pricePerDayDesc;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public boolean isIs_default_option() {
                return is_default_option;
            }

            public void setIs_default_option(boolean is_default_option) {
                this.is_default_option = is_default_option;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public boolean isGoodPriceRuleOnce() {
                return goodPriceRuleOnce;
            }

            public void setGoodPriceRuleOnce(boolean goodPriceRuleOnce) {
                this.goodPriceRuleOnce = goodPriceRuleOnce;
            }

            public String getSub_mark() {
                return sub_mark;
            }

            public void setSub_mark(String sub_mark) {
                this.sub_mark = sub_mark;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_code() {
                return item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }
    }
}
