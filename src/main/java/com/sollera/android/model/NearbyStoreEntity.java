/*
 * Maps a nearby-store reply whose result holds two lists of Store, recommended stores and the shop
 * list, and ignores unknown JSON keys.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyStoreEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        
        /**
         * These fields are package-private and unannotated, so Jackson binds them through the
         * public getter and setter pairs, which keep the snake_case keys recommend_store and
         * shop_list. Either list is null when its key is missing.
         */
        List<Store> recommend_store;
        List<Store> shop_list;
        
        
        public List<Store> getShop_list() {
            return shop_list;
        }
    
        public void setShop_list(List<Store> shop_list) {
            this.shop_list = shop_list;
        }
    
        public List<Store> getRecommend_store() {
            return recommend_store;
        }
    
        public void setRecommend_store(List<Store> recommend_store) {
            this.recommend_store = recommend_store;
        }
        
    }
}
