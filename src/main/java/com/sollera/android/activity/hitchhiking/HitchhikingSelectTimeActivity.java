/*
 * Lets the user pick a pickup day and a whole pickup hour for one store, within a begin/end window
 * passed in as formatted strings. afterViews parses the window and the preselected time, then asks
 * StoreBookingTimeService for the store's offered dates and hours. init builds the hour picker
 * data and month-grouped day sections. ResetEditor holds every day item and the single chosen day,
 * which day taps arriving over EventBus replace. submit combines the chosen day with
 * beginHour/beginMinute, checks the result against the window, and posts FinishSelectDateTimeOne
 * before leaving.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.SelectDateAdapter;
import com.sollera.android.event.FinishSelectDateTimeOne;
import com.sollera.android.model.SelectDateEntry;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.android.model.StoreBookingTimeInteger;
import com.sollera.android.service.StoreBookingTimeService;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.simonvt.numberpicker.NumberPicker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EActivity(R.layout.select_date_time_hitchhiking_view)
public class HitchhikingSelectTimeActivity extends BaseActivity {
    @Extra
    String mTakeStoreId;
    @Extra
    String mBeginTimeStr, mEndTimeStr, mSelectTimeStr;
    @Bean
    StoreBookingTimeService storeBookingTimeService;

    /**
     * Offered hours as text, in server order, used as the picker's displayed values.
     */
    String[] mTakeRangeHourStr;

    ResetEditor resetEditor = new ResetEditor();


    @ViewById
    StickyListHeadersListView list;
    @Bean
    SelectDateAdapter selectDateAdapter;

    int beginHour;
    int beginMinute;


    Calendar mBeginTime, mEndTime, mSelectTime;

    @ViewById
    Button submit;


    @ViewById
    TextView viewTake4;

    /**
     * Maps each offered hour to its position in mTakeRangeHourStr, e.g. hours [8, 9, 10] give
     * {8→0, 9→1, 10→2}; serves both to preselect the picker and to check an hour is offered.
     */
    Map<Integer, Integer> mTakeRangeHour = new HashMap<>();

    BottomSheetDialog mBottomSheetDialog;
    NumberPicker mHourSpinner;

    StoreBookingTimeInteger mTakeBookingTime;

    @AfterViews
    void afterViews() {
        try {
            // The three Calendars are parsed before the request starts because init, run in its
            // callback, reads all of them.
            showProgressDialog();
            mBeginTime = Calendar.getInstance();
            mBeginTime.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mBeginTimeStr));

            mEndTime = Calendar.getInstance();
            mEndTime.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mEndTimeStr));

            mSelectTime = Calendar.getInstance();
            mSelectTime.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(mSelectTimeStr));

            addSubscription(storeBookingTimeService.getStoreBookingTimeInteger(mTakeStoreId, storeBookingTimeInteger -> {
                dismissProgressDialog();
                init(storeBookingTimeInteger);
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void init(StoreBookingTimeInteger storeBookingTimeInteger) {
        mTakeBookingTime = storeBookingTimeInteger;
        // With no offered hours the picker would be empty, so the screen closes without showing
        // the days.
        if (mTakeBookingTime.getResult().getHours() == null || mTakeBookingTime.getResult().getHours().size() <= 0) {
            finish();
            return;
        }

        mTakeRangeHourStr = new String[mTakeBookingTime.getResult().getHours().size()];
        for (int i = 0; i < mTakeBookingTime.getResult().getHours().size(); i++) {
            mTakeRangeHour.put(mTakeBookingTime.getResult().getHours().get(i), i);
            mTakeRangeHourStr[i] = "" + String.valueOf(mTakeBookingTime.getResult().getHours().get(i));
        }
        // The start hour and minute come from the preselected time and keep its minutes until the
        // user picks an hour in the dialog.
        beginHour = mSelectTime.get(Calendar.HOUR_OF_DAY);
        beginMinute = mSelectTime.get(Calendar.MINUTE);

        viewTake4.setText(TimeUtils.dfHourMinute.format(mSelectTime.getTime()));
        List<SelectDateEntry> sections = initDate(storeBookingTimeInteger, mBeginTime, mEndTime, mSelectTime);
        list.setAdapter(selectDateAdapter);
        selectDateAdapter.replaceAll(sections);
    }

    /**
     * Compares by calendar day only: clones are used so the callers' Calendars keep their time,
     * and zeroing hour, minute, second and millisecond makes 10 May 23:59 equal to 10 May 00:00.
     */
    private int compare(Calendar calendar1, Calendar calendar2) {
        Calendar cal1 = (Calendar) calendar1.clone();
        Calendar cal2 = (Calendar) calendar2.clone();
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        return cal1.compareTo(cal2);
    }

    private List<SelectDateEntry> initDate(StoreBookingTimeInteger storeBookingTimeInteger, Calendar beginTime, Calendar endTime, Calendar selectTime) {
        try {
            String selectDay = TimeUtils.dfYearMonthDay.format(selectTime.getTime());

            Calendar calendar = Calendar.getInstance();

            List<SelectDateEntry> all = new ArrayList<>();
            SelectDateEntry lastMonth = null;
            // This changes the default locale for the whole process, not just this screen.
            Locale.setDefault(Locale.CHINA);
            int index = 0;
            for (String key : storeBookingTimeInteger.getResult().getDates().keySet()) {
                StoreBookingTimeInteger.StoreBookingTimeResult.DateEntity value = storeBookingTimeInteger.getResult().getDates().get(key);
                // Every day starts unusable with no money text and becomes usable only when its
                // day falls inside the begin and end days, inclusive.
                value.setIs_able_use(false);
                value.setMoney("");
                calendar.setTime(TimeUtils.dfYearMonthDay.parse(key));
                if (compare(calendar, beginTime) >= 0 && compare(calendar, endTime) <= 0) {
                    value.setIs_able_use(true);
                }
                Calendar dayCal = Calendar.getInstance();
                dayCal.setTime(TimeUtils.dfYearMonthDay.parse(key));
                // index grows with each key and addDate appends in the same step, so an item's
                // index always equals its position in resetEditor.allDate, which ResetEditor.reset
                // relies on.
                SelectDateEntryItem selectDate = new SelectDateEntryItem(dayCal, index++, value.getDay_type(), value.getDay_name(), value.is_able_use(), value.getMoney());
                resetEditor.addDate(selectDate);

                // The day matching the preselected time is marked as the begin day up front; if no
                // key matches, no day is marked until the user taps one.
                if (selectDay.equals(key)) {
                    resetEditor.reset(selectDate, false);
                }

                // Consecutive days of the same month go into one SelectDateEntry; a change of
                // month closes the current section and opens a new one.
                if (lastMonth == null) {
                    lastMonth = new SelectDateEntry(selectDate);
                } else {
                    if (lastMonth.isSameMonth(dayCal)) {
                        lastMonth.addDate(selectDate);
                    } else {
                        all.add(lastMonth.finishMonth());
                        lastMonth = new SelectDateEntry(selectDate);
                    }
                }
            }
            // The loop leaves the last month open, so it is closed here. An empty dates map leaves
            // lastMonth null and, like a parse failure, ends in the catch and an empty list.
            all.add(lastMonth.finishMonth());
            return all;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Click
    void submit() {
        try {
            Calendar beginCal;
            // The chosen day's Calendar supplies the date, and the picked hour and minute replace
            // its time. If no day is marked, getBeginItem returns null and the catch swallows the
            // failure, so nothing happens.
            beginCal = this.setTime(resetEditor.getBeginItem().getCal(), this.beginHour);
            beginCal.set(Calendar.MINUTE, this.beginMinute);
            // Once an hour is picked, beginCal sits on a whole hour. With a begin time of 10:30,
            // picking hour 10 gives 10:00, which is rejected.
            if (beginCal.compareTo(mBeginTime) < 0) {
                ToastUtils.showLong("取车时间不可以小于" + TimeUtils.dfYearMonthDayHourMinute.format(mBeginTime.getTime()));
                return;
            }

            if (beginCal.compareTo(mEndTime) > 0) {
                ToastUtils.showLong("取车时间不可以大于" + TimeUtils.dfYearMonthDayHourMinute.format(mEndTime.getTime()));
                return;
            }


            // Only a time inside the window reaches here; the result goes out as an event and the
            // screen closes.
            EventBus.getDefault().post(new FinishSelectDateTimeOne(beginCal));
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Click
    void takeTimeLayout() {
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_time_dialog, null);
        TextView titleView = contentView.findViewById(R.id.titleView);
        titleView.setText("取车小时");
        Button cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.cancel();
            }
        });

        Button ok = contentView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value is an index, so the displayed string at that index is parsed
                // back into the hour number.
                setTakeHour(new Integer(mHourSpinner.getDisplayedValues()[mHourSpinner.getValue()]));

            }
        });


        mHourSpinner = contentView.findViewById(R.id.np_hour);
        mHourSpinner.setMinValue(0);
        // Picker positions run 0..n-1, matching the indexes stored in mTakeRangeHour.
        mHourSpinner.setMaxValue(mTakeBookingTime.getResult().getHours().size() - 1);
        mHourSpinner.setDisplayedValues(mTakeRangeHourStr);

        // The current hour is preselected only when it is one of the offered hours; otherwise the
        // picker stays at its default position.
        if (mTakeRangeHour.get(beginHour) != null) {
            mHourSpinner.setValue(mTakeRangeHour.get(beginHour));
        }


        mBottomSheetDialog.contentView(contentView).show();

    }

    /**
     * Ignores hours that are not offered. An accepted hour resets the minutes to 0, so the time
     * becomes a whole hour, and closes the dialog.
     */
    void setTakeHour(int value) {
        try {
            if (mTakeRangeHour.keySet().contains(value)) {
                beginHour = value;
                beginMinute = 0;
                viewTake4.setText(beginHour + ":00");
                mBottomSheetDialog.cancel();
            }
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }


    public static void startActivity(Context context, String storeId, String beginTime, String endTime, String selectTime) {
        HitchhikingSelectTimeActivity_.intent(context)
                .mTakeStoreId(storeId)
                .mBeginTimeStr(beginTime)
                .mEndTimeStr(endTime)
                .mSelectTimeStr(selectTime)
                .start();
    }

    /**
     * Keeps the list of all day items and which one is the begin day; only one item is marked
     * begin at a time.
     */
    public class ResetEditor {
        private SelectDateEntryItem beginItem;
        private List<SelectDateEntryItem> allDate = new ArrayList<>();
        /**
         * Starts at 2; isSelectOne is true only after setFlag(1).
         */
        private int flag = 2;

        /**
         * Clears the previous begin item's state before marking the new one, and looks the item up
         * by index so the stored instance is the one changed.
         */
        public void reset(SelectDateEntryItem item, boolean isResetBegin) {
            if (beginItem != null) {
                allDate.get(this.beginItem.getIndex()).resetState();
            }

            allDate.get(item.getIndex()).setBegin(true);
            this.beginItem = allDate.get(item.getIndex());
        }

        /**
         * 是否选择了一天
         */
        public boolean isSelectOne() {
            return flag == 1;
        }

        public ResetEditor addDate(SelectDateEntryItem date) {
            allDate.add(date);
            return this;
        }

        public List<SelectDateEntryItem> getAllDate() {
            return allDate;
        }

        public ResetEditor setAllDate(List<SelectDateEntryItem> allDate) {
            this.allDate = allDate;
            return this;
        }

        public int getFlag() {
            return flag;
        }

        public ResetEditor setFlag(int flag) {
            this.flag = flag;
            return this;
        }


        public SelectDateEntryItem getBeginItem() {
            return beginItem;
        }

        public ResetEditor setBeginItem(SelectDateEntryItem beginItem) {
            this.beginItem = beginItem;
            return this;
        }
    }

    /**
     * A tapped day arrives as an event on the main thread; after it becomes the begin day, the
     * adapter redraws so the old and new marks show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem date) {
        resetEditor.reset(date, false);
        selectDateAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new Calendar on the same day as cal with only the hour replaced; minutes and
     * seconds carry over from cal, so callers set the minute themselves.
     */
    private Calendar setTime(Calendar cal, int hour) {
        Calendar newCal = Calendar.getInstance();
        newCal.setTime(cal.getTime());
        newCal.set(Calendar.HOUR_OF_DAY, hour);
        return newCal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the hour map when the screen is destroyed.
        if (mTakeRangeHour != null) {
            mTakeRangeHour.clear();
            mTakeRangeHour = null;
        }
    }
}
