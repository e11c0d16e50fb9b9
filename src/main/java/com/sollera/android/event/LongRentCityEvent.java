/*
 * Holds a City that starts null, since no constructor takes one; setCity fills it and returns
 * this.
 */
package com.sollera.android.event;

import com.sollera.android.model.City;

//供长租选择城市的时候使用的事件
public class LongRentCityEvent extends BaseRemoteEvent<LongRentCityEvent> {
    private City city;

    public City getCity() {
        return city;
    }

    public LongRentCityEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
