/*
 * Builds and serves the single AccidentInsuranceService instance. getInstance_ creates it once on
 * the application context and injects cache and insuranceDao. The two saveToCache overrides queue
 * the base-class write on BackgroundExecutor, so callers return before the data is stored.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.InsuranceDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccidentInsuranceService_
        extends AccidentInsuranceService
{

    private Context context_;
    private static AccidentInsuranceService_ instance_;

    private AccidentInsuranceService_(Context context) {
        context_ = context;
    }

    public static AccidentInsuranceService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the instance is built and then
            // restored, so the construction does not register with any notifier in use.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton holds no reference to an Activity.
            instance_ = new AccidentInsuranceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        insuranceDao = InsuranceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Tasks with the same serial "CACHE" run one after another, so cache writes keep their
        // call order. The zero delay starts them as soon as the serial queue allows.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    AccidentInsuranceService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // A failure on the background thread goes to the process's default
                    // uncaught-exception handler instead of being swallowed.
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
                    AccidentInsuranceService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
