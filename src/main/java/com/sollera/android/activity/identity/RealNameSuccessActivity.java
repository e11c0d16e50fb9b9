/*
 * Shown after a successful real-name submission. The user can close it, or go on to
 * IdentityMainActivity limited to ID authentication, which also closes this screen.
 */
package com.sollera.android.activity.identity;

import android.content.Intent;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_real_name_success)
public class RealNameSuccessActivity extends BaseActivity {

    public void onClickDone(View view) {
        finish();
    }

    public void onClickUploadRealNameCertificate(View view) {
    	Intent i = new Intent(this, IdentityMainActivity.class);
    	i.putExtra("onlyIdAuth", true);
        startActivity(i);
        finish();
    }

}
