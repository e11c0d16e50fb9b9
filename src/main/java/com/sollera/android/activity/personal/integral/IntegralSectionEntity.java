/*
 * Wraps shop goods as rows of a sectioned list: a header row carries a category label and a goods
 * count, while an item row carries one goods entity and leaves both extra fields at their
 * defaults.
 */
package com.sollera.android.activity.personal.integral;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollera.android.model.IntegralExchangeGood;

public class IntegralSectionEntity
        extends SectionEntity<IntegralExchangeGood.ResultEntity.GoodsEntity> {

    private String good_category;
    private int goods_total;

    /**
     * Header rows only; item rows keep good_category null and goods_total zero.
     */
    public IntegralSectionEntity(boolean isHeader, String header, String good_category,
                                 int goods_total) {
        super(isHeader, header);
        this.good_category = good_category;
        this.goods_total = goods_total;
    }

    public IntegralSectionEntity(IntegralExchangeGood.ResultEntity.GoodsEntity goodsEntity) {
        super(goodsEntity);
    }

    public int getGoods_total() {
        return goods_total;
    }

    public String getGood_category() {
        return good_category;
    }
}
