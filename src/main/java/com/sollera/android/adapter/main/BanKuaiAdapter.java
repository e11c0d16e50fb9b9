/*
 * Supplies one row per position, each row showing that position's list of entries through a
 * BanKuaiItemView.
 */
package com.sollera.android.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.BanKuai;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean
public class BanKuaiAdapter extends SimpleBaseAdapter<ArrayList<BanKuai.ResultEntity>> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BanKuaiItemView banKuaiItemView;
        // A recycled convertView is cast without a check, so every row this adapter hands out must
        // be a BanKuaiItemView.
        if (convertView == null)
            banKuaiItemView = BanKuaiItemView_.build(context);
        else
            banKuaiItemView = (BanKuaiItemView) convertView;
        banKuaiItemView.bind(getItem(position));
        return banKuaiItemView;
    }
}
