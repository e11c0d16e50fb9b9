/*
 * Confirmation screen shown after violation photos upload; it reports `RESULT_OK` on creation and
 * closes when its button handler `onSuccess` runs.
 */
package com.sollera.android.activity.personal.peccancy;

import android.os.Bundle;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;

public class PeccancyUploadViolationSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_upload_violation_success);
        initToolbar();

        setResult(RESULT_OK);
    }


    public void onSuccess(View v){
        finish();
    }


}
