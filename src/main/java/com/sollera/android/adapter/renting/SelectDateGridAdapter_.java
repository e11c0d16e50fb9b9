/*
 * Creates SelectDateGridAdapter instances bound to a context; each getInstance_ call returns a new
 * adapter, and rebind replaces the context that init_ copies into the inherited field.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;

public final class SelectDateGridAdapter_
    extends SelectDateGridAdapter
{

    private Context context_;

    private SelectDateGridAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SelectDateGridAdapter_ getInstance_(Context context) {
        return new SelectDateGridAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
