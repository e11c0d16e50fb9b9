/*
 * Shows the credit ad page. Once the views are bound it labels and shows the submit button,
 * fetches base data and loads its ad URL into the web view; tapping submit opens the main screen.
 */
package com.sollera.android.activity.zhimacredit;

import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.CreditAuthService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_zhima_credit_index)
public class ZhimaCreditIndexActivity extends BaseWebActivity {

    @ViewById
    TextView submit;

    @Bean
    CreditAuthService zhimaCreditService;

    @AfterViews
    void afterViews(){
        submit.setText("我要租车");

        // initBaseData is the callback that receives the fetched data; the returned subscription
        // is handed to addSubscription.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
        submit.setVisibility(View.VISIBLE);
    }

    @Bean
    BaseDataService baseDataService;
    private void initBaseData(BaseData baseData){
        // A blank or null ad URL leaves the web view as it was.
        if(StringUtils.isNotBlank(baseData.getResult().getZhima_credit_ad())){
            webView.loadUrl(baseData.getResult().getZhima_credit_ad());
        }
    }

    @Click
    void submit(){
        MainActivity.startActivityForMain(this);
    }

}
