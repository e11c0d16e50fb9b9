/*
 * Renders one balance transaction per row of a list with load-more enabled. Each row shows a
 * description, the raw date string and the trimmed amount, and positive amounts get their own
 * color.
 */
package com.sollera.android.adapter.personal;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.BalanceTransactionsEntity;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;

public class BalanceTransactionsAdapter extends BaseQuickAdapter<BalanceTransactionsEntity.ResultEntity.TransactionsEntity, BaseViewHolder> {
    public BalanceTransactionsAdapter() {
        super(R.layout.item_balance_transactions);
        setEnableLoadMore(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceTransactionsEntity.ResultEntity.TransactionsEntity item) {
        // Shows the description, or the transaction item text when StringUtils judges the
        // description blank.
        helper.setText(R.id.desc_tv, StringUtils.isBlankShowSecond(item.getDesc(), item.getTxn_item()));
        helper.setText(R.id.date_tv, item.getTxn_at());
        float amount = item.getAmount();
        helper.setText(R.id.price_tv, NumberUtils.trimNumber(amount));
        // Only strictly positive amounts get the parsed color. Zero and negative amounts are
        // black, so 12.5 is colored and -3 or 0 shows black.
        helper.setTextColor(R.id.price_tv, amount > 0 ?
                Color.parseColor("#fb8800") :
                Color.BLACK);
    }
}
