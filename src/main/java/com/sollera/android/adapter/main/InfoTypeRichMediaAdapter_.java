/*
 * Subclass that stores the given Context and copies it into the inherited context field that
 * getView uses to build rows; getInstance_ returns a new adapter on each call and rebind swaps the
 * context.
 */
package com.sollera.android.adapter.main;

import android.content.Context;

public final class InfoTypeRichMediaAdapter_
    extends InfoTypeRichMediaAdapter
{

    private Context context_;

    private InfoTypeRichMediaAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static InfoTypeRichMediaAdapter_ getInstance_(Context context) {
        return new InfoTypeRichMediaAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
