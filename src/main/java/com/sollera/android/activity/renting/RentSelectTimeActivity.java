/*
 * Lets the user pick a take-car day and a return-car day from a calendar of bookable dates, plus a
 * take hour and a return hour, either for a new rental or, when orderId is set, for changing an
 * existing order's dates. After the views are bound it loads booking-time data, builds month
 * groups for the sticky list, and passes each SelectDateEntryItem that arrives on EventBus to the
 * inner ResetEditor, which switches between "take day chosen" and "range chosen". Each completed
 * range, and each hour change once a range exists, asks the server for the lease length, and only
 * a non-blank answer enables submit. Submit then checks the choice and either posts a
 * FinishSelectDateTimeEvent and closes, or sends a change-date request for the order.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.adapter.renting.SelectDateAdapter;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.event.FinishSelectDateTimeEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.model.Relet;
import com.sollera.android.model.SelectDateEntry;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.android.model.StoreBookingTime;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.ComputeReturnTimeService;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.StoreBookingTimeService;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 选择租车的日期的界面
 * 修改日期也用这个界面
 */
@EActivity(R.layout.old_activity_select_time)
public class RentSelectTimeActivity extends BaseActivity implements RentSelectHourDialogFragment.HourSelectedListener {

    @Bean
    PreferenceDao preferenceDao;
    @Bean
    SelectDateAdapter selectDateAdapter;
    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @Bean
    ComputeReturnTimeService computeReturnTimeService;
    @Bean
    BaseService baseService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    OrderService orderService;

    @ViewById
    TextView viewTake1;
    @ViewById
    TextView viewTake2;
    @ViewById
    TextView viewTake3;
    @ViewById
    TextView viewTake4;
    @ViewById
    TextView viewReturn1;
    @ViewById
    TextView viewReturn2;
    @ViewById
    TextView viewReturn3;
    @ViewById
    TextView viewReturn4;
    @ViewById
    TextView rentingData;
    @ViewById
    StickyListHeadersListView list;
    @ViewById
    Button submit;
    @Extra
    Calendar takeTimeExtra;
    @Extra
    Calendar returnTimeExtra;
    @Extra
    String mTakeStoreId;
    @Extra
    String mReturnStoreId;
    @ViewById
    View select_time_activity;
    @Extra
    String promotion_id;

    @Extra
    String orderId; //修改时间订单需要

    /**
     * Hours are kept as text in the dfHourMinute format and joined to a chosen day by setTime
     * before each lease request and on submit.
     */
    private String returnHourHHMM;
    private String takeHourHHMM;
    /**
     * One editor lives as long as the activity; initDate fills its allDate list in index order, so
     * an item's index is also its position in allDate.
     */
    private ResetEditor resetEditor = new ResetEditor();

    /**
     * Kept at 20 until initBaseData replaces it; submit compares the lease text against it.
     */
    private int mRentingMaxData = 20;//后台配置租赁时间最大限制

    private boolean isSameStore = false;

    /**
     * Kept so the hour dialogs can show the hours of the right store: take store for the take
     * dialog, return store for the return dialog.
     */
    private StoreBookingTime mTakeBookingTime;
    private StoreBookingTime mReturnBookingTime;

    @AfterViews
    void afterViews(){
        // The base-data request runs alongside the booking-time requests, so the day limit may
        // arrive before or after the calendar is built.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
        // When both stores match, one booking-time result serves both ends and no second request
        // is made.
        if(mTakeStoreId.equals(mReturnStoreId)){
            isSameStore = true;
        }

        // Each success path below dismisses this dialog just before init, so it stays up until
        // every needed result is in.
        showProgressDialog();

        // Without an orderId the take store's booking time is fetched; with one, the order's
        // change-date result is used as the take-side booking time.
        if(StringUtils.isBlank(orderId)){
            addSubscription(storeBookingTimeService.getStoreBookingTime(mTakeStoreId, takeStoreBookingTime -> {
                if(isSameStore){
                    select_time_activity.setVisibility(View.VISIBLE);
                    dismissProgressDialog();
                    init(takeStoreBookingTime, takeStoreBookingTime);
                }else{
                    // The return-store request is nested in the first callback so init runs only
                    // once both results are present.
                    addSubscription(storeBookingTimeService.getStoreBookingTime(mReturnStoreId, returnStoreBookingTime -> {
                        select_time_activity.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                        init(takeStoreBookingTime, returnStoreBookingTime);
                    }));
                }
            }));
        }else{
            //修改时间 有订单
            addSubscription(orderService.getChangeRentDate(orderId, takeStoreBookingTime -> {
                if(isSameStore){
                    select_time_activity.setVisibility(View.VISIBLE);
                    dismissProgressDialog();
                    init(takeStoreBookingTime, takeStoreBookingTime);
                }else{
                    addSubscription(storeBookingTimeService.getStoreBookingTime(mReturnStoreId, returnStoreBookingTime -> {
                        select_time_activity.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                        init(takeStoreBookingTime, returnStoreBookingTime);
                    }));
                }
            }));
        }
    }

    /**
     * Any exception, such as a response without a result, is caught so the default limit stays in
     * force.
     */
    public void initBaseData(BaseData baseData) {
        try {
            mRentingMaxData = baseData.getResult().getRentDayBook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存了当日的取还车时间，可以选择的日期
    private void init(StoreBookingTime takeBookingTime, StoreBookingTime returnBookingTime) {
        // Both booking times are saved for the hour dialogs; only the take side supplies the
        // calendar days.
        mTakeBookingTime = takeBookingTime;
        mReturnBookingTime = returnBookingTime;

        // The initial hours come from the extras and are shown in both the header slots and the
        // detail slots.
        takeHourHHMM = TimeUtils.dfHourMinute.format(takeTimeExtra.getTime());
        returnHourHHMM = TimeUtils.dfHourMinute.format(returnTimeExtra.getTime());

        viewTake3.setText(TimeUtils.dfHourMinute.format(takeTimeExtra.getTime()));
        viewTake4.setText(TimeUtils.dfHourMinute.format(takeTimeExtra.getTime()));
        viewReturn3.setText(TimeUtils.dfHourMinute.format(returnTimeExtra.getTime()));
        viewReturn4.setText(TimeUtils.dfHourMinute.format(returnTimeExtra.getTime()));

        //初始化时间table
        List<SelectDateEntry> data = initDate(takeBookingTime, takeTimeExtra, returnTimeExtra);
        // The adapter is attached before replaceAll so the list draws the new data at once.
        list.setAdapter(selectDateAdapter);
        selectDateAdapter.replaceAll(data);
        //初始化时不能点击下一步按钮
        submit.setClickable(false);
    }

    //定义数据
    private List<SelectDateEntry> initDate(StoreBookingTime takeStoreBookingTime, Calendar takeCal, Calendar returnCal) {
        // Each date key of the take-side map becomes one item with a running index from 0, in the
        // map's iteration order. A day matching the take date or the return date is passed to
        // reset with no toast, so the first match marks the begin and the second completes the
        // range and sends a lease request. Example: take day at index 3 and return day at index 6
        // give begin 3, middle 4 and 5, end 6.
        try {
            List<SelectDateEntry> dateEntries = new ArrayList<>();
            SelectDateEntry selectDateEntry = null;

            int index = 0;
            // This changes the default locale for the whole process, not only for this screen's
            // formatting.
            Locale.setDefault(Locale.CHINA);
            for (String bookingDate : takeStoreBookingTime.getResult().getDates().keySet()) { //循环遍历 可选日期
                StoreBookingTime.StoreBookingTimeResult.DateEntity date = takeStoreBookingTime.getResult().getDates().get(bookingDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(TimeUtils.dfYearMonthDay.parse(bookingDate));
                SelectDateEntryItem selectDateEntryItem = new SelectDateEntryItem(cal, index++, date.getDay_type(), date.getDay_name(), date.is_able_use(), date.getMoney()); //每一天的日期
                resetEditor.addDate(selectDateEntryItem);//列表
                //跳转至需要显示的时间
                if (TimeUtils.dfYearMonthDay.format(takeCal.getTime()).equals(bookingDate)) { //取车时间
                    resetEditor.reset(selectDateEntryItem, false);
                } else if (TimeUtils.dfYearMonthDay.format(returnCal.getTime()).equals(bookingDate)) {//还车时间 -- 为最后一日
                    resetEditor.reset(selectDateEntryItem, false);
                }

                // Days are grouped by month: a new SelectDateEntry starts when the month changes,
                // and the previous one is closed with finishMonth and added.
                if (selectDateEntry == null) {
                    selectDateEntry = new SelectDateEntry(selectDateEntryItem); //表格
                } else if (selectDateEntry.isSameMonth(cal)) {
                    selectDateEntry.addDate(selectDateEntryItem);
                } else {
                    dateEntries.add(selectDateEntry.finishMonth());
                    selectDateEntry = new SelectDateEntry(selectDateEntryItem);
                }
            }
            // The last open month is added after the loop; with no dates, selectDateEntry is still
            // null here, the exception is caught and an empty list is returned.
            dateEntries.add(selectDateEntry.finishMonth());
            return dateEntries;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as an unparsable date key, leaves the calendar empty.
        return new ArrayList<>();
    }

    /**
     * Tracks the selected range over allDate and sets each item's begin, middle and end flags,
     * which the adapter shows after notifyDataSetChanged.
     */
    public class ResetEditor {
        //1 表示已经选了取车日
        //2 表示已经选了取车日和还车日
        private int flag = 2;

        private SelectDateEntryItem beginItem;
        private SelectDateEntryItem endItem;
        private List<SelectDateEntryItem> allDate = new ArrayList<>();

        /**
         * With flag 2 it clears the states of the old range, makes the tapped day the new begin,
         * blanks the return display and sets the day count to "0". With flag 1 it completes the
         * range and requests the lease. callApi only decides whether the toast is shown; the lease
         * request is sent in both cases.
         */
        void reset(SelectDateEntryItem curItem, boolean callApi) {
            if (flag == 2) {
                flag = 1;
                if (beginItem != null && endItem != null) {
                    for (int i = beginItem.getIndex(); i <= endItem.getIndex(); i++) {
                        allDate.get(i).resetState();
                    }
                }
                allDate.get(curItem.getIndex()).setBegin(true);
                beginItem = allDate.get(curItem.getIndex());
                endItem = null;
                setTakeDate(curItem.getCal());
                setReturnDate(null);
                rentingData.setText("0");
                if (callApi) {
                    ToastUtils.showShortBottom("请选择还车日期");
                }
            } else if (flag == 1) {
                flag = 2;
                SelectDateEntryItem lastDate = null;
                // A tap before the begin day swaps the two ends. Example: begin at index 5 and a
                // tap on 2 make 5 the end and 2 the begin, with 3 and 4 as middle.
                if (beginItem.getIndex() > curItem.getIndex()) { //开始时间索引 > 结束时间索引
                    lastDate = beginItem;
                    allDate.get(beginItem.getIndex()).setBegin(false);
                    allDate.get(beginItem.getIndex()).setEnd(true);
                    beginItem = curItem;
                    allDate.get(beginItem.getIndex()).setBegin(true);
                } else {
                    allDate.get(curItem.getIndex()).setEnd(true);
                    lastDate = curItem;
                }

                endItem = lastDate;
                // Days strictly between the two ends are marked middle; adjacent ends leave the
                // loop empty.
                for (int i = beginItem.getIndex() + 1; i < endItem.getIndex(); i++) {
                    allDate.get(i).setMiddle(true);
                }
                setTakeDate(beginItem.getCal());
                setReturnDate(endItem.getCal());

                // Submit stays disabled until initComputeReturnTime gets a non-blank lease; the
                // take store id is sent even when the return store differs.
                submit.setClickable(false);
                showProgressDialog();

                addSubscription(computeReturnTimeService.computeReturnTime(mTakeStoreId, TimeUtils.dfYearMonthDayHourMinute.format(setTime(beginItem.getCal(), takeHourHHMM).getTime()), TimeUtils.dfYearMonthDayHourMinute.format(setTime(endItem.getCal(), returnHourHHMM).getTime()), RentSelectTimeActivity.this::initComputeReturnTime));
            }
        }

        /**
         * True while only the take day is chosen; setReturnHour uses this to keep the header
         * return hour blank.
         */
        boolean isSelectOne(){
            return flag == 1;
        }

        void addDate(SelectDateEntryItem curItem) {
            allDate.add(curItem);
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Setting the flag here skips the state clearing and display updates that reset performs.
         */
        public ResetEditor setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        SelectDateEntryItem getBeginItem() {
            return beginItem;
        }

        SelectDateEntryItem getEndItem() {
            return endItem;
        }
    }

    @Click
    void submit() {
        // Checks run in order: a return day is chosen, the take moment is not in the past, return
        // is strictly after take, and the lease is within mRentingMaxData. Each failure shows a
        // toast and stops.
        try {
            if (resetEditor.getEndItem() == null) {
                ToastUtils.showLong("请选择还车时间");
                return;
            }
            Calendar takeCal = setTime(resetEditor.getBeginItem().getCal(), takeHourHHMM);
            Calendar returnCal = setTime(resetEditor.getEndItem().getCal(), returnHourHHMM);

            if (takeCal.compareTo(Calendar.getInstance()) < 0) {
                ToastUtils.showLong(R.string.rentingTakeDateCanNotAfterCurDate);
                return;
            }

            if (returnCal.compareTo(takeCal) <= 0) {
                ToastUtils.showLong(R.string.rentingReturnDateCanNotAfter);
                return;
            }

            // The text is the server lease or "0" after a new take-day tap; text that does not
            // parse as a number throws and is caught below, so nothing happens.
            if(Double.valueOf(""+rentingData.getText()) > mRentingMaxData){
                ToastUtils.showLong("租期只能小于等于"+mRentingMaxData+"天");
                return;
            }

            // A begin day with a non-blank price leads to the change-date request; otherwise the
            // times and lease text go back through FinishSelectDateTimeEvent and the screen
            // closes.
            if(StringUtils.isNotBlank(resetEditor.getBeginItem().getPrice())){
                changeShowOrderDetailRentDay(takeCal, returnCal);
            }else{
                EventBus.getDefault().post(new FinishSelectDateTimeEvent(takeCal, returnCal, "" + rentingData.getText()));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order id, both times as dfYearMonthDayHourMinute text and promotion_id. Only a
     * successful response whose result has relet_status opens the order detail and closes this
     * screen; a false status shows the server's message, and a missing response or result asks the
     * user to try again.
     */
    private void changeShowOrderDetailRentDay(Calendar takeCal, Calendar returnCal) {
        showProgressDialog();
        addSubscription(orderService.changeRentDate(orderId, TimeUtils.dfYearMonthDayHourMinute.format(takeCal.getTime()), TimeUtils.dfYearMonthDayHourMinute.format(returnCal.getTime()), promotion_id, new Action1<Relet>() {
            @Override
            public void call(Relet relet) {
                dismissProgressDialog();
                if(relet != null && relet.isSuccess()){
                    Relet.ResultEntity result = relet.getResult();
                    if(result == null){
                        toast("请稍后再试");
                        return;
                    }
                    if(result.isRelet_status()){
                        toast("更改成功");
                        ShowOrderDetailActivity_.intent(RentSelectTimeActivity.this).mOrderId(orderId).start();
                        finish();
                    }else{
                        toast(result.getMessage());
                    }
                }else{
                    toast("请稍后再试");
                }
            }
        }));
    }

    @Click
    void takeTimeLayout() {
        // The final true marks this as the take dialog, so onHourSelected sends the picked hour to
        // setTakeHour.
        RentSelectHourDialogFragment.showFragment(getSupportFragmentManager(),"取车小时",mTakeBookingTime,takeHourHHMM, true);
    }

    void setTakeHour(String takeHourHHMM) {
        try {
            //设置为选中
            this.takeHourHHMM = takeHourHHMM;
            // A new take hour also becomes the return hour through setReturnHour, which requests a
            // new lease when a range is chosen.
            viewTake3.setText(takeHourHHMM);
            viewTake4.setText(takeHourHHMM);

            //修改后还车时间也相同
            setReturnHour(takeHourHHMM);

            //不能提交
            submit.setClickable(false);
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    @Click
    void returnTimeLayout() {
        RentSelectHourDialogFragment.showFragment(getSupportFragmentManager(),"还车小时",mReturnBookingTime,returnHourHHMM, false);
    }

    void setReturnHour(String returnHourHHMM) {
        try {
            this.returnHourHHMM = returnHourHHMM;
            // The header return hour stays empty while no return day is chosen; the detail slot
            // below always shows it.
            if(resetEditor.isSelectOne()){
                viewReturn3.setText("");
            }else{
                viewReturn3.setText(returnHourHHMM);
            }

            viewReturn4.setText(returnHourHHMM);

            submit.setClickable(false);

            // Without a return day there is nothing to price, so submit simply stays disabled.
            if (resetEditor.getEndItem() == null) {
                return;
            }

            showProgressDialog();
            addSubscription(computeReturnTimeService.computeReturnTime(mTakeStoreId, TimeUtils.dfYearMonthDayHourMinute.format(setTime(resetEditor.getBeginItem().getCal(), takeHourHHMM).getTime()), TimeUtils.dfYearMonthDayHourMinute.format(setTime(resetEditor.getEndItem().getCal(), returnHourHHMM).getTime()), this::initComputeReturnTime));
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    /**
     * Builds an intent without orderId or promotion_id, so the screen takes the new-rental path.
     */
    public static Intent getIntent(Context context, Calendar takeTimeExtra, Calendar returnTimeExtra, String mTakeStoreId, String mReturnStoreId) {
        return RentSelectTimeActivity_.intent(context).takeTimeExtra(takeTimeExtra).returnTimeExtra(returnTimeExtra)
                .mTakeStoreId(mTakeStoreId).mReturnStoreId(mReturnStoreId).get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem curItem) {
        // Every SelectDateEntryItem posted on EventBus counts as a user tap and shows the toast;
        // the adapter refresh then redraws the changed flags.
        resetEditor.reset(curItem, true);

        selectDateAdapter.notifyDataSetChanged();
    }

    private void setTakeDate(Calendar cal) {
        // A null day clears both text slots; setReturnDate also clears the return hour.
        if (cal == null) {
            viewTake1.setText("");
            viewTake2.setText("");
            return;
        }
        viewTake1.setText(TimeUtils.dfMonthDay.format(cal.getTime()));
        viewTake2.setText(TimeUtils.getDateDes(cal));
    }

    private void setReturnDate(Calendar cal) {
        if (cal == null) {
            viewReturn1.setText("");
            viewReturn2.setText("");
            viewReturn3.setText("");
            return;
        }
        viewReturn1.setText(TimeUtils.dfMonthDay.format(cal.getTime()));
        viewReturn2.setText(TimeUtils.getDateDes(cal));
        viewReturn3.setText(returnHourHHMM);
    }

    /**
     * Returns a new Calendar with the day of cal and the hour and minute of hhmm; seconds and
     * milliseconds are taken from cal. Example: a day at 00:00 with "09:30" gives that day at
     * 09:30.
     */
    private Calendar setTime(Calendar cal, String hhmm) {
        Calendar result = Calendar.getInstance();
        result.setTime(cal.getTime());
        Calendar hourMinute = TimeUtils.hhmmToCalendar(hhmm);
        result.set(Calendar.HOUR_OF_DAY, hourMinute.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, hourMinute.get(Calendar.MINUTE));
        return result;
    }

    /**
     * Only a result with a non-blank lease enables submit and shows the trimmed number; otherwise
     * submit stays disabled and the old day count stays on screen.
     */
    public void initComputeReturnTime(ComputeReturnTime computeReturnTime) {
        dismissProgressDialog();
        try {
            //字符串
            if (computeReturnTime.getResult() != null && StringUtils.isNotBlank(computeReturnTime.getResult().getLease())) {
                computeReturnTime.getResult().setLease(NumberUtils.trimNumber(computeReturnTime.getResult().getLease()));
                submit.setClickable(true);
                rentingData.setText(computeReturnTime.getResult().getLease());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHourSelected(boolean isTake, String hhmm) {
        if (isTake) {
            setTakeHour(hhmm);
        } else {
            setReturnHour(hhmm);
        }
    }
}
