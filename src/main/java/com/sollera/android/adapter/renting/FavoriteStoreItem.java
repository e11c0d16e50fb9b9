/*
 * Row view that shows one favourite store's name; the name view is assigned by the subclass once
 * its layout is inflated.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.FavoriteStoreEntity;
import com.sollera.android.service.StoreBookingTimeService;
import com.sollera.android.service.StoreService;
import com.sollera.android.umeng.CountEvent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_favorite_store)
public class FavoriteStoreItem extends LinearLayout {

    @ViewById
    TextView name;

    @Bean
    StoreService storeService;

    @Bean
    StoreBookingTimeService storeBookingTimeService;

    @Bean
    CountEvent countEvent;

    public FavoriteStoreItem(Context context) {
        super(context);
    }

    /**
     * A null store is ignored. A null name shows as empty text, since trimToEmpty turns it into an
     * empty string.
     */
    public void bind(FavoriteStoreEntity.ResultEntity store){
        if(store==null){
            return;
        }
        name.setText(StringUtils.trimToEmpty(store.getName()));
    }
}
