/*
 * Handles a VIEW callback link by reading app_id, auth_code and scope from the URI. It packs them
 * into a ZhimaApplySuccEvent, marked successful only when app id and auth code are both non-blank.
 * For the auth_user_year scope it passes the event to the screen chosen by the stored auth type.
 * It always finishes itself.
 */
package com.sollera.android.activity.zhimacredit;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.sollera.android.R;
import com.sollera.android.activity.easyrent.respectdoctor.RespectDoctorEasyRentUploadCredentialActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.order.OrderConfirmActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.activity.realnameauth.RealNameStepActivity;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_dispatcher)
public class ZhimaDispatcherActivity extends AppCompatActivity {

    public static final String SCOPE_AUTH_TAKE_CAR = "auth_user_year";

    String mAppId;
    String mAuthCode;

    @AfterViews
    void afterViews(){
        Intent intent = getIntent();
        // Stays empty when the intent is not ACTION_VIEW or has no data, so the scope branch is
        // skipped and the activity just finishes.
        String scope = "";
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri uri = intent.getData();
            if(uri != null){
                mAppId = uri.getQueryParameter("app_id");
                mAuthCode = uri.getQueryParameter("auth_code");
                // getQueryParameter gives null for an absent key; the equals call on the constant
                // and isNotBlank both accept null.
                scope = uri.getQueryParameter("scope");
            }
        }

        ZhimaApplySuccEvent event = new ZhimaApplySuccEvent();
        // E.g. app_id=a and auth_code=b gives success with both ids set; a missing or blank
        // auth_code gives success false and no ids.
        if(StringUtils.isNotBlank(mAppId) && StringUtils.isNotBlank(mAuthCode)){
            event.setIsSuccess(true);
            event.setAppId(mAppId);
            event.setAuthCode(mAuthCode);
        } else {
            event.setIsSuccess(false);
        }

        if(SCOPE_AUTH_TAKE_CAR.equals(scope)){//taking car
            //回跳
            IdentityService.ZhimaAuthType type = IdentityService_.getInstance_(this).getZhimaAuthType();
            // With no stored type there is no target screen, so it closes without launching
            // anything.
            if(type == null){
                finish();
                return;
            }

            Intent it;
            switch (type){
                case RealNameAuthEntrance:
                    it = new Intent(this,RealNameAuthEntranceActivity.class);
                    break;
                case RealNameAuthStep:
                    it = new Intent(this,RealNameStepActivity.class);
                    // Only this target also gets active_from, set to
                    // ACTIVITY_FROM_ZHIMA_DISPATCHER.
                    it.putExtra("active_from",RealNameStepActivity.ACTIVITY_FROM_ZHIMA_DISPATCHER);
                    break;
                case OrderConFirm:
                    it = new Intent(this,OrderConfirmActivity.class);
                    break;
                case RespectDoctorEasyRent:
                    it = new Intent(this,RespectDoctorEasyRentUploadCredentialActivity.class);
                    break;
                    // Any other auth type falls back to IdentityMainActivity.
                    default:
                        it = new Intent(this, IdentityMainActivity.class);
                        break;
            }
            // Every target gets the event under ARG_SERIALIZABLE, whether it reports success or
            // failure.
            it.putExtra("ARG_SERIALIZABLE",event);
            startActivity(it);
        }
        // Reached for every scope other than auth_user_year and after a target is launched, so the
        // dispatcher never stays on screen.
        finish();
    }



}
