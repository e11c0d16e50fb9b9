/*
 * Holds the CityService for the whole process, bound to the application context. init_ wires the
 * cache and the city dao before the instance is returned, so getCityListObservable can save cities
 * as soon as the service is obtained. Both saveToCache overloads are replaced with tasks queued
 * under the "CACHE" serial key that call the parent method, so the caller returns before the
 * write.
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

public final class CityService_ extends CityService {
    private Context context_;

    private static CityService_ instance_;

    private CityService_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call creates the service; the context passed to later calls is ignored.
     */
    public static CityService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the service is built and restored afterwards, keeping
            // construction out of any active view notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CityService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CityService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Exceptions from the background write go to the default uncaught-exception
                    // handler, since nothing on the calling side waits for them.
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
                    CityService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
