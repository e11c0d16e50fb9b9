/*
 * Handles push-service broadcasts by branching on the intent action. A registration broadcast
 * updates the channel only when a stored user has a non-blank auth token. A received notification
 * has its EXTRA JSON parsed into Info.TextExtended. It then either posts a PublicInfoEvent asking
 * for a dialog or raises the cached unread count and the launcher badge. An opened notification
 * starts an activity through argUtils or falls back to MainActivity. The @Bean fields are null
 * until JPushReceiver_ fills them at the start of onReceive, so the receiver must run through that
 * subclass. Any exception in handling is caught and printed.
 */
package com.sollera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.MappingIterator;
import com.sollera.android.Cache;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.db.snappydb.dao.InfoDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.event.PublicInfoEvent;
import com.sollera.android.model.Info;
import com.sollera.android.model.User;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.UpdateChannelService;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.JacksonMapper;
import com.sollera.android.utils.LogUtils;
import com.sollera.android.utils.NotificationHelper;
import com.leethink.badger.BadgeUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EReceiver
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";

    @Bean
    UserDao userDao;

    @Bean
    NotificationHelper notificationHelper;

    @Bean
    UpdateChannelService updateChannelService;

    @Bean
    ArgUtils argUtils;

    @Bean
    Cache cache;

    @Bean
    LoginService loginService;

    @Bean
    BaseService baseService;

    @Bean
    InfoDao infoDao;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Only the registration and connection branches avoid the bundle. If it is null in any
            // other branch, the resulting exception ends in the outer catch.
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // A user counts as logged in only if the stored user, its result and a non-blank
                // auth token are all present.
                User user = userDao.findCur();
                if (user != null && user.getResult() != null
                        && StringUtils.isNotBlank(user.getResult().getAuth_token())) {//已登陆
                    updateChannelService.updateChannel(context);
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // custom messages are ignored
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //通知栏消息
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
                String contentHtmlPath = bundle.getString("cn.jpush.android.HTML_PATH");
                String msgId = bundle.getString("cn.jpush.android.MSG_ID");

                JsonFactory jsonFactory = new JsonFactory();
                // The first object in the extras JSON is used. A parse failure or empty extras
                // throws, and the outer catch means nothing is posted and no count changes.
                JsonParser parser = jsonFactory.createParser(extras);
                com.fasterxml.jackson.databind.ObjectMapper mapper = JacksonMapper.getInstance();
                MappingIterator<Info.TextExtended> textExtendedIterator = mapper.readValues(parser, Info.TextExtended.class);
                Info.TextExtended textExtended = textExtendedIterator.next();

                // The dialog event needs the android section, because its class name becomes the
                // event URL. A notification_bar message without that section is ignored.
                if ("notification_bar".equals(textExtended.getNotice_msg_type()) && textExtended.getAndroid() != null) {
                    PublicInfoEvent publicInfoEvent = new PublicInfoEvent();
                    publicInfoEvent.setMessage(content);
                    publicInfoEvent.setShowDialog(true);
                    publicInfoEvent.setUrl(textExtended.getAndroid().getClass_name());
                    org.greenrobot.eventbus.EventBus.getDefault().post(publicInfoEvent);
                } else if ("message_center".equals(textExtended.getNotice_msg_type()) && loginService.isLogin()) {
                    //消息中心
                    //是否登陆

                    Integer unreadCount = baseService.getDataFromCache(infoDao, infoDao.getUnreadCountKey(), Integer.class);
                    // A missing cached count starts at 1, and an existing count is incremented,
                    // for example 3 becomes 4.
                    unreadCount = unreadCount == null ? 1 : unreadCount + 1;
                    baseService.saveToCache(infoDao, infoDao.getUnreadCountKey(), unreadCount);
                    // The badge is set to the new count, so it follows the cached total rather
                    // than counting notifications itself.
                    BadgeUtil.sendBadgeNotification(null, 0, context, unreadCount, unreadCount);
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                // 打开自定义的Activity
                try {
                    JsonFactory jsonFactory = new JsonFactory();
                    JsonParser parser = jsonFactory.createParser(extras);
                    com.fasterxml.jackson.databind.ObjectMapper mapper = JacksonMapper.getInstance();
                    MappingIterator<Info.TextExtended> textExtendedIterator = mapper.readValues(parser, Info.TextExtended.class);
                    Info.TextExtended textExtended = textExtendedIterator.next();

                    if ("notification_bar".equals(textExtended.getNotice_msg_type())) {
                        argUtils.startActivityForPush(context, textExtended.getAndroid());
                        PublicInfoEvent publicInfoEvent = new PublicInfoEvent();
                        // The posted event carries only showDialog false, with no message or URL.
                        publicInfoEvent.setShowDialog(false);
                        org.greenrobot.eventbus.EventBus.getDefault().post(publicInfoEvent);
                    } else if ("message_center".equals(textExtended.getNotice_msg_type())) {
                        goToMain(context, bundle);
                    }
                } catch (Exception ex) {
                    goToMain(context, bundle);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            } else {
                LogUtils.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){
            ExceptionUtils.print(e);
        }
    }

    /**
     * The bundle argument is not read. MainActivity always gets type 1. FLAG_ACTIVITY_NEW_TASK is
     * needed because a receiver's context is not an Activity.
     */
    private void goToMain(Context context, Bundle bundle) {
        try {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("type", 1);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
    }
}
