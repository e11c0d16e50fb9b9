/*
 * List adapter that renders City items with CityItemView, giving each row the full data list, the
 * keyword to highlight and the picker type that decides what a tap does.
 */
package com.sollera.android.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.City;

import org.androidannotations.annotations.EBean;

@EBean
public class CityListAdapter extends SimpleBaseAdapter<City> {

    private String highlightKeyword;
    int type;

    public void setHighLightKeyword(String highLightKeyword) {
        this.highlightKeyword = highLightKeyword;
    }

    public CityListAdapter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemView view;
        // A recycled row is reused by cast, so convertView must come from this adapter; new rows
        // go through CityItemView_.build so they are inflated and injected.
        if (convertView == null) {
            view = CityItemView_.build(context);
        } else {
            view = (CityItemView) convertView;
        }
        view.bind(getItem(position), position, getData(), highlightKeyword, type);
        return view;
    }

}
