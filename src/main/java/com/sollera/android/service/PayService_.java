/*
 * Supplies the app-wide PayService instance: getInstance_ builds it once with the application
 * context and wires cache and baseDataService from their singletons before returning it. Both
 * saveToCache overloads run the parent's save on BackgroundExecutor's CACHE serial queue, so each
 * call returns immediately.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayService_
        extends PayService {

    private Context context_;

    private static PayService_ instance_;

    private PayService_(Context context) {
        context_ = context;
    }

    public static PayService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is detached during construction and restored afterwards, so building
            // the service does not attach to a view in progress.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PayService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        // baseDataService must be set here because zipAllRequest reads it; it comes from that
        // service's own singleton.
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PayService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    PayService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    // Exceptions from the background save go to the default uncaught exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
