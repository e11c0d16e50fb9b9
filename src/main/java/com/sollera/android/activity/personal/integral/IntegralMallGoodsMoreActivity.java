/*
 * Fetches the points mall's "more goods" list from IntegralService with the "v4" argument and
 * shows it in a divided RecyclerView. Layout, decoration and toolbar are set up first, then the
 * request starts, and the adapter is set only when the observer receives a result. Rows use the
 * same layout and fill-in helper as IntegralCenterActivity.
 */
package com.sollera.android.activity.personal.integral;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityIntegralMallGoodsMoreBinding;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class IntegralMallGoodsMoreActivity extends BaseActivity {
    private ActivityIntegralMallGoodsMoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and returns its binding; binding.recyclerView must exist before the
        // decoration is added.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_mall_goods_more);
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        initToolbar();
        IntegralService_.getInstance_(this).getIntegralMallMoreGoods(this, "v4")
                .subscribe(getObserver());
    }

    /**
     * Each onNext builds a fresh adapter over that result's goods, replacing any earlier one.
     */
    private BaseRx2Observer<IntegralGoodsEntity> getObserver() {
        return new BaseRx2Observer<IntegralGoodsEntity>(this, true) {
            @Override
            public void onNext(IntegralGoodsEntity integralGoodsEntity) {
                binding.recyclerView.setAdapter(new CommonAdapter<IntegralGoodsEntity.ResultEntity.GoodsEntity>(IntegralMallGoodsMoreActivity.this, R.layout.item_integral_coupon, integralGoodsEntity.getResult().getGoods()) {
                    @Override
                    protected void convert(ViewHolder holder, final IntegralGoodsEntity.ResultEntity.GoodsEntity item, int position) {
                        // Row content is filled by IntegralCenterActivity's static helper, so both
                        // screens render a goods row identically.
                        IntegralCenterActivity.setRecyclerViewData(IntegralMallGoodsMoreActivity.this, holder, item);
                    }
                });
            }
        };
    }
}
