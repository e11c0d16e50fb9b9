/*
 * Wraps the car-type list response: a BaseEntity envelope whose result carries the category list,
 * brand names and store map.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 列表接口解析数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTypeListEntity extends BaseEntity {

    private CarTypeListResultEntity result;


    public CarTypeListResultEntity getResult() {
        return result;
    }

    public CarTypeListEntity setResult(CarTypeListResultEntity result) {
        this.result = result;
        return this;
    }

}
