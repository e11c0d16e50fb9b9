/*
 * Generated singleton subclass of FeedbackService. getInstance_ creates the instance once from the
 * application context. init_ assigns only the inherited cache field, since FeedbackService injects
 * nothing else. The two saveToCache overrides push the inherited write onto BackgroundExecutor
 * under the serial tag CACHE, which the other generated services here also use. These writes
 * therefore queue behind each other, while control returns immediately to the caller.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackService_
    extends FeedbackService
{

    private static FeedbackService_ instance_;
    private Context context_;

    private FeedbackService_(Context context) {
        context_ = context;
    }

    public static FeedbackService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier swap keeps bean construction from attaching to any view currently being
            // built; the previous notifier is restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FeedbackService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    FeedbackService_.super.saveToCache(baseDao, model);
                } catch (final Throwable e) {
                    // Throwables from the deferred write are routed to the default
                    // uncaught-exception handler on the worker thread.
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
                    FeedbackService_.super.saveToCache(baseDao, key, model);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
