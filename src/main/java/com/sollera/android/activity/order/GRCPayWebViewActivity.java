/*
 * Shows a payment page in the shared web view and lets that page report the outcome through a
 * JavaScript bridge. afterViews loads the url extra. The page then calls payState, which routes
 * the user by payFor: order payments go to the success screen with orderId, and easy-rent
 * applications go to the easy-rent screen.
 */
package com.sollera.android.activity.order;

import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebActivity;
import com.sollera.android.activity.easyrent.EasyRentActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_base_web)
public class GRCPayWebViewActivity extends BaseWebActivity
{
    @Extra
    String url;

    @Extra
    String orderId;
    @Extra
    int payFor;

    public static final int PAY_FOR_ORDER = 1;
    public static final int PAY_FOR_EASY_RENT_APPLY = 2;

    @AfterViews
    public void afterViews()
    {
        // With a blank or null url nothing is loaded and no bridge is registered, so payState can
        // never be called.
        if (StringUtils.isNotBlank(url))
        {
            webView.addJavascriptInterface(new JSInterface(), "GRCBankInterface");
            // A value that is not an http or https URL goes to loadData as inline HTML, so url may
            // carry page markup instead of an address.
            if (URLUtil.isNetworkUrl(url))
                webView.loadUrl(url, extraHeaders);
            else
                webView.loadData(url, "text/html", "UTF-8");
        }
    }

    final class JSInterface
    {
        /**
         * @param result 是否成功
         */
        @JavascriptInterface
        public void payState(boolean result)
        {
            try
            {
                if (result)
                {
                    // payFor is 0 when the extra was never supplied, and 0 matches no case, so a
                    // successful payment then opens nothing.
                    switch (payFor)
                    {
                        case PAY_FOR_ORDER:
                            PaySuccessActivity.startActivity(GRCPayWebViewActivity.this, orderId);
                            break;
                        case PAY_FOR_EASY_RENT_APPLY:
                            EasyRentActivity_.intent(GRCPayWebViewActivity.this).delayInSeconds(3).start();
                            break;
                    }
                } else
                    toast("支付失败，请稍后再试");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
