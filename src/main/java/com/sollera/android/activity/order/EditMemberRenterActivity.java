/*
 * Screen for adding a renter or editing an existing one, chosen by whether a rentMember extra was
 * passed. It fills the form from that extra, checks the three text fields on submit, and calls the
 * add or edit service. After either call succeeds, it reloads the renter list and picks the entry
 * whose mobile matches the submitted one. It marks that entry selected and returns it to the
 * caller as the activity result.
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.OrderConfirmRentMembersEntity;
import com.sollera.android.service.MemberRenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditMemberRenterActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.id_type_spinner)
    Spinner spinner;
    /**
     * Labels shown in the spinner. Their order defines the index sent as the id type on submit and
     * the position looked up when editing.
     */
    List<String> idTypes;
    //创建或者编辑会员变量
    OrderConfirmRentMembersEntity.ResultEntity rentMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_renter);
        ButterKnife.bind(this);

        initToolbar();
        // initSpinner must run before setMemberRenterView, because setMemberRenterView reads
        // idTypes.
        initSpinner();
        rentMember = (OrderConfirmRentMembersEntity.ResultEntity) getIntent().getSerializableExtra("rentMember");
        setMemberRenterView(rentMember);
        if (rentMember == null) {
            setTitle("新增承租人");
        } else {
            setTitle("编辑承租人信息");
        }


    }

    private void setMemberRenterView(OrderConfirmRentMembersEntity.ResultEntity rentMember) {
        if (rentMember != null) {
            etName.setText(rentMember.getName());
            etIdNumber.setText(rentMember.getId_number());
            etMobile.setText(rentMember.getMobile());
            //默认证件类型
            int i = idTypes.indexOf(rentMember.getId_type());
            // An id type missing from idTypes gives -1, so the spinner falls back to the first
            // entry instead of an invalid position.
            spinner.setSelection(i >= 0 ? i : 0, true);
        }
    }

    private void initSpinner() {

        idTypes = new ArrayList<>();
        idTypes.add("身份证");
        idTypes.add("护照");
        idTypes.add("回乡证");
        ArrayAdapter<String> adapter
                = new ArrayAdapter<>(this, R.layout.item_spinner_id_type, idTypes);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

    }

    /**
     * 点击提交
     */
    public void onClickSubmit(View view) {
        String name = etName.getText().toString().trim();
        String idCard = etIdNumber.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // The spinner position, not its label, is sent as the id type, so the value is 0, 1 or 2
        // for the three entries.
        int selectedItemPosition = spinner.getSelectedItemPosition();
        // Checks run in the order name, id number, mobile. The first blank field shows a prompt
        // and stops before any request is made.
        if (StringUtils.isBlank(name)) {
            toast("请输入真实姓名");
            return;
        }

        if (StringUtils.isBlank(idCard)) {
            toast("请输入证件号码");
            return;
        }
        if (StringUtils.isBlank(mobile)) {
            toast("请输入手机号码");
            return;
        }
        // A null rentMember means add; otherwise the edit call updates the renter with that id.
        // Both paths end in setSuccess with the trimmed mobile.
        if (rentMember == null) {
            // 添加承租人
            MemberRenterService_.getInstance_(this).addMemberRenters(this, name, mobile, idCard, selectedItemPosition)
                    .subscribe(new BaseRx2Observer<BaseEntity>(EditMemberRenterActivity.this, true) {
                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            // The add response itself is not read; the submitted mobile is used to
                            // find the renter again in the refreshed list.
                            setSuccess(mobile);

                        }
                    });
        } else {
            //编辑承租人
            MemberRenterService_.getInstance_(this).editMemberRenters(this, rentMember.getId(), name, mobile, idCard, selectedItemPosition)
                    .subscribe(new BaseRx2Observer<BaseEntity>(EditMemberRenterActivity.this, true) {
                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            setSuccess(mobile);
                        }
                    });
        }

    }

    /**
     * 获取所有承租人
     */
    private void setSuccess(String mobile) {
        // Reloads every renter, so the caller receives the server's entry, including its id,
        // rather than the form values.
        MemberRenterService_.getInstance_(EditMemberRenterActivity.this).getMemberRents(EditMemberRenterActivity.this)
                .subscribe(new BaseRx2Observer<OrderConfirmRentMembersEntity>(EditMemberRenterActivity.this, true) {
                    @Override
                    public void onNext(OrderConfirmRentMembersEntity orderConfirmRentMembersEntity) {
                        OrderConfirmRentMembersEntity.ResultEntity rent = null;
                        //遍历获取最新添加的承租人
                        for (OrderConfirmRentMembersEntity.ResultEntity rentEntity : orderConfirmRentMembersEntity.getResult()) {
                            // The loop has no break, so when several renters share the mobile, the
                            // last one wins.
                            if (rentEntity.getMobile().equals(mobile)) {
                                rent = rentEntity;
                            }
                        }
                        //如果没有找到新建的承租人，默认选中第一个
                        if (rent == null && orderConfirmRentMembersEntity.getResult().size() > 0) {
                            // Falls back to the first renter. With an empty list, rent stays null,
                            // and a null extra is still returned with RESULT_OK.
                            rent = orderConfirmRentMembersEntity.getResult().get(0);
                        }
                        // 默认选中
                        if (rent != null) {
                            rent.setSelected(true);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("rentMember", rent);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * A null rentMember opens the screen in add mode. The caller's onActivityResult receives
     * requestCode and the chosen renter as the rentMember extra.
     */
    public static void startActivityWithExtrasForResult(Activity activity, OrderConfirmRentMembersEntity.ResultEntity rentMember, int requestCode) {
        Intent intent = new Intent(activity, EditMemberRenterActivity.class);
        intent.putExtra("rentMember", rentMember);
        activity.startActivityForResult(intent, requestCode);
    }
}
