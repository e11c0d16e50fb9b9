/*
 * Supplies the app-wide OrderService instance: getInstance_ builds it once from the application
 * context and wires cache and dao from their own singletons. Both saveToCache overloads push the
 * parent's save onto BackgroundExecutor's CACHE serial queue, so callers return at once and the
 * saves run one after another off the calling thread.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.OrderDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderService_
        extends OrderService {

    private Context context_;

    private static OrderService_ instance_;

    private OrderService_(Context context) {
        context_ = context;
    }

    public static OrderService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the instance is built and restores it
            // afterwards, so construction does not register with any view being set up.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context because the singleton outlives any activity that first
            // requests it.
            instance_ = new OrderService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        dao = OrderDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    OrderService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Failures inside the background task go to the default uncaught exception
                    // handler instead of staying on the executor thread.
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
                    OrderService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
