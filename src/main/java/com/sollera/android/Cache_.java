/*
 * Builds one Cache_ per process on the first getInstance_ call and returns that same instance
 * afterwards, so any context passed on later calls is ignored.
 */
package com.sollera.android;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated singleton of Cache. Cache has no injected fields.
 */
public final class Cache_
    extends Cache
{

    private Context context_;

    private static Cache_ instance_;

    private Cache_(Context context) {
        context_ = context;
    }

    public static Cache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold on to whichever screen first asked for it.
            instance_ = new Cache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
