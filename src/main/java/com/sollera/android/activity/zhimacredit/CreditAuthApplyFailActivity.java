/*
 * Failure screen for a credit authorization request. It shows the message from the "meg" extra and
 * an icon chosen by the "type" extra, and its submit button returns to the main screen. Callers go
 * through the startActivity helpers, which use the CreditAuthApplyFailActivity_ builder so both
 * extras are in place before afterViews runs.
 */
package com.sollera.android.activity.zhimacredit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.CreditAuthIndexActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 信用授权申请失败页面
 */
@EActivity(R.layout.activity_credit_auth_apply_fail)
public class CreditAuthApplyFailActivity extends BaseActivity {

    @Extra
    String meg;

    @ViewById
    TextView message_tv;
    @ViewById
    ImageView icon_iv;

    @Extra
    String type;

    private boolean isJd;

    @AfterViews
    public void afterViews(){
        // Any type other than JD_CREDIT_AUTH gets the other icon, including the null type left by
        // the two-argument starter.
        isJd = CreditAuthIndexActivity.JD_CREDIT_AUTH.equals(type);
        if (isJd) {
            icon_iv.setImageResource(R.drawable.credit_auth_jd_fail_icon);
        } else {
            icon_iv.setImageResource(R.mipmap.zhima_credit_icon_3);
        }
        message_tv.setText(meg);
    }

    @Click
    void submit(){
        MainActivity.startActivityForMain(this);
    }


    /**
     * No type is passed, so isJd ends up false and the non-JD_CREDIT_AUTH icon is shown.
     */
    public static  void  startActivity(Context context,String meg){
        CreditAuthApplyFailActivity_.intent(context)
                .meg(meg)
                .start();

    }

    public static  void  startActivity(Context context,String meg, String type){
        CreditAuthApplyFailActivity_.intent(context)
                .meg(meg)
                .type(type)
                .start();

    }
}
