/*
 * Lists the user's saved rent members and returns the one picked to the caller. onCreate binds
 * views and reads the current choice from the "rentMember" extra, and getData fetches the list and
 * marks that choice selected. A row tap then becomes a RESULT_OK reply carrying the chosen member.
 * The edit icon and onClickEditRenter open the editor under request code 0x65, and a successful
 * edit is passed straight back to this screen's caller.
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.OrderConfirmRentMembersEntity;
import com.sollera.android.service.MemberRenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

public class MemberRenterListActivity extends BaseActivity
{
    @BindView(R.id.rv_member_renters)
    RecyclerView rvMemberRenters;

    /**
     * Holds the member chosen on the previous screen, or null, and is overwritten when a row is
     * tapped.
     */
    OrderConfirmRentMembersEntity.ResultEntity rentMemberSelect;
    MemberRentersAdapter memberRentersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renter_list);
        ButterKnife.bind(this);
        initToolbar();
        rvMemberRenters.addItemDecoration(new MyDividerItemDecoration(this));
        rentMemberSelect = (OrderConfirmRentMembersEntity.ResultEntity) getIntent().getSerializableExtra("rentMember");
        getData();
    }

    private void getData()
    {
        MemberRenterService_.getInstance_(this).getMemberRents(this).subscribe(new BaseRx2Observer<OrderConfirmRentMembersEntity>(this, true)
        {
            @Override
            public void onNext(OrderConfirmRentMembersEntity entity)
            {
                // Selection flags are rewritten only when a prior choice exists: each renter whose
                // id equals that choice's id is marked selected and every other renter is cleared.
                // With no prior choice the flags stay as received.
                if (rentMemberSelect != null)
                {
                    for (OrderConfirmRentMembersEntity.ResultEntity renter : entity.getResult())
                    {
                        renter.setSelected(renter.getId().equals(rentMemberSelect.getId()));
                    }
                }

                // Each emission creates a new adapter, which replaces any earlier one.
                memberRentersAdapter = new MemberRentersAdapter(R.layout.item_renter_info, entity.getResult());
                rvMemberRenters.setAdapter(memberRentersAdapter);
            }
        });
    }

    public void onClickEditRenter(View view)
    {
        // Passes no member, and uses the same 0x65 request code as the row edit icon so that
        // onActivityResult handles both paths.
        EditMemberRenterActivity.startActivityWithExtrasForResult(this, null, 0x65);
    }

    public static void startActivityWithExtrasForResult(Activity context, OrderConfirmRentMembersEntity.ResultEntity rentMember, int requestCode)
    {
        Intent intent = new Intent(context, MemberRenterListActivity.class);
        intent.putExtra("rentMember", rentMember);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's result Intent is forwarded unchanged, so the caller receives whatever
        // extras the editor put in it, and this list then closes.
        if (requestCode == 0x65 && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public class MemberRentersAdapter extends BaseQuickAdapter<OrderConfirmRentMembersEntity.ResultEntity, BaseViewHolder>
    {

        public MemberRentersAdapter(int layoutResId, @Nullable List<OrderConfirmRentMembersEntity.ResultEntity> data)
        {
            super(layoutResId, data);
            this.setOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // mData is the adapter's backing list, so position indexes the same list that
                    // entity.getResult() supplied.
                    rentMemberSelect = mData.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("rentMember", rentMemberSelect);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            this.setOnItemChildClickListener(new OnItemChildClickListener()
            {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // Starts the editor for a result from the adapter's context, with the tapped
                    // row's member.
                    EditMemberRenterActivity.startActivityWithExtrasForResult((Activity) mContext, mData.get(position), 0x65);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderConfirmRentMembersEntity.ResultEntity item)
        {
            helper.setImageResource(R.id.iv_selected, item.isSelected() ? R.drawable.btn_checked : R.drawable.btn_check_disable);
            helper.setText(R.id.renter_name_tv, item.getName());
            helper.setText(R.id.renter_id_type_tv, item.getId_type());
            helper.setText(R.id.renter_mobile_tv, item.getEncryptMobile());
            helper.setText(R.id.renter_id_tv, item.getId_number());
            // setGone takes a visibility flag, so the edit icon shows only for members whose
            // isIs_edit is true.
            helper.setGone(R.id.edit_iv, item.isIs_edit());
            // Registering the icon as a child-click view routes its taps to onItemChildClick
            // instead of the row click.
            helper.addOnClickListener(R.id.edit_iv);
        }
    }
}
