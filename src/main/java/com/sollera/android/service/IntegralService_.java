/*
 * Holds the single IntegralService instance and wires its dependencies. getInstance_ creates it
 * lazily from the application context, then init_ fills the inherited cache and the
 * baseDataService field before the instance is returned. Both saveToCache overloads move the
 * parent's write onto a background task, so callers return before the data is stored.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralService_
        extends IntegralService
{

    /**
     * Always the application context, so the singleton never keeps an Activity alive.
     */
    private Context context;
    /**
     * Created by the first call to getInstance_ and reused after that.
     */
    private static IntegralService_ instance_;

    private IntegralService_(Context context) {
        this.context = context;
    }

    public static IntegralService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set to null while the instance is built and then restored, so
            // building it does not disturb whatever view notifier is in use.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IntegralService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Must run before any request, because BaseService uses cache and goIntegralRule needs
        // baseDataService.
        cache = Cache_.getInstance_(context);
        baseDataService = BaseDataService_.getInstance_(context);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity entity) {
        // Tasks with the serial "CACHE" run one after another, so writes are stored in the order
        // they were requested.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    IntegralService_.super.saveToCache(baseDao, entity);
                } catch (Throwable e) {
                    // A failed write is passed to the default uncaught handler instead of being
                    // lost on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable entity) {
        // Same background serial as the other overload, so keyed and unkeyed writes stay in one
        // ordered queue.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    IntegralService_.super.saveToCache(baseDao, key, entity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
