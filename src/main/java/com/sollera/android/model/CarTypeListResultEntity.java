/*
 * Carries the list payload: the car categories, the brand names, a boolean flag and a map from
 * store id to Store that the categories point into through their store id fields. getStoreById
 * resolves such an id and returns null both when the map itself is absent and when the id has no
 * entry.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeListResultEntity implements Serializable {
    private List<CarTypeEntity> car_categories;
    private List<String> brands;
    private Map<String,Store> stores;
    private boolean is_hhd;

    public List<CarTypeEntity> getCar_categories() {
        return car_categories;
    }

    public CarTypeListResultEntity setCar_categories(List<CarTypeEntity> car_categories) {
        this.car_categories = car_categories;
        return this;
    }

    public List<String> getBrands() {
        return brands;
    }

    public CarTypeListResultEntity setBrands(List<String> brands) {
        this.brands = brands;
        return this;
    }

    public Map<String, Store> getStores() {
        return stores;
    }

    public CarTypeListResultEntity setStores(Map<String, Store> stores) {
        this.stores = stores;
        return this;
    }

    /**
     * 根据车型中的店仓 id 从仓库列表中获取店仓
     * @param id 店仓id
     * @return Store
     */
    public Store getStoreById(String id){
        // Guards against a response with no stores, so the lookup returns null instead of throwing
        // a NullPointerException.
        if (stores==null){
            return null;
        }
        return stores.get(id);
    }

    public boolean isIs_hhd() {
        return is_hhd;
    }

    public CarTypeListResultEntity setIs_hhd(boolean is_hhd) {
        this.is_hhd = is_hhd;
        return this;
    }
}
