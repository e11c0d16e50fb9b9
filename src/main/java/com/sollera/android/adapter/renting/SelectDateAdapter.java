/*
 * List adapter for date entries that also supplies sticky month headers. Each row and header view
 * is reused when the list passes one back, and built fresh otherwise.
 */
package com.sollera.android.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.SelectDateEntry;

import org.androidannotations.annotations.EBean;

import java.util.Calendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@EBean
public class SelectDateAdapter extends SimpleBaseAdapter<SelectDateEntry> implements StickyListHeadersAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectDateItemView toReturn;
        if (null == convertView) {
            toReturn = SelectDateItemView_.build(context);
        } else {
            // The cast works only if a recycled view was built by this adapter.
            toReturn = (SelectDateItemView) convertView;
        }
        toReturn.bind(getItem(position));
        return toReturn;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        SelectDateHeadItemView toReturn;
        if (null == convertView) {
            toReturn = SelectDateHeadItemView_.build(context);
        } else {
            toReturn = (SelectDateHeadItemView) convertView;
        }
        toReturn.bind(getItem(position).getMonth());
        return toReturn;
    }

    @Override
    public long getHeaderId(int position) {
        try {
            return getItem(position).getMonth().get(Calendar.MONTH);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
