/*
 * Books a driving licence pickup appointment for the car id passed in the intent. It loads the
 * bookable stores and dates from PeccancyService_, fills in the violation time and the logged-in
 * user's name and phone, lets the user pick a slot in LicenceAppointmentsTimeSelectActivity, then
 * submits it. The chosen slot lives in storeAndDateEntity; it is null until a pick returns, and
 * onClickSubmit refuses to submit while it is null. A separate base-data request fills the tips
 * text, independent of the time request.
 */
package com.sollera.android.activity.personal.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.activityresult.ActivityResult;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

public class LicenceAppointmentsActivity extends BaseActivity {

    /**
     * Extra key for handing the current selection to the picker along with the full result.
     */
    public static final String ARG_SELECTED_SERIALIZABLE = "ARG_SELECTED_SERIALIZABLE";

    private TextView time_select_tv;
    /**
     * Set only from the picker's returned data; null means no slot has been chosen yet.
     */
    private LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity storeAndDateEntity;
    private String car_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence_appointments);
        initToolbar();
        time_select_tv = (TextView)findViewById(R.id.time_select_tv);

        // Read from the "ARG_ID" extra and sent unchanged with both the time request and the
        // submit.
        car_id = getIntent().getStringExtra("ARG_ID");
        PeccancyService_.getInstance_(this)
                .getLicenceAppointmentsTime(this,car_id)
                .subscribe(new BaseRx2Observer<LicenceAppointmentsTimeEntity>(this,true) {
                    @Override
                    public void onNext(LicenceAppointmentsTimeEntity timeEntity) {
                        LicenceAppointmentsTimeEntity.ResultEntity result = timeEntity.getResult();
                        if(result==null){
                            return;
                        }
                        ((TextView)findViewById(R.id.happen_time_tv))
                                .setText(result.getPeccancy_happen_time());
                        LoginService_ loginService = LoginService_.getInstance_(LicenceAppointmentsActivity.this);
                        ((TextView)findViewById(R.id.name_tv)).setText(loginService.getUserName());
                        ((TextView)findViewById(R.id.phone_tv)).setText(loginService.getPhone());
                        // Both setups need the loaded result, so the time field reacts to taps
                        // only after this response arrives.
                        initFromToDate(result);
                        initTimeSelectTextView(result);
                    }
                });

        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        ((TextView)findViewById(R.id.licence_appointments_tips_tv))
                                .setText(baseData.getResult().getDriving_license_appointment_tips());
                    }
                });
    }

    private void initFromToDate(LicenceAppointmentsTimeEntity.ResultEntity result) {
        // Map from date keys to the store slots bookable on that date.
        Map<String, List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity>> storeAndDate = result.getStore_and_date();
        if(ListUtils.isEmpty(storeAndDate)){
            return;
        }
        // Submitting is possible only once at least one date exists; otherwise the submit button
        // keeps its layout visibility.
        findViewById(R.id.submit_btm).setVisibility(View.VISIBLE);
        // The range label comes from the map's key iteration order: keys d1, d2, d3 give "d1 至
        // d3", and a single key d1 gives "d1 至 d1". It reads as a date range only if the map
        // iterates in date order.
        Object[] dateTimes = storeAndDate.keySet().toArray();
        String fromDate = dateTimes[0].toString();
        String toDate = dateTimes[dateTimes.length - 1].toString();
        ((TextView)findViewById(R.id.from_to_tv)).setText(MessageFormat.format("{0} 至 {1}",fromDate,toDate));
    }

    private void initTimeSelectTextView(LicenceAppointmentsTimeEntity.ResultEntity result) {
        // Each tap is checked against the date map; an empty map shows a toast and opens no
        // picker. Otherwise the picker intent carries the full result and the current selection,
        // and the returned ActivityResult arrives in onNext.
        RxView.clicks(time_select_tv)
                .filter(o -> {
                    if(ListUtils.isEmpty(result.getStore_and_date())){
                        toast("无可预约日期，请联系客服");
                        return false;
                    }
                    return true;
                })
                .map(o -> {
                    Intent intent = new Intent(this,LicenceAppointmentsTimeSelectActivity.class);
                    intent.putExtra("ARG_SERIALIZABLE",result);
                    intent.putExtra(ARG_SELECTED_SERIALIZABLE,storeAndDateEntity);
                    return intent;
                })
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // The picker returns the slot under "ARG_SERIALIZABLE". The label shows
                        // the full start value but only the hour and minute of the end, since both
                        // fall in one slot.
                        storeAndDateEntity = (LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity)activityResult.getData().getSerializableExtra("ARG_SERIALIZABLE");
                        time_select_tv.setText(MessageFormat.format("{0} - {1}",storeAndDateEntity.getExpected_take_at()
                                ,TimeUtils.getHourMinuteFromYearMonthDayHourMinute(storeAndDateEntity.getExpected_take_at_end())));
                    }
                });


    }

    /**
     * Rejects the submit with a toast until a slot is chosen.
     */
    public void onClickSubmit(View view) {
        if(storeAndDateEntity==null){
            toast("日期或时间段选择不完整");
            return;
        }

        // Sends the car id plus the chosen store and the slot's start and end values.
        PeccancyService_.getInstance_(this)
                .submitLicenceAppointments(this,
                        car_id,
                        storeAndDateEntity.getStore_id(),
                        storeAndDateEntity.getExpected_take_at(),
                        storeAndDateEntity.getExpected_take_at_end())
                .subscribe(new BaseRx2Observer<BaseEntity>(this,true) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // On success, opens the success screen with the same slot, reports
                        // RESULT_OK to the caller, and closes this screen.
                        ToastUtils.showShort("预约成功");

                        Intent intent = new Intent(LicenceAppointmentsActivity.this,LicenceAppointmentsSuccessActivity.class);
                        intent.putExtra("ARG_SERIALIZABLE",storeAndDateEntity);
                        startActivity(intent);

                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
