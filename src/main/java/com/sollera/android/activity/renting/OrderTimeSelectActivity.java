/*
 * Lets the user choose pickup and return dates and hours for a rental, either for a new booking
 * or, when an order id is passed, to change an existing order's dates. onCreate reads the store
 * ids and the two Calendars from the Intent, shows them, then loads the bookable range and fills
 * the date list. Hour picks come back from RentSelectHourDialogFragment through onHourSelected.
 * Each change to take_calendar or return_calendar goes through setCalendarText, which refreshes
 * the labels and asks the server for the lease in days. submit checks the times and lease, then
 * either sends the change to the server or posts a FinishSelectDateTimeEvent and closes.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.renting.time.OrderTimeSelectAdapter;
import com.sollera.android.activity.renting.time.OrderTimeSelectSection;
import com.sollera.android.databinding.ActivityOrderSelectTimeBinding;
import com.sollera.android.event.FinishSelectDateTimeEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.model.Relet;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.ComputeReturnTimeService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.StoreBookingTimeService;
import com.sollera.android.service.StoreBookingTimeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class OrderTimeSelectActivity extends BaseActivity implements RentSelectHourDialogFragment.HourSelectedListener {
    private static final String ARG_TAKE_STORE_ID = "ARG_TAKE_STORE_ID";
    private static final String ARG_RETURN_STORE_ID = "ARG_RETURN_STORE_ID";
    private static final String ARG_TAKE_CALENDAR = "ARG_TAKE_CALENDAR";
    private static final String ARG_RETURN_CALENDAR = "ARG_RETURN_CALENDAR";

    // 修改租借时间时，需要传递订单id
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    // 修改租借时间需要传活动信息
    private static final String ARG_PROMOTION_ID = "ARG_PROMOTION_ID";

    private ActivityOrderSelectTimeBinding binding;

    private String take_store_id;
    private String return_store_id;
    protected Calendar take_calendar;
    protected Calendar return_calendar;
    /**
     * Starts true because both calendars arrive from the Intent; tapping a first day sets it false
     * until a second day is tapped.
     */
    private boolean isReturnTimeSelected = true;  // 还车时间是否已选择
    /**
     * Lease in days as text from computeLease; null until the first reply arrives, which submit
     * treats as an invalid lease.
     */
    private String lease; // 总租期

    /**
     * Range shown in the pickup-hour picker; it is the pickup store's range, or the order's range
     * when changing dates.
     */
    private StoreBookingTime takeStoreTimeRange;
    /**
     * Same object as takeStoreTimeRange when both store ids match, otherwise fetched on its own
     * and null until that reply arrives.
     */
    private StoreBookingTime returnStoreTimeRange;


    /**
     * True only when a non-blank order id was passed, which picks the order-based range request
     * and the server-side submit.
     */
    private boolean orderDetailChangeRentDate;
    private String order_id;
    private String promotion_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_select_time);

        initToolbar();
        // initVariable must run before getData, since the range reply builds the adapter from
        // take_calendar and return_calendar.
        initVariable();
        getData();
    }

    /**
     * Default upper bound on the lease, replaced by the cached base data's rent-day limit when
     * that cache holds a result.
     */
    private int maxLease = 60;  // 最大租期

    private void initVariable() {
        Intent intent = getIntent();
        take_store_id = intent.getStringExtra(ARG_TAKE_STORE_ID);
        return_store_id = intent.getStringExtra(ARG_RETURN_STORE_ID);
        take_calendar = (Calendar) getIntent().getSerializableExtra(ARG_TAKE_CALENDAR);
        return_calendar = (Calendar) getIntent().getSerializableExtra(ARG_RETURN_CALENDAR);

        order_id = intent.getStringExtra(ARG_ORDER_ID);
        orderDetailChangeRentDate = StringUtils.isNotBlank(order_id);
        promotion_id = intent.getStringExtra(ARG_PROMOTION_ID);

        setCalendarText();
    }

    private void getData() {
        getBaseData();
        getStoreBookingTime();
    }

    private void getBaseData() {
        BaseData baseData = BaseDataService_.getInstance_(this)
                .getBaseDataFromCache();
        // With no cached data or no result, the default of 60 days stays in force.
        if (baseData == null) return;
        if (baseData.getResult() == null) return;
        maxLease = baseData.getResult().getRentDayBook();
    }

    private void getStoreBookingTime() {
        StoreBookingTimeService storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);
        // Changing dates asks for the range by order id; a new booking asks by pickup store id.
        if (orderDetailChangeRentDate) {
            storeBookingTimeService.getChangeRentDate(this, order_id)
                    .subscribe(new BaseRx2Observer<StoreBookingTime>(this, true) {
                        @Override
                        public void onNext(StoreBookingTime storeBookingTime) {
                            setStoreBookingTime(storeBookingTime);
                        }
                    });
        } else {
            storeBookingTimeService.getStoreBookingTimeCalendar(this, take_store_id)
                    .subscribe(new BaseRx2Observer<StoreBookingTime>(this, true) {
                        @Override
                        public void onNext(StoreBookingTime storeBookingTime) {
                            setStoreBookingTime(storeBookingTime);
                        }
                    });
        }
    }

    private void setStoreBookingTime(StoreBookingTime storeBookingTime) {
        // The hour card and submit button appear on any reply, even one whose result is null.
        binding.hhmmCv.setVisibility(View.VISIBLE);
        binding.submitBtn.setVisibility(View.VISIBLE);

        takeStoreTimeRange = storeBookingTime;
        StoreBookingTime.StoreBookingTimeResult result = storeBookingTime.getResult();
        // Returning here leaves returnStoreTimeRange unset, so the return-hour picker gets null
        // and the pickup hour is never copied to the return.
        if (result == null) return;

        setRecyclerView(result.getSections());

        // Equal store ids share one range and skip a second request.
        if (StringUtils.equals(take_store_id, return_store_id)) {
            returnStoreTimeRange = takeStoreTimeRange;
        } else {
            // 获取还车门店的可选时间段
            getReturnStoreBookingTime();
        }

    }

    /**
     * 获取还车门店的可选时间段
     */
    private void getReturnStoreBookingTime() {
        StoreBookingTimeService storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);

        storeBookingTimeService.getStoreBookingTime(OrderTimeSelectActivity.this, return_store_id)
                .subscribe(new BaseRx2Observer<StoreBookingTime>() {
                    @Override
                    public void onNext(StoreBookingTime storeBookingTime) {
                        returnStoreTimeRange = storeBookingTime;
                    }
                });
    }


    private void setRecyclerView(List<OrderTimeSelectSection> list) {

        // The adapter receives the current dates as formatted day strings so it can mark the
        // initial selection.
        OrderTimeSelectAdapter adapter = new OrderTimeSelectAdapter(
                TimeUtils.dfYearMonthDay.format(take_calendar.getTime()),
                TimeUtils.dfYearMonthDay.format(return_calendar.getTime()),
                onDateClickListener());

        adapter.setNewData(list);

        binding.recyclerView.setAdapter(adapter);
    }

    private OrderTimeSelectAdapter.OnDateClickListener onDateClickListener() {
        return new OrderTimeSelectAdapter.OnDateClickListener() {
            @Override
            public void OnClickFirstDay(String day) {
                // A single tap moves only the pickup day; the return labels are hidden and the
                // lease shows zero until a second day is picked.
                isReturnTimeSelected = false;

                setYearMonthDayTime(take_calendar, day);
                setCalendarText();
            }

            @Override
            public void OnClickSecondDay(String takeDay, String returnDay) {
                isReturnTimeSelected = true;

                // Both setters keep the hour and minute already in each calendar and replace only
                // the year, month and day.
                setYearMonthDayTime(take_calendar, takeDay);
                setYearMonthDayTime(return_calendar, returnDay);
                setCalendarText();
            }
        };
    }

    public void onClickTakeHour(View view) {
        // The picker opens on the pickup calendar's current time, formatted as HH:mm.
        String defaultHourHHMM = TimeUtils.dfHourMinute.format(take_calendar.getTime());
        RentSelectHourDialogFragment.showFragment(getSupportFragmentManager(),
                "取车小时", takeStoreTimeRange, defaultHourHHMM, true);
    }

    // 选中取车小时
    private void setTakeHour(String hourMinute) {
        // 0. 设置取车小时
        setHourTime(take_calendar, hourMinute);

        // If the chosen pickup hour is also bookable at the return store, the return calendar gets
        // the same hour; otherwise only the pickup changes.
        if (canTakeHourToReturnHour(hourMinute)) {
            // 取车门店和还车门店可选的小时数不冲突，就让取车和还车小时一致
            setReturnHour(hourMinute);
        } else {
            // 取车门店和还车门店可选的小时数冲突
            setCalendarText();
        }

    }

    // 检查取车小时是否能添加到还车上
    private boolean canTakeHourToReturnHour(String hourMinute) {
        // Until the return store's range has loaded, the pickup hour is never copied to the
        // return.
        if (returnStoreTimeRange == null) return false;
        // Compares HH:mm strings exactly, so "09:30" matches only an identical "09:30" slot.
        for (String validHourMinute : TimeUtils.transferHoursToStr(returnStoreTimeRange.getResult().getHours())) {
            if (validHourMinute.equals(hourMinute)) return true;
        }
        return false;
    }

    public void onClickReturnHour(View view) {
        String defaultHourHHMM = TimeUtils.dfHourMinute.format(return_calendar.getTime());
        RentSelectHourDialogFragment.showFragment(getSupportFragmentManager(),
                "还车小时", returnStoreTimeRange, defaultHourHHMM, false);
    }

    // 选中还车小时
    private void setReturnHour(String hourTime) {
        setHourTime(return_calendar, hourTime);
        setCalendarText();
    }


    /**
     * Copies only hour and minute; for "14:30" it sets HOUR_OF_DAY 14 and MINUTE 30 and leaves the
     * date and seconds as they were.
     */
    private void setHourTime(Calendar calendar, String hourMinute) {
        Calendar calendarHourMinute = TimeUtils.hhmmToCalendar(hourMinute);
        calendar.set(Calendar.HOUR_OF_DAY, calendarHourMinute.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendarHourMinute.get(Calendar.MINUTE));
    }

    private void setYearMonthDayTime(Calendar calendar, String day) {
        Calendar c = TimeUtils.yearMonthDayToCalendar(day);
        calendar.set(Calendar.YEAR, c.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, c.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
    }

    private void setCalendarText() {

        Date takeTime = take_calendar.getTime();
        binding.takeDayTv.setText(TimeUtils.dfYearMonthDay.format(takeTime));
        binding.takeHourTv.setText(TimeUtils.dfHourMinute.format(takeTime) + " >");

        // The lease request is sent only when a return time exists, and the label is updated when
        // the reply comes back, so it can lag behind quick changes.
        if (isReturnTimeSelected) {
            Date returnTime = return_calendar.getTime();
            binding.returnDayTv.setText(TimeUtils.dfYearMonthDay.format(returnTime));
            binding.returnHourTv.setText(TimeUtils.dfHourMinute.format(returnTime) + " >");

            // 请求计算还车时间，获取总租期lease
            ComputeReturnTimeService_.getInstance_(this)
                    .computeLease(this,
                            take_store_id,
                            TimeUtils.dfYearMonthDayHourMinute.format(takeTime),
                            TimeUtils.dfYearMonthDayHourMinute.format(returnTime))
                    .subscribe(new BaseRx2Observer<ComputeReturnTime>(this, true) {
                        @Override
                        public void onNext(ComputeReturnTime computeReturnTime) {
                            // A reply without a result leaves the previous lease and label in
                            // place.
                            if (computeReturnTime.getResult() == null) return;
                            lease = computeReturnTime.getResult().getLease();
                            binding.leaseTv.setText(lease + "天");
                        }
                    });

            binding.returnDayTv.setVisibility(View.VISIBLE);
            binding.returnHourTv.setVisibility(View.VISIBLE);
        } else {
            // 只选了取车时间，未选还车时间
            binding.leaseTv.setText("0天");

            binding.returnDayTv.setVisibility(View.GONE);
            binding.returnHourTv.setVisibility(View.GONE);
        }
    }

    public void onClickSubmit(View v) {
        submit();
    }

    private void submit() {
        // 判断取车时间、还车时间、租期等是否合法
        if (!isReturnTimeSelected) {
            toast("请选择还车时间");
            return;
        }

        // Rejects a pickup earlier than the current moment, seconds included.
        if (take_calendar.compareTo(Calendar.getInstance()) < 0) {
            ToastUtils.showLong(R.string.rentingTakeDateCanNotAfterCurDate);
            return;
        }

        // The return must be strictly after the pickup; for example, pickup 10:00 and return 10:00
        // on the same day is rejected.
        if (return_calendar.compareTo(take_calendar) <= 0) {
            ToastUtils.showLong(R.string.rentingReturnDateCanNotAfter);
            return;
        }

        boolean isLeaseValid = false;
        try {
            // A null or non-numeric lease throws NumberFormatException and counts as invalid; for
            // example, "61" against a maxLease of 60 fails, while "60" passes.
            if (Integer.parseInt(lease) <= maxLease) {
                isLeaseValid = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!isLeaseValid) {
            ToastUtils.showLong("租期只能小于等于" + maxLease + "天");
            return;
        }

        // Changing dates sends the new times to the server and closes only if it reports a
        // successful relet; a new booking hands the choice back through EventBus.
        if (orderDetailChangeRentDate) {

            String takeTimeStr = TimeUtils.dfYearMonthDayHourMinute.format(take_calendar.getTime());
            String returnTimeStr = TimeUtils.dfYearMonthDayHourMinute.format(return_calendar.getTime());

            OrderService_.getInstance_(this).changeOrderDate(this,
                    order_id, takeTimeStr, returnTimeStr, promotion_id)
                    .subscribe(new BaseRx2Observer<Relet>(this, true){
                        @Override
                        public void onNext(Relet relet) {
                            Relet.ResultEntity result = relet.getResult();
                            if (result == null) {
                                toast("请稍后再试");
                                return;
                            }

                            // The server's message is shown whether or not the change succeeded.
                            toast(result.getMessage());

                            if (result.isRelet_status()) {
                                finish();
                            }
                        }
                    });

        } else {
            EventBus.getDefault().post(new FinishSelectDateTimeEvent(take_calendar, return_calendar, lease));
            finish();
        }
    }


    @Override
    public void onHourSelected(boolean isTakeHour, String hourMinute) {
        // The flag that was passed to the dialog when it was opened decides which calendar the
        // chosen hour goes to.
        if (isTakeHour) {
            setTakeHour(hourMinute);
        } else {
            setReturnHour(hourMinute);
        }
    }

    /**
     * Entry point for a new booking; with no order id, the screen asks for the range by store and
     * returns its result by event.
     */
    public static void startActivity(Context context, @NonNull String take_store_id, @NonNull String return_store_id, @NonNull Calendar take_calendar, @NonNull Calendar return_calendar) {
        Intent intent = new Intent(context, OrderTimeSelectActivity.class);
        intent.putExtra(ARG_TAKE_STORE_ID, take_store_id);
        intent.putExtra(ARG_RETURN_STORE_ID, return_store_id);
        intent.putExtra(ARG_TAKE_CALENDAR, take_calendar);
        intent.putExtra(ARG_RETURN_CALENDAR, return_calendar);
        context.startActivity(intent);
    }

    // 订单详情 -》 修改租借时间
    public static void startActivity(Context context, @NonNull String take_store_id, @NonNull String return_store_id, @NonNull Calendar take_calendar, @NonNull Calendar return_calendar, @NonNull String order_id, String promotion_id) {
        Intent intent = new Intent(context, OrderTimeSelectActivity.class);
        intent.putExtra(ARG_TAKE_STORE_ID, take_store_id);
        intent.putExtra(ARG_RETURN_STORE_ID, return_store_id);
        intent.putExtra(ARG_TAKE_CALENDAR, take_calendar);
        intent.putExtra(ARG_RETURN_CALENDAR, return_calendar);
        // A non-blank order id here switches the screen to the change-dates path.
        intent.putExtra(ARG_ORDER_ID, order_id);
        intent.putExtra(ARG_PROMOTION_ID, promotion_id);
        context.startActivity(intent);
    }
}
