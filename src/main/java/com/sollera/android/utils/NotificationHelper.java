/*
 * Builds and posts a custom-layout notification for one message entity, filling a RemoteViews
 * layout with the entity's title and content and the current time. Each notification takes a fresh
 * id from a counter. Tapping it fires a "notification opened" broadcast that carries that id,
 * title and content. The context and NotificationManager are set by NotificationHelper_ before
 * use.
 */
package com.sollera.android.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.sollera.android.R;
import com.sollera.android.model.Info;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;

@EBean(scope = EBean.Scope.Singleton)
public class NotificationHelper {

    @RootContext
    Context context;

    @SystemService
    NotificationManager notificationManager;

    /**
     * Seeded with the current time in milliseconds cast to int, which keeps only the low 32 bits
     * and can be negative. Each call then takes the next value.
     */
    private final AtomicInteger nextNotificationId = new AtomicInteger(
            (int) System.currentTimeMillis());

    public void showMessageNotification(Info.ResultEntity messageEntity) {

        Notification notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = messageEntity.getTitle();

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_view);
        contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, messageEntity.getTitle());
        contentView.setTextViewText(R.id.message, messageEntity.getContent());
        contentView.setTextViewText(R.id.time,
                TimeUtils.dfHourMinute.format(new Date()));
        notification.contentView = contentView;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The same id serves as the PendingIntent request code and the notify id, so each
        // notification keeps its own PendingIntent rather than replacing an earlier one.
        int notificatinoId = nextNotificationId.getAndIncrement();

        Intent notificationIntent = new Intent(
                "cn.jpush.android.intent.NOTIFICATION_OPENED");
        notificationIntent.putExtra("cn.jpush.android.NOTIFICATION_ID",
                notificatinoId);
        notificationIntent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
                messageEntity.getTitle());
        notificationIntent.putExtra("cn.jpush.android.ALERT",
                messageEntity.getContent());

        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before this one is created, so
        // the extras just put are the ones delivered.
        notification.contentIntent = PendingIntent.getBroadcast(context,
                notificatinoId, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        notificationManager.notify(notificatinoId, notification);

    }

}
