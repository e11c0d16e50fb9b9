/*
 * Shows the user's receiver addresses in a list, or an empty view when there are none, and opens
 * AddressEditActivity to add an address or to edit the row whose edit icon was tapped. When an
 * edit screen returns RESULT_OK, the list is fetched again and RESULT_OK is passed on to this
 * screen's own caller.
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

public class AddressManagerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView rvAddress;
    View emptyView;
    ReceiverAddressListEntity receiverAddressListEntity;
    BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        initToolbar();
        rvAddress = findViewById(R.id.rv_address);
        emptyView = findViewById(R.id.tv_empty);
        initData();
    }

    private void initData() {
        // initData runs again after each edit; add the divider only once
        if (rvAddress.getItemDecorationCount() == 0) {
            rvAddress.addItemDecoration(new MyDividerItemDecoration(this));
        }
        // Each load replaces the stored entity and builds a new adapter over its list, so row
        // positions index the list last received.
        AddressManagerService_.getInstance_(this).getReceiverAddressList(this).subscribe(new BaseRx2Observer<ReceiverAddressListEntity>(this, true) {
            @Override
            public void onNext(ReceiverAddressListEntity receiverAddressListEntity) {
                AddressManagerActivity.this.receiverAddressListEntity = receiverAddressListEntity;
                if (receiverAddressListEntity.getResult()!=null && receiverAddressListEntity.getResult().size()>0){
                    rvAddress.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    adapter = new BaseQuickAdapter<ReceiverAddressListEntity.ResultBean, BaseViewHolder>(R.layout.item_address, receiverAddressListEntity.getResult()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ReceiverAddressListEntity.ResultBean item) {
                            helper.setText(R.id.tv_receiver_name, item.getName());
                            helper.setText(R.id.tv_receiver_mobile, item.getMobile());
                            // Pipes are removed for display, so "A|B|C|Room 5" is shown as
                            // "ABCRoom 5".
                            helper.setText(R.id.tv_address_detail, item.getAddress().replace("|",""));
                            // Only the edit icon is registered as a clickable child; its taps
                            // reach onItemChildClick.
                            helper.addOnClickListener(R.id.iv_edit);
                        }
                    };
                    adapter.setOnItemChildClickListener(AddressManagerActivity.this);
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list the adapter was built from, the one held in
        // receiverAddressListEntity.
        AddressEditActivity.startActivityForResult(this, receiverAddressListEntity.getResult().get(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child result of RESULT_OK triggers the reload.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            initData();
        }
    }
}
