package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyEvaluationEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String my_comments;

        public String getMy_comments() {
            return my_comments;
        }

        public void setMy_comments(String my_comments) {
            this.my_comments = my_comments;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MyCommentsEntity implements Serializable {

            private float overall_rating;
            private String store_name;
            private String description;
            private String created_at;
            private String order_no;
            private String order_id;

            public float getOverall_rating() {
                return overall_rating;
            }

            public void setOverall_rating(float overall_rating) {
                this.overall_rating = overall_rating;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }
    }
}
