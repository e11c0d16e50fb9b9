/*
 * Gives PreferenceService its cache and PreferenceDao and turns each background-annotated write
 * into a task on BackgroundExecutor's "CACHE" serial queue. getInstance_ builds one shared
 * instance from the application context and runs init_ before anyone can use it. Each overridden
 * writer returns at once. Its captured arguments are passed later to the superclass method inside
 * a Task, and any Throwable is handed to the thread's default uncaught-exception handler instead
 * of being lost.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceService_ extends PreferenceService {

    /**
     * Holds the application context taken in getInstance_, so the singleton does not keep an
     * Activity alive.
     */
    private Context context_;
    /**
     * Shared single instance; every caller of getInstance_ after the first gets this same object.
     */
    private static PreferenceService_ instance_;

    private PreferenceService_( Context context ) {
        context_ = context;

    }

    public static PreferenceService_ getInstance_( Context context ) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the bean is built and restores it
            // afterwards, so creating this singleton does not register with whatever view is being
            // set up at that moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PreferenceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Must run before any method that touches cache or preferenceDao; both are null until this
     * assigns them.
     */
    private void init_() {
        cache = Cache_.getInstance_(context_);
        preferenceDao = PreferenceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // Empty id, zero delay, serial "CACHE": tasks with the same serial run one after another
        // in submission order, so cache writes from every service using this serial cannot
        // interleave.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    // Errors are forwarded to the default handler because nothing waits on this
                    // background call to receive them.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The coordinate write, including the reset of OperationLogEntity's coordinates, happens on
     * the queue, so getCoordinate may briefly return the previous pair.
     */
    @Override
    public void saveCoordinate(final double lng, final double lat) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.saveCoordinate(lng, lat);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The flag is stored asynchronously; isShowActivePopupAd reads the DAO directly and may lag
     * until this task runs.
     */
    @Override
    public void setShowActivePopupAd(final boolean isShow) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.setShowActivePopupAd(isShow);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Queued like the other writers; a getDBVersion call made right after this may still see the
     * old number.
     */
    @Override
    public void setDBVersion(final int dbVersion) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.setDBVersion(dbVersion);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Marks the rule as agreed on the "CACHE" queue; isAgreeRule turns true only once this task
     * has run.
     */
    @Override
    public void agreeRule() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    PreferenceService_.super.agreeRule();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
