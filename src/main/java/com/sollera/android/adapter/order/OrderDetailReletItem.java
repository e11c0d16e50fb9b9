/*
 * Shows one renewal-log entry of an order. TimeUtils splits the begin and end times into a day
 * text and an hour text each. Commons Lang trims the lease, amount and status. The views are
 * assigned only after inflation, so bind needs an inflated instance.
 */
package com.sollera.android.adapter.order;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.utils.TimeUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_order_detail_relet)
public class OrderDetailReletItem extends LinearLayout {

    @ViewById
    TextView status_tv, fine_tv, createAt, take_day, take_hour, duration, return_day, return_hour;

    public OrderDetailReletItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bind(OrderDetail.ResultEntity.ReletLogsEntity entity) {
        if (entity == null){
            return;
        }

        take_day.setText(TimeUtils.getOrderDay(entity.getBegin_at()));
        take_hour.setText(TimeUtils.getOrderHour(entity.getBegin_at()));
        return_day.setText(TimeUtils.getOrderDay(entity.getEnd_at()));
        return_hour.setText(TimeUtils.getOrderHour(entity.getEnd_at()));
        // trimToEmpty turns null into an empty string, so a missing field shows blank instead of
        // failing.
        duration.setText(StringUtils.trimToEmpty(entity.getLease()));
        createAt.setText(TimeUtils.getOrderDetailReletCreateDate(entity.getCreated_at()));
        // A null amount therefore still shows the bare suffix, "元".
        fine_tv.setText(StringUtils.trimToEmpty(entity.getAmount()) + "元");
        status_tv.setText(StringUtils.trimToEmpty(entity.getCurrent_status()));
    }
}
