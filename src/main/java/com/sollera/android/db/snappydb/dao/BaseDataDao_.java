/*
 * Lazily builds the one BaseDataDao_ from the application context and injects the DBHelper_
 * instance before returning it, so the inherited store methods work on first use.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDataDao_
    extends BaseDataDao
{

    private static BaseDataDao_ instance_;

    private Context context_;

    private BaseDataDao_(Context context) {
        context_ = context;
    }

    public static BaseDataDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's notifier is set aside while the bean is built and put back afterwards,
            // so construction runs with no notifier installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseDataDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
