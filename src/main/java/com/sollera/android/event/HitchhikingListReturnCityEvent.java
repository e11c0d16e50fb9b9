/*
 * Holds one City given at construction, kept by reference. setCity swaps it and returns this, so
 * it chains with setIsSuccess and setEventNumber.
 */
package com.sollera.android.event;

import com.sollera.android.model.City;

/**
 * 再次搭便车--换城市的事件
 */
public class HitchhikingListReturnCityEvent extends BaseRemoteEvent<HitchhikingListReturnCityEvent> {
    private City city;

    public HitchhikingListReturnCityEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    public HitchhikingListReturnCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
