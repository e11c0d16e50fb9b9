/*
 * Singleton subclass of UpdateChannelService that wires cache and preferenceDao and runs the
 * background methods through BackgroundExecutor. saveToCache tasks go to the CACHE serial queue
 * and updateChannel goes to KERNEL_NETWORK. Channel updates therefore run one after another but
 * are not ordered against cache writes.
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

public final class UpdateChannelService_
        extends UpdateChannelService {

    private Context context_;

    private UpdateChannelService_(Context context) {
        context_ = context;
    }

    /**
     * The instance is built once from the application context, and later calls ignore their
     * argument. The OnViewChangedNotifier is cleared for init_ and then restored.
     */
    public static UpdateChannelService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UpdateChannelService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static UpdateChannelService_ instance_;

    @SuppressWarnings("unchecked")
    private void init_() {
        cache = Cache_.getInstance_(context_);
        preferenceDao = PreferenceDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // Returns at once; the base write runs later on the CACHE queue, and any Throwable reaches
        // the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    UpdateChannelService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveToCache(final BaseDao dao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "CACHE") {

            @Override
            public void execute() {
                try {
                    UpdateChannelService_.super.saveToCache(dao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * The context is captured and used on the worker thread when the task runs, so it must still
     * be usable then. Two calls made back to back run their checks in call order.
     */
    @Override
    public void updateChannel(final Context context) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "KERNEL_NETWORK") {

            @Override
            public void execute() {
                try {
                    UpdateChannelService_.super.updateChannel(context);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
