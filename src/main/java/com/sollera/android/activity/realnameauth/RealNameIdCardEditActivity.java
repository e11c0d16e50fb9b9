/*
 * Shows the ID-card fields from an IdCardCheckBean for correction and saves them to the user's
 * profile. startActivityWithIdentityInfo puts the bean and two image paths into the intent, and
 * onCreate reads them back. setData fills the name, number and validity-date views and seeds
 * calBegin and calEnd. Base data fetched afterwards decides whether the ID number can be edited.
 * Submit sends name, number, type "0" and both dates to editContact, then moves on to
 * RealNameStepActivity.
 */
package com.sollera.android.activity.realnameauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 编辑身份证信息
 */
public class RealNameIdCardEditActivity extends BaseActivity {

    @BindView(R.id.name_et)
    EditText name_et;

    @BindView(R.id.certification_expiration_date_begin_tv)
    TextView certification_expiration_date_begin_tv;

    @BindView(R.id.certification_expiration_date_end_tv)
    TextView certification_expiration_date_end_tv;

    @BindView(R.id.id_number_et)
    TextView id_number_et;

    @BindView(R.id.id_number_iv)
    ImageView id_number_iv;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    /**
     * Must be present: setData dereferences it, so the launching intent has to carry the "id_card"
     * extra.
     */
    IdCardCheckBean idCardCheckBean;

    String idCardFacePath;

    String idCardNationaltPath;

    /**
     * Starting dates for the two pickers. Each starts at the current date and is replaced by the
     * bean's date when that parses, and later by each picked date.
     */
    Calendar calBegin = Calendar.getInstance();
    Calendar calEnd = Calendar.getInstance();

    boolean isIdCardOrc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_id_card_edit);
        ButterKnife.bind(this);
        initToolbar();
        // These keys must match the ones written by startActivityWithIdentityInfo.
        this.idCardCheckBean =(IdCardCheckBean) getIntent().getSerializableExtra("id_card");
        this.idCardFacePath = getIntent().getStringExtra("idCardFacePath");
        this.idCardNationaltPath = getIntent().getStringExtra("idCardNationaltPath");
        setData();
    }

    private void setData(){
        name_et.setText(idCardCheckBean.getResult().getName());
        certification_expiration_date_begin_tv.setText(idCardCheckBean.getResult().getId_begin_at());
        certification_expiration_date_end_tv.setText(idCardCheckBean.getResult().getId_end_at());
        id_number_et.setText(idCardCheckBean.getResult().getId_number());

        try {
            // A blank date leaves its calendar at today. Both parses share one try block, so if
            // the begin date fails to parse, the end date is skipped and both stay at today.
            if (!StringUtils.isBlank(idCardCheckBean.getResult().getId_begin_at())){
                calBegin.setTime(TimeUtils.dfYearMonthDay.parse(idCardCheckBean.getResult().getId_begin_at()));
            }
            if (!StringUtils.isBlank(idCardCheckBean.getResult().getId_end_at())){
                calEnd.setTime(TimeUtils.dfYearMonthDay.parse(idCardCheckBean.getResult().getId_end_at()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The submit button appears only after the base data arrives. The ID number is editable,
        // and its icon visible, only when the OCR entry's editable switch is on; with no OCR entry
        // the number is locked.
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>(){
            @Override
            public void onNext(BaseData result) {
                submit_btn.setVisibility(View.VISIBLE);
                if (result.getResult().getIdCardOrc() != null){
                    isIdCardOrc = result.getResult().getIdCardOrc().isSwtich_android();
                    id_number_et.setEnabled(result.getResult().getIdCardOrc().isSwitch_id_card_num_editable_android());
                    id_number_iv.setVisibility(result.getResult().getIdCardOrc().isSwitch_id_card_num_editable_android()
                            ? View.VISIBLE
                            :View.INVISIBLE);
                }else {
                    isIdCardOrc = false;
                    id_number_et.setEnabled(false);
                    id_number_iv.setVisibility(View.INVISIBLE);
                }

            }
        });
    }


    public void onClickIdBeginAt(View view) {
        // calBegin's current day, month and year become the picker's initial selection, within the
        // fixed 1949 and 2059 bounds.
        final int dd = calBegin.get(Calendar.DATE);
        final int MM = calBegin.get(Calendar.MONTH);
        final int yyyy = calBegin.get(Calendar.YEAR);
        DialogFragment fragment = DialogFragment.newInstance(
                new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light,
                        1,
                        1,
                        1949,
                        1,
                        1,
                        2059,
                        dd,
                        MM,
                        yyyy ) {

                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        // The picked date is formatted with the same dfYearMonthDay used to parse
                        // it back, so the label and calBegin agree and the next opening starts
                        // from this date.
                        String value = dialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                        certification_expiration_date_begin_tv.setText(value);
                        try {
                            calBegin.setTime(TimeUtils.dfYearMonthDay.parse(value));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                }.positiveAction("OK")
                        .negativeAction("CANCEL"));
        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * The same as onClickIdBeginAt, but it reads and updates calEnd and the end-date label.
     */
    public void onClickIdEndAt(View view) {
        final int dd = calEnd.get(Calendar.DATE);
        final int MM = calEnd.get(Calendar.MONTH);
        final int yyyy = calEnd.get(Calendar.YEAR);
        DialogFragment fragment = DialogFragment.newInstance(
                new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light,
                        1,
                        1,
                        1949,
                        1,
                        1,
                        2059,
                        dd,
                        MM,
                        yyyy) {

                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        String value = dialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                        certification_expiration_date_end_tv.setText(value);
                        try {
                            calEnd.setTime(TimeUtils.dfYearMonthDay.parse(value));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                }.positiveAction("OK")
                        .negativeAction("CANCEL"));
        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Only the name and number are required. Blank dates are sent as empty strings, and the type
     * is fixed to "0".
     */
    public void onClickSubmit(View view) {
        String realName = name_et.getText().toString().trim();
        String idBeginAt = certification_expiration_date_begin_tv.getText().toString().trim();
        String idEndAt = certification_expiration_date_end_tv.getText().toString().trim();
        String idCard = id_number_et.getText().toString().trim();

        if (StringUtils.isBlank(realName)){
            toast("请填写姓名");
            return;
        }
        if (StringUtils.isBlank(idCard)){
            toast("请填写身份证");
            return;
        }


        EditProfileService_.getInstance_(RealNameIdCardEditActivity.this)
                .editContact(RealNameIdCardEditActivity.this,
                        realName,
                        idCard,
                        "0",
                        idBeginAt,
                        idEndAt)
                .subscribe(new BaseRx2Observer<EditProfile>(RealNameIdCardEditActivity.this,true){
                    @Override
                    public void onNext(EditProfile result) {
                        // Navigation happens only when the response has a result. A null result
                        // leaves the screen open, and this override does nothing more.
                        if (result.getResult() != null){
                            Intent intent = new Intent(RealNameIdCardEditActivity.this, RealNameStepActivity.class);
                            // Marks the launch with ACTIVITY_FROM_REAL_NAME_EDIT, and this screen
                            // is finished so back does not return to it.
                            intent.putExtra("active_from", RealNameStepActivity.ACTIVITY_FROM_REAL_NAME_EDIT);
                            RealNameIdCardEditActivity.this.startActivity(intent);
                            RealNameIdCardEditActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Builds the intent that onCreate reads. The bean goes in as a Serializable extra because
     * onCreate retrieves it with getSerializableExtra.
     */
    public static void startActivityWithIdentityInfo(Activity context,IdCardCheckBean idCardCheckBean,String idCardFacePath,String idCardNationaltPath){
        Intent intent = new Intent(context,RealNameIdCardEditActivity.class);
        intent.putExtra("id_card",idCardCheckBean);
        intent.putExtra("idCardFacePath",idCardFacePath);
        intent.putExtra("idCardNationaltPath",idCardNationaltPath);
        context.startActivity(intent);
    }
}
