/*
 * Confirms a booked licence appointment. It reads the chosen slot from the "ARG_SERIALIZABLE"
 * extra, shows the slot's date and its hour-minute start and end, and loads the success tips from
 * base data. Its button only closes the screen.
 */
package com.sollera.android.activity.personal.peccancy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.TimeUtils;

import java.text.MessageFormat;

public class LicenceAppointmentsSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence_appointments_success);
        initToolbar();

        // The sender must put the slot under "ARG_SERIALIZABLE", as LicenceAppointmentsActivity
        // does after a successful submit.
        LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE");
        ((TextView)findViewById(R.id.expected_take_at_tv))
                .setText(TimeUtils
                        .getYearMonthDayFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at()));

        // Both full date-time values are cut to hour and minute, so the line shows only the time
        // window, with the date on the line above.
        String startTime = TimeUtils
                .getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at());
        String endTime = TimeUtils
                .getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end());
        ((TextView)findViewById(R.id.store_business_time_tv))
                .setText(MessageFormat.format("{0} - {1}",startTime , endTime));

        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        ((TextView)findViewById(R.id.license_appointments_success_tips_tv))
                                .setText(baseData.getResult().getLicence_appointment_success_tips());
                    }
                });
    }

    /**
     * Only closes the screen; the booking was already submitted before this screen opened.
     */
    public void onClickSubmit(View view) {
        finish();
    }
}
