/*
 * Gives out one shared base dao, built on the application context and given the DBHelper_ instance
 * as its store helper. The static field is raw, so every type argument receives the same object.
 * Its prefix and current key stay empty, because its superclass BaseDao has no parameterized
 * superclass.
 */
package com.sollera.android.db.snappydb;

import android.content.Context;

import java.io.Serializable;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDao_<T extends Serializable>
    extends BaseDao<T>
{

    private static BaseDao_ instance_;

    private Context context_;

    private BaseDao_(Context context) {
        context_ = context;
    }

    public static<T extends Serializable> BaseDao_<T> getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseDao_<T>(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
