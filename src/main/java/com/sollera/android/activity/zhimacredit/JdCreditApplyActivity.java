/*
 * Web screen for applying for the JD_CREDIT_AUTH credit authorization. afterViews shows an image
 * URL taken from base data; toApply hides the pressed button, adds a JavaScript bridge and loads
 * the application url. The page reports back through jumpToJDData, which either toasts and
 * finishes when applyFrom is order_confirm, or opens the success or failure screen and finishes.
 */
package com.sollera.android.activity.zhimacredit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebActivity;
import com.sollera.android.activity.personal.CreditAuthIndexActivity;
import com.sollera.android.model.CreditAuthJdSuccessEntity;
import com.sollera.android.service.BaseDataService_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_jd_credit_apply)
public class JdCreditApplyActivity extends BaseWebActivity {
    @Extra
    String url;

    /**
     * applyFrom value that makes the bridge only toast and finish instead of opening a result
     * screen.
     */
    public final static String APPLY_FROM_ORDRE_CONFIRM = "order_confirm";
    @Extra
    String applyFrom;


    @AfterViews
    void afterViews() {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);

        // 加载小白信用图片
        BaseDataService_.getInstance_(this).getBaseData(baseData -> {
            webView.loadUrl(baseData.getResult().getXiaobai_credit_image_url());
        });
    }

    public void toApply(View view) {
        // A null or blank url loads nothing and leaves the button visible.
        if (!StringUtils.isNotBlank(url))return;

        view.setVisibility(View.GONE);
        // The bridge is added only here, so pages loaded before toApply cannot call jumpToJDData.
        webView.addJavascriptInterface(new JSInterface(), "AppShareInterface");
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first; once it is back at the first page, the apply button is
        // shown again so toApply can be used a second time.
        if (webView.canGoBack()){
            webView.goBack();

            if (!webView.canGoBack()){
                findViewById(R.id.btn_apply).setVisibility(View.VISIBLE);
            }
        }else{
            super.onBackPressed();
        }
    }

    final class JSInterface {
        @JavascriptInterface
        public void jumpToJDData(String json) {
            // Called from the page on the WebView's JavaScript thread, not the main thread.
            CreditAuthJdSuccessEntity entity = new Gson().fromJson(json, CreditAuthJdSuccessEntity.class);

            if (APPLY_FROM_ORDRE_CONFIRM.equals(applyFrom)) {
                // Success needs isIs_ok true, a data object and isCan_use_pre_auth_discount true;
                // for example, isIs_ok true with null data counts as a failure.
                boolean success = entity.isIs_ok() && entity.getData() != null && entity.getData().isCan_use_pre_auth_discount();
                toast(success ? "授权成功" : "授权失败");

                finish();
            } else {
                if (entity.isIs_ok() && entity.getData() != null && entity.getData().isCan_use_pre_auth_discount()) {
                    CreditAuthApplySuccessActivity.startActivity(JdCreditApplyActivity.this, CreditAuthIndexActivity.JD_CREDIT_AUTH);
                    // RESULT_OK is set only on success; on failure the caller gets the default
                    // cancelled result.
                    setResult(RESULT_OK);
                } else {
                    CreditAuthApplyFailActivity.startActivity(JdCreditApplyActivity.this, entity.getMsg(), CreditAuthIndexActivity.JD_CREDIT_AUTH);

                }
                finish();
            }
        }
    }

    /**
     * Returns the intent without starting it, so the caller chooses how to launch it, for example
     * for a result.
     */
    public static Intent getIntent(Context context, String url) {
        return JdCreditApplyActivity_.intent(context).url(url).get();
    }

    public static Intent getIntent(Context context, String url, String applyFrom) {
        return JdCreditApplyActivity_.intent(context)
                .url(url)
                .applyFrom(applyFrom)
                .get();
    }
}
