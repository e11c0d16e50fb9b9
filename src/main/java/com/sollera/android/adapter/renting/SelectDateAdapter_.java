/*
 * Creates SelectDateAdapter instances bound to a context; each getInstance_ call returns a new
 * adapter, and rebind swaps the context that init_ copies into the inherited field.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;

public final class SelectDateAdapter_
    extends SelectDateAdapter
{

    private Context context_;

    private SelectDateAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SelectDateAdapter_ getInstance_(Context context) {
        return new SelectDateAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
