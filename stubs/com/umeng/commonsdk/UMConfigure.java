// Stand-in for UMConfigure of the UMeng common SDK (com.umeng.umsdk:common). The served jar's classes
// carry no stack-map frames, so the JVM refuses to load them; this replacement starts nothing and sends
// nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
