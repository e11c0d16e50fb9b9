/*
 * Shows a promotion dialog over the car-category screen. showDialogFragment sets the promotion
 * data, the two stores and two flags on a new instance. onCreateView binds the views and fills
 * them through init and initTime, and the two click handlers either open time selection or post
 * the recommended times over EventBus. These fields are not saved in a Bundle, so a recreated
 * instance finds promotionAvailableTimeEntity null and dismisses itself. mTakeAt and mReturnAt are
 * set only by initTime, which runs only when is_recommand_date is true, and selectDateTimeLayout
 * reads them afterwards.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.event.FinishSelectDateTimeEvent;
import com.sollera.android.model.CarTypePromotionAvailableTimeEntity;
import com.sollera.android.model.Store;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarCategoryPromotionDialogFragment extends BaseDialogFragment {
    /**
     * Promotion result whose ResultEntity supplies the total, the discount and the recommended
     * take and return times.
     */
    private CarTypePromotionAvailableTimeEntity promotionAvailableTimeEntity;
    private String promotion_name;
    private String promotion_desc;
    /**
     * When true, the dialog shows the recommended rental period and confirm posts it; when false,
     * confirm only closes the dialog.
     */
    private boolean is_recommand_date;

    @BindView(R.id.top_ll)
    View top_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.detail_tv)
    TextView detail_tv;
    @BindView(R.id.takeTime1_tv)
    TextView takeTime1_tv;
    @BindView(R.id.takeTime2_tv)
    TextView takeTime2_tv;
    @BindView(R.id.rentingData_tv)
    TextView rentingData_tv;
    @BindView(R.id.returnTime1_tv)
    TextView returnTime1_tv;
    @BindView(R.id.returnTime2_tv)
    TextView returnTime2_tv;
    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;

    private String mTakeAt;
    private String mReturnAt;
    private Store take_store;
    private Store return_store;
    Unbinder unbinder;

    /**
     * If true, confirming also calls goOrderDetail on the hosting SelectCarCategoriesActivity.
     */
    private boolean goOrderDetail;
    private SelectCarCategoriesActivity categoriesActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves categoriesActivity null, so submit_tv skips the order-detail step.
        if (context instanceof SelectCarCategoriesActivity) {
            categoriesActivity = (SelectCarCategoriesActivity) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fillScreenWidth();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_dialog_car_category_promotion, container, false);
        // Binding must come before init, which writes to the bound views; onDestroyView releases
        // it through this Unbinder.
        unbinder = ButterKnife.bind(this, view);
        // After the system recreates the fragment, the fields set by showDialogFragment are gone,
        // so close the dialog.
        if (promotionAvailableTimeEntity == null) {
            dismissAllowingStateLoss();
            return view;
        }
        init();
        return view;
    }

    private void init() {
        //title
        if (StringUtils.isNotBlank(promotion_name)) {
            title_tv.setText(promotion_name);
            top_ll.setVisibility(View.VISIBLE);
        }
        detail_tv.setText(promotion_desc);
        detail_tv.setOnClickListener((v) -> DialogUtils.getPhoneAndShowDialog(getActivity(), promotion_desc));

        //money情况
        CarTypePromotionAvailableTimeEntity.ResultEntity resultEntity = promotionAvailableTimeEntity == null
                ? null : promotionAvailableTimeEntity.getResult();
        // Without a result, the money and time rows stay as the layout defines them.
        if (resultEntity == null) {
            return;
        }

        // For a total of 299 and a discount of 50 this reads 总价299元/省50元, with both numbers in
        // red; only the total passes through NumberUtils.trimNumber.
        CharSequence moneyStr = TextUtils.concat("总价",
                StringUtils.getForegroundColorSpan(NumberUtils.trimNumber(resultEntity.getTotal_money()), Color.RED),
                "元/省",
                StringUtils.getForegroundColorSpan(resultEntity.getDiscount_money(), Color.RED), "元");
        money_tv.setText(moneyStr);

        //时间
        if (is_recommand_date) {
            String startTime = resultEntity.getTake_at();
            String endTime = resultEntity.getReturn_at();
            String days = resultEntity.getRent_day() + "";
            initTime(startTime, endTime, days);
        }
    }

    /**
     * Stores the times for selectDateTimeLayout, then fills two lines for each end: a month-day
     * line, and a line joining getDateDes of the parsed date with the hour and minute. Both
     * strings must match dfYearMonthDayHourMinute. If parsing fails, the exception is printed and
     * timeLayout keeps its layout visibility, although mTakeAt and mReturnAt are already set.
     */
    private void initTime(String takeAt, String returnAt, String days) {
        try {
            mTakeAt = takeAt;
            mReturnAt = returnAt;

            takeTime1_tv.setText(TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute,
                    TimeUtils.dfMonthDay));
            takeTime2_tv.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt)) + " " +
                    TimeUtils.getFormatDay(mTakeAt, TimeUtils.dfYearMonthDayHourMinute,
                            TimeUtils.dfHourMinute));
            returnTime1_tv.setText(TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute,
                    TimeUtils.dfMonthDay));

            returnTime2_tv.setText(TimeUtils.getDateDes(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt)) + " " +
                    TimeUtils.getFormatDay(mReturnAt, TimeUtils.dfYearMonthDayHourMinute,
                            TimeUtils.dfHourMinute));

            // Appends 天 to the day count, so "3" becomes "3天".
            rentingData_tv.setText(days + "天");
            // Shown only after every text above has been filled without an exception.
            timeLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens OrderTimeSelectActivity with both store ids and the current times as Calendars. It
     * relies on initTime having set mTakeAt and mReturnAt. Any parse or null error is printed and
     * nothing opens.
     */
    @OnClick(R.id.selectDateTimeLayout)
    void selectDateTimeLayout() {
        try {
            Calendar cTake = Calendar.getInstance();
            cTake.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mTakeAt));
            Calendar cReturn = Calendar.getInstance();
            cReturn.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mReturnAt));

            OrderTimeSelectActivity.startActivity(getActivity(), take_store.getId(), return_store.getId(), cTake, cReturn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In recommended mode, parses the result's take and return times into Calendars and posts a
     * FinishSelectDateTimeEvent with the rent-day string. It then may route to order detail, logs
     * a stat event and closes. A ParseException or NullPointerException only skips the post; the
     * later steps still run.
     */
    @OnClick(R.id.submit_tv)
    void submit_tv() {
        //如果已经是推荐时间了，就走这
        if (!is_recommand_date) {
            // Outside recommended mode nothing is posted and no stat event is logged.
            dismissAllowingStateLoss();
            return;
        }

        Calendar cTake = Calendar.getInstance();
        Calendar cReturn = Calendar.getInstance();
        try {
            cTake.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(promotionAvailableTimeEntity.getResult().getTake_at()));
            cReturn.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(promotionAvailableTimeEntity.getResult().getReturn_at()));
            String rentDay = promotionAvailableTimeEntity.getResult().getRent_day();
            
            FinishSelectDateTimeEvent event = new FinishSelectDateTimeEvent(cTake, cReturn, rentDay);
            EventBus.getDefault().post(event);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        if (goOrderDetail){
            if (categoriesActivity != null){
                categoriesActivity.goOrderDetail();
            }
        }
        // Records the confirm click with Baidu Mobile Stat under the event id rent_recommend_time.
        StatService.onEvent(getActivity(), "rent_recommend_time", "选择车型升级-点击确定");
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(FinishSelectDateTimeEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the references set by ButterKnife.bind; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The only way to supply the dialog's data: fields are assigned directly before show, under
     * the tag CarCategoryPromotionDialogFragment.
     */
    public static void showDialogFragment(FragmentManager fm, String name, String desc, CarTypePromotionAvailableTimeEntity promotionAvailableTimeEntity, Store take_store, Store return_store, boolean is_recommand_date, boolean goOrderDetail) {
        CarCategoryPromotionDialogFragment fragment = new CarCategoryPromotionDialogFragment();
        fragment.promotionAvailableTimeEntity = promotionAvailableTimeEntity;
        fragment.promotion_name = name;
        fragment.promotion_desc = desc;
        fragment.take_store = take_store;
        fragment.return_store = return_store;
        fragment.is_recommand_date = is_recommand_date;
        fragment.goOrderDetail = goOrderDetail;
        fragment.show(fm, "CarCategoryPromotionDialogFragment");
    }
}
