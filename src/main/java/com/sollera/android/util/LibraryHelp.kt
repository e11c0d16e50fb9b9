package com.sollera.android.util

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface

/**
 * Starts the third-party SDKs that collect device data. Runs only once the user has accepted the
 * privacy agreement (MyApp.init on later starts, SplashActivity on the accepting start).
 */
object LibraryHelp {

    fun init(context: Context) {
        // One-tap sign-in: LoginActivity offers it only once JVerificationInterface.isInitSuccess().
        JVerificationInterface.init(context)
    }
}
