/*
 * Row view showing a store's name in its text view.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.Store;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_store_store_item)
public class StoreItemView extends RelativeLayout {

    public StoreItemView(Context context) {
        super(context);
    }

    @ViewById
    public TextView text;

    /**
     * A null store leaves the old text in place, so a recycled row keeps showing the previous
     * store's name.
     */
    public void bind(Store model) {
        if(model != null){
            text.setText(model.getName());
        }
    }

}
