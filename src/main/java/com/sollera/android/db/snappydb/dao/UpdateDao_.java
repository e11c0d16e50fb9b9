/*
 * Supplies one shared UpdateDao from a static field. The first getInstance_ call builds it with
 * the application context and wires the inherited helper, and every later call returns that
 * object.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateDao_ extends UpdateDao {

    private Context context_;

    private static UpdateDao_ instance_;

    private UpdateDao_(Context context) {
        context_ = context;
    }

    public static UpdateDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UpdateDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * helper is assigned only here, so the instance reaches storage only after init_ runs, which
     * getInstance_ does before returning it.
     */
    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
