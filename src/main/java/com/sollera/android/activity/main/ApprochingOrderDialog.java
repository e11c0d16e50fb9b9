/*
 * Dialog fragment that reminds the user of an upcoming car pickup or return, built from the
 * ApprochingOrder passed as its argument. afterViews picks the first pickup order if there is one,
 * otherwise the first return order. It stores the pick in item, sets isReturnCar and the button
 * texts, then fills in the store details, both dates, the rental days and the order number. Cancel
 * asks OrderService to stop reminders for that order and dismisses once the response arrives. OK
 * opens the renewal detail screen for a return order, and in every case it dismisses the dialog.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.android.model.ApprochingOrder;
import com.sollera.android.model.UnremindApprochingOrder;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.OrderService;
import com.sollera.android.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment
public class ApprochingOrderDialog extends BaseDialogFragment {

    @FragmentArg
    ApprochingOrder model;
    /**
     * Set only by afterViews; it stays false when neither order list has entries, so ok then just
     * dismisses.
     */
    boolean isReturnCar;

    @Bean
    LoginService loginService;
    @Bean
    OrderService orderService;

    @ViewById
    TextView title;
    @ViewById
    TextView storeName;
    @ViewById
    TextView storeTime;
    @ViewById
    TextView storePhone;
    @ViewById
    TextView storeAddress;
    @ViewById
    TextView expectedTakeAt1;
    @ViewById
    TextView expectedTakeAt2;
    @ViewById
    TextView rentingData;
    @ViewById
    TextView expectedReturnAt1;
    @ViewById
    TextView expectedReturnAt2;
    @ViewById
    TextView orderNo;
    @ViewById
    TextView cancel;
    @ViewById
    TextView ok;

    /**
     * Runs once the dialog window exists; widens it to the full display width while keeping its
     * current height attribute.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置dialog宽度
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_alert_take_car, container, false);
    }

    @AfterViews
    void afterViews(){

        try {
            String userName = loginService.getUserName();

            ApprochingOrder.ResultEntity.ResultEntityItem.Store store = null;
            // Pickup orders take priority: when both lists are non-empty, only the first pickup
            // order is shown and the return list is ignored.
            if (model != null && model.getResult() != null) {
                if (model.getResult().getTake_car_orders() != null && model.getResult().getTake_car_orders().size() > 0) {
                    isReturnCar = false;
                    item = model.getResult().getTake_car_orders().get(0);
                    store = item.getStore();
                    if (StringUtils.isBlank(userName)) {
                        title.setText("您的取车时间马上到了");
                    } else {
                        title.setText(userName + "," + "您的取车时间马上到了");
                    }
                    // Highlights in opaque red the time that matters for this reminder: the pickup
                    // time here, the return time in the other branch.
                    expectedTakeAt1.setTextColor(0xffff0202);
                    expectedTakeAt2.setTextColor(0xffff0202);
                    cancel.setText("已取车,不再提示");
                    ok.setText("稍后再取车");
                } else if (model.getResult().getReturn_car_orders() != null && model.getResult().getReturn_car_orders().size() > 0) {
                    isReturnCar = true;
                    item = model.getResult().getReturn_car_orders().get(0);
                    store = item.getStore();
                    if (StringUtils.isBlank(userName)) {
                        title.setText("您的还车时间马上到了");
                    } else {
                        title.setText(userName + "," + "您的还车时间马上到了");
                    }
                    expectedReturnAt1.setTextColor(0xffff0202);
                    expectedReturnAt2.setTextColor(0xffff0202);
                    cancel.setText("不再提示");
                    ok.setText("马上续租");
                }

                if (store != null) {
                    storeName.setText(store.getStore_name());
                    storeTime.setText(store.getOpen_time() + "-" + store.getClose_time());
                    storePhone.setText(" " + store.getTel());
                    storeAddress.setText(store.getAddress());
                }

                // item is still null when both lists are empty, so the layout's own texts stay in
                // place.
                if (item != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Both times are parsed with the same year-to-minute format and shown as a
                    // month-day line plus a day description with hour and minute. A parse failure
                    // jumps to the catch, so every field set after it keeps its previous text.
                    Date expectedTakeAt = TimeUtils.dfYearMonthDayHourMinute.parse(item.getExpected_take_at());
                    calendar.setTime(expectedTakeAt);
                    expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(calendar.getTime()));
                    expectedTakeAt2.setText(TimeUtils.getDateDes(calendar) + " " + TimeUtils.dfHourMinute.format(calendar.getTime()));
                    rentingData.setText(item.getRent_day() + "天");
                    Calendar returnCalendar = Calendar.getInstance();
                    Date expectedReturnAt = TimeUtils.dfYearMonthDayHourMinute.parse(item.getExpected_return_at());
                    returnCalendar.setTime(expectedReturnAt);
                    expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(returnCalendar.getTime()));
                    expectedReturnAt2.setText(TimeUtils.getDateDes(returnCalendar) + " " + TimeUtils.dfHourMinute.format(returnCalendar.getTime()));
                    orderNo.setText(item.getOrder_no());
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the dialog still shows whatever was filled in before the
            // failure.
            e.printStackTrace();
        }

    }

    @Click
    void cancel(){
        // Asks the server to stop reminding about this order; the dialog closes only once
        // finishUnremind receives the response, whose content is never examined.
        addSubscription(orderService.unremindApprochingOrder(item.getId(), this::finishUnremind));
    }

    private void finishUnremind(UnremindApprochingOrder unremindApprochingOrder){
        // The state-loss variant avoids the exception that dismiss() throws when the callback
        // arrives after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Order the dialog shows, chosen in afterViews; both buttons use its id.
     */
    ApprochingOrder.ResultEntity.ResultEntityItem item;

    @Click
    void ok(){
        // Only a return reminder opens the renewal screen for the order; a pickup reminder just
        // closes.
        if (isReturnCar) {
            ReletDetailActivity.startActivity(getActivity(), item.getId());
        }
        dismissAllowingStateLoss();
    }
}
