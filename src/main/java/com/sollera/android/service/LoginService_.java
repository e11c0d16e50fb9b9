/*
 * Supplies the single LoginService instance, fills in its collaborators, and moves both
 * saveToCache overloads onto a background executor. getInstance_ builds the object once from the
 * application context and calls init_ before returning it, so cache, baseService, userDao and
 * infoService are set before any LoginService method runs. Cache writes are queued under the
 * serial key CACHE, so they run one after another off the caller's thread while the call returns
 * at once.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginService_
        extends LoginService {


    private Context context_;

    private LoginService_(Context context) {
        context_ = context;
    }

    public static LoginService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Sets the current view-change notifier aside during construction and restores it
            // afterwards, so building the service does not register with the screen that is
            // active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoginService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LoginService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        infoService = InfoService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Uses an empty id and zero delay; any failure inside the write goes to the default
        // uncaught exception handler, because the caller has already returned.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    LoginService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    LoginService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
