/*
 * Shows the photo at the URI given in the "output" extra and lets the user keep it or retake it.
 * The choice reaches the caller only through whether RESULT_OK is set, and its meaning flips with
 * the "isFromIdentityMain" extra.
 */
package com.sollera.android.activity.identity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;

public class CameraPreviewActivity extends BaseActivity {

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);

        initToolbar();

        url = getIntent().getStringExtra("output");

        ((ImageView) findViewById(R.id.imageView)).setImageURI(Uri.parse(url));
    }

    /**
     * When opened with isFromIdentityMain, retaking is the choice reported as RESULT_OK. Otherwise
     * the screen closes with no result set, and the camera screen stays open for another shot.
     */
    public void onClickRecapture(View view) {
        if (getIntent().getBooleanExtra("isFromIdentityMain", false)) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * Mirrors onClickRecapture: without the flag, as when opened from the camera screen, accepting
     * returns RESULT_OK so that screen closes too.
     */
    public void onClickUseIt(View view) {
        if (!getIntent().getBooleanExtra("isFromIdentityMain", false)) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
