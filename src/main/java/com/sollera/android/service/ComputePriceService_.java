/*
 * Singleton of ComputePriceService, built on the first getInstance_ call, with its cache and
 * ComputePriceDao wired in init_. Both saveToCache overrides move the parent's write onto the
 * serial "CACHE" background queue and return at once.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.ComputePriceDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComputePriceService_
    extends ComputePriceService
{

    private static ComputePriceService_ instance_;
    private Context context_;

    private ComputePriceService_(Context context) {
        context_ = context;
    }

    public static ComputePriceService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context outlives any screen, so the singleton keeps no Activity
            // alive.
            instance_ = new ComputePriceService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        // init_ runs before getInstance_ returns, so on that instance computePriceDao is set
        // before any method reads CUR_KEY from it.
        computePriceDao = ComputePriceDao_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // This task uses the same serial id as the other services' cache tasks, so all these
        // writes share one queue and run one after another.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    ComputePriceService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // Errors go to the default uncaught-exception handler, so a failed write is
                    // not silently lost.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void saveToCache(final BaseDao baseDao, final String str, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    ComputePriceService_.super.saveToCache(baseDao, str, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
