/*
 * List adapter that shows each Store by name in a StoreItemView row.
 */
package com.sollera.android.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.Store;

import org.androidannotations.annotations.EBean;

@EBean
public class StoreAdapter extends SimpleBaseAdapter<Store> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreItemView storeItemView;
        // A recycled row is reused when the list supplies one, on the assumption that it is a
        // StoreItemView. Otherwise a new row is built and inflated with the adapter's context.
        if (convertView == null) {
            storeItemView = StoreItemView_.build(context);
        } else {
            storeItemView = (StoreItemView) convertView;
        }
        storeItemView.bind(getItem(position));
        return storeItemView;
    }
}
