/*
 * A singleton subclass of BaseDataService that wires its dependencies by hand and moves cache
 * writes off the caller's thread. getInstance_ builds the instance once from the application
 * context, so holding it does not keep an Activity alive. init_ fills cache and baseDataDao before
 * calling initData, which reads both when building its pipelines. The saveToCache overrides queue
 * the parent's synchronous write as a task on the serial "CACHE" executor, so writes keep their
 * order and the network streams that call them do not wait.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.BaseDataDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseDataService_
        extends BaseDataService {


    private Context context_;

    private static BaseDataService_ instance_;

    private BaseDataService_(Context context) {
        context_ = context;
    }

    public static BaseDataService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside during construction and restored afterwards, so
            // setting up the singleton does not register with whatever view is being built at that
            // moment.
            OnViewChangedNotifier previousNotifier =
                    OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BaseDataService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        baseDataDao = BaseDataDao_.getInstance_(context_);
        initData();
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity BaseEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    BaseDataService_.super.saveToCache(baseDao, BaseEntity);
                } catch (Throwable e) {
                    // A failure inside the task is passed to the default uncaught exception
                    // handler, since the queued write has no caller to return it to.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable BaseEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            @Override
            public void execute() {
                try {
                    BaseDataService_.super.saveToCache(baseDao, key, BaseEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
