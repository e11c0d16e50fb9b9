package com.sollera.android;

import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.db.snappydb.dao.UserDao_;

/**
 * Generated subclass named in the manifest: it records the running instance for getInstance()
 * and injects the beans before onCreate runs.
 */
public final class ApplicationReocar_
    extends ApplicationReocar
{
    private static ApplicationReocar INSTANCE_;

    public static ApplicationReocar getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(ApplicationReocar application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        preferenceDao = PreferenceDao_.getInstance_(this);
        userDao = UserDao_.getInstance_(this);
    }

}
