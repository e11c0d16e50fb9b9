/*
 * Concrete adapter that keeps a Context and copies it into the inherited context field, once at
 * creation and again whenever rebind supplies a new one.
 */
package com.sollera.android.adapter.personal;

import android.content.Context;

public final class FeedbackTypeAdapter_
    extends FeedbackTypeAdapter
{

    private Context context_;

    private FeedbackTypeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call, so nothing is shared between callers.
     */
    public static FeedbackTypeAdapter_ getInstance_(Context context) {
        return new FeedbackTypeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
