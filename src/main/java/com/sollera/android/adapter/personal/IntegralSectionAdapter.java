/*
 * Sectioned form of the goods list. Header rows show a section title with its goods total, and
 * content rows show one good with picture, stock text, name, price, member badge, detail click and
 * exchange time. For content rows the time display shows the future start time, or a countdown
 * from IntegralService whose Disposable is tagged on the row and disposed on rebind. For the
 * countdown, mContext must be a BaseActivity.
 */
package com.sollera.android.adapter.personal;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.integral.IntegralCenterActivity;
import com.sollera.android.activity.personal.integral.IntegralGoodDetailActivity_;
import com.sollera.android.activity.personal.integral.IntegralSectionEntity;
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

public class IntegralSectionAdapter extends BaseSectionQuickAdapter<IntegralSectionEntity, BaseViewHolder> {

    /**
     * Countdown source supplied by the caller and shared by all content rows.
     */
    private IntegralService integralService;

    public IntegralSectionAdapter(List<IntegralSectionEntity> data, IntegralService integralService) {
        // The first layout is for content rows and the second for headers. The base class sends
        // each entity to convert or convertHead accordingly.
        super(R.layout.item_integral_coupon, R.layout.header_integral_coupon, data);
        this.integralService = integralService;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, IntegralSectionEntity item) {
        // With header "Hot" and a total of 12 the text reads "Hot  (12)", with two spaces before
        // the parenthesis.
        helper.setText(R.id.header_tv, String.format("%s  (%s)", item.header, item.getGoods_total()));
        // The divider is hidden only for the header at layout position 0, so the first section has
        // no separator above it.
        helper.setVisible(R.id.view, helper.getLayoutPosition() != 0);

        helper.getView(R.id.more_tv);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralSectionEntity item) {
        // For content rows, t carries the goods entity; header entities go to convertHead instead.
        IntegralExchangeGood.ResultEntity.GoodsEntity goodsEntity = item.t;

        //主界面图片
        SimpleDraweeView pic_sdr = helper.getView(R.id.pic_sdr);
        pic_sdr.setImageURI(goodsEntity.getPic_url());

        helper.setText(R.id.exchanged_amount_tv, IntegralCenterActivity.getStockDesc(goodsEntity.getStock(), goodsEntity.getLimit_stock_show(), goodsEntity.getExchanged_amount()));

        helper.setText(R.id.name_tv, goodsEntity.getName());
        helper.setText(R.id.score_tv, goodsEntity.getScore() + "积分");

        // Strictly positive money adds the cash part. Zero or negative clears the text so recycled
        // rows don't show stale amounts.
        if (goodsEntity.getMoney() > 0){
            helper.setText(R.id.money_tv, " + " + goodsEntity.getMoney() + "元");
        } else {
            helper.setText(R.id.money_tv, "");
        }

        //轻松租专属
        if (!TextUtils.isEmpty(goodsEntity.getMember_category())){
            String memberCategory = goodsEntity.getMember_category().toUpperCase();
            // The comparison runs on the uppercased value. A list of all five levels gets the
            // general badge, and anything else, such as "V3", is placed inside the badge text.
            if (memberCategory.equals("V0,V1,V2,V3,V4")){
                helper.setText(R.id.easy_rent_member_tv, "轻松租会员专属");
            } else {
                helper.setText(R.id.easy_rent_member_tv, "轻松租" + memberCategory + "专属");
            }
            helper.setVisible(R.id.easy_rent_member_tv, true);
        } else {
            // Both clearing and hiding the badge keep a recycled row from showing another good's
            // member text.
            helper.setText(R.id.easy_rent_member_tv, "");
            helper.setVisible(R.id.easy_rent_member_tv, false);
        }

        // The listener is set again on every bind, so a recycled row opens the good it now shows.
        helper.itemView.setOnClickListener(view -> IntegralGoodDetailActivity_.intent(mContext).id(goodsEntity.getId()).start());

        initCountDownTimer(goodsEntity.getExchanged_start_time(), goodsEntity.getExchanged_end_time(), helper);
    }

    private void initCountDownTimer(String exchanged_start_time, String exchanged_end_time, BaseViewHolder helper) {
        // Hidden first so a recycled row never keeps another item's timer; that timer is stopped.
        Object previousTimer = helper.itemView.getTag(R.id.timer_ll);
        // The previous countdown on this row, stored under the timer layout's id, is stopped
        // before this row's state is rebuilt.
        if (previousTimer instanceof Disposable) {
            ((Disposable) previousTimer).dispose();
        }
        helper.setGone(R.id.timer_ll, false);
        helper.setGone(R.id.estimate_time_tv, false);

        // Without both times the row shows neither the start time nor a countdown.
        if (TextUtils.isEmpty(exchanged_start_time) || TextUtils.isEmpty(exchanged_end_time)) return;

        try {
            // If the start time can't be parsed, the exception is logged and the code goes on to
            // the end-time check as if exchange had started.
            Date dateStart = TimeUtils.dfYearMonthDayHourMinute.parse(exchanged_start_time);
            //规定开始兑换时间的话
            if (dateStart.getTime() > System.currentTimeMillis()){
                // When the start is still in the future, only its formatted text is shown and no
                // countdown runs.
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

        // A missing, unparseable or past end time leaves the row without a timer.
        if (dateEnd == null || dateEnd.getTime() < System.currentTimeMillis()) return;

        //距离结束时间:毫秒
        long duration = dateEnd.getTime() - System.currentTimeMillis();

        //显示倒计时
        helper.setVisible(R.id.timer_ll, true);
        TextView hour_tv = helper.getView(R.id.hour_tv);
        TextView minute_tv = helper.getView(R.id.minute_tv);
        TextView second_tv = helper.getView(R.id.second_tv);

        System.out.println("duration = " + duration);
        // The whole seconds remaining are passed in, so 3,599,999 ms becomes 3599. The context
        // must be a BaseActivity or the cast throws.
        integralService.getCountDownTimer((BaseActivity) mContext, duration/1000)
                .subscribe(new BaseRx2Observer<CountDownTimerEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Tagging the Disposable as soon as the subscription starts lets the next
                        // bind of this row cancel the countdown.
                        helper.itemView.setTag(R.id.timer_ll, disposable);
                    }

                    @Override
                    public void onNext(CountDownTimerEntity countDownTimerEntity) {
                        // Ticks update the hour, minute and second views captured for this holder,
                        // each passed through NumberUtils.addZero.
                        hour_tv.setText(NumberUtils.addZero(countDownTimerEntity.getHour()));
                        minute_tv.setText(NumberUtils.addZero(countDownTimerEntity.getMinute()));
                        second_tv.setText(NumberUtils.addZero(countDownTimerEntity.getSecond()));
                    }
                });
    }

}
