/*
 * Lets the user type a name and document number and choose a document type from a bottom-sheet
 * list, then saves them through the profile service. The type list is padded with a null row at
 * each end, and the dialog reads the chosen type as the item one above the last visible row. After
 * a successful save it opens the step screen and closes both this activity and the entrance
 * activity.
 */
package com.sollera.android.activity.realnameauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.event.IdTypeEvent;
import com.sollera.android.model.EditProfile;
import com.sollera.android.service.EditProfileService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.ArrayList;
import java.util.List;

public class RealNameAuthInputInfoActivity extends BaseActivity {
    @BindView(R.id.certification_type_tv)
    TextView certification_type_tv;

    @BindView(R.id.name_et)
    TextView name_et;

    @BindView(R.id.id_number_et)
    TextView id_number_et;

    private List<IdTypeEvent> certification_types;
    private BottomSheetDialog certificationDialog;
    /**
     * Defaults to "0", the first real entry, so a submit without opening the dialog still sends a
     * type id.
     */
    private String certification_type_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_input_info);
        ButterKnife.bind(this);
        initToolbar();
        initDatas();
    }

    /**
     * Index 0 and index 4 hold null, and the adapter's convert shows empty text for them. The real
     * types sit at positions 1 to 3.
     */
    private void initDatas() {
        certification_types = new ArrayList<>();
        certification_types.add(null);
        certification_types.add(new IdTypeEvent("0","身份证"));
        certification_types.add(new IdTypeEvent("1","护照"));
        certification_types.add(new IdTypeEvent("2","回乡证"));
        certification_types.add(null);
    }

    public void onClickCertificationType(View view){
        getCertificationDialog().show();
    }

    /**
     * Built once and reused, so later openings show the same list and keep its scroll position.
     */
    private BottomSheetDialog getCertificationDialog() {
        if (certificationDialog == null) {
            certificationDialog = new BottomSheetDialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_real_name_certification_type, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
            BaseQuickAdapter adapter = new BaseQuickAdapter<IdTypeEvent, BaseViewHolder>(R.layout.item_real_name_dialog,certification_types) {
                @Override
                protected void convert(BaseViewHolder helper, IdTypeEvent item) {
                    helper.setText(R.id.certification_type_tv,item==null?"":item.getIdName());
                }
            };
            // The snap helper stops the list on whole rows, which the submit handler relies on
            // when it picks a row from the visible positions.
            LinearSnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            // Starts the list at the first real entry rather than the null padding row.
            recyclerView.scrollToPosition(1);
            certificationDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.submit_tv).setOnClickListener(view -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The choice is the row above the last visible one. For example, if rows 1 to 3
                // are visible, the last is 3 and pos is 2, which picks the passport entry.
                int pos = layoutManager.findLastVisibleItemPosition() - 1;
                IdTypeEvent event = certification_types.get(pos);
                certification_type_tv.setText(event.getIdName());
                certification_type_id = event.getIdCode();
                certificationDialog.dismiss();
            });
            dialogView.findViewById(R.id.cancel_tv).setOnClickListener(view -> certificationDialog.dismiss());
        }
        return certificationDialog;
    }

    /**
     * 提交姓名和证件信息
     */
    public void onClickSubmit(View view){
        // TextUtils.isEmpty rejects only empty text, so input made of spaces passes both checks.
        String name = name_et.getText().toString();
        String idNumber = id_number_et.getText().toString();
        if(TextUtils.isEmpty(name)){
            toast("姓名不能为空");
            return;
        }
        if(TextUtils.isEmpty(idNumber)){
            toast("证件号码不能为空");
            return;
        }
        //编辑用户信息
        EditProfileService_.getInstance_(this).editContact(this,name,idNumber,
                certification_type_id,null,null)
                .subscribe(new BaseRx2Observer<EditProfile>(this,true) {
                    @Override
                    public void onNext(EditProfile editProfile) {
                        // Navigation happens only when the response has a result; otherwise the
                        // user stays on this screen.
                        if(editProfile.getResult()!=null){
                            Intent intent = new Intent(RealNameAuthInputInfoActivity.this,RealNameStepActivity.class);
                            // The extra tells RealNameStepActivity that it was opened from this
                            // manual-edit flow.
                            intent.putExtra("active_from",RealNameStepActivity.ACTIVITY_FROM_REAL_NAME_EDIT);
                            startActivity(intent);
                            finish();
                            ActivityCollector.getInstance().finishActivity(RealNameAuthEntranceActivity.class);
                        }
                    }
                });

    }


}
