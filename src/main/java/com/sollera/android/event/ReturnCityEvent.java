/*
 * Holds a City that stays null until setCity, the only way to fill it, is called; the setter
 * returns this.
 */
package com.sollera.android.event;

import com.sollera.android.model.City;

/**
 * 换还车城市的事件
 */
public class ReturnCityEvent extends BaseRemoteEvent<ReturnCityEvent> {
    private City city;

    public City getCity() {
        return city;
    }

    public ReturnCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
