/*
 * Gives RecommendPrizeService its shared cache through a lazily built singleton and moves both
 * saveToCache overloads onto BackgroundExecutor's "CACHE" serial queue. getInstance_ uses the
 * application context and runs init_ before returning the instance. Each overridden writer returns
 * at once and later calls the superclass method, handing any Throwable to the default
 * uncaught-exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendPrizeService_ extends RecommendPrizeService {

    private Context context_;
    private static RecommendPrizeService_ instance_;

    private RecommendPrizeService_( Context context ) {
        context_ = context;

    }

    /**
     * The first call creates and wires the instance, and every later call returns that same object
     * whatever context is passed.
     */
    public static RecommendPrizeService_ getInstance_( Context context ) {
        if (instance_ == null) {
            // The view-change notifier is cleared during construction and restored right after, so
            // building the bean does not attach to a view being set up.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RecommendPrizeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Only cache is assigned here; the service's API methods use apiService from BaseService.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // Runs on the shared "CACHE" serial, ordered with every other service's cache writes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    RecommendPrizeService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable model) {
        // Same queuing and error forwarding as the other overload.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    RecommendPrizeService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
