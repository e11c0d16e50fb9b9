/*
 * Shows a dialog that lets the user turn an existing deposit into an EasyRent membership upgrade.
 * When the views are ready, it loads a placeholder for the referral field and the user's profile.
 * Unless the user is already at the top level, it then fetches the top-up options, keeps only
 * those the current deposit can reach, and lists each with its price difference. The checked row's
 * difference is kept in amount. Once the agreement toggle is on, submit_btn sends that amount and
 * the optional referral text to one of two service calls, chosen by type.
 */
package com.sollera.android.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseSupportDialogFragment;
import com.sollera.android.activity.easyrent.EasyRentActivity_;
import com.sollera.android.model.DepositChangeEasyrent;
import com.sollera.android.model.EasyRentPayContent;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.ShareDepositToEasyRentEntity;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.EasyRentService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * @description: 押金转轻松租会员的dialog (对话框）
 */
@EFragment(R.layout.fragment_dialog_deposit_to_easyrent)
public class DepositToEasyRentDialogFragment extends BaseSupportDialogFragment {

    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    EasyRentService easyRentService;
    @Bean
    BaseDataService baseDataService;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    View parent_ll;
    @ViewById
    TextView expected_term_end_msg;
    @ViewById
    View recommand_user_ll;
    @ViewById
    EditText recommand_user_et;
    @ViewById
    TextView agreement_tv;
    @ViewById
    ImageView agreement_check_iv;

    /**
     * Order id; it is sent only on the type 3 path of submit_btn.
     */
    @FragmentArg
    String order_deposit_to_easyrent_order_id; //订单id

    /**
     * Deposit available for the upgrade. An option is listed only when its amount minus the
     * current level's mortgage does not exceed this.
     */
    @FragmentArg
    float price;// 当前押金

    /**
     * Any value other than 3 takes the share-deposit path in submit_btn, and the default 4 stays
     * when the argument is absent.
     */
    @FragmentArg
    int type = 4; // 4:分享转押金， 3：轻松租下单押金转轻松租

    /**
     * Price difference of the checked option, as formatted text. It is assigned only while the
     * adapter binds the checked row, so it stays null until the list first renders.
     */
    private String amount;
    /**
     * Adapter position of the selected option. It starts at 0, so the first option left after
     * filtering is preselected.
     */
    private int check_position = 0;

    /**
     * Starts two independent requests. The base data only replaces the referral field's hint, and
     * only when it holds a non-empty placeholder. The profile decides whether upgrade options are
     * fetched at all.
     */
    @AfterViews
    void afterViews() {
        addSubscription(baseDataService.getBaseData(data -> {
            if (!TextUtils.isEmpty(data.getResult().getRecommendPlaceHolder())) {
                recommand_user_et.setHint(data.getResult().getRecommendPlaceHolder());

            }

        }));

        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(getActivity(), true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                PersonalCenter.ResultEntity.EasyRentInfoEntity easy_rent_info = personalCenter.getResult().getEasy_rent_info();
                // No EasyRent info means no membership yet. Both this branch and the one with a
                // next level pass the long-term mortgage as the baseline for the price
                // differences.
                if (easy_rent_info == null) {
                    //尚未开通轻松租，可以升级
                    getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                } else {
                    // An empty next level code marks the top level, so the dialog closes without
                    // loading any options.
                    if (TextUtils.isEmpty(easy_rent_info.getNext_level_code())) {
                        // 已是最高等级
                        toast("已是最高等级");
                        dismissAllowingStateLoss();
                    } else {
                        //可继续升级
                        getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                    }
                }

            }


        });

    }

    /**
     * 获取升级级别
     */
    private void getUpgradeLevel(float currentLevelMortgage) {
        // Fetches the top-up options. On a null response or result it returns early, which leaves
        // parent_ll hidden, because only setLevelRecyclerView reveals it.
        easyRentService.getEasyRentPayContent(getActivity())
                .subscribe(new BaseRx2Observer<EasyRentPayContent>() {
                    @Override
                    public void onNext(EasyRentPayContent easyRentPayContent) {
                        // Closes the progress dialog before anything is rendered, so it is also
                        // closed on the early return below.
                        dismissProgressDialog();
                        if (easyRentPayContent == null || easyRentPayContent.getResult() == null) {
                            return;
                        }
                        expected_term_end_msg.setText(easyRentPayContent.getResult().getExpected_term_end_msg());
                        setLevelRecyclerView(easyRentPayContent.getResult(), currentLevelMortgage);
                    }
                });
    }

    /**
     * Filters the options against the baseline, binds what remains to the list, and makes the
     * content panel visible only after that.
     */
    private void setLevelRecyclerView(EasyRentPayContent.ResultEntity result, float currentLevelMortgage) {

        List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> top_up_options = result.getTop_up_options();
        //过滤掉不需要的升级等级
        Iterator<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> iterator = top_up_options.iterator();
        while (iterator.hasNext()) {
            EasyRentPayContent.ResultEntity.TopUpOptionsEntity next = iterator.next();
            // Keeps an option only if it is above the current mortgage and the gap fits within
            // price. Example with mortgage 1000 and price 500: option 1000 is removed (not above),
            // 1500 is kept (gap 500), and 2000 is removed (gap 1000 exceeds 500).
            if (next.getAmount() <= currentLevelMortgage || (next.getAmount() - currentLevelMortgage) > price) {
                iterator.remove();
            }
        }

        // When nothing is affordable, the user is told the deposit is insufficient and the dialog
        // closes instead of showing an empty list.
        if (ListUtils.isEmpty(top_up_options)) {
            ToastUtils.showShort("当前押金不足以升级轻松租会员");
            dismissAllowingStateLoss();
            return;
        }

        CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> levelAdapter =
                new CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity>(getActivity(),
                        R.layout.item_share_deposit_to_easy_rent, top_up_options) {

                    @Override
                    protected void convert(ViewHolder holder, EasyRentPayContent.ResultEntity.TopUpOptionsEntity topUpOptionsEntity, int position) {
                        holder.setText(R.id.level_tv, "(" + topUpOptionsEntity.getLevel() + topUpOptionsEntity.getLevel_name() + "会员)");

                        // The row shows the gap, not the option's full amount; in the example
                        // above, the 1500 row shows 500.
                        String deposit = NumberUtils.trimNumber(topUpOptionsEntity.getAmount() - currentLevelMortgage);//计算出和当前押金的差价
                        // Binding the checked row is what writes amount, so the value submitted
                        // follows the row that is drawn as checked.
                        if (check_position == position) {
                            holder.setImageResource(R.id.selected_iv, R.drawable.btn_checked);
                            amount = deposit;
                        } else {
                            holder.setImageResource(R.id.selected_iv, R.drawable.btn_uncheck);
                        }
                        holder.setText(R.id.amount_tv, NumberUtils.trimNumber(deposit) + "元");
                        // Tapping the title moves the selection and rebinds every row, which
                        // redraws the check marks and refreshes amount.
                        holder.setOnClickListener(R.id.title_tv, v -> {
                            check_position = position;
                            notifyDataSetChanged();
                        });

                    }
                };

        recyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity()));
        recyclerView.setAdapter(levelAdapter);
        parent_ll.setVisibility(View.VISIBLE);
    }


    /**
     * Reveals the referral input and hides the link that was tapped, so the input can be opened
     * only once.
     */
    @Click
    void need_recommand_user_tv(View view) {
        recommand_user_ll.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    @Click
    void agreement_ll() {
        // The agreement state lives in agreement_tv's tag. A missing or non-Boolean tag counts as
        // unchecked, so the first tap checks it.
        if (agreement_tv.getTag() instanceof Boolean && (Boolean) agreement_tv.getTag()) {
            agreement_tv.setTag(false);
            agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
        } else {
            agreement_tv.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    /**
     * Opens the agreement text. The checkbox itself is toggled separately, by agreement_ll.
     */
    @Click
    public void agreement_tv() {
        easyRentService.goEasyRentAgreementNew(this);
    }

    @Click
    void submit_btn() {
        // Nothing is sent until the agreement tag is true. The referral text is sent as typed, and
        // it is empty if the field was never opened.
        if (agreement_tv.getTag() instanceof Boolean && (Boolean) agreement_tv.getTag()) {
            String recommandUser = recommand_user_et.getText().toString();
            // Type 3 converts the deposit of the given order. It shows the server's message and
            // keeps the dialog open unless the result reports success.
            if (type == 3) {
                easyRentService.depositChangeEasyrent(this, order_deposit_to_easyrent_order_id, amount, recommandUser)
                        .subscribe(new BaseRx2Observer<DepositChangeEasyrent>(getActivity(), true) {
                            @Override
                            public void onNext(DepositChangeEasyrent entity) {
                                // A null result carries its reason in error_msg, so that text is
                                // shown and the dialog stays open.
                                if (entity.getResult() == null) {
                                    toast(entity.getError_msg());
                                    return;
                                }
                                if (entity.getResult().isSuccess()) {
                                    toast("转轻松租押金成功");
                                    startActivity(EasyRentActivity_.class);
                                    dismissAllowingStateLoss();
                                } else {
                                    toast(entity.getResult().getMessage());
                                }

                            }
                        });
            } else {
                // The share path does not inspect the response. It toasts error_msg, then moves to
                // EasyRentActivity_ and closes, in every case.
                easyRentService.shareDepositToEasyrent(this, amount, recommandUser)
                        .subscribe(new BaseRx2Observer<ShareDepositToEasyRentEntity>(getActivity(), true) {
                            @Override
                            public void onNext(ShareDepositToEasyRentEntity entity) {
                                toast(entity.getError_msg());
                                startActivity(EasyRentActivity_.class);
                                dismissAllowingStateLoss();
                            }
                        });
            }

        } else {
            ToastUtils.showShort("请先同意《轻松租使用协议》");
        }


    }


}
