/*
 * Lists the user's points-exchange orders fetched from IntegralService, showing either the list or
 * an empty-state view depending on the result count. View lookup and service injection are
 * declared by annotations and carried out by IntegralOrderActivity_, which calls afterViews only
 * after recyclerView and noItemLly are bound. Each row shows order number, picture, name, points
 * charge and any extra money, marks orders with a tracking number by an icon, and opens the order
 * detail screen on tap.
 */
package com.sollera.android.activity.personal.integral;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.IntegralOrderEntity;
import com.sollera.android.service.IntegralService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_integral_order)
public class IntegralOrderActivity extends BaseActivity {
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    View noItemLly;
    @Bean
    IntegralService integralService;

    @AfterViews
    void afterViews() {
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, true));
        // The request starts only once views are bound, since onNext needs both recyclerView and
        // noItemLly.
        integralService.getIntegralOrder(this).subscribe(new BaseRx2Observer<IntegralOrderEntity>(IntegralOrderActivity.this, true) {
            @Override
            public void onNext(IntegralOrderEntity integralOrderEntity) {
                // An empty list (size 0) hides the list and shows the empty-state view; the two
                // views are always toggled together.
                if (integralOrderEntity.getResult().getScore_good_exchange_infos().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noItemLly.setVisibility(View.GONE);
                    recyclerView.setAdapter(new CommonAdapter<IntegralOrderEntity.ResultEntity.ScoreGoodExchangeInfosEntity>(IntegralOrderActivity.this, R.layout.item_integral_order, integralOrderEntity.getResult().getScore_good_exchange_infos()) {
                        @Override
                        protected void convert(ViewHolder holder, final IntegralOrderEntity.ResultEntity.ScoreGoodExchangeInfosEntity item, int position) {
                            holder.setText(R.id.no_tv, "订单号：" + item.getScore_good_no());
                            ((SimpleDraweeView) holder.getView(R.id.pic_sdr)).setImageURI(item.getScore_good_pic_url());
                            holder.setText(R.id.name_tv, item.getScore_good_name());
                            // The row layout has an arrow and a points row; this screen hides the
                            // arrow and shows the points.
                            holder.setVisible(R.id.arror_tv, false);
                            holder.setVisible(R.id.score_ll, true);
                            holder.setText(R.id.score_tv, item.getScore_charge() + "积分");
                            // For example amount 15 appends " + 15元" after the points, and amount
                            // 0 gives an empty text; the else branch clears it because rows are
                            // recycled and would keep a previous order's money text.
                            if (item.getAmount() > 0)
                                holder.setText(R.id.money_tv, " + " + item.getAmount() + "元");
                            else
                                holder.setText(R.id.money_tv, "");
                            // Tapping a row opens the detail screen with the order number passed
                            // as integral_no.
                            holder.itemView.setOnClickListener(v -> IntegralOrderDetailActivity_.intent(IntegralOrderActivity.this).integral_no(item.getScore_good_no()).start());
                            // A non-empty tracking number puts the delivering icon at the end of
                            // the order number; setCompoundDrawables uses the drawable's bounds,
                            // so they are set from its minimum size first. The else branch clears
                            // the icon for recycled rows.
                            if (item.getTracking_number() != null && !item.getTracking_number().isEmpty()) {
                                TextView textView=  holder.getView(R.id.no_tv);
                                Drawable drawable= getResources().getDrawable(R.drawable.integral_order_state_delivering);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null,null,drawable,null);
                            } else {
                                ((TextView) holder.getView(R.id.no_tv)).setCompoundDrawables(null,null,null,null);
                            }
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noItemLly.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler; it opens the points center.
     */
    public void toIntegralMallGood(View view) {
        startActivity(IntegralCenterActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this activity; it only opens
        // IntegralCenterActivity.
        startActivity(IntegralCenterActivity.class);
    }
}
