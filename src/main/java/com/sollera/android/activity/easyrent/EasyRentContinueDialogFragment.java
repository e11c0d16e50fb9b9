/*
 * Dialog for renewing easy rent. When its view is created it binds the layout and loads two
 * things: the renewal info, which fills the duration and end-date labels and stores the duration
 * code, and base data, which supplies the hint for the referrer field. The user must tick the
 * agreement toggle, whose state lives in the agreement text view's tag, before submit sends the
 * stored duration and the referrer phone. A successful reply closes the dialog and opens the
 * easy-rent home. The services and click handlers are wired by EasyRentContinueDialogFragment_.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.databinding.FragmentDialogEasyRentContinueDialogBinding;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.model.EasyRentContinueInfoEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.EasyRentService;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * @Description: 轻松租续费窗口
 */
@EFragment
public class EasyRentContinueDialogFragment extends BaseDialogFragment {
    /**
     * Injected in the subclass's onCreate, before onCreateView uses it.
     */
    @Bean
    EasyRentService easyRentService;

    /**
     * Stays null until the renewal info arrives; submit_btn returns without sending while it is
     * empty.
     */
    private String continue_duration; //续费的时间类型
    /**
     * Kept in a field so that network callbacks and click handlers can update views after
     * onCreateView returns.
     */
    private FragmentDialogEasyRentContinueDialogBinding binding;

    @Bean
    BaseDataService baseDataService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_easy_rent_continue_dialog, container, false);

        // Requests start before the root view is returned; their callbacks write through binding,
        // which is already assigned at this point.
        getData();

        return binding.getRoot();
    }

    private void getData() {
        easyRentService.getEasyRentShareContinueInfo(getActivity()).subscribe(new BaseRx2Observer<EasyRentContinueInfoEntity>(getActivity(), true) {
            @Override
            public void onNext(EasyRentContinueInfoEntity result) {
                // A reply without a result leaves the labels unchanged and continue_duration
                // empty, so submit stays inert.
                if (null == result.getResult()) return;

                continue_duration = result.getResult().getContinue_duration();
                binding.continueDurationNameTv.setText(result.getResult().getContinue_duration_name());
                binding.continueTermEndAtTv.setText(result.getResult().getContinue_term_end_at());
            }
        });

        //推荐人编辑提示语
        addSubscription(baseDataService.getBaseData(result -> {
            // An empty placeholder keeps the hint already set in the layout.
            if (TextUtils.isEmpty(result.getResult().getRecommendPlaceHolder())){
                return;
            }
            binding.recommandUserEt.setHint(result.getResult().getRecommendPlaceHolder());
        }));
    }

    @Click
    void need_recommand_user_tv() {
        binding.lineV.setVisibility(View.VISIBLE);
        binding.recommandUserLl.setVisibility(View.VISIBLE);
        binding.needRecommandUserTv.setVisibility(View.GONE);
    }

    @Click
    void agreement_ll() {
        // The tag is the checked flag. A missing or non-Boolean tag counts as unchecked, so the
        // first tap sets it to true.
        if (binding.agreementTv.getTag() instanceof Boolean && (boolean) binding.agreementTv.getTag()) {
            binding.agreementTv.setTag(false);
            binding.agreementCheckIv.setImageResource(R.drawable.btn_uncheck);
        } else {
            binding.agreementTv.setTag(true);
            binding.agreementCheckIv.setImageResource(R.drawable.btn_checked);
        }
    }

    @Click
    public void agreement_tv() {
        // Picks the agreement from a fresh profile fetch: users on the new easy rent get the new
        // agreement, others the older one.
        PersonalCenterService_.getInstance_(getContext()).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                if (personalCenter.getResult().isIs_new_easy_rent())
                    easyRentService.goEasyRentAgreementNew(getActivity());
                else
                    easyRentService.goEasyRentAgreement(getActivity());
            }
        });
    }

    @Click
    void submit_btn() {
        // Same tag test as agreement_ll; if the agreement is unchecked, the user only gets a toast
        // asking them to agree first.
        if (binding.agreementTv.getTag() instanceof Boolean && (boolean) binding.agreementTv.getTag()) {
            if (TextUtils.isEmpty(continue_duration)) return;
            // An empty referrer field is sent as an empty string.
            String recommend_user_phone = binding.recommandUserEt.getText().toString();

            easyRentService.continueEasyRent(getActivity(), continue_duration, recommend_user_phone).subscribe(new BaseRx2Observer<CommonResponseEntity>(getActivity(), true) {
                @Override
                public void onNext(CommonResponseEntity commonResponseEntity) {
                    if (null == commonResponseEntity.getResult()) return;

                    // The server's message is shown whether or not the renewal succeeded.
                    ToastUtils.showShort(commonResponseEntity.getResult().getMsg());

                    // Only success closes the dialog and starts EasyRentActivity_ after the
                    // toast.
                    if (commonResponseEntity.getResult().isSuccess()) {
                        // dismissAllowingStateLoss still dismisses if the host has already saved
                        // its state, which can happen when the reply arrives late.
                        dismissAllowingStateLoss();

                        EasyRentActivity_.intent(getActivity()).start();
                    }
                }
            });
        } else {
            ToastUtils.showShort("请先同意《轻松租使用协议》");
        }
    }
}
