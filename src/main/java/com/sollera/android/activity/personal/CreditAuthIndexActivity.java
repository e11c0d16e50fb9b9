/*
 * Lists the user's credit authorization entries and sends each tapped entry to the right next
 * screen. The list is fetched again on every onResume, and each response replaces the adapter, so
 * states changed in a child screen show up on return. A tap with a network auth URL first loads
 * personal info to check that ID documents are filled in, and only then calls goActivity. Any
 * other non-empty URL goes straight to ZhimaCreditIndexActivity_. Missing documents bring up a
 * dialog that leads to real-name authentication instead.
 */
package com.sollera.android.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.CommonAlertDialogFragment;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.activity.zhimacredit.CreditAuthApplySuccessActivity;
import com.sollera.android.activity.zhimacredit.JdCreditApplyActivity;
import com.sollera.android.activity.zhimacredit.ZhimaCreditIndexActivity_;
import com.sollera.android.model.CreditAuthListEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CreditAuthIndexActivity extends BaseActivity {
    /**
     * Passed as the source type to CreditAuthApplySuccessActivity whenever an already authorized
     * entry is opened, whatever that entry's title is.
     */
    public static String JD_CREDIT_AUTH = "JD_CREDIT_AUTH";
    public static String ZHIMA_CREDIT_AUTH = "ZHIMA_CREDIT_AUTH";
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_add_oil_index);
        initToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Added once here rather than in getData, so repeated onResume reloads do not stack extra
        // dividers on the same RecyclerView.
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, true, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the authorized labels reflect whatever
        // happened in the auth or apply screens this activity started.
        getData();
    }

    private void getData() {
        CreditAuthService_.getInstance_(this).getCreditAuthList(this)
                .subscribe(new BaseRx2Observer<CreditAuthListEntity>() {
                    @Override
                    public void onNext(CreditAuthListEntity creditAuthListEntity) {
                        // With no result map nothing is rendered, and any adapter from an earlier
                        // load stays in place.
                        if (creditAuthListEntity.getResult() == null) return;

                        // A new adapter is built for each response. Its list is a copy of the
                        // result map's values, so rows appear in that map's values() iteration
                        // order, not in a fixed order chosen here.
                        CommonAdapter<CreditAuthListEntity.ResultEntity> adapter =
                                new CommonAdapter<CreditAuthListEntity.ResultEntity>(
                                        CreditAuthIndexActivity.this,
                                        R.layout.item_easy_add_oil_index,
                                        new ArrayList<CreditAuthListEntity.ResultEntity>((creditAuthListEntity.getResult().values()))) {
                                    @Override
                                    protected void convert(ViewHolder holder,
                                                           final CreditAuthListEntity.ResultEntity resultEntity,
                                                           int position) {
                                        final String title = resultEntity.getTitle();
                                        holder.setText(R.id.title_tv, title);
                                        // An authorized entry gets the authorized label in the
                                        // first of two fixed opaque ARGB colors, and any other
                                        // entry gets the unauthorized label in the second.
                                        holder.setText(R.id.authorized_state_tv,
                                                resultEntity.isAuthorized() ? "已授权" : "未授权");
                                        holder.setTextColor(R.id.authorized_state_tv,
                                                resultEntity.isAuthorized() ?
                                                        0xFF63C627 : 0xFFFB8800);
                                        // The state label is hidden only for the single title
                                        // compared here. Every other title shows it.
                                        holder.setVisible(R.id.authorized_state_tv,
                                                !"芝麻信用".equals(title));
                                        holder.setText(R.id.subtitle_tv,
                                                resultEntity.getDesc());
                                        SimpleDraweeView iconSdv = (SimpleDraweeView) holder.getView(R.id.icon_sdr);
                                        iconSdv.setImageURI(resultEntity.getIcon_url());

                                        holder.itemView.setOnClickListener(v ->
                                                onItemClick(resultEntity)
                                        );
                                    }
                                };
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    private void onItemClick(CreditAuthListEntity.ResultEntity resultEntity) {
        final String authUrl = resultEntity.getAuth_url();
        // Entries with a null or empty auth URL do nothing when tapped.
        if (TextUtils.isEmpty(authUrl)) return;
        if (URLUtil.isNetworkUrl(authUrl)) {
            isUpdate_info_finished(resultEntity);
        } else {
            ZhimaCreditIndexActivity_.intent(this).start();
        }
    }

    /**
     * 是否已经填写了证件资料
     */
    private void isUpdate_info_finished(CreditAuthListEntity.ResultEntity resultEntity) {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {

                        // If either the result or its real-name section is missing, only an error
                        // toast appears and no screen is opened.
                        if (personalCenter.getResult() == null
                                || personalCenter.getResult().getReal_name() == null) {
                            toast("CreditAuthIndexActivity Error : 0");
                        } else {
                            boolean update_info_finished =
                                    personalCenter.getResult().getReal_name().isUpdate_info_finished();

                            // Only a true update_info_finished flag lets the tap proceed to
                            // goActivity. Otherwise the user is asked to fill in documents first.
                            if (update_info_finished) {
                                goActivity(resultEntity);
                            } else {
                                final String title = "请先填写证件资料后再申请";
                                final String positiveButton = "去填写";
                                // The dialog's button opens real-name authentication with the same
                                // personal result that was just loaded, so that screen starts from
                                // the current data.
                                CommonAlertDialogFragment
                                        .newInstance(title,
                                                positiveButton,
                                                view ->
                                                        RealNameAuthEntranceActivity.startRealNameAuthActivity(
                                                        CreditAuthIndexActivity.this,
                                                        personalCenter.getResult()))
                                        .show(getSupportFragmentManager(),
                                                "EasyRentApplyActivity");
                            }
                        }
                    }
                });
    }

    private void goActivity(CreditAuthListEntity.ResultEntity resultEntity) {
        String authUrl = resultEntity.getAuth_url();
        if (TextUtils.isEmpty(authUrl)) return;
        // An authorized entry opens the success screen and never reloads the auth URL. An
        // unauthorized one opens JdCreditApplyActivity with that URL.
        if (resultEntity.isAuthorized()) {
            CreditAuthApplySuccessActivity.startActivity(this, JD_CREDIT_AUTH);
        } else {
            startActivity(JdCreditApplyActivity.getIntent(this,authUrl));
        }
    }
}
