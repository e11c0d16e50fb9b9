// Stand-in for the vendor launcher-badge library (com.leethink.badger), not on Maven Central. No
// launcher is reached: the last badge count is kept for the app and can be read back.
package com.leethink.badger;

import android.app.Notification;
import android.content.Context;

public final class BadgeUtil {
    private static int lastCount;

    private BadgeUtil() {
    }

    public static void sendBadgeNotification(Notification notification, int notifyId, Context context, int thisNotifyCount, int count) {
        lastCount = Math.max(0, count);
    }

    public static int getLastCount() {
        return lastCount;
    }
}
