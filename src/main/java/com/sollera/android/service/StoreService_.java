/*
 * Singleton subclass of StoreService that wires its dependencies and moves the @Background methods
 * onto BackgroundExecutor. getInstance_ builds the instance once from the application context and
 * calls init_ to fill cache and storeDao. Each override queues the superclass method as a task on
 * the CACHE serial queue and returns at once. Any Throwable from a task goes to the thread's
 * default uncaught exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.Store;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreService_
        extends StoreService {

    private Context context_;

    private StoreService_(Context context) {
        context_ = context;
    }

    /**
     * The first call creates the instance from context.getApplicationContext(), so no Activity is
     * kept; later calls return that instance and ignore their argument. The notifier is cleared
     * while init_ runs and restored afterwards.
     */
    public static StoreService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static StoreService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        // Both fields are null until these assignments run, which getInstance_ does before handing
        // out the instance.
        cache = Cache_.getInstance_(context_);
        storeDao = StoreDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    StoreService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    StoreService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * The caller gets control back before the store is saved, so a read made right after this call
     * may still see the previous store.
     */
    @Override
    public void saveCur(final Store correctStore) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    StoreService_.super.saveCur(correctStore);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
