/*
 * First step of adding a shared member. It checks the typed phone number, asks the server to send
 * an SMS code to it, and on success opens the SMS dialog with the number and closes itself. After
 * a validation failure or a failed send, this dialog stays open with a toast, so the user can
 * correct the number and retry.
 */
package com.sollera.android.activity.easyrent;

import android.text.TextUtils;
import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.service.EasyRentService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_easy_rent_share_account_add_dialog)
public class EasyRentShareAccountAddDialogFragment extends BaseDialogFragment {

    @ViewById
    EditText phone_et;
    /**
     * The empty check comes before the format check so that blank input gets its own message.
     * Neither failed check sends a request.
     */
    @Click
    void submit_btn(){
        String phone = phone_et.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (NumberUtils.isNotPhoneNumber(phone)){
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }

        easyRentService.getAddEasyRentShareAccountSmsCode(this,phone).subscribe(new BaseRx2Observer<CommonResponseEntity>(getActivity(),true) {
            @Override
            public void onNext(CommonResponseEntity commonResponseEntity) {
                if (commonResponseEntity.getResult() == null){
                    return;
                }
                ToastUtils.showShort(commonResponseEntity.getResult().getMsg());
                // The phone number travels to the SMS dialog as a fragment argument, because that
                // dialog needs it to show the target number, resend the code and add the member.
                if (commonResponseEntity.getResult().isSuccess()){
                    EasyRentShareAccountAddSmsDialogFragment_.builder().phone(phone).build().show(getFragmentManager(),"EasyRentShareAccountAddSmsDialogFragment");
                    // The dismissal is allowed to lose state, so closing does not fail if the
                    // activity has already saved its state when the response arrives.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Assigned in the subclass's init_ from the hosting activity. The click handler depends on it
     * being set before any click.
     */
    @Bean
    EasyRentService easyRentService;
}
