/*
 * Serves the one shared OrderDetailCertificationService instance, created on first request from
 * the application context. init_ wires only the inherited cache. Both saveToCache overloads run
 * the inherited write on the BackgroundExecutor under the serial key "CACHE", so these writes are
 * queued one after another rather than done on the caller's thread.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailCertificationService_
    extends OrderDetailCertificationService
{

    private static OrderDetailCertificationService_ instance_;
    private Context appContext;

    private OrderDetailCertificationService_(Context context) {
        appContext = context;
    }

    /**
     * The instance is constructed on the first call only, and later contexts are ignored. The
     * notifier is cleared during construction and restored afterwards, and the application context
     * is stored so that no activity is retained.
     */
    public static OrderDetailCertificationService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OrderDetailCertificationService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Only the cache needs wiring, since this service declares no injected beans.
        cache = Cache_.getInstance_(appContext);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {


            public void execute() {
                try {
                    OrderDetailCertificationService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void saveToCache(final BaseDao baseDao, final String cacheName, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {


            public void execute() {
                // Failures are passed to the default uncaught exception handler, since no caller
                // is waiting for the result.
                try {
                    OrderDetailCertificationService_.super.saveToCache(baseDao, cacheName, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
