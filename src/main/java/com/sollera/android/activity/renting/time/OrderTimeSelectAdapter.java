/*
 * Renders a sectioned calendar of bookable days and lets the user pick a pick-up day and a return
 * day by tapping. Each section is either a header that shows its text or a day that wraps a
 * DateEntity. convert styles a day from its availability, its day type and where it sits relative
 * to first_day and second_day. Taps alternate between starting a new selection and closing it,
 * update those two fields, report them to OnDateClickListener and redraw every row so the
 * highlights follow the new range.
 */
package com.sollera.android.activity.renting.time;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.utils.TimeUtils;

public class OrderTimeSelectAdapter extends BaseSectionQuickAdapter<OrderTimeSelectSection, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    private static final String DAY_NAME_TODAY = "today";
    private static final String DAY_NAME_HOLIDAY = "holiday";
    private static final String DAY_NAME_WEEKEND = "weekend";

    /**
     * Receives selection changes; when null, taps still update the selection but no one is told.
     */
    private OnDateClickListener onDateClickListener;
    /**
     * Selected days as strings in the form DateEntity.getDay returns; second_day is null while
     * only one day has been tapped in the current selection.
     */
    private String first_day, second_day;// 取车//还车
    /**
     * Counts accepted taps: odd counts start a new selection and even counts complete it. It
     * starts at zero even when days are passed in, so the first tap always replaces a preset
     * range.
     */
    private int clickItemTimes;

    public OrderTimeSelectAdapter(String firstDay, String secondDay, OnDateClickListener onDateClickListener) {
        super(R.layout.item_order_time_select_day,R.layout.section_base_time_select, null);
        // Registers itself as the item click listener, so all tap handling lives in onItemClick
        // below.
        setOnItemClickListener(this);
        this.first_day = firstDay;
        this.second_day = secondDay;
        this.onDateClickListener = onDateClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderTimeSelectSection item) {
        helper.setText(R.id.section_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTimeSelectSection item) {
        StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = item.t;
        // Rows are recycled, so every text, color and background is reset before the early return
        // for entities without a date; otherwise an empty cell would keep the look of the day it
        // showed last.
        helper.itemView.setBackgroundColor(Color.WHITE);
        helper.setText(R.id.dayTv,"");
        helper.setText(R.id.dayNameTv,"");
        helper.setText(R.id.descTv,"");
        helper.setTextColor(R.id.dayNameTv,0xfffb8800);
        helper.setTextColor(R.id.dayTv,0xff010001);
        if (dateEntity == null) return;
        String dayStr = dateEntity.getDay();
        helper.setText(R.id.dayTv, TimeUtils.getDayOfMonth(dayStr) + "");
        // Unavailable days are greyed out; an available weekend day only gets a different
        // day-number color.
        if (!dateEntity.is_able_use()) { // 不可用
            helper.setTextColor(R.id.dayNameTv,0xffc8c8c8);
            helper.setTextColor(R.id.dayTv,0xffc8c8c8);
        }else if(DAY_NAME_WEEKEND.equals(dateEntity.getDay_type())){
            helper.setTextColor(R.id.dayTv,0xff646464);
        }

        // The highlight branches are exclusive and are checked in order: a one-day range, then the
        // day matching TimeUtils.min, then the day matching TimeUtils.max, then every other day.
        if (dayStr.equals(first_day) && dayStr.equals(second_day)) { // 同一天
            helper.setText(R.id.descTv,"取/还");
            helper.itemView.setBackgroundResource(R.drawable.bg_order_time_dot);
            helper.setTextColor(R.id.dayTv,Color.WHITE);
        } else if (dayStr.equals(TimeUtils.min(first_day, second_day))) { // 取车
            helper.setText(R.id.descTv,"取");
            // With only one day picked, the pick-up cell is drawn as a lone dot rather than as the
            // start of a range.
            if (second_day != null) {
                if(TimeUtils.isLastDayOfMonth(dayStr)) {// 月末最后一天 不显示渐变
                    helper.itemView.setBackgroundResource(R.drawable.bg_order_time_dot);
                }else {
                    helper.itemView.setBackgroundResource(R.drawable.bg_order_time_take);
                }
            } else {
                helper.itemView.setBackgroundResource(R.drawable.bg_order_time_dot);
            }
            helper.setTextColor(R.id.dayTv,Color.WHITE);
        } else if (dayStr.equals(TimeUtils.max(first_day, second_day))) { // 还车
            helper.setText(R.id.descTv,"还");
            if (TimeUtils.isFirstDayOfMonth(dayStr)) {//月初第一天 不显示渐变
                helper.itemView.setBackgroundResource(R.drawable.bg_order_time_dot);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.bg_order_time_return);
            }
            helper.setTextColor(R.id.dayTv,Color.WHITE);
        } else { // 中间的日期

            // Days that isDayInTwodays places inside the range get a light fill. Holiday and today
            // names are set only in this branch, so endpoint cells never show a day name.
            if (TimeUtils.isDayInTwodays(dayStr, first_day, second_day, TimeUtils.dfYearMonthDay)) {
                helper.itemView.setBackgroundColor(0xfff0f0f0);
            }
            if(DAY_NAME_HOLIDAY.equals(dateEntity.getDay_type()) || DAY_NAME_TODAY.equals(dateEntity.getDay_type())){
                helper.setText(R.id.dayNameTv, dateEntity.getDay_name());
            }
        }

    }


    /**
     * OnClickFirstDay fires when a tap starts a new selection; OnClickSecondDay fires when a tap
     * completes it, with both days ordered by TimeUtils.min and max.
     */
    public interface OnDateClickListener {
        void OnClickFirstDay(String dayStr);

        void OnClickSecondDay(String fromDay, String toDay);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderTimeSelectSection section = (OrderTimeSelectSection)adapter.getData().get(position);
        if (section == null) return;
        StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity = section.t;
        if (dateEntity == null) return;
        // Headers, empty cells and unavailable days are ignored and do not count toward the tap
        // parity.
        if (!dateEntity.is_able_use()) return;
        String dayStr = dateEntity.getDay();

        clickItemTimes++;
        // Example: tapping the 12th and then the 9th gives counts 1 and 2. The first tap sets
        // first_day to the 12th and clears second_day; the second sets second_day to the 9th and
        // reports the pair as ordered by min and max. A third tap starts over.
        if (clickItemTimes % 2 == 0) {
            second_day = dayStr;
            if (onDateClickListener != null)
                onDateClickListener.OnClickSecondDay(TimeUtils.min(first_day, second_day), TimeUtils.max(first_day, second_day));
        } else {
            first_day = dayStr;
            second_day = null;
            if (onDateClickListener != null)
                onDateClickListener.OnClickFirstDay(first_day);
        }
        // A full refresh is used because the old highlighted cells, the new ones and every cell
        // between them may all change.
        notifyDataSetChanged();
    }
}
