/*
 * Creates the list adapter around a context; every getInstance_ call makes a new object, init_
 * copies the stored context into the inherited field, and rebind swaps in another context.
 */
package com.sollera.android.adapter.main;

import android.content.Context;

public final class BanKuaiListAdapter_
        extends BanKuaiListAdapter {

    private Context context_;

    private BanKuaiListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static BanKuaiListAdapter_ getInstance_(Context context) {
        return new BanKuaiListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
