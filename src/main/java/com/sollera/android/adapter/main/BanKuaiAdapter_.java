/*
 * Builds the adapter around a context: each getInstance_ call creates a new instance, init_ copies
 * the held context into the inherited context field, and rebind later replaces it.
 */
package com.sollera.android.adapter.main;

import android.content.Context;

public final class BanKuaiAdapter_
    extends BanKuaiAdapter
{

    private Context context_;

    private BanKuaiAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static BanKuaiAdapter_ getInstance_(Context context) {
        return new BanKuaiAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
