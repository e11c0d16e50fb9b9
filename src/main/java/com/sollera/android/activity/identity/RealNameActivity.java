/*
 * Collects the user's real name, ID type and ID number and submits them through
 * editProfileService.editContact. On start it loads the saved profile, fills in and locks any
 * field that already holds a value, and shows the submit button only in the isBlank branch.
 * Otherwise it fetches the identity validation status to show a note about the next step. The ID
 * type is picked from a bottom-sheet wheel backed by certification_types. After a successful
 * submit it opens the Intent from the "intent" extra if one was given, or the success screen
 * otherwise.
 */
package com.sollera.android.activity.identity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityRealNameBinding;
import com.sollera.android.event.IdTypeEvent;
import com.sollera.android.model.EditProfile;
import com.sollera.android.model.InfoValidationStatus;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.EditProfileService;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@SuppressLint("Registered")
@EActivity
public class RealNameActivity extends BaseActivity {

    /**
     * Optional follow-up screen, null when the caller set no "intent" extra; onClickSubmit chooses
     * where to go based on it.
     */
    @Extra
    Intent intent;

    /**
     * The service fields are assigned by RealNameActivity_ before onCreate runs, so
     * getPersonalInfo can use them straight away.
     */
    @Bean
    EditProfileService editProfileService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    IdentityService identityService;

    private ActivityRealNameBinding binding;

    /**
     * The null entries at both ends pad the wheel so the first and last real types can be scrolled
     * into the selection position; see getCertificationDialog.
     */
    private List<IdTypeEvent> certification_types;
    private BottomSheetDialog certificationDialog;

    /**
     * Starts at "0", the code of the entry at index 2, and changes only when the user confirms a
     * choice in the dialog.
     */
    private String certification_type_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name);

        initDatas();
        getPersonalInfo();
    }

    private void initDatas() {

        certification_types = new ArrayList<>();
        certification_types.add(null);
        certification_types.add(new IdTypeEvent("2", "回乡证"));
        certification_types.add(new IdTypeEvent("0", "身份证"));
        certification_types.add(new IdTypeEvent("1", "护照"));
        certification_types.add(null);
    }

    private void getPersonalInfo() {

        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter bean) {

                PersonalCenter.ResultEntity result = bean.getResult();
                if (result == null) {
                    return;
                }

                String member_name = result.getMember_name();
                // This placeholder member name counts as no name, so the name field stays
                // editable.
                if ("吉客会员".equals(member_name)) member_name = null;
                if (!TextUtils.isEmpty(member_name)) {
                    binding.nameEt.setText(member_name);
                    binding.nameEt.setEnabled(false);
                }
                // A saved ID number locks the number field and clears the type listener.
                // onClickCertificationType also refuses to open the picker while the submit button
                // is hidden.
                if (!TextUtils.isEmpty(result.getId_number())) {
                    binding.idNumberEt.setText(result.getId_number());
                    binding.idNumberEt.setEnabled(false);
                    binding.certificationTypeTv.setOnClickListener(null);
                }

                String id_begin_at = result.getId_begin_at();
                // Each date view is hidden when its value is empty, rather than showing blank
                // text.
                if (TextUtils.isEmpty(id_begin_at)) {
                    binding.certificationExpirationDateBeginTv.setVisibility(View.GONE);
                } else {
                    binding.certificationExpirationDateBeginTv.setText(id_begin_at);
                    binding.certificationExpirationDateBeginTv.setVisibility(View.VISIBLE);
                }

                String id_end_at = result.getId_end_at();
                if (TextUtils.isEmpty(id_end_at)) {
                    binding.certificationExpirationDateEndTv.setVisibility(View.GONE);
                } else {
                    binding.certificationExpirationDateEndTv.setText(id_end_at);
                    binding.certificationExpirationDateEndTv.setVisibility(View.VISIBLE);
                }

                // Exactly one path runs here: either the submit button becomes visible, or the
                // validation status is fetched for the note.
                if (StringUtils.isBlank(member_name, result.getId_number())) {
                    binding.submitBtn.setVisibility(View.VISIBLE);
                } else {
                    getInfoValidationStatus();
                }
            }
        });
    }

    private void getInfoValidationStatus() {

        // Asks for the status of the "real_name" step. Unlike the other requests in this class,
        // this observer is built with no arguments.
        identityService.getInfoValidationStatus(this, "real_name").subscribe(new BaseRx2Observer<InfoValidationStatus>() {
            @Override
            public void onNext(InfoValidationStatus bean) {

                InfoValidationStatus.ResultBean result = bean.getResult();
                if (result == null) {
                    return;
                }

                // Only an unfinished upload_images or id_validate step shows the note and changes
                // the verify label. Any other step, or a finished one, leaves both untouched.
                if ("upload_images".equals(result.getStep()) && !result.isFinish()) {
                    binding.noteTv.setText("提前上传证件扫描件可节约现场8分钟取车时间");
                    binding.noteLl.setVisibility(View.VISIBLE);
                    binding.verifyTv.setText("上传证件");
                } else if("id_validate".equals(result.getStep()) && !result.isFinish()) {
                    binding.noteTv.setText("完成实名认证可节约现场取车时间");
                    binding.noteLl.setVisibility(View.VISIBLE);
                    binding.verifyTv.setText("去认证");
                }
            }
        });
    }

    /**
     * Opens the identity flow limited to ID authentication and closes this screen, so going back
     * does not return here.
     */
    public void onRealNameVerify(View view) {

        Intent i = new Intent(RealNameActivity.this, IdentityMainActivity.class);
        i.putExtra("onlyIdAuth", true);
        startActivity(i);
        finish();
    }

    public void onClickCertificationType(View view) {

        // 证件类型仅在可提交资料时可选择
        if (binding.submitBtn.getVisibility() != View.VISIBLE) return;

        getCertificationDialog().show();
    }

    /**
     * Built once on first use and reused after that. The adapter shows an empty row for each null
     * entry, the wheel starts at position 1, and the snap helper settles a row in place after each
     * scroll.
     */
    private BottomSheetDialog getCertificationDialog() {

        if (certificationDialog == null) {

            certificationDialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_real_name_certification_type, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            BaseQuickAdapter recyclerViewAdapter = new BaseQuickAdapter<IdTypeEvent, BaseViewHolder>(R.layout.item_real_name_dialog, certification_types) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, IdTypeEvent bean) {
                    baseViewHolder.setText(R.id.certification_type_tv, bean == null ? "" : bean.getIdName());
                }
            };
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerView.scrollToPosition(1);

            certificationDialog.setContentView(view);

            view.findViewById(R.id.submit_tv).setOnClickListener(view1 -> {
                // Takes the item one above the last visible row as the selection. For example, if
                // rows 0 to 2 are visible, the last visible is 2, so index 1, the first real type,
                // is used.
                int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() - 1;
                IdTypeEvent bean = certification_types.get(currentPosition);
                binding.certificationTypeTv.setText(bean.getIdName());
                certification_type_id = bean.getIdCode();
                certificationDialog.dismiss();
            });
            view.findViewById(R.id.cancel_tv).setOnClickListener(view1 -> certificationDialog.dismiss());
        }
        return certificationDialog;
    }

    /**
     * Both fields must be non-empty. A locked field is sent as null, so only values the user could
     * edit are submitted.
     */
    public void onClickSubmit(View view) {

        String name = binding.nameEt.getText().toString();
        String idNumber = binding.idNumberEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            toast("姓名不能为空");
            return;
        } else {
            if (!binding.nameEt.isEnabled()) {
                name = null;
            }
        }

        if (TextUtils.isEmpty(idNumber)) {
            toast("证件号码不能为空");
            return;
        } else {
            if (!binding.idNumberEt.isEnabled()) {
                idNumber = null;
            }
        }

        // The dates are sent as null. The type id is the one last confirmed in the dialog, or "0"
        // if none was confirmed.
        editProfileService.editContact(this, name, idNumber, certification_type_id, null, null)
                .subscribe(new BaseRx2Observer<EditProfile>(this, true) {
                    @Override
                    public void onNext(EditProfile profile) {

                        if (profile.getResult() != null) {


                            // With a follow-up Intent the server's message is toasted before
                            // moving on; without one the success screen opens instead. This screen
                            // closes either way.
                            if(intent!=null){
                                toast(profile.getResult().getMsg());
                                startActivity(intent);
                            }else {
                                startActivity(RealNameSuccessActivity_.class);
                            }
                            finish();

                        }
                    }
                });
    }

    /**
     * Releases the type list, which is also the picker adapter's data, once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (certification_types != null) {
            certification_types.clear();
            certification_types = null;
        }
    }
}
