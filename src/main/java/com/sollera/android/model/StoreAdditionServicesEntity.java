/*
 * Parses a response whose result is a JSON array of items. Each element becomes a ResultEntity
 * with a code, id, descriptive text, two marks, a name, a summary and a price, all held as
 * strings. Jackson binds the snake_case keys through the accessors, drops undeclared keys and
 * leaves missing ones null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreAdditionServicesEntity extends BaseEntity {

    /**
     * Null when result is missing and empty for an empty array. A JSON object here instead of an
     * array fails the parse.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String item_code;
        /**
         * item_code and item_id are separate keys, and nothing here keeps them consistent.
         */
        private String item_id;
        private String item_desc;
        private String mark;
        private String sub_mark;
        private String good_name;
        private String summary;
        /**
         * A string rather than a number, so arithmetic needs an explicit parse. Such a parse
         * throws NumberFormatException on non-numeric text.
         */
        private String price;

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public void setItem_desc(String item_desc) {
            this.item_desc = item_desc;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getSub_mark() {
            return sub_mark;
        }

        public void setSub_mark(String sub_mark) {
            this.sub_mark = sub_mark;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
