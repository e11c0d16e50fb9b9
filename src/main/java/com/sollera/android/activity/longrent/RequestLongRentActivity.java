/*
 * Collects a long-rent request (city, pickup date, rental period, car type and contact details)
 * and posts it through LongRentService. Rental-period choices come from base data loaded in
 * afterViews, while city and car type arrive as EventBus events from other screens. submit_tv
 * checks the fields in a fixed order and stops at the first missing one. After a successful post
 * it shows a toast and closes the screen.
 */
package com.sollera.android.activity.longrent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.renting.SelectCityActivity;
import com.sollera.android.event.LongRentCityEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.LongRentCarType;
import com.sollera.android.model.RequestLongRent;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.LongRentService;
import com.sollera.android.utils.TimeUtils;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.util.Calendar;

import net.simonvt.numberpicker.NumberPicker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.request_long_rent_view)
public class RequestLongRentActivity extends BaseActivity {
    @ViewById
    TextView city_tv, tenancy_tv, take_day_tv, car_type_tv;
    @ViewById
    EditText enterprise_et, name_et, phone_et;
    @Bean
    LongRentService longRentService;
    /**
     * Set only by the car-type event; submit requires it to be non-blank.
     */
    private String mCarCategoryId;
    @Bean
    BaseDataService baseDataService;
    /**
     * Set only by the city event; car type selection and submit both require it.
     */
    private City mCity;
    /**
     * Holds the same formatted string shown in take_day_tv, and that string is sent as-is.
     */
    private String mTakeDayKey;
    /**
     * The key of the chosen period, not its displayed label.
     */
    String rentPeriodKey;
    /**
     * Today's date, captured in afterViews; the date picker uses it as the minimum, the initial
     * selection and the base for the maximum year. Month is Calendar's zero-based month.
     */
    int mYear;
    int mMonth;
    int mDay;
    BottomSheetDialog rentPeriodDialog;
    NumberPicker rentPeriodSpinner;
    /**
     * Filled from the keySet and values of one map; the spinner index picks entry i from both, so
     * the two arrays must stay aligned.
     */
    String[] rentPeriodKeyArray, rentPeriodValueArray;


    @AfterViews
    void afterViews() {
        Calendar calendar = Calendar.getInstance();
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mMonth = calendar.get(Calendar.MONTH);
        mYear = calendar.get(Calendar.YEAR);
        // Loads base data asynchronously; until initBaseData runs, both period arrays are null and
        // tapping tenancy_tv does nothing.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }


    public void initBaseData(BaseData data) {
        // When the result has no rentPeriod map, the arrays stay null and the period picker never
        // opens.
        if (data.getResult().getRentPeriod() != null) {
            rentPeriodKeyArray = data.getResult().getRentPeriod().keySet().toArray(new String[0]);
            rentPeriodValueArray = data.getResult().getRentPeriod().values().toArray(new String[0]);
        }
    }

    @Click
    void city_tv() {
        SelectCityActivity.startActivity(activity, 9);
    }

    @Click
    void take_day_tv() {
        DialogFragment.newInstance(
                new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light, mDay, mMonth, mYear, mDay, mMonth, mYear + 12, mDay, mMonth, mYear) {

                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        // The date is formatted with TimeUtils.dfYearMonthDay and then both
                        // displayed and stored, so the request carries exactly what the user sees.
                        String date = ((com.rey.material.app.DatePickerDialog) fragment.getDialog()).getFormattedDate(TimeUtils.dfYearMonthDay);
                        take_day_tv.setText(date);
                        mTakeDayKey = date;
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                }.positiveAction("OK")
                        .negativeAction("CANCEL")).show(getSupportFragmentManager(), null);
    }

    @Click
    void tenancy_tv() {
        // Ignores the tap without feedback until base data has filled both arrays.
        if (rentPeriodKeyArray == null || rentPeriodValueArray == null) {
            return;
        }
        // A new sheet and spinner are built on every tap; the fields always point to the latest
        // ones, which the button handlers read.
        rentPeriodDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.select_time_dialog, null);
        TextView title = view.findViewById(R.id.titleView);
        title.setText("选择租期");
        com.rey.material.widget.Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rentPeriodDialog.cancel();
            }
        });
        com.rey.material.widget.Button ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The less_one key does not become a period selection: a confirm dialog offers to
                // open MainActivity, and rentPeriodKey and the sheet stay as they were.
                if (("less_one").equals(rentPeriodKeyArray[rentPeriodSpinner.getValue()])) {
                    final SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                        @Override
                        public void onPositiveActionClicked(DialogFragment fragment) {
                            MainActivity.startActivity(activity);
                            super.onPositiveActionClicked(fragment);
                        }

                        @Override
                        public void onNegativeActionClicked(DialogFragment fragment) {
                            super.onNegativeActionClicked(fragment);
                        }
                    };

                    builder.message("租期一个月以下，将前往短租预订")
                            .title("提示")
                            .positiveAction("确定")
                            .negativeAction("取消");

                    DialogFragment.newInstance(builder).show(activity.getSupportFragmentManager(), null);
                    return;
                }
                // Stores the key and shows the label at the same index; with three periods,
                // spinner value 2 picks key 2 and label 2.
                rentPeriodKey = rentPeriodKeyArray[rentPeriodSpinner.getValue()];
                tenancy_tv.setText(rentPeriodSpinner.getDisplayedValues()[rentPeriodSpinner.getValue()]);
                rentPeriodDialog.cancel();
            }
        });
        // Assigned before show, so it is set by the time either button's listener reads it.
        rentPeriodSpinner = view.findViewById(R.id.np_hour);
        rentPeriodSpinner.setDisplayedValues(rentPeriodValueArray);
        rentPeriodSpinner.setMinValue(0);
        // Values run from 0 to length-1, so every spinner position is a valid index into both
        // arrays.
        rentPeriodSpinner.setMaxValue(rentPeriodValueArray.length - 1);
        rentPeriodSpinner.setValue(0);
        rentPeriodDialog.contentView(view)
                .show();

    }

    @Click
    void car_type_tv() {
        // The car type screen is opened with the city id, so a city has to be chosen first.
        if (mCity == null) {
            toast("请先选择取车城市");
            return;
        }
        LongRentCarTypeActivity.startActivity(RequestLongRentActivity.this, mCity.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LongRentCityEvent event) {
        // Replaces any earlier city; car_type_tv then opens car types for the new city id.
        mCity = event.getCity();
        city_tv.setText(event.getCity().getArea());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LongRentCarType.ResultEntity.CarListEntity carListEntity) {
        // The event payload is the car entry itself: its id is kept for submit and its category
        // name is shown.
        mCarCategoryId = carListEntity.getId();
        car_type_tv.setText(carListEntity.getCategory_name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rentPeriodKeyArray != null) {
            rentPeriodKeyArray = null;
        }
        if (rentPeriodValueArray != null) {
            rentPeriodValueArray = null;
        }
    }

    @Click
    void submit_tv() {
        // The checks run in a fixed order; the first failure shakes its field for 700 ms, shows a
        // toast and returns, so only one problem is reported per tap.
        if (mCity == null) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(city_tv);
            toast("请选择取车城市");
            return;
        }
        if (StringUtils.isBlank(mTakeDayKey)) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(take_day_tv);
            toast("请选择取车日期");
            return;
        }
        if (StringUtils.isBlank(rentPeriodKey)) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(tenancy_tv);
            toast("请选择租期");
            return;
        }
        if (StringUtils.isBlank(mCarCategoryId)) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(car_type_tv);
            toast("请选择车型");
            return;
        }
        // isBlank treats whitespace-only input as empty; the contact fields also focus and put the
        // cursor at the end of the text.
        if (StringUtils.isBlank(name_et.getText().toString())) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(name_et);
            name_et.requestFocus();
            name_et.setSelection(name_et.length());
            toast("请填写联系人");
            return;
        }
        if (StringUtils.isBlank(phone_et.getText().toString())) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(phone_et);
            phone_et.requestFocus();
            phone_et.setSelection(phone_et.length());
            toast("请填写联系电话");
            return;
        }
        // Enterprise is not checked and may be empty; the three text fields are trimmed before
        // sending, and initResult is the callback.
        longRentService.postLongRent(mCity.getId(), mTakeDayKey, rentPeriodKey, mCarCategoryId, name_et.getText().toString().trim(), enterprise_et.getText().toString().trim(), phone_et.getText().toString().trim(), this::initResult);
    }

    /**
     * Shows the toast and closes the screen without reading the returned object.
     */
    public void initResult(RequestLongRent requestLongRent) {
        toast("提交成功,稍后客服将联系您");
        finish();
    }

}
