/*
 * Creates CityListAdapter instances and copies the given Context into the inherited context field
 * that getView uses; rebind swaps it later.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;

public final class CityListAdapter_
    extends CityListAdapter
{

    private Context context_;

    private CityListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; none is cached.
     */
    public static CityListAdapter_ getInstance_(Context context) {
        return new CityListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
