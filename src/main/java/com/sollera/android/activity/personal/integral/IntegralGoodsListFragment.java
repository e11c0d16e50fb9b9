/*
 * Shows a list of points-exchange goods in a divided RecyclerView whose adapter receives the list
 * held in goodsEntityList when the view is created, so setGoodsEntityList has to be called before
 * onCreateView; a later call only replaces the field, not the list the adapter was built with.
 */
package com.sollera.android.activity.personal.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.personal.IntegralGoodsAdapter;
import com.sollera.android.model.IntegralExchangeGood;
import com.sollera.android.service.IntegralService;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

public class IntegralGoodsListFragment extends BaseV4Fragment {

    List<IntegralExchangeGood.ResultEntity.GoodsEntity> goodsEntityList;
    RecyclerView rvGoods;
    IntegralGoodsAdapter adapter;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the fragment framework
        // attaches the returned view itself.
        View view=inflater.inflate(R.layout.fragment_integral_goodslist,null);
        rvGoods = view.findViewById(R.id.rv_integral_goods);
        // The service goes to the adapter together with the list, so rows can issue requests
        // themselves.
        IntegralService service= IntegralService_.getInstance_(getContext());
         adapter = new IntegralGoodsAdapter(goodsEntityList,service);
        rvGoods.addItemDecoration(new MyDividerItemDecoration(this.getContext()));
        rvGoods.setAdapter(adapter);
        return view;
    }

    public  List<IntegralExchangeGood.ResultEntity.GoodsEntity> getGoodsEntityList() {
        return goodsEntityList;
    }

    public  void setGoodsEntityList(List<IntegralExchangeGood.ResultEntity.GoodsEntity> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
    }
}
