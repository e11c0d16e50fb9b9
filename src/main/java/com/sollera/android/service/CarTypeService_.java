/*
 * Provides the CarTypeService instance bound to the application context. init_ attaches the cache
 * and the car type, store and preference daos before getInstance_ returns it. Both saveToCache
 * overloads and saveCur are overridden to queue the parent logic as a "CACHE" serial background
 * task, so callers return at once and the writes follow in submission order.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.CarTypeDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CarTypeEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeService_ extends CarTypeService {

    private Context context_;

    private static CarTypeService_ instance_;

    private CarTypeService_(Context context) {
        context_ = context;
    }

    /**
     * The object is built only on the first call. Later calls ignore their context argument and
     * return the same instance.
     */
    public static CarTypeService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is nulled during construction and put back afterwards, so building
            // the service does not touch the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CarTypeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        carTypeDao = CarTypeDao_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
        preferenceDao = PreferenceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CarTypeService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Errors from the queued write go to the default uncaught-exception handler,
                    // because the caller is no longer waiting.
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
                    CarTypeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveCur(final CarTypeEntity carTypeEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CarTypeService_.super.saveCur(carTypeEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
