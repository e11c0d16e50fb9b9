/*
 * getInstance_ builds the instance on its first call and returns that same one afterwards,
 * ignoring later contexts.
 */
package com.sollera.android.utils.permissions;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated singleton of PermissionsChecker; its root context is the application.
 */
public final class PermissionsChecker_
    extends PermissionsChecker
{

    private Context context_;

    private static PermissionsChecker_ instance_;

    private PermissionsChecker_(Context context) {
        context_ = context;
    }

    public static PermissionsChecker_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is swapped out during init and restored afterwards, so
            // building the bean registers nothing with a layout in progress.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context, not the caller, keeps the singleton from keeping an
            // activity alive.
            instance_ = new PermissionsChecker_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
