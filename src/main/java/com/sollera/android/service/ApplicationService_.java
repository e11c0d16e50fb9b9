/*
 * Singleton subclass of ApplicationService that wires its dependencies and moves its background
 * methods onto BackgroundExecutor. getInstance_ creates the instance from the application context
 * on the first call. init_ then fills cache, storeDao, infoDao and infoService from their own
 * singletons before the instance is returned. The saveToCache overrides queue on the "CACHE"
 * serial and init queues on "KERNEL_NETWORK_FIVE". Tasks on one serial run one at a time in
 * submission order, and a throwable from a parent method goes to the default uncaught-exception
 * handler.
 */
package com.sollera.android.service;

import android.app.Application;
import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.InfoDao_;
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplicationService_
    extends ApplicationService
{

    private Context context_;
    private static ApplicationService_ instance_;

    private ApplicationService_(Context context) {
        context_ = context;
    }

    public static ApplicationService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the active view-change notifier while the instance is built and restores it
            // afterwards, so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ApplicationService_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
        infoDao = InfoDao_.getInstance_(context_);
        infoService = InfoService_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity entity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    ApplicationService_.super.saveToCache(dao, entity);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    public void saveToCache(final BaseDao dao, final String key, final Serializable o) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    ApplicationService_.super.saveToCache(dao, key, o);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Returns immediately while SDK setup and info loading run later on the background serial.
     * Callers therefore cannot assume the work is finished when this call returns.
     */
    public void init(final Application application) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK_FIVE") {


            public void execute() {
                try {
                    ApplicationService_.super.init(application);
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

}
