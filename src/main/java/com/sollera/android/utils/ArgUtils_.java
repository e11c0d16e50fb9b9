/*
 * Lazily creates one ArgUtils_ bound to the application context, so the shared instance holds no
 * screen.
 */
package com.sollera.android.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArgUtils_
    extends ArgUtils
{

    private static ArgUtils_ instance_;
    private Context context_;

    private ArgUtils_(Context context) {
        context_ = context;
    }

    public static ArgUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is swapped out while the bean initialises and put back
            // afterwards.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ArgUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
