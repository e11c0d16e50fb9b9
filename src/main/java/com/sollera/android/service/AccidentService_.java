/*
 * Builds and serves the single AccidentService instance. getInstance_ creates it once on the
 * application context and injects only the cache. The two saveToCache overrides queue the
 * base-class writes on BackgroundExecutor's "CACHE" serial queue, so callers return before the
 * data is stored.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccidentService_
        extends AccidentService
{

    private Context context_;
    private static AccidentService_ instance_;

    private AccidentService_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static AccidentService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AccidentService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Only the cache is injected, since this service declares no @Bean fields of its own.
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Writes share the "CACHE" serial with other services, so cache writes from all of them
        // run one at a time in queue order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // A failure is sent to the default uncaught-exception handler, because the
                    // caller has already returned and cannot catch it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
