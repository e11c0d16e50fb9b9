/*
 * Singleton subclass of BanKuaiService that supplies its cache and BanKuaiDao and runs both
 * saveToCache overloads off the caller's thread. getInstance_ builds the single instance from the
 * application context on the first call, and init_ fills both fields before the instance is
 * returned. The saveToCache call in getAll's doOnNext resolves to the override here, so the
 * network result is written as a task on the "CACHE" serial rather than inside the stream. A
 * throwable from that task goes to the default uncaught-exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.BanKuaiDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BanKuaiService_
    extends BanKuaiService
{

    private Context context_;
    private static BanKuaiService_ instance_;

    private BanKuaiService_(Context context) {
        context_ = context;
    }

    public static BanKuaiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the active view-change notifier while the instance is built and restores it
            // afterwards, so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BanKuaiService_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        banKuaiDao = BanKuaiDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    BanKuaiService_.super.saveToCache(dao, entity);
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
                    BanKuaiService_.super.saveToCache(dao, key, o);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

}
