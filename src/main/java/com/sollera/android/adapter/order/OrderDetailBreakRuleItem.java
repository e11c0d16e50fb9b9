/*
 * Fills one row of an order's detail screen from either an accident record or a broken-rule
 * record, depending on which bind overload is called. Both overloads write fields into the same
 * TextViews. Those views are assigned only once the row's layout has been inflated and looked up,
 * so bind must run after that. The processed color field is used only by the broken-rule path.
 */
package com.sollera.android.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.utils.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.item_order_detail_break_rule)
public class OrderDetailBreakRuleItem extends LinearLayout {

    @ViewById
    TextView date_tv, isProcess_tv, address_tv, description_tv, fine_tv, point_tv;
    @ViewById
    View result_ll;

    @ColorRes
    int orderDetailBreakRuleProcessed;

    public OrderDetailBreakRuleItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null record returns at once and leaves the row as it was. This path sets fixed colors on
     * three views and never touches result_ll, fine_tv or point_tv, so their visibility and text
     * stay as they were before.
     */
    public void bind(OrderDetail.ResultEntity.AccidentsEntity entity){
        if (entity==null){
            return;
        }

        isProcess_tv.setTextColor(Color.parseColor("#ff0000"));
        address_tv.setTextColor(Color.parseColor("#ed6d3d"));
        description_tv.setTextColor(Color.parseColor("#fb8800"));

        date_tv.setText(StringUtils.trimToEmpty(entity.getAccident_date()));
        isProcess_tv.setText(StringUtils.trimToEmpty(entity.getStatus()));
        address_tv.setText(StringUtils.trimToEmpty(entity.getAddress()));
        String accident_object = entity.getAccident_object();
        String injured_damage = entity.getInjured_damage();
        String duty_ratio = entity.getDuty_ratio();
        // The three accident fields go to the helper in this order and come back as a single
        // description text.
        description_tv.setText(StringUtils.trimToEmptyWithBlank(accident_object,injured_damage,duty_ratio));
    }

    public void bind(OrderDetail.ResultEntity.BreakRule brokenRules) {
        if (brokenRules==null){
            return;
        }
        // Only the broken-rule path makes the fine and points block visible.
        result_ll.setVisibility(VISIBLE);

        boolean isProcessed = brokenRules.isIs_processed();
        // Processed rows use the one resource color on all five views. Unprocessed rows get fixed
        // per-view colors, the first three matching the accident path.
        if (isProcessed) {
            isProcess_tv.setTextColor(orderDetailBreakRuleProcessed);
            address_tv.setTextColor(orderDetailBreakRuleProcessed);
            description_tv.setTextColor(orderDetailBreakRuleProcessed);
            fine_tv.setTextColor(orderDetailBreakRuleProcessed);
            point_tv.setTextColor(orderDetailBreakRuleProcessed);
        }else {
            isProcess_tv.setTextColor(Color.parseColor("#ff0000"));
            address_tv.setTextColor(Color.parseColor("#ed6d3d"));
            description_tv.setTextColor(Color.parseColor("#fb8800"));
            fine_tv.setTextColor(Color.parseColor("#ff0000"));
            point_tv.setTextColor(Color.parseColor("#ff0000"));
        }

        date_tv.setText(StringUtils.trimToEmpty(brokenRules.getHappen_time()));
        isProcess_tv.setText(isProcessed ? "已处理" : "未处理");
        address_tv.setText(StringUtils.trimToEmpty(brokenRules.getAddress()));
        description_tv.setText(StringUtils.trimToEmpty(brokenRules.getDescription()));
        // The unit suffix is appended to whatever the helper returns, so the text always ends with
        // it, even when the fine is missing.
        fine_tv.setText(StringUtils.trimToEmpty(brokenRules.getFine()) + "元");
        point_tv.setText(StringUtils.trimToEmpty(brokenRules.getDeduct_points()) + "分");

    }
}
