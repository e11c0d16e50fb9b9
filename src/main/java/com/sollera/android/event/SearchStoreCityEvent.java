/*
 * Holds a City, null until setCity is called; the setter returns this, so it chains with
 * setIsSuccess.
 */
package com.sollera.android.event;

import com.sollera.android.model.City;

/**
 * 点击查询选择站点的城市页面的事件
 */
public class SearchStoreCityEvent extends BaseRemoteEvent<SearchStoreCityEvent> {
    private City city;

    public City getCity() {
        return city;
    }

    public SearchStoreCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
