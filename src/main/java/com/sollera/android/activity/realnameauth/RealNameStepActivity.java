/*
 * Shows the member's real-name verification progress and lets them upload ID images, enter details
 * or verify through Alipay. getData loads the personal center record and sets each step row's
 * text, color, arrow and clickability from it. It runs on create, after a successful upload
 * result, on most new intents and after a successful Zhima identity check, so it must be safe to
 * repeat. The Alipay path fetches base data, then an auth URL, and opens that URL in the Alipay
 * app or offers a download page. onNewIntent then takes an intent marked
 * ACTIVITY_FROM_ZHIMA_DISPATCHER and sends its event's auth code for an identity check.
 */
package com.sollera.android.activity.realnameauth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.AppAuthUrlBean;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import java.util.List;

/**
 * 实名认证步骤
 */
public class RealNameStepActivity extends BaseActivity {

    /**
     * Int extra read in onNewIntent; its value chooses between the Zhima result path and a plain
     * reload.
     */
    public static final String EXTRA_ACTIVITY_FROM = "active_from";
    public static final int ACTIVITY_FROM_ZHIMA_DISPATCHER = 201;
    /**
     * onNewIntent only tests for ACTIVITY_FROM_ZHIMA_DISPATCHER, so this value, like a missing
     * extra, leads to a plain reload.
     */
    public static final int ACTIVITY_FROM_REAL_NAME_EDIT = 202;

    /**
     * A RESULT_OK result under this code triggers getData.
     */
    private final int REQUEST_CODE_UPLOAD_CREDENTIALS = 101;

    @BindView(R.id.credentials_no_tv)
    TextView credentials_no_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.credentials_no_type)
    TextView credentials_no_type;
    @BindView(R.id.upload_images_finished_tv)
    TextView upload_images_finished_tv;
    @BindView(R.id.update_info_finished_tv)
    TextView update_info_finished_tv;
    @BindView(R.id.upload_zhima_auth_finished_tv)
    TextView upload_zhima_auth_finished_tv;
    @BindView(R.id.auth_status_tv)
    TextView auth_status_tv;
    @BindView(R.id.arrow_update_info_finished_iv)
    ImageView arrow_update_info_finished_iv;
    @BindView(R.id.arrow_upload_images_finished_iv)
    ImageView arrow_upload_images_finished_iv;
    @BindView(R.id.arrow_upload_zhima_auth_finished_iv)
    ImageView arrow_upload_zhima_auth_finished_iv;
    @BindView(R.id.real_name_auth_idcard_recognize_lly)
    LinearLayout real_name_auth_idcard_recognize_lly;
    @BindView(R.id.uplpad_zhima_auth_finish_lly)
    LinearLayout uplpad_zhima_auth_finish_lly;
    @BindView(R.id.real_name_auth_input_info_lly)
    LinearLayout real_name_auth_input_info_lly;

    /**
     * Compared with the id validate method reported by the server in getData.
     */
    private final String ID_VALIDATE_METHOD_CYCREDIT = "cycredit";
    private final String ID_VALIDATE_METHOD_ALIPAY = "alipay";
    private final String ID_VALIDATE_METHOD_IDCARD = "idcard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_step);
        // Binding must happen before getData, because its callback writes into the bound views.
        ButterKnife.bind(this);
        initToolbar();
        getData();
    }

    private void getData() {
        // Each call re-renders every step row from the latest record, so repeated calls only
        // overwrite what an earlier call set.
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        PersonalCenter.ResultEntity.RealNameEntity real_name = personalCenter.getResult().getReal_name();
                        name_tv.setText(personalCenter.getResult().getMember_name());
                        credentials_no_type.setText(personalCenter.getResult().getId_type());
                        credentials_no_tv.setText(personalCenter.getResult().getId_number());

                        // Three cases: uploaded and outdated shows the expired text in #ff0000,
                        // uploaded and current shows the uploaded text in #76d332, and not
                        // uploaded shows the pending text in #fb8800.
                        if (real_name.isUpload_images_finished()) {
                            upload_images_finished_tv.setText(personalCenter.getResult().isId_number_outdated() ?
                                    "已过期" : "已上传");
                            upload_images_finished_tv.setTextColor(personalCenter.getResult().isId_number_outdated() ?
                                    Color.parseColor("#ff0000") : Color.parseColor("#76d332"));
                        } else {
                            upload_images_finished_tv.setText("待上传");
                            upload_images_finished_tv.setTextColor(Color.parseColor("#fb8800"));
                        }

                        update_info_finished_tv.setText(real_name.isUpdate_info_finished() ? "已完善" : "待完善");
                        update_info_finished_tv.setTextColor(real_name.isUpdate_info_finished() ?
                                Color.parseColor("#76d332") : Color.parseColor("#fb8800"));
                        // The info row's arrow hides once images are uploaded or the ID is
                        // validated, which matches the condition that makes that row unclickable
                        // below.
                        arrow_update_info_finished_iv.setVisibility(real_name.isUpload_images_finished() ||
                                real_name.isId_validate_finished() ? View.INVISIBLE : View.VISIBLE);

                        // Example: uploaded true and outdated false gives INVISIBLE here and an
                        // unclickable recognize row; uploaded true and outdated true shows the
                        // arrow and keeps the row clickable, so an expired ID can be uploaded
                        // again.
                        arrow_upload_images_finished_iv.setVisibility(real_name.isUpload_images_finished() &&
                                !personalCenter.getResult().isId_number_outdated() ? View.INVISIBLE : View.VISIBLE);
                        real_name_auth_idcard_recognize_lly.setClickable(!real_name.isUpload_images_finished() ||
                                personalCenter.getResult().isId_number_outdated());
                        // Clickable only while images are not uploaded and the ID is not yet
                        // validated.
                        real_name_auth_input_info_lly.setClickable(!real_name.isUpload_images_finished() &&
                                !real_name.isId_validate_finished());

                        // The Zhima row appears only when the ID type equals the ID-card literal,
                        // and then only while unvalidated or when validation was done by the
                        // alipay method. Any other type, or validation by another method, hides it
                        // with GONE.
                        if ("身份证".equals(personalCenter.getResult().getId_type()) && (
                                !real_name.isId_validate_finished() ||
                                        ID_VALIDATE_METHOD_ALIPAY.equals(real_name.getId_validate_method()))) {

                            uplpad_zhima_auth_finish_lly.setVisibility(View.VISIBLE);
                            // Once validated, the row stops responding to clicks, shows the
                            // validated text in #76d332 and hides its arrow.
                            uplpad_zhima_auth_finish_lly.setClickable(!real_name.isId_validate_finished());
                            upload_zhima_auth_finished_tv.setText(real_name.isId_validate_finished() ? "已认证" : "待认证");
                            upload_zhima_auth_finished_tv.setTextColor(real_name.isId_validate_finished() ?
                                    Color.parseColor("#76d332") : Color.parseColor("#fb8800"));
                            arrow_upload_zhima_auth_finished_iv.setVisibility(real_name.isId_validate_finished()
                                    ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            uplpad_zhima_auth_finish_lly.setVisibility(View.GONE);
                        }

                        // Only isValidated decides this text: the success message, otherwise the
                        // submitted message.
                        String authStatus = real_name.isValidated() ? "实名认证成功" : "实名信息已提交";
                        auth_status_tv.setText(authStatus);
                    }
                });
    }

    public void onClickRealNameAuthInputInfo(View v) {
        startActivity(RealNameAuthInputInfoActivity.class);
    }

    public void onClickRealNameAuthIdCardRecognize(View v) {
        // Camera permission is checked first. If it is missing, the permission screen opens under
        // request code 14, which onActivityResult handles.
        String[] permission = {Manifest.permission.CAMERA};
        PermissionsChecker_ checker = PermissionsChecker_.getInstance_(this);
        if (checker.lacksPermissions(permission)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[相机]", permission);
        } else {
            Intent intent = new Intent(this, RealNameAuthUploadCredentialsActivity.class);
            startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
        }
    }

    /**
     * 调起支付宝实名认证
     */
    public void onClickAliPayAuth(View v) {
        // The two requests run in sequence. The base data supplies the Alipay real-name scope
        // config, that config is passed to getAppAuthUrl, and the returned URL goes to
        // submitAliPayAuth.
        BaseDataService_.getInstance_(this).getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        IdentityService_.getInstance_(RealNameStepActivity.this)
                                .getAppAuthUrl(RealNameStepActivity.this,
                                        baseData.getResult().getAlipayRealNameScopeConfig())
                                .subscribe(new BaseRx2Observer<AppAuthUrlBean>(RealNameStepActivity.this, true) {
                                    @Override
                                    public void onNext(AppAuthUrlBean appAuthUrlBean) {
                                        submitAliPayAuth(appAuthUrlBean.getResult().getApp_auth_url());
                                    }
                                });
                    }
                });
    }

    private void submitAliPayAuth(String url) {
        // The auth type is saved in both branches before any view intent is sent, so the same type
        // is stored whether the app or the download page is opened.
        if (hasApplication()) {
            IdentityService_.getInstance_(this).saveZhimaAuthType(IdentityService.ZhimaAuthType.RealNameAuthStep);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the download page in whatever handles a VIEW intent; declining
                            // just dismisses the dialog and nothing is saved.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            IdentityService_.getInstance_(RealNameStepActivity.this)
                                    .saveZhimaAuthType(IdentityService.ZhimaAuthType.RealNameAuthStep);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        }
    }

    /**
     * 判断是否安装了支付宝应用
     *
     * @return true 为已安装
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        // True when at least one activity resolves a VIEW intent for the alipays scheme; a null or
        // empty list counts as not installed.
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields -1, which falls through to the reload branch.
        int activityFrom = intent.getIntExtra(EXTRA_ACTIVITY_FROM, -1);
        if (activityFrom == ACTIVITY_FROM_ZHIMA_DISPATCHER) {
            // A missing extra makes event null, and a different type fails the cast; either
            // exception is caught and reported with the failure toast.
            try {
                ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.
                        getSerializableExtra("ARG_SERIALIZABLE");
                if (event.isSuccess()) {
                    // The event's app id and auth code go to zhimaIdentity. Only an identified
                    // result refreshes the screen; otherwise the server's message is appended to
                    // the failure toast.
                    IdentityService_.getInstance_(this).zhimaIdentity(this, event.getAppId(), event.getAuthCode(),
                            "normal")
                            .subscribe(new BaseRx2Observer<ZhimaIdentityResult>(this, true) {
                                @Override
                                public void onNext(ZhimaIdentityResult result) {
                                    if (result.getResult().isIdentified()) {
                                        getData();
                                    } else {
                                        toast("验证失败:" + result.getResult().getMsg());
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
        } else {
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes under this request code leave the screen as it is.
        if (requestCode == REQUEST_CODE_UPLOAD_CREDENTIALS && resultCode == RESULT_OK)
            getData();

        // returning from the permission screen
        if (resultCode == RESULT_CANCELED && requestCode == 14) {
            // When the permission screen returns RESULT_CANCELED under code 14, the upload screen
            // is opened with REQUEST_CODE_UPLOAD_CREDENTIALS; other result codes under 14 do
            // nothing here.
            Intent intent = new Intent(this, RealNameAuthUploadCredentialsActivity.class);
            startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
        }
    }

    public void onClickMain(View v) {
        // Finishing after starting the main screen takes this screen off the back stack.
        MainActivity.startActivityForMain(this);
        finish();
    }
}
