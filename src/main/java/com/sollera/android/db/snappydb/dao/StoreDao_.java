/*
 * Supplies one shared StoreDao from a static field. The first getInstance_ call constructs it with
 * the application context and runs init_ to set the inherited helper, and later calls return it
 * unchanged.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDao_ extends StoreDao {

    private Context context_;

    private static StoreDao_ instance_;

    private StoreDao_(Context context) {
        context_ = context;
    }

    public static StoreDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside during construction and restored
            // afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
