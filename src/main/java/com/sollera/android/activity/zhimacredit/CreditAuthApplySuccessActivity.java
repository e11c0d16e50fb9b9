/*
 * Success screen for a credit authorization that loads base data from the server and fills the
 * tips and icon by whether the "type" extra equals JD_CREDIT_AUTH. afterViews shows a progress
 * dialog, sets isJd and requests the data; initBaseData closes the dialog and picks the texts,
 * icon and title. The toolbar menu offers unbinding: for the JD_CREDIT_AUTH type it calls
 * CreditAuthService and, on a positive result, leads to CreditAuthIndexActivity; for any other
 * type it only shows a toast.
 */
package com.sollera.android.activity.zhimacredit;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.CreditAuthIndexActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.JdCreditAuthUnbindEntity;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.CreditAuthService;
import com.sollera.android.utils.BaseRx2Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 信用授权申请成功页面
 */
@EActivity(R.layout.activity_credit_auth_apply_success)
public class CreditAuthApplySuccessActivity extends BaseActivity {

    @ViewById
    TextView tips_tv;
    @ViewById
    ImageView icon_iv;
    @ViewById
    TextView tips_top_tv;

    @Extra
    String type;

    @Bean
    BaseDataService baseDataService;

    /**
     * Set in afterViews before the data request, then read by initBaseData and by the unbind menu
     * item.
     */
    private boolean isJd;

    @Bean
    CreditAuthService creditAuthService;


    @AfterViews
    public void afterViews() {
        showProgressDialog();
        isJd = CreditAuthIndexActivity.JD_CREDIT_AUTH.equals(type);


        if (isJd) {
            // Only the JD_CREDIT_AUTH type hides the button that leads back to the main screen.
            findViewById(R.id.submit).setVisibility(View.GONE);
        }

        // The result is delivered to initBaseData, which also closes the progress dialog shown
        // above.
        addSubscription((baseDataService.getBaseData(this::initBaseData)));

    }

    public void initBaseData(BaseData baseData) {
        dismissProgressDialog();
        // A null response or result leaves the tips, icon and title at their layout defaults; the
        // dialog is already dismissed at this point.
        if (baseData == null || baseData.getResult() == null) return;
        // The top tip comes from the same field for both types; only the title, note and icon
        // differ below.
        tips_top_tv.setText(baseData.getResult().getXiaobai_tips());

        if (isJd) {
            toolbar.setTitle("小白信用");
            tips_tv.setText(baseData.getResult().getXiaobai_note());
            icon_iv.setImageResource(R.drawable.credit_auth_jd_success_icon);
        } else {
            tips_tv.setText(baseData.getResult().getZhima_note());
            icon_iv.setImageResource(R.mipmap.zhima_credit_icon_0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_auth_credit_unbind, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_unbind) {
            // Both branches consume the event by returning true; for types other than
            // JD_CREDIT_AUTH nothing is called and only a toast is shown.
            if (isJd) {
                unbindJdCreditAuth();
            } else {
                toast("芝麻信用解绑请自行通过支付宝APP解绑");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 解绑小白信用授权
     */
    private void unbindJdCreditAuth() {
        creditAuthService.unbindJdCreditAuth(this)
                .subscribe(new BaseRx2Observer<JdCreditAuthUnbindEntity>(CreditAuthApplySuccessActivity.this, true) {
                    @Override
                    public void onNext(JdCreditAuthUnbindEntity jdCreditAuthUnbindEntity) {
                        // Nothing happens on a null result or when isIs_ok is false. Only success
                        // shows the dialog, and its button opens CreditAuthIndexActivity without
                        // finishing this screen.
                        if (jdCreditAuthUnbindEntity.getResult() == null) return;
                        if (jdCreditAuthUnbindEntity.getResult().isIs_ok()) {
                           new AlertDialog.Builder(CreditAuthApplySuccessActivity.this)
                                    .setMessage("解绑成功")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        CreditAuthApplySuccessActivity.this.startActivity(CreditAuthIndexActivity.class);
                                    })
                                    .show();
                        }
                    }
                });
    }

    @Click
    void submit() {
        MainActivity.startActivityForMain(this);
    }

    /**
     * The type passed here is what afterViews compares with JD_CREDIT_AUTH.
     */
    public static void startActivity(Context context, String type) {
        CreditAuthApplySuccessActivity_.intent(context)
                .type(type)
                .start();
    }
}
