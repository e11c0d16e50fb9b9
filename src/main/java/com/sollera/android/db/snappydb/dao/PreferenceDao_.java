/*
 * Supplies one shared PreferenceDao held in a static field. The first getInstance_ call builds it
 * from the application context and sets the inherited helper from DBHelper_.getInstance_, and
 * later calls return that same object.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceDao_ extends PreferenceDao {

    private Context context_;

    private static PreferenceDao_ instance_;

    private PreferenceDao_(Context context) {
        context_ = context;
    }

    public static PreferenceDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context stops the static instance from holding a short-lived
            // Activity.
            instance_ = new PreferenceDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
