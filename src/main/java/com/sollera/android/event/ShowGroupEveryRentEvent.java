/*
 * Bundles a list of String-to-DayRents entries with a position, two price strings, an int rent and
 * a list of price detail entities. Unlike the other events, most of its setters return void, so
 * only setAverage_price and the base setters chain.
 */
package com.sollera.android.event;

import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.model.DayRents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//显示日期段价格组成的事件
public class ShowGroupEveryRentEvent extends BaseRemoteEvent<ShowGroupEveryRentEvent> {
    /**
     * Starts as an empty ArrayList, so getList returns a list rather than null until setList is
     * called. setList keeps the caller's list itself, so later edits to that list are visible
     * here.
     */
    private List<Map.Entry<String,DayRents>> list = new ArrayList<>();
    private int position;

    private String pre_authorization_price;//预授权消费

    private int price_lease;//租金

    private String average_price;//均价

    /**
     * Has no initial value and stays null until setPriceDetailEntities is called.
     */
    private List<ComputePriceResult.PriceDetailEntity> priceDetailEntities ;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Map.Entry<String, DayRents>> getList() {
        return list;
    }

    public void setList(List<Map.Entry<String, DayRents>> list) {
        this.list = list;
    }

    public String getPre_authorization_price() {
        return pre_authorization_price;
    }

    public void setPre_authorization_price(String pre_authorization_price) {
        this.pre_authorization_price = pre_authorization_price;
    }

    public int getPrice_lease() {
        return price_lease;
    }

    public void setPrice_lease(int price_lease) {
        this.price_lease = price_lease;
    }

    public String getAverage_price() {
        return average_price;
    }

    public ShowGroupEveryRentEvent setAverage_price(String average_price) {
        this.average_price = average_price;
        return this;
    }

    public List<ComputePriceResult.PriceDetailEntity> getPriceDetailEntities() {
        return priceDetailEntities;
    }

    public void setPriceDetailEntities(List<ComputePriceResult.PriceDetailEntity> priceDetailEntities) {
        this.priceDetailEntities = priceDetailEntities;
    }
}
