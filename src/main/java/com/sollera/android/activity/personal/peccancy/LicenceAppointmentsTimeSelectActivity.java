/*
 * Shows a calendar of licence appointment slots and returns the slot the user picks. The slot data
 * arrives in the launching intent and is turned into calendar items by PeccancyService_. When the
 * adapter reports a day, that day's slots are kept and the time label is cleared. The user then
 * picks a range from a dialog. Done checks that both date and time labels are filled, then returns
 * the chosen StoreAndDateEntity as the activity result. A slot passed in as already selected fills
 * every label, so it can be confirmed at once.
 */
package com.sollera.android.activity.personal.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.BaseTimeSelectAdapter;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/**
 * 选择预约时间
 */
public class LicenceAppointmentsTimeSelectActivity extends BaseActivity {
    private RecyclerView recyclerView;

    /**
     * hh_mm_tv shows only a time range the user has confirmed, and done() reads it.
     * hh_mm_select_tv always mirrors the latest range shown.
     */
    private TextView mm_dd_week_tv;
    private TextView hh_mm_tv;
    private TextView hh_mm_select_tv;
    /**
     * The slot that will be returned. It is set to null whenever a new day is picked, until a
     * range is chosen again.
     */
    private LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity;
    /**
     * The slots of the day most recently picked in the calendar. It stays null until the adapter's
     * callback runs.
     */
    private List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence_appointments_time_select);
        initToolbar();

        recyclerView = findViewById(R.id.recyclerView);
        mm_dd_week_tv = findViewById(R.id.mm_dd_week_tv);
        hh_mm_tv = findViewById(R.id.hh_mm_tv);
        hh_mm_select_tv = findViewById(R.id.hh_mm_select_tv);


        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setAdapter((LicenceAppointmentsTimeEntity.ResultEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE"));
        // Runs after setAdapter, so a preselected slot fills the labels on top of the freshly
        // built calendar.
        storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity) getIntent().getSerializableExtra("ARG_SELECTED_SERIALIZABLE");
        if (storeAndDateEntity != null) {
            setText(storeAndDateEntity, true);
        }
    }

    private void setAdapter(LicenceAppointmentsTimeEntity.ResultEntity resultEntity) {
        PeccancyService_ peccancyService = PeccancyService_.getInstance_(this);
        List model = peccancyService.generateDataLicenceAppointmentsCalendar(resultEntity);
        // Without a model no adapter is attached, so the calendar stays empty and the day list is
        // never filled.
        if (model == null) {
            return;
        }
        // Picking a day shows that day's first slot as a preview but passes false. hh_mm_tv is
        // therefore left empty, and done() blocks until a range is picked.
        BaseTimeSelectAdapter adapter = new BaseTimeSelectAdapter(model, storeAndDateEntities1 -> {
            storeAndDateEntities = storeAndDateEntities1;
            setText(storeAndDateEntities.get(0), false);
            storeAndDateEntity = null;
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Expects expected_take_at in dfYearMonthDayHourMinute form. For example, a start of the form
     * yyyy-MM-dd HH:mm gives the date label plus TimeUtils.getDateDes, and a range label of HH:mm
     * - HH:mm.
     */
    private void setText(LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity entity, boolean hasTime) {
        String start = entity.getExpected_take_at();
        try {
            Date date = TimeUtils.dfYearMonthDayHourMinute.parse(start);
            mm_dd_week_tv.setText(MessageFormat.format("{0} {1}", start, TimeUtils.getDateDes(date)));
            String start_hh_mm = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(start);
            String end_hh_mm = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(entity.getExpected_take_at_end());
            hh_mm_select_tv.setText(MessageFormat.format("{0} - {1}", start_hh_mm, end_hh_mm));
            if (hasTime) {
                hh_mm_tv.setText(MessageFormat.format("{0} - {1}", start_hh_mm, end_hh_mm));
            } else {
                hh_mm_tv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择时间段
     */
    public void onClickHourSelect(View v) {
        // A slot given only through the intent does not fill this list, so the dialog opens only
        // after a day has been picked.
        if (ListUtils.isEmpty(storeAndDateEntities)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String[] items = new String[storeAndDateEntities.size()];
        LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity entity;
        for (int i = 0; i < storeAndDateEntities.size(); i++) {
            entity = storeAndDateEntities.get(i);
            items[i] = TimeUtils.getHourMinuteFromYearMonthDayHourMinute(entity.getExpected_take_at()) + " - " + TimeUtils.getHourMinuteFromYearMonthDayHourMinute(entity.getExpected_take_at_end());
        }

        // Each dialog item index matches its index in storeAndDateEntities, so which selects the
        // same slot whose text is shown.
        builder.setItems(items, (dialog, which) -> {
            hh_mm_select_tv.setText(items[which]);
            hh_mm_tv.setText(items[which]);
            storeAndDateEntity = storeAndDateEntities.get(which);
        }).show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            done();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void done() {
        // Validation uses the label text rather than storeAndDateEntity, which is why clearing
        // hh_mm_tv on a new day matters.
        if (TextUtils.isEmpty(mm_dd_week_tv.getText())) {
            toast("请选择日期");
            return;
        }

        if (TextUtils.isEmpty(hh_mm_tv.getText())) {
            toast("请选择时间段");
            return;
        }

        Intent data = new Intent();
        // The result uses the same ARG_SERIALIZABLE key that carried the calendar data in.
        data.putExtra("ARG_SERIALIZABLE", storeAndDateEntity);
        setResult(RESULT_OK, data);
        finish();
    }
}
