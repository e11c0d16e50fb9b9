/*
 * Response body whose result block holds a single order id as text; the sample's 25 is a number in
 * JSON but is stored here as a string.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelOrder extends BaseEntity {

    /**
     * result : {"order_id":"25"}
     */

    private CancelOrderResult result;

    public CancelOrderResult getResult() {
        return result;
    }

    /**
     * Returns this for chaining, as do the other setters here.
     */
    public CancelOrder setResult(CancelOrderResult result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CancelOrderResult implements Serializable  {
        /**
         * order_id : 25
         */

        private String order_id;

        /**
         * Returns null when order_id is absent.
         */
        public String getOrder_id() {
            return order_id;
        }

        public CancelOrderResult setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }
    }



}
