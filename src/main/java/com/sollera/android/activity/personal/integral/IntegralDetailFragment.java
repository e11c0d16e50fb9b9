/*
 * Shows a list of score detail entries in a ListView, taking the entries and a tab position from
 * fragment arguments. After the views are bound, afterViews creates the adapter and calls filter.
 * Position 0 shows the whole list as given. Any other position asks the service for a filtered
 * list and replaces the adapter contents from its callback. Each row is an IntegralDetailItem
 * bound to one entry.
 */
package com.sollera.android.activity.personal.integral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.adapter.renting.IntegralDetailItem;
import com.sollera.android.adapter.renting.IntegralDetailItem_;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.service.IntegralService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EFragment(R.layout.fragment_integral_detail)
public class IntegralDetailFragment extends BaseV4Fragment {
    @Bean
    IntegralService service;

    @FragmentArg
    ArrayList<IntegralDetail.ResultEntity.ScoreDetailsEntity> entities;

    @FragmentArg
    int position;

    @ViewById
    ListView listView;

    private IntegralDetailAdapter adapter;

    @AfterViews
    void afterViews() {
        adapter = new IntegralDetailAdapter();
        listView.setAdapter(adapter);
        filter();
    }

    /**
     * 过滤列表
     */
    private void filter() {
        // Only position 0 skips filtering. For other positions the flag position == 1 is passed,
        // so position 1 gives true and position 2 gives false. The returned subscription is handed
        // to addSubscription.
        if (position == 0) {
            adapter.replaceAll(entities);
        } else {
            addSubscription(service.getFilterIntegral(entities, new Action1<List<IntegralDetail.ResultEntity.ScoreDetailsEntity>>() {
                @Override
                public void call(List<IntegralDetail.ResultEntity.ScoreDetailsEntity> scoreDetailsEntities) {
                    adapter.replaceAll(scoreDetailsEntities);
                }
            }, position == 1));
        }
    }

    private class IntegralDetailAdapter extends SimpleBaseAdapter<IntegralDetail.ResultEntity.ScoreDetailsEntity> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IntegralDetailItem item;
            // A new row is built only when there is nothing to recycle. The cast assumes every
            // recycled row was created by this adapter.
            if (null == convertView) {
                item = IntegralDetailItem_.build(getActivity());
            } else {
                item = (IntegralDetailItem) convertView;
            }
            item.bind(getItem(position));
            return item;
        }
    }
}
