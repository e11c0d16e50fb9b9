/*
 * Holds the one DBHelper_ created from the application context, which every dao's init_ step takes
 * as its store helper. The view notifier is cleared while the instance is built and restored
 * afterwards, and init_ has nothing to inject.
 */
package com.sollera.android.db.snappydb;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DBHelper_
    extends DBHelper
{

    private static DBHelper_ instance_;

    private Context context_;

    private DBHelper_(Context context) {
        context_ = context;
    }

    public static DBHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DBHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
