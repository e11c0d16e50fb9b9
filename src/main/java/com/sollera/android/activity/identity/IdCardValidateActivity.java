/*
 * Shows the result of an ID card check passed in the "id_card" extra and lets the user confirm it,
 * sending the name and validity dates through editContact. When the check reports a valid result,
 * the name and ID correction fields are hidden, and the submission leaves out the name and the ID
 * type. With no extra the submit button is hidden, so onClickSubmit can count on idCardCheckBean
 * being set.
 */
package com.sollera.android.activity.identity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.utils.BaseRx2Observer;

public class IdCardValidateActivity extends BaseActivity {

    EditProfileService_ editProfileService;
    /**
     * Null when the activity was opened without the "id_card" extra; initDatas hides the submit
     * button in that case.
     */
    IdCardCheckBean idCardCheckBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_validate);
        initToolbar();
        editProfileService = EditProfileService_.getInstance_(this);
        initDatas();
    }

    private void initDatas() {

        idCardCheckBean = (IdCardCheckBean) getIntent().getSerializableExtra("id_card");

        if (idCardCheckBean != null) {

            // The name goes into an editable field while the other values are read-only text, so
            // the name is the only value the user can correct before submitting.
            setEditTextText(R.id.name_tv, idCardCheckBean.getResult().getName());
            setTextViewText(R.id.id_number_tv, idCardCheckBean.getResult().getId_number());
            setTextViewText(R.id.certification_expiration_date_begin_tv, idCardCheckBean.getResult().getId_begin_at());
            setTextViewText(R.id.certification_expiration_date_end_tv, idCardCheckBean.getResult().getId_end_at());

            // A passed validation hides the correction fields and the failure message. INVISIBLE
            // keeps the message's space in the layout, while GONE removes the two fields entirely.
            if (idCardCheckBean.getResult().isValidate_result()) {
                setViewVisible(R.id.fly_id, View.GONE);
                setViewVisible(R.id.fly_name, View.GONE);
                setViewVisible(R.id.tv_validate_false, View.INVISIBLE);
            }
        } else {
            findViewById(R.id.submit_btn).setVisibility(View.GONE);
        }
    }

    public void onClickSubmit(View view) {

        String nameStr = getViewText(R.id.name_tv);
        String begin = getViewText(R.id.certification_expiration_date_begin_tv);
        String end = getViewText(R.id.certification_expiration_date_end_tv);
        // Defaults to "0" for a failed check. Both this and the name become null when validation
        // passed, so editContact then receives only the two dates.
        String id_type = "0";
        if (idCardCheckBean.getResult().isValidate_result()) {
            nameStr = null;
            id_type = null;
        }
        editProfileService.editContact(this, nameStr, null, id_type, begin, end)
                .subscribe(new BaseRx2Observer<EditProfile>(this, true) {
                    @Override
                    public void onNext(EditProfile profile) {
                        // Success is judged only by a non-null result, after which the screen
                        // returns RESULT_OK to its caller.
                        if (profile.getResult() != null) {
                            toast(profile.getResult().getMsg());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    public void setEditTextText(int id, String text) {
        ((EditText) findViewById(id)).setText(text);
    }

    public void setTextViewText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setViewVisible(int id, int visible) {
        findViewById(id).setVisibility(visible);
    }

    /**
     * Returns trimmed text for any TextView, which includes EditText, and null for any other view.
     * For example, " Li " comes back as "Li", and a non-text view yields null instead of a cast
     * failure.
     */
    public String getViewText(int id) {

        View view = findViewById(id);
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        } else {
            return null;
        }
    }

}
