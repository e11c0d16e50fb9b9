/*
 * Builds the single InfoDao_ on first request from the application context and injects both of its
 * dependencies before returning it.
 */
package com.sollera.android.db.snappydb.dao;

import android.content.Context;

import com.sollera.android.db.snappydb.DBHelper_;
import com.sollera.android.service.LoginService_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoDao_
    extends InfoDao
{

    private static InfoDao_ instance_;

    private Context context_;

    private InfoDao_(Context context) {
        context_ = context;
    }

    public static InfoDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InfoDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // LoginService_ is resolved together with the store helper, because the key builders in
        // InfoDao read the phone from it; without it they would fail on first use.
        loginService = LoginService_.getInstance_(context_);
        helper = DBHelper_.getInstance_(context_);
    }

}
