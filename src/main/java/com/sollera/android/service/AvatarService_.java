/*
 * Singleton subclass of AvatarService that supplies its cache and runs both saveToCache overloads
 * off the caller's thread. getInstance_ builds the single instance from the application context on
 * the first call, and init_ fills the inherited cache field before the instance is returned. Each
 * saveToCache override queues the parent method on the "CACHE" serial of BackgroundExecutor, where
 * tasks on one serial run one at a time in submission order. Any throwable is passed to the
 * default uncaught-exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AvatarService_
    extends AvatarService
{

    private Context context_;
    private static AvatarService_ instance_;

    private AvatarService_(Context context) {
        context_ = context;
    }

    public static AvatarService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the active view-change notifier while the instance is built and restores it
            // afterwards, so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AvatarService_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    AvatarService_.super.saveToCache(dao, entity);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    public void saveToCache(final BaseDao dao, final String key, final Serializable o) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    AvatarService_.super.saveToCache(dao, key, o);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

}
