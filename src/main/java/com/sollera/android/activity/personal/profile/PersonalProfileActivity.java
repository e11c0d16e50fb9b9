/*
 * Shows the signed-in user's profile page: every resume fetches the personal-center record and
 * paints the avatar, the real-name and driving-licence badges and the WeChat bind label, caching
 * flags in fields that the click handlers read later. Clicks lead to real-name auth, licence
 * upload or licence details, contacts, addresses and customer service. Avatar and WeChat clicks
 * send a WeChat SendAuth request tagged with a state string that marks it as either a bind or an
 * avatar request. Camera and gallery picks return through onActivityResult and pass a file path to
 * the crop screen, and a new avatar arrives as an Avatar event on the main thread.
 */
package com.sollera.android.activity.personal.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.CommonAlertDialogFragment;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.identity.LicenseMessageActivity;
import com.sollera.android.activity.personal.address.AddressManagerActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.model.Avatar;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.UiUtils;
import com.sollera.android.utils.permissions.PermissionsChecker;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_personal_profile)
public class PersonalProfileActivity extends BaseActivity {

    /**
     * App id registered with WeChat right before each of the three SendAuth sends in this class.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @ViewById
    SimpleDraweeView avatar_sdr;

    @ViewById
    TextView real_name_verify_tv;

    @ViewById
    TextView driving_licence_verify_tv;

    @ViewById
    TextView tv_wechat_bind;

    @Bean
    PermissionsChecker permissionsChecker;

    @Bean
    PersonalCenterService personalCenterService;

    /**
     * Last record from getPersonalInfo; null until the first response arrives, and handed as-is to
     * the real-name auth screen.
     */
    PersonalCenter.ResultEntity result;

    /**
     * Copied from real_name on each successful fetch; false until then, so a licence click before
     * the first response shows the "verify real name first" dialog.
     */
    private boolean upload_images_finished;
    /**
     * Together with driver_license_outdated, picks between the licence upload flow and the licence
     * details screen.
     */
    private boolean driver_license_validated;
    private boolean driver_license_outdated;
    /**
     * Drives both onClickAvatar and onClickWechatBind; refreshed by getPersonalInfo, including
     * after an unbind.
     */
    private boolean isWechatBind;

    /**
     * 授权绑定
     */
    private final String WECHAT_SDK_SEND_STATE_BIND= "wechat_sdk_bind";
    /**
     * 获取头像
     */
    private final String WECHAT_SDK_SEND_STATE_AVATAR_URL= "wechat_sdk_avatar_url";
    /**
     * Built from the application context rather than this activity, and shared by all three
     * SendAuth send points.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume makes the badges reflect changes made in the auth, licence or
        // bind screens started from here.
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                result =  personalCenter.getResult();
                // When the result or its real_name part is missing, the whole block is skipped and
                // both the views and the cached flags keep their previous values.
                if(result != null && result.getReal_name()!=null){
                    if (!TextUtils.isEmpty(result.getAvatar_url())) {
                        avatar_sdr.setImageURI(result.getAvatar_url());
                    }

                    // Taken from upload_images_finished rather than isValidated, so the licence
                    // flow opens once images are uploaded, even before real-name validation
                    // completes.
                    upload_images_finished = result.getReal_name().isUpload_images_finished();
                    driver_license_outdated = result.isDriver_license_outdated();

                    // Expiry takes precedence: an expired ID shows the expired badge even if
                    // real_name is validated.
                    if (result.isId_number_outdated()) {
                        real_name_verify_tv.setText("已过期");
                        real_name_verify_tv.setBackgroundResource(R.drawable.rectangle_orange);
                        real_name_verify_tv.setTextColor(0xFFFB8800);
                    } else {
                        real_name_verify_tv.setText(result.getReal_name().isValidated() ? "已认证" : "未认证");
                        real_name_verify_tv.setBackgroundResource(result.getReal_name().isValidated() ? R.drawable.rectangle_green : R.drawable.rectangle_orange);
                        // White text goes with the green background; both the unverified and
                        // expired states use the same orange background and text colour.
                        real_name_verify_tv.setTextColor(result.getReal_name().isValidated() ? 0xFFFFFFFF : 0xFFFB8800);
                    }

                    driver_license_validated = result.isDriver_license_validated();

                    // Same precedence as the ID badge: for example, validated=true with
                    // outdated=true still shows the expired badge.
                    if (result.isDriver_license_outdated()) {
                        driving_licence_verify_tv.setText("已过期");
                        driving_licence_verify_tv.setBackgroundResource(R.drawable.rectangle_orange);
                        driving_licence_verify_tv.setTextColor(0xFFFB8800);
                    } else {
                        driving_licence_verify_tv.setText(driver_license_validated ? "已认证" : "未认证");
                        driving_licence_verify_tv.setBackgroundResource(driver_license_validated ? R.drawable.rectangle_green : R.drawable.rectangle_orange);
                        driving_licence_verify_tv.setTextColor(driver_license_validated ? 0xFFFFFFFF : 0xFFFB8800);
                    }

                    // A missing wechat_info object counts as unbound, so the label reads "去绑定".
                    if (personalCenter.getResult().getWechat_info() != null) {
                        isWechatBind = personalCenter.getResult().getWechat_info().isIs_bind_unionid();
                    } else {
                        isWechatBind = false;
                    }
                    tv_wechat_bind.setText(isWechatBind ? "已绑定" : "去绑定");
                }

            }
        });
    }

    public void onClickRealName(View view) {
        // Passes the cached result, which is still null if the first fetch has not returned.
        RealNameAuthEntranceActivity.startRealNameAuthActivity(PersonalProfileActivity.this, result);
    }

    public void onClickDrivingLicence(View view) {
        // Three outcomes: images not uploaded leads to a dialog pointing to real-name auth; not
        // validated and not outdated leads to the upload flow; anything else, e.g. validated=false
        // with outdated=true, opens the licence details screen.
        if (!upload_images_finished) {
            // 提示需要先实名认证
            CommonAlertDialogFragment.newInstance("请先进行实名认证，再进行驾照认证", "去认证",
                    v -> RealNameAuthEntranceActivity.startRealNameAuthActivity(PersonalProfileActivity.this, result))
            .show(getSupportFragmentManager(), "onClickDrivingLicence");
        } else {
            // 驾照未认证且未过期，则进行驾照上传
            if(!driver_license_validated && !driver_license_outdated){
                Intent intent = new Intent(PersonalProfileActivity.this, IdentityMainActivity.class);
                // Tells IdentityMainActivity to run only the licence part of the identity flow.
                intent.putExtra("onlyLicenseAuth", true);
                startActivity(intent);
            }else{
                // 驾照已认证或已过期，则转入驾照信息界面
                startActivity(LicenseMessageActivity.class);
            }
        }
    }

    public void onClickContact(View view) {
        startActivity(ContactActivity.class);
    }

    public void onClickAddress(View view) {
        startActivity(AddressManagerActivity.class);
    }

    public void onClickAvatar(View view) {
        // Both branches end in a SendAuth request with the snsapi_userinfo scope and differ only
        // in the state string: when bound, the avatar state asks for the current WeChat avatar;
        // when unbound, the bind state binds first.
        if (isWechatBind) {
            new DialogUtils.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否获取最新微信头像")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("更换头像", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // registerApp is called again before every send, so the request never
                            // depends on an earlier registration.
                            msgApi.registerApp(WECHAT_APP_ID);

                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_AVATAR_URL;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        } else {
            new DialogUtils.Builder(this)
                    .setTitle("绑定微信提醒")
                    .setMessage("需要先绑定微信才能更新头像")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("绑定微信", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            msgApi.registerApp(WECHAT_APP_ID);

                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_BIND;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        }
    }

    /**
     * Does nothing when no app handles image capture or no temp file is available; otherwise the
     * camera writes into the same temp file that onActivityResult rereads for request code 11.
     */
    private void selectAvatarFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtils.getTempAvatarFile(this);
            if (file != null) {
                Uri uri;
                // From API 21 upward the camera gets a content URI from the FileProvider, whose
                // authority string must match the provider declared in the manifest; older
                // versions receive a plain file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                    uri = FileProvider.getUriForFile(this, "com.sollera.android.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 11 is matched in onActivityResult to reread the temp file.
                startActivityForResult(takePictureIntent, 11);
            }
        }
    }

    private void selectAvatarFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 12 is matched in onActivityResult to resolve the picked URI into a path.
        startActivityForResult(Intent.createChooser(intent, "Select Pictrue"), 12);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar event) {
        // Only a successful event with a non-empty URL replaces the displayed avatar; any other
        // event leaves it unchanged.
        if (event.isSuccess() && event.getResult() != null
                && !TextUtils.isEmpty(event.getResult().getAvatar_url())) {
            avatar_sdr.setImageURI(event.getResult().getAvatar_url());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result with code 14 or 15 reopens the camera or the gallery; a cancelled 11
        // or 12 simply ends the flow.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 14) {
                selectAvatarFromCamera();
            } else if (requestCode == 15) {
                selectAvatarFromGallery();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            String path = null;
            if (requestCode == 11) {
                // Rereads the temp file the camera wrote to; if it is unavailable, path stays null
                // and the crop screen still starts with a null PARAM_PATH.
                File file = FileUtils.getTempAvatarFile(this);
                if (file != null) {
                    path = file.getAbsolutePath();
                }

                Intent intent = new Intent(this, CropImageActivity_.class);
                intent.putExtra("PARAM_PATH", path);
                startActivity(intent);
            } else if (requestCode == 12) {
                // Before KitKat the returned URI is resolved directly; from KitKat on it is first
                // turned into a file path and rewrapped as a file URI, and a blank path leaves
                // path null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    path = FileUtils.getPathFromGallery(this, data.getData());
                } else {
                    String filePath = FileUtils.getPath(this, data.getData());
                    if (StringUtils.isNotBlank(filePath)) {
                        path = FileUtils.getPathFromGallery(this, Uri.fromFile(new File(filePath)));
                    }
                }

                Intent intent = new Intent(this, CropImageActivity_.class);
                intent.putExtra("PARAM_PATH", path);
                startActivity(intent);
            }
        }
    }

    public void onClickWechatBind(View view) {
        // When bound, confirming calls the unbind service and then refetches; when unbound,
        // confirming sends the same bind request as onClickAvatar's unbound branch.
        if (isWechatBind) {
            new DialogUtils.Builder(this)
                    .setTitle("解绑微信提醒")
                    .setMessage("确认从当前账号解绑微信吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            personalCenterService.unBindWechat(PersonalProfileActivity.this)
                                    .subscribe(new BaseRx2Observer<BaseEntity>(PersonalProfileActivity.this, true) {
                                        @Override
                                        public void onNext(BaseEntity baseEntity) {
                                            toast("已解绑");
                                            // The refetch resets isWechatBind from the server, so
                                            // the label flips to "去绑定" without local bookkeeping.
                                            getPersonalInfo();
                                        }
                                    });

                        }
                    })
                    .show();
        } else {
            new DialogUtils.Builder(this)
                    .setTitle("绑定微信提醒")
                    .setMessage("确认从当前账号绑定微信吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("绑定微信", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            msgApi.registerApp(WECHAT_APP_ID);

                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = WECHAT_SDK_SEND_STATE_BIND;
                            msgApi.sendReq(req);
                        }
                    })
                    .show();
        }
    }

    public void onClickDeleteAccount(View view) {
        // Accounts are not deleted in the app; the dialog only offers to open the online
        // customer-service screen.
        new DialogUtils.Builder(this)
                .setMessage("请联系客服进行注销账户操作")
                .setNegativeButton("取消", null)
                .setPositiveButton("在线客服", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtils.toJxService(PersonalProfileActivity.this);
                    }
                })
                .show();
    }
}
