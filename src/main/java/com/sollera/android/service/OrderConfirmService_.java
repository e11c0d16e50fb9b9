/*
 * Serves the one shared OrderConfirmService instance. getInstance_ builds it lazily from the
 * application context, and init_ wires the cache and the OrderService and BaseDataService
 * singletons. Both saveToCache overloads pass the inherited cache write to the BackgroundExecutor
 * under the serial key "CACHE", so writes run one after another off the calling thread.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderConfirmService_
    extends OrderConfirmService
{

    private static OrderConfirmService_ instance_;
    private Context appContext;

    private OrderConfirmService_(Context context) {
        appContext = context;
    }

    /**
     * Only the first call constructs the instance; later calls return the same object and ignore
     * their context. The view-change notifier is cleared during construction and restored
     * afterwards. Only the application context is kept, so the singleton holds no activity.
     */
    public static OrderConfirmService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OrderConfirmService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(appContext);
        orderService = OrderService_.getInstance_(appContext);
        baseDataService = BaseDataService_.getInstance_(appContext);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {


            public void execute() {
                try {
                    // Any failure goes to the default uncaught exception handler, because the
                    // caller has already returned.
                    OrderConfirmService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void saveToCache(final BaseDao baseDao, final String cacheName, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {


            public void execute() {
                try {
                    OrderConfirmService_.super.saveToCache(baseDao, cacheName, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
