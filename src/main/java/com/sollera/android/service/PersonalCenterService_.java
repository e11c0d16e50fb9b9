/*
 * Supplies the single PersonalCenterService instance. getInstance_ creates it once with the
 * application context, and init_ then fills the cache and the four injected beans from their own
 * singletons using that same context. Both saveToCache overloads queue the parent's write on
 * BackgroundExecutor under the serial key CACHE, so the profile and user writes in
 * PersonalCenterService's streams don't block them and run later, one after another.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao_;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterService_
    extends PersonalCenterService
{

    private static PersonalCenterService_ instance_;
    private Context context_;

    private PersonalCenterService_(Context context) {
        context_ = context;
    }

    /**
     * The notifier is swapped to null during construction and restored afterwards, so building
     * this bean and its dependencies does not attach to a view under construction.
     */
    public static PersonalCenterService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PersonalCenterService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        personalCenterDao = PersonalCenterDao_.getInstance_(context_);
        baseDataService = BaseDataService_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Returns at once, so the cached copy is updated only when the queued task runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {

            @Override
            public void execute() {
                try {
                    // A failing write is handed to the default uncaught exception handler, because
                    // the caller has already returned.
                    PersonalCenterService_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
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
                    PersonalCenterService_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
