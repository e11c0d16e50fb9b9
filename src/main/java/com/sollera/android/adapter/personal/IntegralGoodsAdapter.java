/*
 * Shows goods that can be exchanged for points. Each row gets the picture, a stock text, the name,
 * the point price with an optional cash part, a member badge, a click that opens the detail screen
 * by id, and an exchange-time display. That display shows either the future start time or a
 * countdown to the end time from IntegralService. The countdown's Disposable is stored as a tag on
 * the row so the next bind of that recycled row can stop it. For the countdown, mContext must be a
 * BaseActivity.
 */
package com.sollera.android.adapter.personal;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.integral.IntegralCenterActivity;
import com.sollera.android.activity.personal.integral.IntegralGoodDetailActivity_;
import com.sollera.android.model.CountDownTimerEntity;
import com.sollera.android.model.IntegralExchangeGood;
import com.sollera.android.service.IntegralService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.TimeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralExchangeGood.ResultEntity.GoodsEntity, BaseViewHolder> {

    /**
     * Source of the countdown stream, given by the caller and shared by every row.
     */
    private IntegralService integralService;

    public IntegralGoodsAdapter(List<IntegralExchangeGood.ResultEntity.GoodsEntity> data, IntegralService integralService) {
        super(R.layout.item_integral_coupon, data);
        this.integralService = integralService;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeGood.ResultEntity.GoodsEntity item) {

        SimpleDraweeView pic_sdr = helper.getView(R.id.pic_sdr);
        pic_sdr.setImageURI(item.getPic_url());
        helper.setText(R.id.exchanged_amount_tv, IntegralCenterActivity.getStockDesc(item.getStock(), item.getLimit_stock_show(), item.getExchanged_amount()));
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.score_tv, item.getScore() + "积分");
        // The cash part appears only when money is strictly positive. Otherwise the text is
        // cleared so a recycled row doesn't keep the previous item's amount.
        if (item.getMoney() > 0){
            helper.setText(R.id.money_tv, " + " + item.getMoney() + "元");
        } else {
            helper.setText(R.id.money_tv, "");
        }

        if (!TextUtils.isEmpty(item.getMember_category())){
            // The value is uppercased before the comparison, so a lowercase list of all five
            // levels also gets the general badge. Any other value, such as "V2", is placed inside
            // the badge text.
            String memberCategory = item.getMember_category().toUpperCase();
            if (memberCategory.equals("V0,V1,V2,V3,V4")){
                helper.setText(R.id.easy_rent_member_tv, "轻松租会员专属");
            } else {
                helper.setText(R.id.easy_rent_member_tv, "轻松租" + memberCategory + "专属");
            }
            helper.setVisible(R.id.easy_rent_member_tv, true);
        } else {
            helper.setVisible(R.id.easy_rent_member_tv, false);
        }

        // The lambda captures this item, so the listener is replaced on every bind and always
        // opens the item currently shown.
        helper.itemView.setOnClickListener(view -> IntegralGoodDetailActivity_.intent(mContext).id(item.getId()).start());

        initCountDownTimer(item.getExchanged_start_time(), item.getExchanged_end_time(), helper);

    }

    private void initCountDownTimer(String exchanged_start_time, String exchanged_end_time, BaseViewHolder helper) {
        // Both views are hidden first so a recycled row never keeps the previous item's timer
        // state, and that item's timer is stopped.
        Object previousTimer = helper.itemView.getTag(R.id.timer_ll);
        // The timer layout's id serves only as a unique tag key; the stored value is the
        // Disposable set in onSubscribe below.
        if (previousTimer instanceof Disposable) {
            ((Disposable) previousTimer).dispose();
        }
        helper.setGone(R.id.timer_ll, false);
        helper.setGone(R.id.estimate_time_tv, false);

        // If either time is missing, both views stay hidden and no countdown starts.
        if (TextUtils.isEmpty(exchanged_start_time) || TextUtils.isEmpty(exchanged_end_time)) return;

        try {
            // A start time that fails to parse is logged and treated as already reached, so the
            // end time alone decides what is shown.
            Date dateStart = TimeUtils.dfYearMonthDayHourMinute.parse(exchanged_start_time);
            //规定开始兑换时间的话
            if (dateStart.getTime() > System.currentTimeMillis()){
                // Exchange not yet open: only the formatted start time is shown, and the early
                // return skips the countdown.
                helper.setText(R.id.estimate_time_tv, TimeUtils.integralFormat.format(dateStart));
                helper.setGone(R.id.estimate_time_tv, true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取结束兑换时间
        Date dateEnd = null;
        try {
            dateEnd = TimeUtils.dfYearMonthDayHourMinute.parse(exchanged_end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable or past end time leaves both views hidden.
        if (dateEnd == null || dateEnd.getTime() < System.currentTimeMillis()) return;

        //距离结束时间:毫秒
        long duration = dateEnd.getTime() - System.currentTimeMillis();

        //显示倒计时
        helper.setVisible(R.id.timer_ll, true);
        TextView hour_tv = helper.getView(R.id.hour_tv);
        TextView minute_tv = helper.getView(R.id.minute_tv);
        TextView second_tv = helper.getView(R.id.second_tv);

        System.out.println("duration = " + duration);
        // Passes the remaining time in whole seconds with the fraction dropped, so 90,500 ms left
        // becomes 90. The cast fails for any context that isn't a BaseActivity.
        integralService.getCountDownTimer((BaseActivity) mContext, duration/1000)
                .subscribe(new BaseRx2Observer<CountDownTimerEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Storing the Disposable at subscribe time, before any tick, lets a later
                        // bind of this same row dispose this countdown.
                        helper.itemView.setTag(R.id.timer_ll, disposable);
                    }

                    @Override
                    public void onNext(CountDownTimerEntity countDownTimerEntity) {
                        // Each tick writes hour, minute and second through NumberUtils.addZero
                        // into the views captured for this holder.
                        hour_tv.setText(NumberUtils.addZero(countDownTimerEntity.getHour()));
                        minute_tv.setText(NumberUtils.addZero(countDownTimerEntity.getMinute()));
                        second_tv.setText(NumberUtils.addZero(countDownTimerEntity.getSecond()));
                    }
                });
    }
}
