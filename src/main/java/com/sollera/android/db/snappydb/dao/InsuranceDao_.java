/*
 * Gives out one InsuranceDao_ with the DBHelper_ helper injected. Because InsuranceDao extends
 * BaseDao without a type argument, the inherited constructor finds no parameterized type and
 * leaves the prefix and current key empty.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InsuranceDao_
    extends InsuranceDao
{

    private static InsuranceDao_ instance_;

    private Context context_;

    private InsuranceDao_(Context context) {
        context_ = context;
    }

    public static InsuranceDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InsuranceDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        helper = DBHelper_.getInstance_(context_);
    }

}
