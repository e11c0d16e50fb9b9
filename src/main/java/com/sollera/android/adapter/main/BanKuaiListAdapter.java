/*
 * Supplies one row per entry, reusing a recycled view when one is passed and building a
 * BanKuaiListItemView otherwise, then binding the entry at that position.
 */
package com.sollera.android.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.BanKuai;

import org.androidannotations.annotations.EBean;

@EBean
public class BanKuaiListAdapter extends SimpleBaseAdapter<BanKuai.ResultEntity> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BanKuaiListItemView banKuaiListItemView;
        // convertView is cast unchecked, so only this adapter's own rows may come back here.
        if (convertView == null)
            banKuaiListItemView = BanKuaiListItemView_.build(context);
        else
            banKuaiListItemView = (BanKuaiListItemView) convertView;
        banKuaiListItemView.bind(getItem(position));
        return banKuaiListItemView;
    }
}
