package com.sollera.android.activity.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * One picture (a web address or a local file) shown over the whole screen; a tap closes it.
 */
@EActivity
public class FullPicktureActivity extends BaseActivity {

    @Extra
    String url;

    ImageView imageView;

    @AfterViews
    void afterViews() {
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(imageView);
        }
    }
}
