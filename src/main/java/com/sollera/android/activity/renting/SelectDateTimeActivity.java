/*
 * Lets the user pick a return day and hour for extending a rental, then posts the resulting lease
 * and return time on EventBus and closes. After the views are bound, it fetches per-day relet
 * prices. Each server day becomes a SelectDateEntryItem, grouped by month for the sticky list and
 * registered with ResetEditor, whose begin, middle and end marks drive the list and the
 * take/return labels. Each change of day or hour sends begin and return times to
 * computeReturnTimeService, and initComputeReturnTime shows the returned lease and re-enables
 * submit. returnCalendar, beginHour, endHour and resetEditor carry the shared state between these
 * steps.
 */
package com.sollera.android.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.SelectDateAdapter;
import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.model.ReletPrice;
import com.sollera.android.model.SelectDateEntry;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.android.service.ComputeReturnTimeService;
import com.sollera.android.service.ReletService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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

/**
 * 选择还车时间
 */



@EActivity(R.layout.old_activity_select_time)
public class SelectDateTimeActivity extends BaseActivity {

    @Extra
    String orderId;

    @Extra
    String storeId;

    /**
     * Passed unchanged as the third argument of getReletPrice.
     */
    @Extra
    String max_relet_at;

    /**
     * Its hour seeds beginHour, and its day is matched against the server dates to mark the begin
     * item. resetRelet also sends its full time, minutes included, as the rental start.
     */
    @Extra
    Calendar takeTimeExtra;

    /**
     * Its hour seeds endHour, and its day is matched against the server dates to mark the initial
     * end item.
     */
    @Extra
    Calendar returnTimeExtra;

    /**
     * With endBusinessHour, bounds the hour picker opened by returnTimeLayout.
     */
    @Extra
    int beginBusinessHour;

    @Extra
    int endBusinessHour;

    @ViewById
    TextView viewTake1, viewTake2, viewTake3, viewTake4;

    @ViewById
    TextView viewReturn1, viewReturn2, viewReturn3, viewReturn4;

    @ViewById
    TextView rentingData;

    @ViewById
    Button submit;

    @Bean
    SelectDateAdapter selectDateAdapter;

    @ViewById
    StickyListHeadersListView list;

    @Bean
    ReletService reletService;

    @Bean
    ComputeReturnTimeService computeReturnTimeService;

    /**
     * Stays null until the price response arrives; initDate returns an empty list while it is
     * null.
     */
    private ReletPrice reletPrice;

    /**
     * 选择还车时间的点
     */
    private Calendar returnCalendar;


    @AfterViews
    void afterViews() {


        // These hours are later applied by setTime to the begin and return days in every compute
        // request.
        beginHour = takeTimeExtra.get(Calendar.HOUR_OF_DAY);
        endHour = returnTimeExtra.get(Calendar.HOUR_OF_DAY);

        // The list is built only after the price response arrives, because initDate reads
        // reletPrice.
        getMaxReletPrice();
    }

    private void getMaxReletPrice() {
        reletService.getReletPrice(this, orderId, max_relet_at, "", null)
                .subscribe(new BaseRx2Observer<ReletPrice>(this, true) {
                    @Override
                    public void onNext(ReletPrice price) {
                        reletPrice = price;
                        init();
                    }
                });
    }

    private void init() {

        // Both take labels and both return labels start with the hour and minute of the passed-in
        // calendars.
        viewTake3.setText(TimeUtils.dfHourMinute.format(takeTimeExtra.getTime()));
        viewTake4.setText(TimeUtils.dfHourMinute.format(takeTimeExtra.getTime()));
        viewReturn3.setText(TimeUtils.dfHourMinute.format(returnTimeExtra.getTime()));
        viewReturn4.setText(TimeUtils.dfHourMinute.format(returnTimeExtra.getTime()));

        // initDate fills resetEditor as a side effect, so the editor holds every day before the
        // adapter shows them.
        List<SelectDateEntry> entries = initDate(takeTimeExtra, returnTimeExtra);
        list.setAdapter(selectDateAdapter);
        selectDateAdapter.replaceAll(entries);
    }


    /**
     * 初始化日期、选项
     *
     * @param takeTime       初始化前设置取车时间点
     * @param try_return_at 初始化前设置还车时间点
     */
    private List<SelectDateEntry> initDate(Calendar takeTime, Calendar try_return_at) {
        try {
            List<SelectDateEntry> entries = new ArrayList<>();
            SelectDateEntry entry = null;
            // Changes the process-wide default locale, which affects every later default-locale
            // formatting and Calendar.getInstance call in the app.
            Locale.setDefault(Locale.CHINA);
            Calendar cur = Calendar.getInstance();

            if (reletPrice == null) {
                return entries;
            }
            //循环获得服务器返回的日期
            int index = 0;

            // Accumulates availability: once one day is unavailable, every later day gets false.
            // Example: daily flags true, false, true give true, false, false.
            boolean is_able_use = true;//记录当前日遍历的日期是否都可用
            boolean isGetCur = false;
            for (ReletPrice.ResultEntity.DetailEntity date : reletPrice.getResult().getDetail()) {

                Calendar dayCalendar = Calendar.getInstance();
                dayCalendar.setTime(TimeUtils.dfYearMonthDay.parse(date.getDate()));
                if (is_able_use) {
                    is_able_use = date.isIs_able_use();
                }
                // index++ keeps each item's index equal to its position in resetEditor's allDate,
                // which every allDate.get(index) call depends on.
                SelectDateEntryItem item = new SelectDateEntryItem(dayCalendar, index++, date.getMoney(), date.isIs_able_use(), is_able_use, true);
                resetEditor.addDate(item);

                if (!isGetCur) {
                    isGetCur = item.isCur(cur);
                }
                //重置开始和结束
                if (TimeUtils.dfYearMonthDay.format(takeTime.getTime()).equals(date.getDate())) {
                    // The editor starts with flag 2, so this marks the take day as begin and
                    // leaves the editor waiting for an end.
                    resetEditor.reset(item, false);
                } else if (TimeUtils.dfYearMonthDay.format(try_return_at.getTime()).equals(date.getDate())) {
                    item.setEnd(true);
                    // resetRelet re-marks only the items added so far; days after this one stay
                    // unmarked.
                    resetEditor.resetRelet(item);
                }
                if (entry == null) {
                    entry = new SelectDateEntry(item);
                } else {
                    // Consecutive days of the same month share one entry. A month change closes
                    // the current entry, so a month that reappears later would start a new entry.
                    if (entry.isSameMonth(dayCalendar)) {
                        entry.addDate(item);
                    } else {
                        entries.add(entry.finishMonth());
                        entry = new SelectDateEntry(item);
                    }
                }
            }
            // Closes the month still being filled when the loop ends.
            entries.add(entry.finishMonth());
            // The lease shows 1 until a compute response replaces it.
            rentingData.setText("1");
            setTakeDate(takeTimeExtra);
            // Also resets returnCalendar to the passed-in return time.
            setReturnDate(returnTimeExtra);
            return entries;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    @Click
    void submit() {
        try {
            // The lease is sent as the displayed text. The return time is returnCalendar moved to
            // endHour; if returnCalendar is null, setTime throws, and the catch leaves the screen
            // open without posting.
            EventBus.getDefault().post(new ReletPostEvent().setLease(rentingData.getText().toString()).setReturnTime(setTime(returnCalendar, endHour)));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void takeTimeLayout() {

    }

    @Click
    void returnTimeLayout() {
        // A new dialog replaces the field on each tap; the cancel and ok listeners read the field,
        // so they act on the latest dialog.
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        View root = LayoutInflater.from(this).inflate(R.layout.select_time_dialog, null);
        ((TextView) root.findViewById(R.id.titleView)).setText("还车小时");
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.cancel();
            }
        });
        root.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's range below keeps this value between the business hours.
                setReturnHour(mHourSpinner.getValue());
            }
        });
        mHourSpinner = root.findViewById(R.id.np_hour);
        mHourSpinner.setMinValue(beginBusinessHour);
        mHourSpinner.setMaxValue(endBusinessHour);
        // Opens the picker on the hour currently chosen.
        mHourSpinner.setValue(endHour);
        mBottomSheetDialog.contentView(root).show();
    }

    BottomSheetDialog mBottomSheetDialog;
    int beginHour;
    int endHour;
    NumberPicker mHourSpinner;

    void setReturnHour(int endHour) {
        try {
            this.endHour = endHour;
            // While only a begin day is chosen (flag 1), the third return label is cleared instead
            // of showing the hour.
            if (resetEditor.isSelectOne()) {
                viewReturn3.setText("");
            } else {
                viewReturn3.setText(this.endHour + ":00");
            }
            viewReturn4.setText(this.endHour + ":00");
            mBottomSheetDialog.cancel();

            // Submit stays disabled until initComputeReturnTime receives a non-blank lease.
            submit.setClickable(false);
            showProgressDialog();

            // Sends the begin item's day at beginHour and returnCalendar's day at the new endHour.
            addSubscription(computeReturnTimeService.computeReturnTime(
                    storeId,
                    TimeUtils.dfYearMonthDayHourMinute.format(setTime(resetEditor.getBeginItem().getCal(), beginHour).getTime()),
                    TimeUtils.dfYearMonthDayHourMinute.format(setTime(returnCalendar, this.endHour).getTime()),
                    this::initComputeReturnTime));

        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    public void initComputeReturnTime(ComputeReturnTime computeReturnTime) {
        // Dismisses the progress dialog first, so it closes even when the result is null.
        dismissProgressDialog();
        try {
            // A null result returns early and leaves the displayed lease and submit's clickability
            // unchanged.
            if (computeReturnTime.getResult() == null) {
                return;
            }
            // A blank lease also leaves submit's clickability and the displayed lease unchanged.
            if (StringUtils.isNotBlank(computeReturnTime.getResult().getLease())) {
                computeReturnTime.getResult().setLease(NumberUtils.trimNumber(computeReturnTime.getResult().getLease()));
                submit.setClickable(true);
                rentingData.setText(computeReturnTime.getResult().getLease());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the launch intent through the generated SelectDateTimeActivity_ builder; orderNum is
     * stored as the orderId extra.
     */
    public static Intent getIntent(Context context, Calendar takeTime, Calendar try_return_at, int beginBusinessHour, int endBusinessHour, String max_relet_at, String storeId, String orderNum) {
        return SelectDateTimeActivity_.intent(context)
                .takeTimeExtra(takeTime)
                .returnTimeExtra(try_return_at)
                .beginBusinessHour(beginBusinessHour)
                .endBusinessHour(endBusinessHour)
                .max_relet_at(max_relet_at)
                .storeId(storeId)
                .orderId(orderNum)
                .get();
    }

    /**
     * Carries the chosen lease text and return time to EventBus subscribers; instances are built
     * in submit.
     */
    public class ReletPostEvent {
        /**
         * 还车时间
         * */
        Calendar time;

        /**
         * 续租日期
         * */
        String lease;

        public Calendar getReturnTime() {
            return time;
        }

        public ReletPostEvent setReturnTime(Calendar time) {
            this.time = time;
            return this;
        }

        public String getLease() {
            return lease;
        }

        public ReletPostEvent setLease(String lease) {
            this.lease = lease;
            return this;
        }
    }

    /**
     * For each SelectDateEntryItem posted on EventBus, re-marks the range from the first server
     * day through that item, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //对现在的事件感兴趣
    public void onEventMainThread(SelectDateEntryItem item) {
        resetEditor.resetRelet(item);
        selectDateAdapter.notifyDataSetChanged();
    }

    private void setTakeDate(Calendar calendar) {
        if (calendar == null) {
            viewTake1.setText("");
            viewTake2.setText("");
        } else {
            viewTake1.setText(TimeUtils.dfMonthDay.format(calendar.getTime()));
            viewTake2.setText(TimeUtils.getDateDes(calendar));
        }
    }

    /**
     * Also stores the calendar as returnCalendar, so a null argument clears the return day that
     * submit and setReturnHour read.
     */
    private void setReturnDate(Calendar calendar) {
        returnCalendar = calendar;
        if (calendar == null) {
            viewReturn1.setText("");
            viewReturn2.setText("");
            viewReturn3.setText("");
        } else {
            viewReturn1.setText(TimeUtils.dfMonthDay.format(calendar.getTime()));
            viewReturn2.setText(TimeUtils.getDateDes(calendar));
            // The return hour always shows as whole hours, for example 18:00.
            viewReturn3.setText(endHour + ":00");
        }
    }

    /**
     * Created with the activity, so it exists before initDate adds days to it.
     */
    ResetEditor resetEditor = new ResetEditor();

    /**
     * Keeps the begin, middle and end marks on the day items and the two-tap selection state.
     */
    public class ResetEditor {
        /**
         * 记录所有的日期
         */
        private List<SelectDateEntryItem> allDate = new ArrayList<>();

        /**
         * 当前的状态：暂存开始日期、暂存结束日期
         */
        private int flag;


        /**
         * Point into allDate; endItem is null while only a begin is chosen.
         */
        private SelectDateEntryItem beginItem;
        private SelectDateEntryItem endItem;

        public ResetEditor() {

            // 2 means the next reset call picks a begin day, and 1 means it picks an end day.
            flag = 2;
        }

        /**
         * 重置开始
         *
         * @param curItem 点击某天修改开始日期
         * @param showToast 是否提示
         */
        public void reset(SelectDateEntryItem curItem, boolean showToast) {

            if (flag == 2) {
                //重置状态为下个选的是结束选择
                flag = 1;

                //清理当前的选择
                if (this.beginItem != null && endItem != null) {
                    //如果上次已经选够了，那么开始清理上次选的
                    for (int i = this.beginItem.getIndex(); i <= endItem.getIndex(); i++) {
                        allDate.get(i).resetState();
                    }

                }

                //设置现在选择的为开始
                allDate.get(curItem.getIndex()).setBegin(true);
                this.beginItem = allDate.get(curItem.getIndex());
                this.endItem = null;

                //底部设置开始选项
                setTakeDate(curItem.getCal());
                setReturnDate(null);

                //重置续租天数
                rentingData.setText("0");
                if (showToast) {
                    ToastUtils.showShortBottom("请选择还车日期");
                }
            } else if (flag == 1) {
                flag = 2;

                //如果用户选择的时间比点击的时间晚
                if (this.beginItem.getIndex() > curItem.getIndex()) {
                    this.endItem = this.beginItem;
                    allDate.get(this.endItem.getIndex()).setBegin(false);
                    allDate.get(this.endItem.getIndex()).setEnd(true);
                    //设置现在选择的为开始
                    this.beginItem = curItem;
                    allDate.get(this.beginItem.getIndex()).setBegin(true);
                } else {
                    this.endItem = curItem;
                    allDate.get(this.endItem.getIndex()).setEnd(true);
                }

                //设置变化区间的日期
                for (int i = this.beginItem.getIndex() + 1; i < this.endItem.getIndex(); i++) {
                    allDate.get(i).setMiddle(true);
                }

                //底部设置选项
                setTakeDate(this.beginItem.getCal());
                setReturnDate(this.endItem.getCal());

                //更新租赁时长
                submit.setClickable(false);
                showProgressDialog();
                // Asks for the lease from the begin day at beginHour to the end day at endHour;
                // the response goes to initComputeReturnTime.
                addSubscription(computeReturnTimeService.computeReturnTime(
                        storeId,
                        TimeUtils.dfYearMonthDayHourMinute.format(setTime(this.beginItem.getCal(), beginHour).getTime()),
                        TimeUtils.dfYearMonthDayHourMinute.format(setTime(this.endItem.getCal(), endHour).getTime()),
                        SelectDateTimeActivity.this::initComputeReturnTime));

            }
        }


        /**
         * Marks index 0 as begin whatever the take day is, marks every earlier index as middle,
         * and marks the given item as end. Example: item index 4 gives begin 0, middle 1 to 3, end
         * 4. The flag and beginItem are left unchanged.
         */
        private void resetRelet(SelectDateEntryItem selectDateEntryItem) {
            //清理所有选项
            for (int i = 0; i < allDate.size(); i++) {
                SelectDateEntryItem item = allDate.get(i);
                if (item == null) {
                    continue;
                }
                item.resetState();
                if (i == 0) {
                    item.setBegin(true);
                } else if (item.getIndex() < selectDateEntryItem.getIndex()) {
                    item.setMiddle(true);
                }
            }
            selectDateEntryItem.setEnd(true);
            setReturnDate(selectDateEntryItem.getCal());


            // Unlike the other requests, it neither disables submit nor shows progress.
            // initComputeReturnTime still dismisses the dialog and re-enables submit when the
            // lease is not blank.
            addSubscription(computeReturnTimeService.computeReturnTime(
                    storeId,
                    TimeUtils.dfYearMonthDayHourMinute.format(takeTimeExtra.getTime()),
                    TimeUtils.dfYearMonthDayHourMinute.format(setTime(selectDateEntryItem.getCal(), endHour).getTime()),
                    SelectDateTimeActivity.this::initComputeReturnTime));
        }

        /**
         * 选中的日期
         *
         * @return 如果只选择了开始则为true；否则为false
         */
        public boolean isSelectOne() {
            return flag == 1;
        }

        /**
         * Callers must add items in index order so that positions match indices.
         */
        public ResetEditor addDate(SelectDateEntryItem item) {
            allDate.add(item);
            return this;
        }

        public List<SelectDateEntryItem> getAllDate() {
            return allDate;
        }

        /**
         * A replacement list must keep the same index-equals-position rule.
         */
        public ResetEditor setAllDate(List<SelectDateEntryItem> allDate) {
            this.allDate = allDate;
            return this;
        }


        public int getFlag() {
            return flag;
        }

        /**
         * reset acts only on 1 or 2; any other value makes it do nothing.
         */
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

        public SelectDateEntryItem getEndItem() {
            return endItem;
        }

        public ResetEditor setEndItem(SelectDateEntryItem endItem) {
            this.endItem = endItem;
            return this;
        }
    }

    /**
     * Copies the instant into a new default-zone Calendar, so the argument is not modified. Only
     * the hour changes: a day at 09:30 with hour 18 gives 18:30 on that day.
     */
    private Calendar setTime(Calendar cur_calendar, int hourOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cur_calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
