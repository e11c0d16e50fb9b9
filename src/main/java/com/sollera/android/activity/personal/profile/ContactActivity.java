/*
 * Shows and edits the user's contact details. `initData` loads the personal profile and fills the
 * bound phone, email and emergency-contact fields. `onContactSubmit` sends the edited email and
 * emergency fields back and toasts the server message. The phone number is display-only: tapping
 * it just shows a toast.
 */
package com.sollera.android.activity.personal.profile;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityContactBinding;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;

public class ContactActivity extends BaseActivity {


    private ActivityContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);

        initToolbar();
        initData();
    }


    /**
     * Fills the fields from the profile request; a null result leaves them as they were.
     */
    private void initData() {

        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        final PersonalCenter.ResultEntity result = personalCenter.getResult();
                        if (result == null) {
                            return;
                        }
                        binding.phoneTv.setText(result.getMobile());
                        binding.emailEt.setText(result.getEmail());
                        binding.emergencyContactsEt.setText(result.getEmergency_contacts());
                        binding.emergencyMobileEt.setText(result.getEmergency_mobile());
                    }
                });
    }



    /**
     * Reads the three editable fields as entered, without checking them, and sends them in one
     * edit call. The server's message is toasted only when a result object comes back.
     */
    public void onContactSubmit(View v){
        String email = binding.emailEt.getText().toString();
        String emergency_contacts = binding.emergencyContactsEt.getText().toString();
        String emergency_mobile = binding.emergencyMobileEt.getText().toString();

        EditProfileService_.getInstance_(this)
                .editContact(this, email,emergency_contacts, emergency_mobile)
                .subscribe(new BaseRx2Observer<EditProfile>() {
                    @Override
                    public void onNext(EditProfile editProfile) {
                        if (editProfile.getResult() != null) {
                            toast(editProfile.getResult().getMsg());
                        }
                    }
                });
    }

    /**
     * The phone row is not editable; tapping it only shows an explanatory toast.
     */
    public void onClickContactPhone(View v){
        toast("手机号暂时不支持修改，如需修改请联系400客户");
    }

}
