/*
 * Entry screen for real-name verification, offering three routes: ID-card recognition, which needs
 * camera permission first; a manual upload screen; and Alipay authorization. The Alipay route
 * fetches scope settings, then an auth URL, then opens the Alipay app or offers to download it.
 * The result comes back to this activity through onNewIntent and is checked with the server. After
 * a successful check, requestFrom decides whether to simply finish or continue to
 * RealNameStepActivity. The static starters skip this screen entirely when the user's info or
 * images are already finished.
 */
package com.sollera.android.activity.realnameauth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.AppAuthUrlBean;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import java.util.List;

public class RealNameAuthEntranceActivity extends BaseActivity {

    /**
     * REQUEST_FROM_SELECT_CAR_TYPE makes a successful verification just finish this screen. Any
     * other value, including the default REQUEST_FROM_SELECT_CAR_NON, opens RealNameStepActivity
     * first.
     */
    public static final int REQUEST_FROM_SELECT_CAR_TYPE = 1;
    public final static int REQUEST_FROM_SELECT_CAR_NON = -1;

    private static final String EXTRA_REQUEST_FROM = "request_from";

    int requestFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_entrance);
        initToolbar();

        Intent intent = getIntent();
        // A missing extra falls back to REQUEST_FROM_SELECT_CAR_NON.
        requestFrom = intent.getIntExtra(EXTRA_REQUEST_FROM, REQUEST_FROM_SELECT_CAR_NON);
    }

    public void onClickIdCardRecognize(View view) {
        String[] needPermissions = { Manifest.permission.CAMERA};
        // When the camera permission is missing, the permission screen is started with request
        // code 14, and onActivityResult continues to recognition. When the permission is already
        // held, recognition starts directly.
        if(PermissionsChecker_.getInstance_(this).lacksPermissions(needPermissions)){
            PermissionsActivity.startActivityForResult(this,14,"[相机]", needPermissions);
        }
        else {
            startActivity(RealNameAuthIdCardRecognizeActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 0 from the permission screen means the camera permission was granted
        if(resultCode == 0 && requestCode == 14){
            startActivity(RealNameAuthIdCardRecognizeActivity.class);
        }
    }

    public void onClickUploadCredentials(View view) {
        startActivity(RealNameAuthInputInfoActivity.class);
    }

    public void onClickAliPayAuth(View view) {
        // Two requests are chained: the base data supplies the scope array, which is passed to
        // getAppAuthUrl. The resulting URL goes to submitAliPayAuth. The inner observer is built
        // with the activity and true, the outer one with no arguments.
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(final BaseData baseData) {
                String[] scopes = baseData.getResult().getAlipayRealNameScopeConfig();
                IdentityService_.getInstance_(RealNameAuthEntranceActivity.this).getAppAuthUrl(RealNameAuthEntranceActivity.this, scopes).subscribe(new BaseRx2Observer<AppAuthUrlBean>(RealNameAuthEntranceActivity.this, true) {
                    @Override
                    public void onNext(AppAuthUrlBean appAuthUrlBean) {

                        submitAliPayAuth(appAuthUrlBean.getResult().getApp_auth_url());
                    }
                });
            }
        });
    }


    /**
     * 提交芝麻认证
     */
    private void submitAliPayAuth(String app_auth_url) {
        // Both branches save RealNameAuthEntrance as the Zhima auth type before leaving this
        // screen. On the no-app branch, the save only happens if the user confirms the dialog.
        if(hasApplication()) {
            IdentityService_.getInstance_(RealNameAuthEntranceActivity.this).saveZhimaAuthType(IdentityService.ZhimaAuthType.RealNameAuthEntrance);

            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(app_auth_url)));
        }else{
            new AlertDialog.Builder(RealNameAuthEntranceActivity.this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IdentityService_.getInstance_(RealNameAuthEntranceActivity.this).saveZhimaAuthType(IdentityService.ZhimaAuthType.RealNameAuthEntrance);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://m.alipay.com"));

                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Counts the Alipay app as installed when any activity resolves a VIEW intent for the alipays:
     * scheme. A null or empty result means it is not installed.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);

        if (list != null && list.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A missing extra gives a null event and a throw on isSuccess, and a wrong type throws
            // on the cast. Both end in the catch, which shows the generic failure toast.
            ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
            if (event.isSuccess()) {
                // Only a successful event is sent to the server, using its app id and auth code. A
                // failed event just shows the failure toast.
                IdentityService_.getInstance_(this).zhimaIdentityQuick(this, event.getAppId(), event.getAuthCode()).subscribe(new BaseRx2Observer<ZhimaIdentityResult>(this, true) {
                    @Override
                    public void onNext(ZhimaIdentityResult zhimaIdentityResult) {
                        if (zhimaIdentityResult.getResult().isIdentified()) {
                            if (requestFrom == REQUEST_FROM_SELECT_CAR_TYPE) {
                                finish();
                            } else {
                                startActivity(RealNameStepActivity.class);
                                finish();
                            }
                        } else {
                            // A rejected verification keeps this screen open and shows the
                            // server's message after the failure prefix.
                            toast("验证失败：" + zhimaIdentityResult.getResult().getMsg());
                        }
                    }
                });
            } else {
                toast("验证失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("验证失败");
        }
    }



    /**
     * Same as the three-argument starter, with requestFrom defaulted to
     * REQUEST_FROM_SELECT_CAR_NON.
     */
    public static void startRealNameAuthActivity(BaseActivity activity, PersonalCenter.ResultEntity myPersonalCenter){
        startRealNameAuthActivity(activity, myPersonalCenter, REQUEST_FROM_SELECT_CAR_NON);
    }

    public static void startRealNameAuthActivity(BaseActivity activity, PersonalCenter.ResultEntity myPersonalCenter, int requestFrom){
        // Without personal-center data or its real_name part, nothing is started and the user gets
        // a retry-later toast.
        if(myPersonalCenter != null && myPersonalCenter.getReal_name() != null){
            // If either the info step or the image upload is already finished, this screen is
            // skipped and RealNameStepActivity opens directly. Only otherwise does the entrance
            // open, carrying requestFrom.
            if(myPersonalCenter.getReal_name().isUpdate_info_finished() || myPersonalCenter.getReal_name().isUpload_images_finished()){
                activity.startActivity(RealNameStepActivity.class);
            }
            else {
                Intent intent = new Intent(activity, RealNameAuthEntranceActivity.class);
                intent.putExtra(EXTRA_REQUEST_FROM, requestFrom);
                activity.startActivity(intent);
            }
        }
        else {
            ToastUtils.showShort("请稍后再试");
        }
    }
}
