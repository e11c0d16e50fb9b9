// Stand-in for MobclickAgent of the UMeng analytics SDK (com.umeng.umsdk:common). The served jar's
// classes carry no stack-map frames, so the JVM refuses to load them; this replacement accepts the
// events, sign-ins and error reports the app sends and passes them nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
