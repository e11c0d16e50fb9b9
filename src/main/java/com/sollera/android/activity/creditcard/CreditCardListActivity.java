/*
 * Lists the bound cards through getData, which replaces the adapter's data each time it runs. The
 * list is loaded on create, after an unbind succeeds and after the binding screen returns
 * RESULT_OK. A tap on a card asks for confirmation, then unbinds it by id and reloads the list.
 */
package com.sollera.android.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CreditCardListResult;
import com.sollera.android.service.CreditCardService;
import com.sollera.android.service.CreditCardService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.ArrayList;

/**
 * 我的信用卡: the bound cards, a tap offers to unbind one, the add button opens the binding form and
 * the list reloads when it returns.
 */
public class CreditCardListActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognise the binding screen's return.
     */
    private static final int REQUEST_BIND = 1;

    /**
     * A single service instance is used for listing, unbinding and reloading.
     */
    private CreditCardService creditCardService;
    private BaseQuickAdapter<CreditCardListResult.ResultEntity, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_list);
        initToolbar();
        creditCardService = CreditCardService_.getInstance_(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; getData fills it.
        adapter = new BaseQuickAdapter<CreditCardListResult.ResultEntity, BaseViewHolder>(R.layout.item_credit_card, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CreditCardListResult.ResultEntity item) {
                helper.setText(R.id.bank_name_tv, item.getBank_name());
                helper.setText(R.id.card_no_tv, item.getCard_no());
            }
        };
        // The position indexes the adapter's current data, which each reload replaces.
        adapter.setOnItemClickListener((a, view, position) -> confirmUnbind(adapter.getData().get(position)));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.add_card_tv).setOnClickListener(v ->
                startActivityForResult(new Intent(this, CreditCardBindingActivity.class), REQUEST_BIND));
        getData();
    }

    private void getData() {
        creditCardService.getBankCardList(this).subscribe(new BaseRx2Observer<CreditCardListResult>(this, true) {
            @Override
            public void onNext(CreditCardListResult result) {
                // Replaces the whole list, so a card unbound elsewhere disappears on the next
                // reload.
                adapter.setNewData(result.getResult());
            }
        });
    }

    private void confirmUnbind(CreditCardListResult.ResultEntity card) {
        new AlertDialog.Builder(this)
                .setMessage("解绑尾号" + card.getCard_no() + "的信用卡？")
                .setNegativeButton("取消", null)
                .setPositiveButton("解绑", (dialog, which) -> creditCardService.unbindBankCard(this, card.getId())
                        .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                            @Override
                            public void onNext(BaseEntity entity) {
                                // The list is reloaded from the server instead of removing the row
                                // locally, so the screen shows what the server now holds.
                                getData();
                            }
                        }))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or abandoned binding, without RESULT_OK, does not reload the list.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            getData();
        }
    }
}
