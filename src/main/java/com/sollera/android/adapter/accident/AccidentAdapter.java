/*
 * Binds accident view beans into the item_accident row layout and, when a row is tapped, opens the
 * accident detail screen with that row's accident id under the ARG_ID extra. The adapter is its
 * own item click listener, so callers only need to supply data.
 */
package com.sollera.android.adapter.accident;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.accident.AccidentDetailActivity;
import com.sollera.android.model.AccidentViewBean;

/**
 * desc  事故数据展示适配器.
 */
public class AccidentAdapter extends BaseQuickAdapter<AccidentViewBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public AccidentAdapter() {
        super(R.layout.item_accident, null);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccidentViewBean item) {
        helper.setText(R.id.tv_order_id, item.getOrderId());
        helper.setText(R.id.tv_car_number, item.getCarNumber());
        helper.setText(R.id.tv_accident_date, item.getDate());
        helper.setText(R.id.tv_accident_state, item.getState());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(view.getContext(), AccidentDetailActivity.class);
        // AccidentNoteAdapter opens the same AccidentDetailActivity with the same ARG_ID key, so
        // both lists must keep using that key.
        intent.putExtra("ARG_ID", mData.get(position).getAccidentId());
        view.getContext().startActivity(intent);
    }
}
