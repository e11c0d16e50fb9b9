/*
 * Provides NotificationHelper as a singleton. The first getInstance_ call builds it around the
 * application context and sets its context and NotificationManager. Later calls return that same
 * instance, whatever context they pass.
 */
package com.sollera.android.utils;

import android.app.NotificationManager;
import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationHelper_
    extends NotificationHelper
{

    private static NotificationHelper_ instance_;
    private Context context_;

    private NotificationHelper_(Context context) {
        context_ = context;
    }

    public static NotificationHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped out while the instance is built and put
            // back afterwards.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NotificationHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        notificationManager = ((NotificationManager) context_.getSystemService(Context.NOTIFICATION_SERVICE));
        context = context_;
    }

}
