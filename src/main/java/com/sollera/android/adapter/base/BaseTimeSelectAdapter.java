/*
 * Shows a sectioned day picker. Header rows carry a section title, and day cells show the day of
 * the month plus a description, greyed out when the day is disabled. Tapping an enabled day
 * highlights it in yellow, returns the previously tapped cell to white, and hands that day's
 * store-and-date entries to the listener given to the constructor.
 */
package com.sollera.android.adapter.base;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.BaseTimeSelectEntity;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;

import java.util.Calendar;
import java.util.List;

public class BaseTimeSelectAdapter extends BaseSectionQuickAdapter<BaseTimeSelectSection, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private View lastClickView;
    private OnDayClickListener onDayClickListener;

    public BaseTimeSelectAdapter(List<BaseTimeSelectSection> data, OnDayClickListener onDayClickListener) {
        super(R.layout.item_base_time_select, R.layout.section_base_time_select, data);
        setOnItemClickListener(this);
        this.onDayClickListener = onDayClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BaseTimeSelectSection item) {
        helper.setText(R.id.section_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTimeSelectSection item) {
        BaseTimeSelectEntity entity = item.t;
        // Every cell is reset to blank text, a white background and dark text before binding,
        // because views are recycled and a reused cell would otherwise keep another day's text,
        // colour or highlight.
        helper.setText(R.id.day_name_tv, "").setText(R.id.day_tv, "").itemView.setBackgroundColor(Color.WHITE);
        helper.setTextColor(R.id.day_name_tv, 0xFF3D3D3D);
        helper.setTextColor(R.id.day_tv, 0xFF3D3D3D);
        // An item with a null entity stays blank here, and onItemClick ignores taps on it.
        if (entity == null) return;
        // The day of the month comes from the entity's Calendar, so a date on the 7th shows "7".
        helper.setText(R.id.day_tv, String.valueOf(entity.getCalendar().get(Calendar.DAY_OF_MONTH)))
                .setText(R.id.day_name_tv, entity.getDesc());

        if (!entity.isEnable()) {
            helper.setTextColor(R.id.day_name_tv, 0xFFC8C8C8);
            helper.setTextColor(R.id.day_tv, 0xFFC8C8C8);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The data list holds headers and days alike as BaseTimeSelectSection. Items built with
        // the header constructor carry no entity, so they stop at the null check below.
        BaseTimeSelectSection section = (BaseTimeSelectSection) adapter.getData().get(position);
        BaseTimeSelectEntity entity = section.t;
        if (entity == null) return;
        if (!entity.isEnable()) return;
        // Only one day is highlighted at a time. The last tapped view is kept as a reference so
        // its yellow can be cleared on the next valid tap.
        if (lastClickView != null) {
            lastClickView.setBackgroundColor(Color.WHITE);
        }
        view.setBackgroundColor(0xFFFBCF02);
        lastClickView = view;
        // A null listener is allowed: the highlight still moves, but no entries are delivered.
        if (onDayClickListener != null) {
            onDayClickListener.OnClickDay(entity.getStoreAndDateEntities());
        }
    }

    public interface OnDayClickListener {
        void OnClickDay(List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities);
    }
}
