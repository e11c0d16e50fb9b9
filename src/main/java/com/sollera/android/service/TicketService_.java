/*
 * Singleton subclass of TicketService that sets up the shared cache and runs both saveToCache
 * variants on the CACHE serial queue. getInstance_ creates the instance once from the application
 * context. init_ assigns only cache.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketService_
        extends TicketService {

    private Context context_;

    private TicketService_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the first instance and ignore the context they pass. The
     * OnViewChangedNotifier is cleared while init_ runs and restored afterwards.
     */
    public static TicketService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TicketService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static TicketService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // The write is queued on the CACHE serial queue, so it runs after earlier CACHE tasks and
        // the call returns before it finishes. A Throwable goes to the default uncaught exception
        // handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    TicketService_.super.saveToCache(dao, model);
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
                    TicketService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
