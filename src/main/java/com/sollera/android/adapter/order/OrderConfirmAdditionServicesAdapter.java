/*
 * Binds groups of add-on services, one row per group. Each row shows the group's first addition
 * and, when the group has two or more additions, a nested list of its options. Selection lives in
 * each addition's is_default_option flag. The click handlers change these flags in place, call
 * notifyDataSetChanged, then call the listener's onItemClick, so the caller reads the choices back
 * from the same objects. A group counts as checked when any of its additions is flagged. Before
 * unchecking, onMustPurchaseJwy may stop the change.
 */
package com.sollera.android.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.utils.ListUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OrderConfirmAdditionServicesAdapter extends CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity> {

    /**
     * onItemClick is called after each selection change that goes through. onMustPurchaseJwy is
     * asked about each addition with code "400013" before it would be unchecked.
     */
    @NonNull
    private final ItemClickListener itemClickListener;

    public OrderConfirmAdditionServicesAdapter(Context context, List<StoreAdditionServicesGroupEntity.ResultEntity> datas, @NonNull ItemClickListener itemClickListener) {
        super(context, R.layout.item_addition_service, datas);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, StoreAdditionServicesGroupEntity.ResultEntity model, int position) {
        final List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additionsList = model.getAdditions();
        // A group with no additions, or with a null first addition, leaves its row unbound.
        if (ListUtils.isEmpty(additionsList)) {
            return;
        }
        final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionsModel = additionsList.get(0);
        int size = additionsList.size();

        if (additionsModel == null) {
            return;
        }

        // The per-day price in the header shows only for single-addition groups. Larger groups
        // show each option's price in the nested rows instead.
        holder.setText(R.id.name_tv, additionsModel.getItem_name())
                .setVisible(R.id.price_per_day_tv, size == 1)
                .setText(R.id.price_per_day_tv, additionsModel.getPricePerDayDesc())
                .setText(R.id.note_tv, additionsModel.getSummary())
                // 设置单选checkbox的选择状态
                .setImageResource(R.id.check_iv, isGroupCheck(additionsList) ? R.drawable.green_checked : R.drawable.uncheck)
                // 设置checkbox的监听
                .setOnClickListener(R.id.check_iv, v -> onGroupCheckListener(additionsList))
                .setOnClickListener(R.id.note_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext)
                                .setTitle(additionsModel.getItem_name())
                                .setMessage(additionsModel.getItem_desc())
                                .setPositiveButton("确定", null)
                                .show();
                    }
                })
                .setVisible(R.id.check_iv, true);

        TextView iconTv = holder.getView(R.id.icon_tv);
        // A non-blank mark is shown as a badge. Otherwise the badge view is hidden, so a reused
        // row does not keep an old mark.
        if (StringUtils.isNotBlank(additionsModel.getMark())) {
            iconTv.setText(additionsModel.getMark());
            iconTv.setBackgroundResource(R.drawable.rectangle_fb8800);
            iconTv.setVisibility(View.VISIBLE);
        } else {
            iconTv.setVisibility(View.GONE);
        }

        // 嵌套
        if (size >= 2) {
            RecyclerView selectionRV = holder.getView(R.id.selection_rv);
            CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> adapter = new CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity>(mContext, R.layout.item_addition_service_selection, additionsList) {
                @Override
                protected void convert(ViewHolder holder, final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity subModel, int position) {
                    holder.setText(R.id.sub_mark_tv, subModel.getSub_mark())
                            .setText(R.id.price_per_day_tv, subModel.getPricePerDayDesc())
                            // 控制单选按钮的状态
                            .setImageResource(R.id.check_iv, subModel.isIs_default_option() ? R.drawable.btn_checked : R.drawable.btn_uncheck)
                            .setOnClickListener(R.id.check_iv, v -> onSelectionCheckListener(model, subModel));
                }
            };
            selectionRV.setAdapter(adapter);
        }

        // 是否显示标签项
        setTags(mContext, holder.getView(R.id.tags_rv), additionsModel.getTags());

    }

    /**
     * 点击单选按钮的时候的事件处理
     */
    private void onGroupCheckListener(List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additionsModels) {
        // If any addition in the group is flagged, the click clears every flag. If the listener
        // returns true for an addition with code "400013", the method returns at once, with no
        // refresh and no onItemClick. If nothing is flagged, only the first addition is flagged.
        // For example, [A unchecked, B unchecked] becomes [A checked, B unchecked].
        if (isGroupCheck(additionsModels)) {
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionModel: additionsModels) {
                // 代码为"400013"的是驾无忧类型，由监听决定是否必须购买
                if ("400013".equals(additionModel.getItem_code())) {
                    if (itemClickListener.onMustPurchaseJwy(additionModel)) {
                        return;
                    }
                }
                additionModel.setIs_default_option(false);
            }
        } else {
            additionsModels.get(0).setIs_default_option(true);
        }

        notifyDataSetChanged();
        itemClickListener.onItemClick();
    }

    // 点击多选框的时候的事件处理
    private void onSelectionCheckListener(StoreAdditionServicesGroupEntity.ResultEntity model, StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity subModel) {
        // In a single-selection group, tapping the option already chosen returns with no refresh.
        // Any other tap clears every option and then flags the tapped one. In a multi-selection
        // group, a tap only flips the tapped option.
        if (model.isSingle_selection()) {
            // 单选
            if (subModel.isIs_default_option()) {
                return;
            }
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionModel : model.getAdditions()) {
                additionModel.setIs_default_option(false);
            }
            subModel.setIs_default_option(true);

        } else {
            // 多选
            subModel.setIs_default_option(!subModel.isIs_default_option());
        }

        notifyDataSetChanged();

        itemClickListener.onItemClick();
    }

    /**
     * Returns true as soon as one addition is flagged. An empty list returns false.
     */
    private boolean isGroupCheck(@NonNull List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additionsModels) {
        for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionModel : additionsModels) {
            if (additionModel.isIs_default_option()) {
                return true;
            }
        }
        return false;
    }

    public interface ItemClickListener {

        void onItemClick();

        boolean onMustPurchaseJwy(StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity model);
    }

    /**
     * When ListUtils reports tags as non-empty, this fills the tags list as a horizontal row.
     * Otherwise it hides the list.
     */
    public static void setTags(Context context, RecyclerView tagsRV, List<String> tags) {
        if (ListUtils.isNotEmpty(tags)) {
            tagsRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            CommonAdapter<String> adapter = new CommonAdapter<String>(context, R.layout.item_addition_service_tag, tags) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.icon_tv, s);
                }
            };
            tagsRV.setAdapter(adapter);
            tagsRV.setVisibility(View.VISIBLE);
        } else {
            tagsRV.setVisibility(View.GONE);
        }
    }
}
