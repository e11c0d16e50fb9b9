/*
 * Lists an order's accident records, showing car number, accident date and data status in each
 * row. Tapping a row opens AccidentDetailActivity with the record id under ARG_ID. Unlike
 * AccidentAdapter, the caller supplies both the row layout and the initial list, so that layout
 * must contain the three text views set in convert.
 */
package com.sollera.android.adapter.accident;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.accident.AccidentDetailActivity;
import com.sollera.android.model.OrderDetail;

import java.util.List;

/**
 * desc  事故记录适配器
 */
public class AccidentNoteAdapter extends BaseQuickAdapter<OrderDetail.ResultEntity.AccidentsEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    public AccidentNoteAdapter(int layoutResId, @Nullable List<OrderDetail.ResultEntity.AccidentsEntity> data) {
        super(layoutResId, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.ResultEntity.AccidentsEntity item) {
        helper.setText(R.id.tv_car_number, item.getCar_no());
        helper.setText(R.id.tv_accident_date, item.getAccident_date());
        helper.setText(R.id.tv_accident_state, item.getData_status());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(view.getContext(), AccidentDetailActivity.class);
        // The id comes from getId() on the order's accident entity and fills the same ARG_ID that
        // AccidentAdapter fills from getAccidentId().
        intent.putExtra("ARG_ID", mData.get(position).getId());
        view.getContext().startActivity(intent);
    }
}
