/*
 * Shows a help page in a web view: it reads the "help_id" extra, fetches that help-center entry
 * through the API service and loads the URL found inside the response. AutoDispose ties the
 * request to this activity's lifecycle, so the subscription is disposed when the activity is
 * destroyed instead of calling back into a finished screen.
 */
package com.sollera.android.activity.web;

import android.os.Bundle;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebActivity;
import com.sollera.android.model.HelpCenter;
import com.sollera.android.service.BaseService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HelpIdWebActivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        initToolbar();
        String id = getIntent().getStringExtra("help_id");

        webView = findViewById(R.id.webView);
        BaseService.apiService.getHelpCenter(id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(this)).forObservable())
                .subscribe(new BaseRx2Observer<HelpCenter>() {
                    @Override
                    public void onNext(HelpCenter helpCenter) {
                        try {
                            findViewById(R.id.progressBar).setVisibility(View.GONE);
                            // The URL is the second element of the first content row of the first
                            // result. An empty list, a short row or a null part throws, and the
                            // catch only prints it; the progress bar is already hidden by then, so
                            // the page stays blank.
                            String url = helpCenter.getResult().get(0).getContent().get(0).get(1);
                            initWebView(url);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
