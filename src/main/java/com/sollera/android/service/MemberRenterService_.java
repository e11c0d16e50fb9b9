/*
 * Provides the one MemberRenterService instance and pushes both saveToCache overloads onto a
 * background executor. The first getInstance_ call keeps the application context, builds the
 * object and runs init_, which sets only cache, before any caller can use it. Writes are queued
 * with an empty id, no delay and the serial key CACHE, so they run one at a time after the calling
 * method has returned.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberRenterService_
        extends MemberRenterService {


    private Context context_;

    private MemberRenterService_(Context context) {
        context_ = context;
    }

    public static MemberRenterService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached for the duration of construction and
            // reattached after, keeping the new service unbound from any view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MemberRenterService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Single process-wide instance; later getInstance_ calls return it unchanged whatever Context
     * they pass.
     */
    private static MemberRenterService_ instance_;

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    MemberRenterService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    // The caller has already returned by the time the write runs, so errors go to
                    // the default uncaught exception handler instead.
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
                    MemberRenterService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
