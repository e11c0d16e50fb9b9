/*
 * Keeps one CarTypePromotionAvailableTimeService for the whole process, bound to the application
 * context, and moves both saveToCache overloads off the calling thread. getInstance_ creates the
 * object on first use and runs init_ to attach the shared cache before handing it out. Each save
 * is queued as a background task under the "CACHE" serial key, so the caller returns before the
 * parent's write runs.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypePromotionAvailableTimeService_ extends CarTypePromotionAvailableTimeService {
    private Context context_;

    private static CarTypePromotionAvailableTimeService_ instance_;

    private CarTypePromotionAvailableTimeService_(Context context) {
        context_ = context;
    }

    public static CarTypePromotionAvailableTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is set to null while the object is built and restored
            // afterwards, so construction does not report to whatever notifier was current.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CarTypePromotionAvailableTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CarTypePromotionAvailableTimeService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // The caller has already returned and cannot see a failure, so any throwable
                    // from the write goes to the thread's default uncaught-exception handler.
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
                    CarTypePromotionAvailableTimeService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
