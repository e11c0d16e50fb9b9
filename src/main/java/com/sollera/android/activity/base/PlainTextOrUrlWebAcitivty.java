/*
 * Web screen that takes a title and a string from its intent. A network URL is loaded with the
 * base class's extra headers; anything else is passed to initWebView. startActivity builds and
 * starts the intent.
 */
package com.sollera.android.activity.base;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.sollera.android.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_base_web)
public class PlainTextOrUrlWebAcitivty extends BaseWebActivity {

    @Extra
    String title;
    @Extra
    String plainTextOrUrl;//纯文本或者url

    @AfterViews
    void afterViews() {
        // A null or empty title keeps the action bar's current title.
        if (!TextUtils.isEmpty(title)) {
            this.getSupportActionBar().setTitle(title);
        }
        if (URLUtil.isNetworkUrl(plainTextOrUrl)) {
            webView.loadUrl(plainTextOrUrl, extraHeaders);
        } else {
            initWebView(plainTextOrUrl);
        }
    }

    public static void startActivity(Context context, String title, String plainTextOrUrl) {
        PlainTextOrUrlWebAcitivty_.intent(context)
                .title(title)
                .plainTextOrUrl(plainTextOrUrl)
                .start();
    }
}
