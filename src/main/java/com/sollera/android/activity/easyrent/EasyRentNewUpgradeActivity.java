/*
 * Checks the user's profile and sends them to one of three places: the easy-rent center, the
 * application screen, or the upgrade page that stays open. On the upgrade page, the user must tick
 * the agreement before upgrading. The tick is stored as a Boolean tag on agreement_ll. Upgrading
 * asks for confirmation, sends the upgrade request, and on success posts an event. It then either
 * offers a points gift through a second dialog or finishes at once with RESULT_OK. Callers start
 * this screen through startActivityForResult.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.integral.IntegralGoodDetailActivity_;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.UpgradeNewEasyRentEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class EasyRentNewUpgradeActivity extends BaseActivity {
    /**
     * Looked up in onCreate after setContentView, and used by getDatas and the click handlers.
     */
    SimpleDraweeView svEasyRentUpgradePic;
    Button submitBtn;
    View agreement_ll;
    TextView agreement_tv;
    ImageView agreement_check_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_new_upgrade);

        svEasyRentUpgradePic = findViewById(R.id.simpleDraweeView);
        submitBtn = findViewById(R.id.submit_btn);
        agreement_ll = findViewById(R.id.agreement_ll);
        agreement_tv = findViewById(R.id.agreement_tv);
        agreement_check_iv = findViewById(R.id.agreement_check_iv);

        initToolbar();
        // Must run after the views are found, since onNext may write to them.
        getDatas();
    }


    /*--------------------------------
     * 功能描述 : 获取个人信息
     * @param
     --------------------------------*/
    private void getDatas() {
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this,true) {
                    @Override
                    public void onNext(PersonalCenter result) {

                        // Users already on the new version go straight to the easy-rent center,
                        // and this screen closes.
                        if (result.getResult().isIs_new_easy_rent()){
                            //已是新版轻松租客户，跳转轻松租中心界面
                            EasyRentActivity_.intent(EasyRentNewUpgradeActivity.this.activity).start();
                            EasyRentNewUpgradeActivity.this.finish();
                        }else {
                            // The application screen is reached only when both flags are false. It
                            // is started with APPLY_TYPE_EASY_RENT and null as given.
                            if (!result.getResult().isHas_long_term_mortgage() && !result.getResult().isIs_easy_rent_expired()){
                                //还未成为旧版轻松租客户，无长租押金，跳转新版轻松租申请界面
                                EasyRentApplyActivity.startActivityWithExtras(EasyRentNewUpgradeActivity.this,EasyRentApplyActivity.APPLY_TYPE_EASY_RENT,null);
                                EasyRentNewUpgradeActivity.this.finish();
                            }else {

                                //成为旧版轻松租客户，需要升级为新版轻松租客户
                                //1.设置升级新租轻图片
                                svEasyRentUpgradePic.setImageURI(result.getResult().getUpgrade_easy_rent_pic());
                                //2.设置升级按钮的enable状态
                                submitBtn.setClickable(result.getResult().isCan_upgrade_easy_rent());
                                //3.设置协议入口+勾选提示
                                agreement_ll.setVisibility(View.VISIBLE);
                                //4.设置提交按钮+响应事件
                                submitBtn.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    /*--------------------------------
     * 功能描述 : 申请升级为新版轻松租
     * @param view
     --------------------------------*/
    public void onClickUpgrade(View view) {
        // The tag stays null until onClickCheckAgreement first runs, so the agreement counts as
        // unaccepted until the user ticks it. Only a Boolean true passes this check.
        if(!(agreement_ll.getTag() instanceof Boolean) || !(Boolean) agreement_ll.getTag()){
            toast("请先同意《轻松租使用协议》");
            return;
        }



        // The negative button has no listener, so declining only closes the dialog.
        new DialogUtils.Builder(this)
                .setTitle("请确认")
                .setMessage("是否升级为新版轻松租")
                .setNegativeButton("暂不", null)
                .setPositiveButton("升级", new View.OnClickListener() {
                    @Override
                    /*--------------------------------
                     * 功能描述 : 提交业务给服务器同意
                     * @param v
                     --------------------------------*/
                    public void onClick(View v) {
                        EasyRentService_.getInstance_(EasyRentNewUpgradeActivity.this)
                                .upgradeNewEasyRent(EasyRentNewUpgradeActivity.this)
                                .subscribe(new BaseRx2Observer<UpgradeNewEasyRentEntity>(EasyRentNewUpgradeActivity.this,true) {
                                    @Override
                                    public void onNext(UpgradeNewEasyRentEntity result) {
                                        // Shows the server's message whether or not the upgrade
                                        // succeeded. A failure keeps the screen open.
                                        EasyRentNewUpgradeActivity.this.toast(result.getResult().getMsg());
                                        if(result.getResult().isSuccess()){
                                            // Tells any EventBus subscribers that the upgrade
                                            // succeeded, using an empty entity.
                                            EventBus.getDefault().post(new UpgradeNewEasyRentEntity());
                                            //有积分兑换
                                            if(StringUtils.isNotBlank(result.getResult().getGift_score_good_id())){
                                                showIntegralExchangeDialog(result.getResult().getGift_score_good_id());
                                            }else{
                                                setResult(RESULT_OK);
                                                EasyRentNewUpgradeActivity.this.finish();
                                            }
                                        }
                                    }
                                });
                    }
                })
                .show();
    }

    private void showIntegralExchangeDialog(String gift_score_good_id) {
        // Fetches the base data only to get the title and content of the success tips for this
        // dialog.
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData result) {
                new DialogUtils.Builder(EasyRentNewUpgradeActivity.this)
                        .setTitle(result.getResult().getUpgrade_easy_rent_success_tips().getTitle())
                        .setMessage(result.getResult().getUpgrade_easy_rent_success_tips().getContent())
                        .setNegativeButton("稍后再领",view -> {
                                // Both buttons report RESULT_OK and close the screen, because the
                                // upgrade itself has already succeeded.
                                setResult(RESULT_OK);
                                EasyRentNewUpgradeActivity.this.finish();
                        })
                        .setPositiveButton("立即兑换",view -> {
                                setResult(RESULT_OK);
                                EasyRentNewUpgradeActivity.this.finish();
                                // Also opens the points goods detail screen for the gift id
                                // returned by the upgrade.
                                IntegralGoodDetailActivity_.intent(EasyRentNewUpgradeActivity.this).id(gift_score_good_id).start();
                        })
                        .show();
            }
        });
    }

    public void onClickCheckAgreement(View v) {
        // Flips the tag between true and false and swaps the checkbox image to match. A missing
        // tag counts as unchecked, so the first tap sets it to true.
        if(agreement_ll.getTag() instanceof Boolean && (boolean) agreement_ll.getTag()){
            agreement_ll.setTag(false);
            agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
        }else{
            agreement_ll.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    public void onClickGotoAgreement(View view) {
        // Opening the agreement is left to EasyRentService.
        EasyRentService_.getInstance_(this).goEasyRentAgreementNew(this);
    }

    /**
     * The caller gets RESULT_OK only after a successful upgrade.
     */
    public static void startActivityForResult(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,EasyRentNewUpgradeActivity.class),requestCode);
    }
}
