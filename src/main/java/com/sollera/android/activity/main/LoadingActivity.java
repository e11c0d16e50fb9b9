/*
 * A splash screen that settles consent and permissions, then hands off to MainActivity. If the
 * user agreed to the protocol dialog before, it asks for storage, location and phone-state
 * permissions at once. Otherwise it first fetches base data to decide whether that dialog must be
 * shown. Once storage is granted it calls initMobClickAgent and, when a city is cached, shows that
 * city's welcome picture for three seconds before moving on. Tapping a picture that has a link
 * cancels the timer and opens the link instead. The fields agreeRule, entity and disposable carry
 * state between these callbacks.
 */
package com.sollera.android.activity.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoadingActivity extends BaseActivity  implements RuleDialogFragment.AgreenListener{
    private SimpleDraweeView simpleDraweeView;
    private View skip_btn;
    /**
     * First welcome-image entry. It stays null until the image request returns a non-empty list,
     * and onClickImage only acts when it is set and has an outer url.
     */
    private GuangGao.ResultEntity entity;
    /**
     * The running 3-second timer, kept so a tap on the picture or a second timer can cancel the
     * pending jump to MainActivity.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        simpleDraweeView = findViewById(R.id.simpleDraweeView);
        skip_btn=findViewById(R.id.skip_btn);
        // This is read here, set again in onAgree, and gates the re-request in onRestart.
        agreeRule = PreferenceService_.getInstance_(this).isAgreeRule();
        if(agreeRule){
            requestPermission();
        }else {
            initRule();
        }

    }

    /**
     * Shows the protocol dialog only when the result has protocol instructions with the Android
     * switch on. A null result, a disabled switch or a failed request all fall through to the
     * permission request, so startup does not stall.
     */
    private void initRule() {
        BaseDataService_.getInstance_(this).getBaseData(this)
          .subscribe(new BaseRx2Observer<BaseData>(){
              @Override
              public void onNext(BaseData baseData) {
                  BaseData.ResultEntity result = baseData.getResult();
                  if (result != null) {
                      BaseData.ResultEntity.ProtocolProtectionInstructionsEntity protocol_protection_instructions = result.getProtocol_protection_instructions();
                      if(protocol_protection_instructions !=null && protocol_protection_instructions.isAndroid_enable()) {
                          RuleDialogFragment.showDialog(getSupportFragmentManager(),protocol_protection_instructions);
                          // Skipping requestPermission here leaves the next step to onAgree, once
                          // the user accepts in the dialog.
                          return;
                      }
                  }
                  requestPermission();
              }
              @Override
              public void onError(Throwable e) {
                  super.onError(e);
                  requestPermission();
              }
          });
    }
    /**
     * Request code 1 is also used by the later re-requests. onRequestPermissionsResult ignores the
     * code and reads only the storage entry, so the location and phone-state answers do not change
     * the flow.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1);
    }


    private void getWelcomeImage() {
          City city = BaseService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
          if(city != null && !TextUtils.isEmpty(city.getId())){
              // A cached city with an id gets the 3-second wait, showing the city's welcome picture;
              // without one, MainActivity opens at once.
              GuangGaoService_.getInstance_(this).getWelcomeImage(this, city.getId(), new BaseRx2Observer<GuangGao>() {
                  @Override
                  public void onNext(GuangGao guangGao) {
                      // The image request and the timer run independently: a reply arriving after
                      // three seconds is never seen, and an empty list leaves the layout's own
                      // picture.
                      if (ListUtils.isNotEmpty(guangGao.getResult())) {
                          entity = guangGao.getResult().get(0);
                          simpleDraweeView.setImageURI(entity.getShow_cover_pic_url());
                      }
                  }
              });
              Observable.timer(3, TimeUnit.SECONDS)
              .subscribe(new BaseRx2Observer<Long>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                      super.onSubscribe(d);
                      // getWelcomeImage can run again, for example after onRestart re-requests an
                      // already granted permission. Disposing the older timer keeps two timers
                      // from both starting MainActivity.
                      if(disposable != null && !disposable.isDisposed())
                          disposable.dispose();
                      disposable = d;
                  }
                  @Override
                  public void onNext(Long aLong) {
                      MainActivity.startActivity(LoadingActivity.this);
                      finish();
                  }
              });
          }else {
              MainActivity.startActivity(LoadingActivity.this);
              finish();
          }
    }

    /**
     * 请求权限回调后续操作
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage entry matters. For example, results of granted, denied, denied for
        // storage, location and phone still proceed to the welcome image.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    ApplicationReocar_.getInstance().initMobClickAgent();
                    getWelcomeImage();
                }else{
                    // After a denial, a false rationale flag means the system will no longer show
                    // its prompt, so the dialog offers app settings instead of asking again.
                    requestPermissDialog(ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]));
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry the permission or press the
     * negative button, which finishes the splash.
     */
    private void requestPermissDialog(boolean showRationale) {
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("当前应用需要【存储权限】才可以正常使用APP")
                .setPositiveButton(showRationale ? "确定" : "设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (showRationale) {
                            ActivityCompat.requestPermissions(LoadingActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            PermissionsActivity.startAppSettings(LoadingActivity.this);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false)
                .show();
    }

    @Override
    protected void onRestart() {
        // Covers the return from app settings: storage is requested again, and if it is now
        // granted the result callback continues to the welcome image. It is skipped until the
        // protocol is agreed, since the rule dialog may still be pending.
        super.onRestart();
        if(agreeRule)
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public void onClickImage(View view) {
        // Only a picture with an outer url reacts. Disposing the timer first stops it from also
        // starting MainActivity after this jump.
        if(entity != null && !TextUtils.isEmpty(entity.getOuter_url())) {
            if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
            // MainActivity sits under the web page, so going back from it lands on the main
            // screen. MainType.IGNORE leaves the current tab in place on an existing instance.
            startActivities(new Intent[]{MainActivity.getIntent(this, MainType.IGNORE), ADWebViewActivity.getIntent(this, entity.getOuter_url())});
            finish();
        }

    }
    /**
     * True once the protocol is agreed, either from preferences in onCreate or from onAgree.
     */
    private boolean agreeRule;

    /**
     * Back is swallowed, so the splash cannot be left during the wait or the dialogs.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Saving the agreement lets the next launch skip the dialog. Setting the field lets onRestart
     * re-request storage from now on.
     */
    @Override
    public void onAgree() {
        PreferenceService_.getInstance_(this).agreeRule();
        agreeRule = true;
        requestPermission();
    }
}
