/*
 * Parses the reply to order creation: result holds the new order's id, read through
 * getResult().getId(), and both setters return this for chaining.
 */
package com.sollera.android.model;

/**
 * @description: 创建订单返回对象
 */

public class OrderCreateEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public OrderCreateEntity setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    public static class ResultEntity {
        public ResultEntity() {
        }

        public ResultEntity(String id) {
        }

        public String getId() {
            return id;
        }

        public ResultEntity setId(String id) {
            this.id = id;
            return this;
        }

        private String id;

    }
}
