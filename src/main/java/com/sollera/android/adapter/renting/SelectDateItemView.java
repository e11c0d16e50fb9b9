/*
 * Row view for one SelectDateEntry that shows the entry's item list in gridView through an
 * injected SelectDateGridAdapter.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.SelectDateEntry;
import com.sollera.android.widget.GridViewForScrollView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_date_item)
public class SelectDateItemView extends RelativeLayout {

    BaseActivity context;
    @Bean
    SelectDateGridAdapter selectDateGridAdapter;
    @ViewById
    public GridViewForScrollView gridView;
    SelectDateEntry model;

    public SelectDateItemView(Context context) {
        super(context);
        // The cast means this view can only be created with a BaseActivity context; any other
        // Context throws ClassCastException here.
        this.context = (BaseActivity) context;
    }

    public void bind(SelectDateEntry model) {
        if (model != null) {
            this.model = model;
            // The adapter is attached again on every bind, and its contents are replaced wholesale
            // with the entry's items; a null model changes nothing.
            gridView.setAdapter(selectDateGridAdapter);
            selectDateGridAdapter.replaceAll(model.getItemList());
        }
    }
}
