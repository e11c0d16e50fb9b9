/*
 * Binds a two-level list of vehicle inspection results. Level 0 rows show a car number and a
 * count, and toggle their children when tapped. Level 1 rows show one inspected item's take and
 * return status, and tapping either section opens an inspection dialog for that item through the
 * activity's fragment manager. Types 0 and 1 each map to their own layout, and convert casts each
 * item by its type, so an item's reported type must match its class.
 */
package com.sollera.android.adapter.order;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.VehicleExaminationDialogFragment_;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.model.VehicleExaminationDetailLevel0Entity;
import com.sollera.android.model.VehicleExaminationDetailLevel1Entity;
import com.sollera.android.utils.StringUtils;

import java.util.List;

public class VehicleExaminationDetailExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = "VehicleExaminationDetailExpandableAdapter";
    private final BaseActivity activity;

    public VehicleExaminationDetailExpandableAdapter(List<MultiItemEntity> data, BaseActivity activity) {
        super(data);
        this.activity = activity;
        // convert binds only types 0 and 1; any other type gets no binding there.
        addItemType(0, R.layout.item_vehicle_examination_level_0);
        addItemType(1, R.layout.item_vehicle_examination_level_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 0) {
            VehicleExaminationDetailLevel0Entity level0 = (VehicleExaminationDetailLevel0Entity) item;
            helper.setText(R.id.car_no_tv, level0.car_no)
                    .setText(R.id.not_normal_count_tv, String.valueOf(level0.not_normal_count))
                    .setImageResource(R.id.arrow_iv,level0.isExpanded() ? R.mipmap.select_store_up_arrows_gray : R.mipmap.select_store_down_arrows_gray);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, because expanding or
                    // collapsing shifts the rows below.
                    int adapterPosition = helper.getAdapterPosition();

                    // The toggle uses the entity's own expanded flag, the same flag that picked
                    // the arrow image above.
                    if (level0.isExpanded()) {
                        collapse(adapterPosition);
                    } else {
                        expand(adapterPosition);
                    }
                }
            });

        } else if (itemViewType == 1) {

            VehicleExaminationDetailLevel1Entity vehicleExaminationDetailLevel1Entity = (VehicleExaminationDetailLevel1Entity) item;
            // itemsEntity is final so the click listeners below can capture it.
            final VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity = vehicleExaminationDetailLevel1Entity.itemsEntity;

            // This one flag drives both halves: it sets the dot visibility and picks one of two
            // fixed text colors for both status texts.
            boolean difference_status = itemsEntity.isDifference_status();

            // Each name is built from a prefix, the parent name and the item name joined by
            // hyphens; for example, parent "A" and name "B" give "取车-A-B".
            helper.setGone(R.id.take_car_dot_iv, difference_status)
                    .setText(R.id.take_car_name_tv, "取车-" + itemsEntity.getParent_name() + "-" + itemsEntity.getName())
                    .setText(R.id.take_car_status_tv, StringUtils.trimToEmpty(itemsEntity.getTake_status()))
                    .setTextColor(R.id.take_car_status_tv, difference_status ? 0xfff10009 : 0xff58c506);

            // The return section's visibility is tied to whether the return status text is empty.
            helper.setGone(R.id.return_car_ll, !TextUtils.isEmpty(itemsEntity.getReturn_status()));

            helper.setGone(R.id.return_car_dot_iv, difference_status)
                    .setText(R.id.return_car_name_tv, "还车-" + itemsEntity.getParent_name() + "-" + itemsEntity.getName())
                    .setText(R.id.return_car_status_tv, StringUtils.trimToEmpty(itemsEntity.getReturn_status()))
                    .setTextColor(R.id.return_car_status_tv, difference_status ? 0xfff10009 : 0xff58c506);

            helper.getView(R.id.take_car_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners pass the same item and use one dialog tag. Only isTakeCar
                    // differs: true here and false for the return section.
                    VehicleExaminationDialogFragment_.builder()
                            .isTakeCar(true)
                            .itemsEntity(itemsEntity)
                            .build()
                            .show(activity.getSupportFragmentManager(), "VehicleExaminationDialogFragment");
                }
            });

            helper.getView(R.id.return_car_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleExaminationDialogFragment_.builder()
                            .isTakeCar(false)
                            .itemsEntity(itemsEntity)
                            .build()
                            .show(activity.getSupportFragmentManager(), "VehicleExaminationDialogFragment");
                }
            });

        }
    }


}
