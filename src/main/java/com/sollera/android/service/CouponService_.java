/*
 * Singleton of CouponService, created on first use, with the shared cache and BaseDataService_
 * wired in init_ before the instance is returned. The saveToCache overrides queue the parent's
 * writes on the serial "CACHE" executor instead of running them on the caller's thread.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponService_
        extends CouponService {

    private static CouponService_ instance_;
    private Context context_;

    private CouponService_(Context context) {
        context_ = context;
    }

    public static CouponService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so no caller's Activity is held.
            instance_ = new CouponService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        // On an instance from getInstance_, baseDataService is set before goCouponRule can run.
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CouponService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        // Keyed and unkeyed writes share the "CACHE" serial, so they run in call order and never
        // overlap.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    CouponService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    // Failures are passed on to the default uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
