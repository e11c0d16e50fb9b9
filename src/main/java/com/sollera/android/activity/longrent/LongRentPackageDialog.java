/*
 * Shows a long-rent price table for one car category, which arrives as a fragment argument, in a
 * dialog stretched to the full screen width. After the views are bound, the title is set from the
 * category name and each package config becomes one list row with its prices formatted. Tapping
 * phone_tv hands the activity to UiUtils.toJxService.
 */
package com.sollera.android.activity.longrent;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.LongRentContent;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.UiUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class LongRentPackageDialog extends BaseDialogFragment {
    /**
     * Filled from the arguments bundle before afterViews runs; afterViews reads it with no null
     * check, so a dialog opened without it cannot show its title.
     */
    @FragmentArg
    LongRentContent.ResultEntity model;
    @ViewById
    TextView name_tv;
    @ViewById
    RecyclerView recyclerView;

    @Override
    public void onStart() {
        super.onStart();
        //在onStart方法里面让宽度铺满屏幕，高度保持不变。
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Only the width changes, to the display width in pixels; the height is read back from the
        // window's current attributes, so the layout's own height rule still applies.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_long_rent_package, container, false);
    }

    @AfterViews
    void afterViews() {
        name_tv.setText(model.getCategory_name() + "长租套餐价格表");
        // With a null or empty config list the dialog keeps its title and leaves the RecyclerView
        // with no adapter, so the list area stays empty.
        if (model.getConfigs() == null || model.getConfigs().size() <= 0) {
            return;
        }
        recyclerView.setAdapter(new CommonAdapter<LongRentContent.ResultEntity.ConfigsEntity>(getActivity(), R.layout.item_long_rent_package, model.getConfigs()) {

            @Override
            public void convert(ViewHolder viewHolder, LongRentContent.ResultEntity.ConfigsEntity item, int position) {
                viewHolder.setText(R.id.package_name_tv, item.getPackageName());
                // Every price goes through NumberUtils.trimNumber before the currency text is
                // added, so all rows share one number format.
                viewHolder.setText(R.id.day_price_tv, NumberUtils.trimNumber(item.getDay_price()) + "元");
                TextView original_price_tv = viewHolder.getView(R.id.original_price_tv);
                original_price_tv.setText("原价 " + NumberUtils.trimNumber(item.getOriginal_price()) + "元");
                // OR-ing the flag into the current flags adds strikethrough and keeps the paint's
                // other flags; it is set on every bind, so recycled rows keep it too.
                original_price_tv.getPaint().setFlags(original_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.setText(R.id.save_money_tv, "省" + NumberUtils.trimNumber(item.getSave_money()) + "元");
                viewHolder.setText(R.id.sum_price_tv, "￥" + NumberUtils.trimNumber(item.getSum_price()) + "起");
            }
        });

    }

    /**
     * Bound to the view with id phone_tv when the views are wired up.
     */
    @Click
    void phone_tv() {
        UiUtils.toJxService(getActivity());
    }
}
