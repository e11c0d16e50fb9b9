/*
 * Generated singleton subclass of GuangGaoService. The first getInstance_ call builds it from the
 * application context. init_ then fetches the cache, ad store, argument helper and city store from
 * their own singletons. Both saveToCache overrides hand the inherited write to BackgroundExecutor
 * under the serial tag CACHE. As a result, the network doOnNext in GuangGaoService does not wait
 * on the write, and successive writes run in submission order.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.GuangGaoDao_;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.utils.ArgUtils_;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuangGaoService_
    extends GuangGaoService
{

    private static GuangGaoService_ instance_;
    private Context context_;

    private GuangGaoService_(Context context) {
        context_ = context;
    }

    public static GuangGaoService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Swapping out the notifier during construction keeps the new bean from hooking into
            // any view being set up; it is put back straight after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GuangGaoService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        guangGaoDao = GuangGaoDao_.getInstance_(context_);
        argUtils = ArgUtils_.getInstance_(context_);
        cityDao = CityDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    GuangGaoService_.super.saveToCache(baseDao, model);
                } catch (final Throwable e) {
                    // Any throwable from the background write is forwarded to the default
                    // uncaught-exception handler on the executor thread.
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
                    GuangGaoService_.super.saveToCache(baseDao, key, model);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
