/*
 * Subclass that exposes StoreBookingTimeService as one shared instance and pushes its cache writes
 * onto a background queue. getInstance_ creates the instance from the application context on the
 * first call, and init_ then sets the cache field. Every later call returns that same object. Both
 * saveToCache overrides hand the parent's write to BackgroundExecutor on the "CACHE" serial queue,
 * so the caller does not wait for the write to finish.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreBookingTimeService_
        extends StoreBookingTimeService {

    private Context context_;

    /**
     * Private, so getInstance_ is the only way to get an instance.
     */
    private StoreBookingTimeService_(Context context) {
        super();
        context_ = context;
    }

    public static StoreBookingTimeService_ getInstance_(Context context) {
        // Construction happens only while instance_ is null. The notifier is set to null while the
        // instance is built and initialised, then restored.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreBookingTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static StoreBookingTimeService_ instance_;

    /**
     * Only cache is filled, because StoreBookingTimeService declares no injected fields.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity data) {
        // Queued with zero delay on the "CACHE" serial queue. Any throwable from the parent's
        // write goes to the default uncaught-exception handler, not to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    StoreBookingTimeService_.super.saveToCache(dao, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable data) {
        // Key-based overload, queued the same way as the entity overload.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    StoreBookingTimeService_.super.saveToCache(dao, key, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
