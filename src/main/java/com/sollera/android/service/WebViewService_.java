/*
 * Singleton subclass of WebViewService that wires cache and the BaseService bean and runs the
 * saveToCache variants on the CACHE serial queue. getInstance_ builds it once from the application
 * context, and init_ fills both fields before it is returned.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewService_
        extends WebViewService {

    private Context context_;

    private WebViewService_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the first instance whatever context they pass. The OnViewChangedNotifier
     * is cleared during init_ and restored afterwards.
     */
    public static WebViewService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WebViewService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static WebViewService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        cache = Cache_.getInstance_(context_);
        // getAll reads and stores pages through this BaseService instance, not through the
        // saveToCache overrides of this class.
        baseService = BaseService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    WebViewService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable model) {
        // Returns before writing; the base method runs later on CACHE, and any Throwable reaches
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    WebViewService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
