/*
 * Shows and edits a driving licence number and three dates (first obtained, validity start,
 * validity end) for the profile passed in as an extra. After the views are bound, afterViews
 * records today's date and copies the stored values into the views and into the three backing
 * strings. Each date field opens a date picker that starts on its stored date, or on today if none
 * is stored; confirming writes the formatted date to both the view and its string. Submit sends
 * the four view texts through editProfileService, and editSuccess hides the progress dialog and
 * shows a toast. afterViews must run before any date click, because the pickers read the
 * current-date fields it sets.
 */
package com.sollera.android.activity.personal.profile;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.EditProfileService;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_driving_licence)
public class DrivingLicenceActivity extends BaseActivity {

    @Bean LoginService loginService;
    @Bean EditProfileService editProfileService;

    /**
     * Null when the caller supplied no profile; initPersonalCenter then returns at once and every
     * field starts empty.
     */
    @Extra PersonalCenter mPersonalCenter;
    @ViewById EditText driver_license_et;
    @ViewById TextView first_et;
    @ViewById TextView start_et;
    @ViewById TextView end_et;


    /**
     * One scratch calendar is shared by all three pickers and is used only to split a parsed date
     * string into day, month and year.
     */
    Calendar editCal = Calendar.getInstance();

    /**
     * Today's date is captured once here, so mCurDay, mCurMonth and mCurYear keep that value for
     * the whole life of the screen; the month is Calendar's zero-based value, for example March
     * gives 2.
     */
    @AfterViews
    void afterViews(){
        Calendar calendar = Calendar.getInstance();
        mCurDay = calendar.get(Calendar.DAY_OF_MONTH);
        mCurMonth = calendar.get(Calendar.MONTH);
        mCurYear = calendar.get(Calendar.YEAR);

        initPersonalCenter(mPersonalCenter);
    }

    /**
     * Each value is written both to its view and to the matching m*Str field, so a picker opened
     * later starts on the stored date rather than on today.
     */
    public void initPersonalCenter(PersonalCenter personalCenter) {
        if (personalCenter == null) {
            return;
        }
        PersonalCenter.ResultEntity resultEntity = personalCenter.getResult();
        driver_license_et.setText(resultEntity.getDriver_lience());

        mFirstStr = resultEntity.getDriving_license_first_get_at();
        first_et.setText(mFirstStr);

        mStartStr = resultEntity.getDriving_license_start_at();
        start_et.setText(mStartStr);

        mEndStr = resultEntity.getDriver_license_end_at();
        end_et.setText(mEndStr);
    }


    /**
     * The first three fields hold today's date; the last three hold the date the next picker opens
     * on and are overwritten on every date click.
     */
    int mCurDay;
    int mCurMonth;
    int mCurYear;
    int mDay;
    int mMonth;
    int mYear;

    String mFirstStr;

    @Click
    void first_et(){
        try {
            // A null or blank string opens the picker on today. A string the formatter cannot
            // parse throws into the catch below, so no dialog appears and only a stack trace is
            // printed.
            if(StringUtils.isNotBlank(mFirstStr)){
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mFirstStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else {
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }

            // The last three arguments pick the day, month and year that are selected when the
            // dialog opens.
            DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light
                    , 1, 1, 1949, mCurDay, mCurMonth, 2049
                    , mDay, mMonth, mYear){
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dateDialog = (DatePickerDialog)fragment.getDialog();

                    // The same formatter is used for parsing above, so reopening this picker lands
                    // on the date just chosen.
                    String formattedDate = dateDialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    first_et.setText(formattedDate);
                    mFirstStr = formattedDate;
                    // The superclass call is kept so the builder still handles its own dialog
                    // after the result is stored.
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.positiveAction("OK").negativeAction("CANCEL");

            DialogFragment fragment = DialogFragment.newInstance(builder);
            // The fragment is shown without a tag, so several pickers can be stacked if the field
            // is tapped again while one is open.
            fragment.show(getSupportFragmentManager(), null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    String mStartStr;

    /**
     * Works like first_et but reads and writes mStartStr and start_et.
     */
    @Click
    void start_et(){
        try {
            if(StringUtils.isNotBlank(mStartStr)){
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mStartStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else {
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }

            DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light
                    , 1, 1, 1949, mCurDay, mCurMonth, 2049
                    , mDay, mMonth, mYear){
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dateDialog = (DatePickerDialog)fragment.getDialog();

                    String formattedDate = dateDialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    start_et.setText(formattedDate);
                    mStartStr = formattedDate;
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.positiveAction("OK").negativeAction("CANCEL");

            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(getSupportFragmentManager(), null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    String mEndStr;

    /**
     * Works like first_et but reads and writes mEndStr and end_et.
     */
    @Click
    void end_et(){
        try {
            if(StringUtils.isNotBlank(mEndStr)){
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mEndStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else {
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }

            DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light
                    , 1, 1, 1949, mCurDay, mCurMonth, 2049
                    , mDay, mMonth, mYear){
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dateDialog = (DatePickerDialog)fragment.getDialog();

                    String formattedDate = dateDialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    end_et.setText(formattedDate);
                    mEndStr = formattedDate;
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.positiveAction("OK").negativeAction("CANCEL");

            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(getSupportFragmentManager(), null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The values are read from the view texts, trimmed, and not from the m*Str fields. The null
     * arguments are the profile fields this screen does not edit. The progress dialog stays up
     * until editSuccess runs.
     */
    @Click
    void submit(){
        showProgressDialog();

        String licence = driver_license_et.getText().toString().trim();
        String firstGet = first_et.getText().toString().trim();
        String startGet = start_et.getText().toString().trim();
        String endGet = end_et.getText().toString().trim();
        addSubscription(editProfileService.edit(null, null, null, null, licence, firstGet, startGet, endGet, null, null, this::editSuccess));
    }

    /**
     * The progress dialog is dismissed before the result is checked, so it closes on both success
     * and failure; on failure the toast shows the error text from the response.
     */
    public void editSuccess(EditProfile editProfile){
        dismissProgressDialog();

        if(editProfile.isSuccess()){
            ToastUtils.showShort("保存成功");
        }else {
            ToastUtils.showShort(editProfile.getError_msg());
        }
    }

    /**
     * Opens this screen with the profile attached under the extra key that injectExtras_ reads
     * back.
     */
    public static void startActivity(Context context, PersonalCenter personalCenter){
        DrivingLicenceActivity_.intent(context).mPersonalCenter(personalCenter).start();
    }
}
