/*
 * Supplies the dependencies of JPushReceiver. On every broadcast it assigns each @Bean field from
 * that bean's getInstance_ and then runs the base handler, so the base code sees filled fields.
 */
package com.sollera.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.dao.InfoDao_;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.UpdateChannelService_;
import com.sollera.android.utils.ArgUtils_;
import com.sollera.android.utils.NotificationHelper_;

public final class JPushReceiver_
        extends JPushReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
        // This call must come before super.onReceive, because the base handler dereferences the
        // injected fields right away.
        init_(context);
        super.onReceive(context, intent);
    }

    private void init_(Context context) {
        // Each getInstance_ call returns an existing singleton after the first call, so repeating
        // this for every broadcast does not create new beans.
        notificationHelper = NotificationHelper_.getInstance_(context);
        infoDao = InfoDao_.getInstance_(context);
        baseService = BaseService_.getInstance_(context);
        userDao = UserDao_.getInstance_(context);
        updateChannelService = UpdateChannelService_.getInstance_(context);
        cache = Cache_.getInstance_(context);
        loginService = LoginService_.getInstance_(context);
        argUtils = ArgUtils_.getInstance_(context);
    }
}
