/*
 * Builds a 90-day list grouped by month, hands it to a sticky-header list and waits for a tapped
 * day to arrive as an event. initDate marks today and weekend days, and preselects the day whose
 * TimeUtils.dfYearMonthDay text equals the passed string. The event handler moves the selection
 * mark, posts the chosen day's calendar and closes the screen.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.SelectDateAdapter;
import com.sollera.android.adapter.renting.SelectDateAdapter_;
import com.sollera.android.event.FinishSelectDateOne;
import com.sollera.android.model.SelectDateEntry;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Picks one day, from today on, as a search filter. The chosen day is posted as
 * FinishSelectDateOne and the screen closes. The day passed in is shown as selected.
 */
public class SelectDateActivity extends BaseActivity {

    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_SELECT_DATE = "ARG_SELECT_DATE";
    /** How many days, today included, can be picked. */
    private static final int DAYS = 90;

    /** Which caller asked; 3 is the free-ride list. */
    int type;
    SelectDateAdapter selectDateAdapter;
    private SelectDateEntryItem selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        initToolbar();
        // Defaults to 0 when the caller gave no type.
        type = getIntent().getIntExtra(ARG_TYPE, 0);
        selectDateAdapter = SelectDateAdapter_.getInstance_(this);
        StickyListHeadersListView list = findViewById(R.id.list);
        list.setAdapter(selectDateAdapter);
        // A null or unmatched ARG_SELECT_DATE leaves every day unselected.
        selectDateAdapter.replaceAll(initDate(getIntent().getStringExtra(ARG_SELECT_DATE)));
    }

    private List<SelectDateEntry> initDate(String selectDateStr) {
        List<SelectDateEntry> all = new ArrayList<>();
        SelectDateEntry lastMonth = null;
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // Each day gets its own copy, because add changes a calendar in place and every item
            // keeps its calendar.
            Calendar cal = (Calendar) today.clone();
            cal.add(Calendar.DAY_OF_MONTH, i);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            // Today takes priority over weekend: if today is a Saturday, its type is still
            // "today".
            String dayType = i == 0 ? "today"
                    : (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY ? "weekend" : "");
            SelectDateEntryItem item = new SelectDateEntryItem(cal, i, dayType, i == 0 ? "今天" : "", true, "");
            // Compared as formatted text, so the passed string must use the same dfYearMonthDay
            // format to match.
            if (TimeUtils.dfYearMonthDay.format(cal.getTime()).equals(selectDateStr)) {
                item.setBegin(true);
                selected = item;
            }
            // Groups consecutive days by month; e.g. starting on the 30th of a 30-day month, day 0
            // opens a group and day 1 falls in the next month, so the first group closes with one
            // day and a new one starts.
            if (lastMonth == null) {
                lastMonth = new SelectDateEntry(item);
            } else if (lastMonth.isSameMonth(cal)) {
                lastMonth.addDate(item);
            } else {
                all.add(lastMonth.finishMonth());
                lastMonth = new SelectDateEntry(item);
            }
        }
        // Closes the last open group; lastMonth is never null here because the loop runs 90 times.
        all.add(lastMonth.finishMonth());
        return all;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDateEntryItem date) {
        // Clears the mark of the earlier choice so only one day looks selected.
        if (selected != null) {
            selected.resetState();
        }
        date.setBegin(true);
        selected = date;
        selectDateAdapter.notifyDataSetChanged();
        // Posts the chosen day's calendar before the screen closes.
        EventBus.getDefault().post(new FinishSelectDateOne(date.getCal()));
        finish();
    }

    public static void startActivity(Context context, int type, String selectDateStr) {
        Intent intent = new Intent(context, SelectDateActivity.class);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_SELECT_DATE, selectDateStr);
        context.startActivity(intent);
    }
}
