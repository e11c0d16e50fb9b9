/*
 * Holds one CheckConsistentDateService for the process, tied to the application context, with the
 * shared cache attached by init_ before getInstance_ returns it. Both saveToCache forms are
 * rerouted to a background task under the "CACHE" serial key, which then calls the parent
 * implementation. The caller therefore returns before the write happens, and ordering between
 * writes follows the serial queue.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckConsistentDateService_ extends CheckConsistentDateService {
    private Context context_;

    private static CheckConsistentDateService_ instance_;

    private CheckConsistentDateService_(Context context) {
        context_ = context;
    }

    public static CheckConsistentDateService_ getInstance_(Context context) {
        // The first call creates the instance; every later call returns it and its context
        // argument is not used.
        if (instance_ == null) {
            // With the notifier set to null during construction, the new object is not registered
            // with the notifier that was active; the old one is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CheckConsistentDateService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CheckConsistentDateService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // A throwable from the deferred write cannot reach the caller, so it is given
                    // to the default uncaught-exception handler.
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
                    CheckConsistentDateService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
