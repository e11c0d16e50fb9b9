/*
 * Holds the single InvoicesService instance. getInstance_ builds it lazily from the application
 * context, and init_ sets only the inherited cache, since this service has no other injected
 * beans. Both saveToCache overloads run the parent's write as a background task on the "CACHE"
 * serial.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoicesService_
        extends InvoicesService
{

    /**
     * The application context is kept so the long-lived singleton holds no Activity.
     */
    private Context context;
    private static InvoicesService_ instance_;

    private InvoicesService_(Context context) {
        this.context = context;
    }

    public static InvoicesService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside while the instance is built and restored
            // after init_.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InvoicesService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
        // Runs on the "CACHE" serial, so tasks are stored in the order they were submitted, and
        // the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    InvoicesService_.super.saveToCache(baseDao, entity);
                } catch (Throwable e) {
                    // Errors from the write reach the default uncaught handler instead of being
                    // lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable entity) {
        // The keyed overload queues on the same "CACHE" serial as the other write.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    InvoicesService_.super.saveToCache(baseDao, key, entity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
