/*
 * Generated singleton subclass of EditProfileService that wires its dependencies and moves cache
 * writes off the caller's thread. getInstance_ builds the single instance on the first call from
 * the application context, so it keeps no Activity alive, and init_ then fills the injected
 * fields. Both saveToCache overrides queue the real write on BackgroundExecutor under the serial
 * tag CACHE. The call therefore returns at once, and writes with that tag run one after another in
 * submission order, including the personal-center write made by the two-string saveToCache.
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

public final class EditProfileService_
    extends EditProfileService
{

    private static EditProfileService_ instance_;
    private Context context_;

    private EditProfileService_(Context context) {
        context_ = context;
    }

    public static EditProfileService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set aside while the bean is built and restored
            // afterwards, so building it does not register with any view being set up at that
            // moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EditProfileService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
        loginService = LoginService_.getInstance_(context_);
        userDao = UserDao_.getInstance_(context_);
        personalCenterService = PersonalCenterService_.getInstance_(context_);
        personalCenterDao = PersonalCenterDao_.getInstance_(context_);
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            @Override
            public void execute() {
                try {
                    EditProfileService_.super.saveToCache(baseDao, model);
                } catch (final Throwable e) {
                    // A failure inside the background task is handed to the default
                    // uncaught-exception handler rather than being lost on the executor thread.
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
                    EditProfileService_.super.saveToCache(baseDao, key, model);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
