/*
 * Singleton subclass of UploadOperationLogService that assigns the shared cache and runs both
 * saveToCache variants on the CACHE serial queue of BackgroundExecutor. Callers get control back
 * at once, and writes run in submission order with the other CACHE tasks. Any Throwable from a
 * write goes to the default uncaught exception handler.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadOperationLogService_
        extends UploadOperationLogService {

    private Context context_;

    private UploadOperationLogService_(Context context) {
        context_ = context;
    }

    /**
     * The first call fixes the instance, built from the application context, and later calls
     * ignore their context. init_ runs with the OnViewChangedNotifier cleared, and the previous
     * notifier is restored afterwards.
     */
    public static UploadOperationLogService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UploadOperationLogService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static UploadOperationLogService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        // Only cache is assigned. Because the constructor is private, every instance passes
        // through here before saveToCache can run.
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    UploadOperationLogService_.super.saveToCache(dao, model);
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
                    UploadOperationLogService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
