/*
 * Binds free-ride entries to rows of the item_hitchhiking layout and opens a detail screen when a
 * row is tapped. The constructor registers the adapter as its own click listener. convert fills
 * each row's cities, price, pickup and return dates, lease limit and car fields. onItemClick looks
 * up the tapped entry by position and passes its id to the detail activity. Any exception while
 * filling a row is caught and reported, so a bad entry leaves that row partly filled instead of
 * stopping the list.
 */
package com.sollera.android.adapter.hitchhiking;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity;
import com.sollera.android.model.HitchhikingList;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;

import java.util.Calendar;

public class HitchhikingAdapter extends BaseQuickAdapter<HitchhikingList.ResultEntity.FreeRidesEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {


    public HitchhikingAdapter() {
        // No initial data is given, so rows appear only after data is supplied through the base
        // adapter.
        super(R.layout.item_hitchhiking, null);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HitchhikingList.ResultEntity.FreeRidesEntity item) {
        // The catch mainly covers date parsing: if begin_at or end_at does not match the
        // formatter, the later fields on this row (times, lease limit, car image and name) are not
        // set.
        try {
            TextView take_city_tv = helper.getView(R.id.take_city_tv);
            TextView price_tv = helper.getView(R.id.price_tv);
            TextView return_city_tv = helper.getView(R.id.return_city_tv);
            TextView take_time_tv = helper.getView(R.id.take_time_tv);
            TextView tenancy_tv = helper.getView(R.id.tenancy_tv);
            TextView return_time_tv = helper.getView(R.id.return_time_tv);
            SimpleDraweeView carImage = helper.getView(R.id.carImage);
            TextView car_name_tv = helper.getView(R.id.car_name_tv);
            take_city_tv.setText(item.getTake_car_city_name());
            price_tv.setText("¥ " + NumberUtils.trimNumber(item.getRent()));
            return_city_tv.setText(item.getReturn_car_city_name());

            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            // Both times are parsed with the same year-month-day-hour-minute pattern and shown
            // again as month-day followed by the text from getDateDes.
            startCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(item.getBegin_at()));
            endCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(item.getEnd_at()));
            take_time_tv.setText(TimeUtils.dfMonthDay.format(startCalendar.getTime()) + " " +
                    TimeUtils.getDateDes(startCalendar));
            return_time_tv.setText(TimeUtils.dfMonthDay.format(endCalendar.getTime()) + " " +
                    TimeUtils.getDateDes(endCalendar));
            tenancy_tv.setText("限租" + item.getMax_lease() + "天");

            // A missing car category leaves both the image and the car name unset.
            if (item.getCar_category() != null) {
                // A blank URL skips loading, so the view keeps whatever image it already had.
                if (StringUtils.isNotBlank(item.getCar_category().getPreview_new_image_url())) {
                    carImage.setImageURI(item.getCar_category().getPreview_new_image_url());
                }
                car_name_tv.setText(item.getCar_category().getCategory_name());
            }
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is taken from getData at the clicked position, and only its id is passed on.
        HitchhikingList.ResultEntity.FreeRidesEntity entity = (HitchhikingList.ResultEntity.FreeRidesEntity) adapter.getData().get(position);
        HitchhikingDetailActivity.startActivity(mContext, entity.getId());
    }

}
