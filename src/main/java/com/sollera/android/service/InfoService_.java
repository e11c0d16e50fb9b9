/*
 * Concrete singleton of InfoService. getInstance_ builds it once from the application context and
 * injects the cache, the message DAO and the login service. The cache writes and getCache are
 * moved onto serial background executors, so these calls return before their work is done.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.InfoDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoService_
    extends InfoService
{

    private Context context_;

    private InfoService_(Context context) {
        context_ = context;
    }

    /**
     * Creates the instance on the first call only; later calls return it whatever context they
     * pass. The application context is kept, not the caller's own context.
     */
    public static InfoService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier during construction and restores the
            // previous one afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InfoService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static InfoService_ instance_;

    /**
     * Runs before getInstance_ returns, so infoDao and loginService are set before getUnread,
     * getMore or sendEmailForInfo can use them.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        infoDao = InfoDao_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable object) {
        // Queues the parent write on the CACHE serial executor with no delay. The call returns
        // before the data is written, and writes run in the order they were submitted.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        InfoService_.super.saveToCache(baseDao, key, object);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity baseEntity) {
        // Same queuing for writes keyed by the entity; any throwable goes to the default uncaught
        // exception handler.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "CACHE") {
                @Override
                public void execute() {
                    try {
                        InfoService_.super.saveToCache(baseDao, baseEntity);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void getCache() {
        // getCache runs on the KERNEL_NETWORK serial executor, which is separate from CACHE, so a
        // cache read is not ordered against writes still waiting in that queue.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
                @Override
                public void execute() {
                    try {
                        InfoService_.super.getCache();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

}
