/*
 * Subclass that keeps a single ShareDepositService instance for the process and runs its cache
 * writes in the background. The first getInstance_ call creates that instance from the application
 * context, and init_ sets its cache field. Later calls return the same object. Each saveToCache
 * override queues the parent's write on BackgroundExecutor's "CACHE" serial queue, so the method
 * returns before the data is stored.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareDepositService_
        extends ShareDepositService {

    private Context context_;

    /**
     * Private, so callers must use getInstance_.
     */
    private ShareDepositService_(Context context) {
        super();
        context_ = context;
    }

    public static ShareDepositService_ getInstance_(Context context) {
        // Construction runs only while instance_ is null. The active notifier is set to null for
        // the build and restored afterwards.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ShareDepositService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ShareDepositService_ instance_;

    /**
     * Only cache needs filling, since ShareDepositService declares no injected fields.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity data) {
        // Zero delay on the "CACHE" serial queue. A throwable from the parent's write is passed to
        // the default uncaught-exception handler rather than returned to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    ShareDepositService_.super.saveToCache(dao, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable data) {
        // Key-based overload, handled the same way as the entity overload.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    ShareDepositService_.super.saveToCache(dao, key, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
