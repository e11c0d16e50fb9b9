/*
 * Supplies the ComService for the process, bound to the application context. init_ fills every
 * injected field: the cache, the user dao, the base and login services (each fetched through its
 * own getInstance_, so they are shared singletons) and the root context. Both saveToCache
 * overloads queue the parent's write as a "CACHE" serial background task, and the caller continues
 * before the write runs.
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

public final class ComService_ extends ComService {

    private Context context_;

    private static ComService_ instance_;

    private ComService_(Context context) {
        context_ = context;
    }

    /**
     * The instance is made once, on the first call; later context arguments have no effect.
     */
    public static ComService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Building with the notifier set to null keeps this construction from reaching the
            // caller's notifier, which is restored on the next line but one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ComService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
        // The root context is the application context stored by the constructor, not the context
        // passed to getInstance_.
        context = context_;
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    ComService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // A failure in the deferred write cannot be returned to the caller, so it is
                    // sent to the default uncaught-exception handler.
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
                    ComService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
