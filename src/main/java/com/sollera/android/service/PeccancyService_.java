/*
 * Supplies the single PeccancyService instance and moves its cache writes off the calling thread.
 * getInstance_ creates the instance lazily with the application context and fills the inherited
 * cache field. Both saveToCache overrides queue the parent's write on BackgroundExecutor under the
 * serial key CACHE and return at once.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeccancyService_
    extends PeccancyService
{

    private static PeccancyService_ instance_;
    private Context context_;

    private PeccancyService_(Context context) {
        context_ = context;
    }

    /**
     * The view notifier is swapped to null during construction and restored afterwards, so
     * creating the bean never binds to a view that is being built.
     */
    public static PeccancyService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PeccancyService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Returns before the write happens, so a read straight afterwards may still see old data;
        // a failing write goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {

            @Override
            public void execute() {
                try {
                    PeccancyService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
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
                    PeccancyService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
