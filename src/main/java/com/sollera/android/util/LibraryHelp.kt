package com.sollera.android.util

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the third-party SDKs that collect device data. Runs only once the user has accepted the
 * privacy agreement (MyApp.init on later starts, SplashActivity on the accepting start).
 */
object LibraryHelp {

    fun init(context: Context) {
        // UMeng common: needed by the share and third-party sign-in calls in JThirdUtils.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "android", UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
