/*
 * Loads the members sharing the user's easy-rent account, shows them in a list, and lets the user
 * remove one or start adding a new one. getShareAccount is the only loading path. It runs once the
 * views are bound, again whenever the activity receives a new intent, and after every successful
 * removal. Each run rebuilds the empty view, the list adapter and the add button's state from the
 * latest server response. Adding a member happens in two dialog fragments, and the SMS dialog
 * starts this activity again when a member is added.
 */
package com.sollera.android.activity.easyrent;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.model.EasyRentShareAccountListEntity;
import com.sollera.android.service.EasyRentService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The layout and the annotated fields below are wired by the subclass
 * EasyRentShareAccountActivity_. That subclass is the class that has to be started, or the views
 * and the service stay null.
 */
@EActivity(R.layout.activity_easy_rent_share_account)
public class EasyRentShareAccountActivity extends BaseActivity {

    @ViewById
    RecyclerView recyclerView;

    @ViewById
    Button submit_btn;

    @ViewById
    TextView empty;

    /**
     * Assigned through EasyRentService_.getInstance_ in the subclass's init_, before
     * super.onCreate runs.
     */
    @Bean
    EasyRentService easyRentService;

    /**
     * Reloads when an existing instance is handed a new intent, such as the one the SMS dialog
     * sends after a member is added. Without this call the old list would stay on screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getShareAccount();
    }

    @AfterViews
    void afterViews(){
        // Called by the subclass's onViewChanged after the three views are looked up, so the first
        // request never runs against null views.
        getShareAccount();
    }

    /**
     * Sends one request and redraws the whole screen from its result. Every call installs a new
     * adapter over the returned member list instead of updating the previous one.
     */
    private void getShareAccount() {

        easyRentService.getEasyRentShareAccount(this).subscribe(new BaseRx2Observer<EasyRentShareAccountListEntity>(EasyRentShareAccountActivity.this,true) {
            @Override
            public void onNext(EasyRentShareAccountListEntity easyRentShareAccountListEntity) {
                // A null result or no members shows the empty view, and the button offers adding
                // a member again.
                if (easyRentShareAccountListEntity.getResult() == null || ListUtils.isEmpty(easyRentShareAccountListEntity.getResult().getMembers())){
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    submit_btn.setEnabled(true);
                    submit_btn.setBackgroundColor(0xff2c2f32);
                    submit_btn.setText("新增子会员");
                    return;
                }
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                //如果当前子会员数量等于允许最大数量，按钮置灰
                if (easyRentShareAccountListEntity.getResult().getMembers().size() == easyRentShareAccountListEntity.getResult().getShare_maximum()){
                    submit_btn.setEnabled(false);
                    submit_btn.setBackgroundColor(0xffdcdcdc);
                    submit_btn.setText("子会员数量已满");
                }else {
                    submit_btn.setEnabled(true);
                    submit_btn.setBackgroundColor(0xff2c2f32);
                    submit_btn.setText("新增子会员");
                }

                // Each row is bound from one MembersEntity of the result's member list, in server
                // order.
                recyclerView.setAdapter(new CommonAdapter<EasyRentShareAccountListEntity.ResultEntity.MembersEntity>(EasyRentShareAccountActivity.this,R.layout.item_easy_rent_share_account,easyRentShareAccountListEntity.getResult().getMembers()) {
                    @Override
                    protected void convert(ViewHolder holder, EasyRentShareAccountListEntity.ResultEntity.MembersEntity membersEntity, int position) {

                        holder.setText(R.id.name_tv,membersEntity.getName());
                        holder.setText(R.id.status_tv,membersEntity.getStatus());
                        holder.setText(R.id.mobile_tv,membersEntity.getMobile());
                        holder.setText(R.id.using_quota_tv,membersEntity.getUsing_quota());
                        // getNum is called directly on each nested entity, so the response must
                        // include rent_orders, discount_rental, discount_deposit and order_due_in
                        // for every member.
                        holder.setText(R.id.rent_orders_num_tv,membersEntity.getRent_orders().getNum());
                        holder.setText(R.id.discount_rental_num_tv,membersEntity.getDiscount_rental().getNum());
                        holder.setText(R.id.discount_deposit_num_tv,membersEntity.getDiscount_deposit().getNum());
                        holder.setText(R.id.order_due_in_num_tv,membersEntity.getOrder_due_in().getNum());
                        holder.setText(R.id.bind_at_tv,membersEntity.getBind_at());

                        // The lambda captures this row's member, so the confirmation dialog
                        // removes the id of the row that was tapped.
                        holder.setOnClickListener(R.id.delete_tv, v -> {
                                deleteShareAccount(membersEntity);
                        });
                    }
                });
            }
        });
    }

    /**
     * Only opens the phone-number dialog. That dialog moves on to the SMS step itself, so nothing
     * returns here except through a new intent.
     */
    public void onClickAddAccount(View view) {
        EasyRentShareAccountAddDialogFragment_.builder().build().show(getSupportFragmentManager(),"EasyRentShareAccountAddDialogFragment");
    }

    /**
     * Asks for confirmation first. Only the positive button sends the removal request with the
     * member's id, and the negative button just closes the dialog.
     */
    private void deleteShareAccount(EasyRentShareAccountListEntity.ResultEntity.MembersEntity membersEntity) {
        new AlertDialog.Builder(this).setTitle("移除关联账号").setMessage("确定要移除关联账号:" + membersEntity.getName()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                easyRentService.removeEasyRentShareAccount(EasyRentShareAccountActivity.this,membersEntity.getId()).subscribe(new BaseRx2Observer<CommonResponseEntity>(EasyRentShareAccountActivity.this,true) {
                    @Override
                    public void onNext(CommonResponseEntity commonResponseEntity) {
                        // A response without a result is dropped silently, with no toast and no
                        // reload.
                        if (commonResponseEntity.getResult() == null){
                            return;
                        }
                        ToastUtils.showShort(commonResponseEntity.getResult().getMsg());
                        // The list is reloaded only on success. After a failure the old rows stay
                        // and only the server message is shown.
                        if (commonResponseEntity.getResult().isSuccess()){
                            getShareAccount();
                        }
                    }
                });
            }
        }).setNegativeButton("取消",null).show();
    }
}
