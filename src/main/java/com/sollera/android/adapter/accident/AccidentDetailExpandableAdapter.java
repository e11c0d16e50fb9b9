/*
 * Renders a two-level expandable list of accident details. Type-0 rows are headers that expand or
 * collapse their children when tapped. Type-1 rows each show one required document and its upload
 * status. Tapping a document row opens AccidentFileActivity with that document entry as a
 * serializable extra, started for a result from the hosting AccidentDetailActivity. The header the
 * user last expanded is remembered, so expand() can open it again.
 */
package com.sollera.android.adapter.accident;

import android.content.Intent;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sollera.android.R;
import com.sollera.android.activity.accident.AccidentDetailActivity;
import com.sollera.android.activity.accident.AccidentFileActivity;
import com.sollera.android.model.AccidentDetailEntity;
import com.sollera.android.model.AccidentDetailLevel0Entity;
import com.sollera.android.model.AccidentDetailLevel1Entity;
import com.sollera.android.utils.ListUtils;

/**
 * desc  多级隐藏适配器
 */
public class AccidentDetailExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Holds the header entity's own position field, not the adapter position it was tapped at. It
     * starts at 0, so before any header is tapped, expand() targets adapter position 0.
     */
    private int lastExpandedPosition = 0;

    /**
     * The switch in convert uses the same two type values, 0 and 1, to choose how each row is
     * bound.
     */
    public AccidentDetailExpandableAdapter() {
        super(null);
        addItemType(0, R.layout.item_accident_detail_level_0);
        addItemType(1, R.layout.item_accident_detail_level_1);
    }

    /**
     * Reopens the header recorded at the last expanding tap. The library's expand treats the
     * stored number as an adapter position.
     */
    public void expand() {
        expand(lastExpandedPosition);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0://一级
                AccidentDetailLevel0Entity level0Entity = (AccidentDetailLevel0Entity) item;
                helper.setText(R.id.type_name_tv, level0Entity.type_name);
                helper.setImageResource(R.id.arrow_iv, level0Entity.isExpanded() ? R.mipmap.select_store_up_arrows_gray : R.mipmap.select_store_down_arrows_gray);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens rather than when the row is
                    // bound, because expanding or collapsing headers above shifts the rows below.
                    int position = helper.getAdapterPosition();
                    if (level0Entity.isExpanded()) {
                        collapse(position);
                    } else {
                        lastExpandedPosition = level0Entity.position;
                        expand(position);
                    }
                });
                break;

            case 1://二级
                AccidentDetailLevel1Entity level1Entity = (AccidentDetailLevel1Entity) item;
                AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity itemsEntity = level1Entity.itemsEntity;
                // A document counts as uploaded when ListUtils reports its docs as not empty. An
                // empty docs list gives 待上传 in orange, and anything else gives 已上传 in green.
                helper.setText(R.id.name_tv, itemsEntity.getName())
                        .setText(R.id.status_tv, ListUtils.isEmpty(itemsEntity.getDocs()) ? "待上传" : "已上传")
                        .setTextColor(R.id.status_tv, ListUtils.isEmpty(itemsEntity.getDocs()) ? 0xFFFB8800 : 0xFF58C506);


                helper.itemView.setOnClickListener(v -> {

                    //上传/详情页面
                    Intent intent = new Intent(mContext, AccidentFileActivity.class);
                    intent.putExtra("ARG_SERIALIZABLE", itemsEntity);
                    ((AccidentDetailActivity) mContext).startActivityForResult(intent, 0);
                });
                break;
            default:
                break;
        }
    }
}
