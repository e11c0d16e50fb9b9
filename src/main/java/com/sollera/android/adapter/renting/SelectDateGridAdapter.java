/*
 * Grid adapter that shows one SelectDateGridItemView per date item, reusing a passed-back view and
 * rebinding it to the item at that position.
 */
package com.sollera.android.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.SelectDateEntryItem;

import org.androidannotations.annotations.EBean;

@EBean
public class SelectDateGridAdapter extends SimpleBaseAdapter<SelectDateEntryItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectDateGridItemView toReturn;
        if (null == convertView) {
            toReturn = SelectDateGridItemView_.build(context);
        } else {
            // The cast works only if the grid hands back views this adapter built.
            toReturn = (SelectDateGridItemView) convertView;
        }
        toReturn.bind(getItem(position));
        return toReturn;
    }
}
