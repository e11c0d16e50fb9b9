/*
 * Concrete singleton of IdentityService: getInstance_ creates it once from the application context
 * and injects the cache and the two dependent services. Both saveToCache overloads are moved onto
 * a background executor.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentityService_
    extends IdentityService
{

    private Context context_;

    private IdentityService_(Context context) {
        context_ = context;
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object whatever
     * context they pass. The application context is kept, so the instance does not hold a
     * reference to an activity.
     */
    public static IdentityService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the bean is built and restored
            // afterwards, so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IdentityService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static IdentityService_ instance_;

    /**
     * Fills the injected fields before getInstance_ returns, so the methods of IdentityService can
     * rely on cache and both services being set.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
        personalCenterService = PersonalCenterService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable object) {
        // Queues the parent write on the serial CACHE executor with no delay. The call returns at
        // once, and queued writes run one after another in order. Any throwable is passed to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        IdentityService_.super.saveToCache(baseDao, key, object);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity baseEntity) {
        // Same queuing as the other overload, for writes keyed by the entity.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        IdentityService_.super.saveToCache(baseDao, baseEntity);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
