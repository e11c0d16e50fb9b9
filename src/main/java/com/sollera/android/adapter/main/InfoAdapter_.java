/*
 * Creates the info adapter with a context: getInstance_ always makes a new object, init_ copies
 * the stored context into the inherited public field, and rebind replaces it.
 */
package com.sollera.android.adapter.main;

import android.content.Context;

public final class InfoAdapter_
        extends InfoAdapter {

    private Context context_;

    private InfoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static InfoAdapter_ getInstance_(Context context) {
        return new InfoAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
