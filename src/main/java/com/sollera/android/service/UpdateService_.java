/*
 * Singleton subclass of UpdateService that assigns cache and dao and moves the background methods
 * onto BackgroundExecutor. Cache writes are queued on CACHE and getUpdate on KERNEL_NETWORK_TWO,
 * so update checks run one at a time without waiting on cache writes. Each task sends any
 * Throwable to the default uncaught exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.UpdateDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateService_
        extends UpdateService {

    private Context context_;

    private UpdateService_(Context context) {
        context_ = context;
    }

    /**
     * Created once from the application context; the context passed on later calls is ignored. The
     * current OnViewChangedNotifier is cleared for init_ and then restored.
     */
    public static UpdateService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UpdateService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static UpdateService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        cache = Cache_.getInstance_(context_);
        // This is the UpdateDao bean; inside the saveToCache methods below, their parameters named
        // dao hide it.
        dao = UpdateDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    UpdateService_.super.saveToCache(dao, model);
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
                    UpdateService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Returns at once while the blocking request in the superclass runs on the worker, so the
     * caller learns of a result only through BUS.
     */
    @Override
    public void getUpdate(final boolean isFromChangeConnection) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "KERNEL_NETWORK_TWO") {

            @Override
            public void execute() {
                try {
                    UpdateService_.super.getUpdate(isFromChangeConnection);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
