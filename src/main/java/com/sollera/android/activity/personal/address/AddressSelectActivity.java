/*
 * Lets the user pick one receiver address, marking the row whose id matches the stored selection
 * and saving a tapped row as the new selection before closing with RESULT_OK. The stored selection
 * id is read once in onCreate, before the list is fetched. From here the user can open
 * AddressManagerActivity or add an address directly. On a RESULT_OK from either, the list is
 * reloaded, except that when the list was empty and an added address comes back, that address is
 * selected and the screen closes.
 */
package com.sollera.android.activity.personal.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.AddressManagerService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;

public class AddressSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static int REQUEST_CODE = 101;
    RecyclerView rvAddress;
    View emptyView;
    ReceiverAddressListEntity receiverAddressListEntity;
    BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder> adapter;
    /**
     * Captured once in onCreate; each row is marked by comparing its id with this value.
     */
    String selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        initToolbar();
        rvAddress = findViewById(R.id.rv_address);
        emptyView = findViewById(R.id.tv_empty);
        selectedAddressId = AddressManagerService_.getInstance_(this).getSelectIdIfExist();
        initData();
        initManagerBtnListener();
    }

    private void initManagerBtnListener() {
        // Request code 103 is not checked on return; only the result code matters.
        findViewById(R.id.btn_manager).setOnClickListener(v -> AddressSelectActivity.this.startActivityForResult(new Intent(AddressSelectActivity.this, AddressManagerActivity.class), 103));
    }

    private void initData() {
        // initData runs again after returning from the manager; add the divider only once
        if (rvAddress.getItemDecorationCount() == 0) {
            rvAddress.addItemDecoration(new MyDividerItemDecoration(this));
        }
        AddressManagerService_.getInstance_(this).getReceiverAddressList(this).subscribe(new BaseRx2Observer<ReceiverAddressListEntity>(this, true) {
            @Override
            public void onNext(ReceiverAddressListEntity receiverAddressListEntity) {
                AddressSelectActivity.this.receiverAddressListEntity = receiverAddressListEntity;
                if (receiverAddressListEntity.getResult()!=null && receiverAddressListEntity.getResult().size()>0){
                    rvAddress.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    adapter = new BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder>(R.layout.item_address_select, receiverAddressListEntity.getResult()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ReceiverAddressListEntity.ResultBean item) {
                            helper.setText(R.id.tv_receiver_name, item.getName());
                            helper.setText(R.id.tv_receiver_mobile, item.getMobile());
                            helper.setText(R.id.tv_address_detail, item.getAddress().replace("|",""));
                            // equals is called on the item's id, so a null selectedAddressId
                            // leaves every row showing the unselected icon.
                            helper.setImageResource(R.id.iv_selected, item.getId().equals(selectedAddressId)? R.mipmap.share_deposit_icon8: R.mipmap.share_deposit_icon9);
                        }
                    };
                    adapter.setOnItemClickListener(AddressSelectActivity.this);
                    rvAddress.setAdapter(adapter);
                } else {
                    rvAddress.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void toAddressEditActivity(View view){
        AddressEditActivity.startActivityForResult(this, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's bean is stored as the selection; the caller gets only RESULT_OK with no
        // data.
        AddressManagerService_.getInstance_(this).setAddressSelect(receiverAddressListEntity.getResult().get(position));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            // A list that was never loaded counts as empty here, just like one with no rows.
            if (receiverAddressListEntity == null || receiverAddressListEntity.getResult() == null || receiverAddressListEntity.getResult().size()<=0){
                // The list was empty, so the newly added address becomes the selection
                if (data != null){
                    // The key "address" matches EXTRA_ADDRESS in AddressEditActivity, whose add
                    // path puts the new bean there; a result with no intent, such as the
                    // manager's, falls through to a reload instead.
                    AddressManagerService_.getInstance_(this).setAddressSelect((ReceiverAddressListEntity.ResultBean)data.getSerializableExtra("address"));
                    finish();
                } else {
                    initData();
                }
            }else {
                initData();
            }
        }
    }
}
