/*
 * Bottom sheet with three snapping lists for year, month and day. Confirming reads the row each
 * list treats as selected, checks the assembled date, and passes year, month and day strings to
 * the listener. Each list has a null at both ends that renders blank, so the first and last real
 * values can reach the selected row. Every month offers days 1 to 31, and impossible dates are
 * left to the TimeUtils.isValidDate check.
 */
package com.sollera.android.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectDateBottomSheetDialog extends BottomSheetDialog {

    /**
     * Fifty years starting 20 years before the current one: with current year Y, the years run
     * from Y-20 to Y+29.
     */
    private static final int YEAR_COUNT = 50;
    private static final int MONTH_COUNT = 12;
    private static final int DAY_COUNT = 31;

    RecyclerView year_rv;
    RecyclerView month_rv;
    RecyclerView day_rv;
    private OnSubmitListener onSubmitListener;

    private List<Integer> years;
    private List<Integer> months;
    private List<Integer> days;

    public SelectDateBottomSheetDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date_bottom_sheet);

        init();
    }

    private void init() {
        year_rv = findViewById(R.id.year_rv);
        month_rv = findViewById(R.id.month_rv);
        day_rv = findViewById(R.id.day_rv);
        findViewById(R.id.submit_tv).setOnClickListener(view -> submit());
        findViewById(R.id.cancel_tv).setOnClickListener(view -> dismiss());
        initDatas();
        setRecyclerView(year_rv, years, "年");
        // Scrolls to position 20, which holds Y-1, because the null pad sits at 0 and Y-20 at 1.
        year_rv.scrollToPosition(20);
        setRecyclerView(month_rv, months, "月");
        setRecyclerView(day_rv, days, "日");
    }

    private void initDatas() {
        years = new ArrayList<>();
        years.add(null);
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add(TimeUtils.getCurrentYear() - 20 + i);
        }
        years.add(null);
        months = new ArrayList<>();
        months.add(null);
        for (int i = 1; i <= MONTH_COUNT; i++) {
            months.add(i);
        }
        months.add(null);

        days = new ArrayList<>();
        days.add(null);
        for (int i = 1; i <= DAY_COUNT; i++) {
            days.add(i);
        }
        days.add(null);
    }


    void submit() {
        // The row just above the last visible row counts as selected. The casts need each list to
        // use a LinearLayoutManager, which this class does not set. Example: if the month list's
        // last visible position is 4, index 3 gives month 3.
        int yearsIndex = ((LinearLayoutManager) year_rv.getLayoutManager()).findLastVisibleItemPosition() - 1;
        int monthsIndex = ((LinearLayoutManager) month_rv.getLayoutManager()).findLastVisibleItemPosition() - 1;
        int daysIndex = ((LinearLayoutManager) day_rv.getLayoutManager()).findLastVisibleItemPosition() - 1;
        int year = years.get(yearsIndex);
        int month = months.get(monthsIndex);
        int day = days.get(daysIndex);
        // Month and day go through NumberUtils.addZero both for the hyphen-joined string that is
        // checked and for the values passed to the listener.
        String date = year + "-" + NumberUtils.addZero(month) + "-" + NumberUtils.addZero(day);
        if (!TimeUtils.isValidDate(date)) {
            // An invalid date leaves the sheet open for another choice.
            ToastUtils.showShort("不是合法的时间，请重新选择");
            return;
        }
        if (null != onSubmitListener) {
            onSubmitListener.onSumbit(String.valueOf(year), NumberUtils.addZero(month), NumberUtils.addZero(day));
        }
        dismiss();
    }

    private void setRecyclerView(RecyclerView view, List<Integer> list, String item_name) {
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_real_name_dialog, list) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                // Null pads show empty text; values get the unit suffix, so 3 with "月" shows "3月".
                helper.setText(R.id.certification_type_tv, null == item ? "" : item + item_name);
            }
        };
        // Snapping stops each list with a whole row in place, so submit reads a settled position
        // rather than a half-scrolled one.
        new LinearSnapHelper().attachToRecyclerView(view);
        view.setAdapter(baseQuickAdapter);
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSumbit(String year, String month, String day);
    }
}
