/*
 * Creates StoreAdapter instances and keeps the inherited context field in step with context_.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;

public final class StoreAdapter_
    extends StoreAdapter
{

    private Context context_;

    private StoreAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static StoreAdapter_ getInstance_(Context context) {
        return new StoreAdapter_(context);
    }

    private void init_() {
        this.context = context_;
    }

    /**
     * Swaps the context, so rows built after this call use the new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
