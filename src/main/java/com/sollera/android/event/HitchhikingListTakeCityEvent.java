/*
 * Shares the shape of the return-city event but is a separate type, so receivers can tell the two
 * apart by class. It holds one City set at construction.
 */
package com.sollera.android.event;

import com.sollera.android.model.City;

/**
 * 再次搭便车--换城市的事件
 */
public class HitchhikingListTakeCityEvent extends BaseRemoteEvent<HitchhikingListTakeCityEvent> {
    private City city;

    public HitchhikingListTakeCityEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    public HitchhikingListTakeCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
