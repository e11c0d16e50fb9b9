/*
 * Screen that offers ordinary users an easy-rent upgrade, together with a static router that
 * decides which screen a user should land on. On creation it binds the layout, sets up the toolbar
 * and sends two independent requests. The personal-info reply may send the user straight to
 * EasyRentActivity_ and close this screen. The base-data reply fills the upgrade image and then
 * shows the submit button. startActivityWithExtras either opens this screen directly for a known
 * apply type, or first asks the server about the user's memberships and the configured entrance
 * type.
 */
package com.sollera.android.activity.easyrent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;

/**
 * 普通人群免押租车申请入口界面
 */

public class EasyRentApplyActivity extends BaseActivity {
    /**
     * Both views are looked up in onCreate and written from the base-data callback, so they must
     * be assigned before getDatas runs.
     */
    Button submitBtn;
    SimpleDraweeView svEasyRentUpgradePic;

    /**
     * Apply-type codes stored under APPLY_TYPE; codes 1, 2 and 3 let startActivityWithExtras open
     * this screen without any network call.
     */
    public static final int APPLY_TYPE_BASE_DATA = -1;
    public static final int APPLY_TYPE_EASY_RENT = 1;
    public static final int APPLY_TYPE_MONTHLY_RENT = 2;
    public static final int APPLY_TYPE_EASY_RENT_ONLY = 3;

    /**
     * Intent extra keys: APPLY_TYPE holds one of the int codes above, and APPLY_LEVEL holds the
     * caller's string unchanged.
     */
    public static final String APPLY_TYPE = "apply_type";
    public static final String APPLY_LEVEL = "apply_level";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_easy_rent_new_apply);
        svEasyRentUpgradePic = findViewById(R.id.simpleDraweeView);
        submitBtn = findViewById(R.id.submit_btn);

        initToolbar();

        // Requests start last, so both views are already bound when their callbacks fire; neither
        // request waits for the other.
        getDatas();
    }

    private void getDatas() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                // Users already on the new easy rent skip this offer, and finish() removes this
                // screen from the back stack.
                if (personalCenter.getResult().isIs_new_easy_rent()) {
                    EasyRentActivity_.intent(EasyRentApplyActivity.this.activity).start();
                    finish();
                }
            }
        });

        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                svEasyRentUpgradePic.setImageURI(baseData.getResult().getApply_new_easy_rent_pic());

                // Making the button visible here ties it to a successful base-data reply that
                // carried the image URL.
                submitBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onClickToEasyRentUpGrade(View view) {
        // Passes APPLY_EASYRENT (1) from EasyRentApplyType, not one of this class's own
        // APPLY_TYPE_* codes.
        EasyRentPayActivity.startActivityWithExtras(this, EasyRentApplyType.APPLY_EASYRENT);
    }

    /**
     * 根据具体的情况处理是创建月租卡还是免押
     */
    public static void startActivityWithExtras(final BaseActivity activity, final int applyType, final String applyLevel) {
        // Codes 1, 2 and 3 open this screen at once; any other value, such as APPLY_TYPE_BASE_DATA
        // (-1), goes through the server lookup below.
        if (applyType == APPLY_TYPE_EASY_RENT || applyType == APPLY_TYPE_MONTHLY_RENT || applyType == APPLY_TYPE_EASY_RENT_ONLY) {
            Intent intent = new Intent(activity, EasyRentApplyActivity.class);
            intent.putExtra(APPLY_TYPE, applyType);
            intent.putExtra(APPLY_LEVEL, applyLevel);
            activity.startActivity(intent);
            return;
        }

        PersonalCenterService_.getInstance_(activity).getPersonalInfo(activity).subscribe(new BaseRx2Observer<PersonalCenter>(activity, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                // A missing reply, a missing result or missing memberships all show the same retry
                // toast and open nothing.
                if (null != personalCenter && null != personalCenter.getResult()) {
                    PersonalCenter.ResultEntity.MembershipsEntity membershipsEntity = personalCenter.getResult().getMemberships();
                    if (null == membershipsEntity) {
                        ToastUtils.showShort("暂未获取到个人相关信息，请稍后再试");
                        return;
                    }

                    // Easy rent is checked before the monthly card, so a user who holds both lands
                    // on the easy-rent screen.
                    if (membershipsEntity.isEasy_rent()) {
                        EasyRentActivity_.intent(activity).start(); //用户已经能享受轻松租，进入到轻松租主界面
                        return;
                    } else if (membershipsEntity.isMonthly_discount_card()) {
                        activity.startActivity(MonthlyRentBenefitDetailActivity.class); //用户已经是月租卡，进入月租卡详情界面
                        return;
                    }

                    // Only users with neither membership reach this second request. Entrance type
                    // "easy_rent" maps to APPLY_TYPE_EASY_RENT (1); any other value, including
                    // null, maps to APPLY_TYPE_MONTHLY_RENT (2).
                    BaseDataService_.getInstance_(activity).getBaseData(activity).subscribe(new BaseRx2Observer<BaseData>(activity, true) {
                        @Override
                        public void onNext(BaseData baseData) {
                            // "easy_rent"-轻松租
                            String apply_type = baseData.getResult().getEasy_rent_apply_entrance_type();
                            Intent intent = new Intent(activity, EasyRentApplyActivity.class);
                            intent.putExtra(APPLY_TYPE, "easy_rent".equals(apply_type) ? APPLY_TYPE_EASY_RENT : APPLY_TYPE_MONTHLY_RENT);
                            intent.putExtra(APPLY_LEVEL, applyLevel);
                            activity.startActivity(intent);
                        }
                    });
                }else {
                    ToastUtils.showShort("暂未获取到个人相关信息，请稍后再试");
                }

            }
        });
    }
}
