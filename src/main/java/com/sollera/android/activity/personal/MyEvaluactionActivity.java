/*
 * Shows the user's own evaluations as a list. Once the views and beans are injected, afterViews
 * sets up a vertical list with dividers and asks PersonalCenterService for the data. Each value
 * the subscription delivers builds a new adapter over the result's comments. That adapter is
 * wrapped to add a header showing the comment count, and the wrapper is installed on the
 * RecyclerView. Each row shows the rating, store name, description, creation time and order
 * number, and tapping the order number opens that order's detail screen.
 */
package com.sollera.android.activity.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.model.MyEvaluationEntity;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.DividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_evaluation)
public class MyEvaluactionActivity extends BaseActivity{

    @ViewById
    RecyclerView recyclerView;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseService baseService;
    /**
     * Holds the inner comment adapter; the RecyclerView itself receives the header wrapper built
     * around it.
     */
    RecyclerView.Adapter adapter;

    @AfterViews
    void afterViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
        // Called after the layout manager and divider are set, so data arriving later has a
        // configured list to fill.
        getData();
    }

    private void getData() {
        personalCenterService.getMyEvaluation(this)
                .subscribe(new BaseRx2Observer<MyEvaluationEntity>(this, true) {
                    @Override
                    public void onNext(MyEvaluationEntity value) {
                        // Each delivered value replaces the list's adapter entirely rather than
                        // appending to it.
                        MyEvaluactionActivity.this.setData(value);
                    }
                });
    }

    private void setData(MyEvaluationEntity value) {
        // A null value leaves the list as it was.
        if (value != null) {
            adapter = new CommonAdapter<MyEvaluationEntity.ResultEntity.MyCommentsEntity>(this, R.layout.item_evaluation, value.getResult().getMy_comments()) {
                @Override
                public void convert(ViewHolder holder, final MyEvaluationEntity.ResultEntity.MyCommentsEntity itemEntity, int position) {
                    AppCompatRatingBar ratingBar = holder.getView(R.id.rating);
                    ratingBar.setRating(itemEntity.getOverall_rating());
                    holder.setText(R.id.shop_name, itemEntity.getStore_name());
                    holder.setText(R.id.comment, itemEntity.getDescription());
                    holder.setText(R.id.createAt, itemEntity.getCreated_at());
                    holder.setText(R.id.order_id, "订单号：" + itemEntity.getOrder_no());
                    // Only the order-number view responds to taps, not the whole row.
                    holder.setOnClickListener(R.id.order_id, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the order id rather than the displayed order number.
                            ShowOrderDetailActivity_.intent(MyEvaluactionActivity.this).mOrderId(itemEntity.getOrder_id()).start();
                        }
                    });
                }
            };
            // The wrapper exists so a header can sit above the comment rows.
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
            View descView = LayoutInflater.from(this).inflate(R.layout.header_store_evaluation, null);
            TextView num = descView.findViewById(R.id.num);
            // Example: three comments give the header text "(3条)".
            num.setText("(" + value.getResult().getMy_comments().size() + "条)");
            headerAndFooterWrapper.addHeaderView(descView);
            recyclerView.setAdapter(headerAndFooterWrapper);
            // Notifies through the wrapper, which is the adapter the RecyclerView actually
            // observes.
            headerAndFooterWrapper.notifyDataSetChanged();
        }
    }
}
