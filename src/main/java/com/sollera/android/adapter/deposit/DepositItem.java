/*
 * Row view that shows one deposit transaction as a description, a timestamp and a signed amount.
 * The three TextView fields are filled by the DepositItem_ subclass after it inflates the layout,
 * so bind works only on instances built through that subclass.
 */
package com.sollera.android.adapter.deposit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.Deposit;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.NumberUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_deposit)
public class DepositItem extends LinearLayout {

    @ViewById TextView desc_tv;
    @ViewById TextView txn_at;
    @ViewById TextView amount;

    Context context;

    public DepositItem(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(Deposit.ResultEntity.TransactionsEntity transactionsEntity){
        try{
            // An empty or null description falls back to the transaction item text.
            if(!TextUtils.isEmpty(transactionsEntity.getDesc())) {
                desc_tv.setText(transactionsEntity.getDesc());
            } else {
                desc_tv.setText(transactionsEntity.getTxn_item());
            }
            txn_at.setText(transactionsEntity.getTxn_at());
            String _amount = NumberUtils.trimNumber(transactionsEntity.getAmount());
            // Non-negative amounts get an explicit plus sign, so "12.5" shows as "+12.5" while
            // "-3" stays unchanged.
            if(!_amount.startsWith("-")){
                _amount = "+" + _amount;
            }
            amount.setText(_amount);

        }catch (Exception e){
            // Any failure, such as a null entity or unset view field, is reported here and can
            // leave the row partly filled.
            ExceptionUtils.printAndUpload(e);
        }
    }
}
