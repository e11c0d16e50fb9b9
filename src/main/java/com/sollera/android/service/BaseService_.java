/*
 * A singleton subclass of BaseService, built lazily from the application context, with only the
 * Cache injected in init_ before first use. Both saveToCache overrides wrap the parent's
 * synchronous write in a task on the serial "CACHE" BackgroundExecutor queue and return at once.
 * The writes run one at a time in the order they were submitted, and any throwable from a task is
 * passed to the default uncaught exception handler. The notifier swap in getInstance_ keeps the
 * creation of the singleton from touching any view-change listener in use.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseService_
        extends BaseService {


    private Context context_;

    private static BaseService_ instance_;

    private BaseService_(Context context) {
        context_ = context;
    }

    public static BaseService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity BaseEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    BaseService_.super.saveToCache(baseDao, BaseEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable BaseEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    BaseService_.super.saveToCache(baseDao, key, BaseEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
