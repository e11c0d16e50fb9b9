/*
 * Subclass that supplies SearchStoreService's dependencies and exposes a single instance for the
 * whole process, created on first use. getInstance_ builds that instance on the first call from
 * the application context, and init_ then fills the cache, CityDao and BaseService fields from
 * their own getInstance_ methods. Both saveToCache overloads hand the parent's write to
 * BackgroundExecutor on the "CACHE" serial queue, so the caller returns at once and the write runs
 * later.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchStoreService_
        extends SearchStoreService {

    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private SearchStoreService_(Context context) {
        super();
        context_ = context;
    }

    public static SearchStoreService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set to null while the instance is built and
            // initialised, then restored, so the build does not report to whatever notifier is
            // active at that moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SearchStoreService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Holds the shared instance; it stays null until the first getInstance_ call.
     */
    private static SearchStoreService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
        baseService = BaseService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity data) {
        // Empty id and zero delay mean the task runs as soon as the "CACHE" serial queue reaches
        // it. Any throwable from the write goes to the default uncaught-exception handler on the
        // worker thread, not back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    SearchStoreService_.super.saveToCache(dao, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable data) {
        // Same as the entity overload, for a value stored under an explicit key.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    SearchStoreService_.super.saveToCache(dao, key, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
