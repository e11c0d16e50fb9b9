/*
 * Two exception sinks that both ignore null. print writes the stack trace, and upload passes the
 * exception to MobclickAgent.reportError with the application instance, doing nothing while that
 * instance is null; printAndUpload calls print and then upload.
 */
package com.sollera.android.utils;

import com.sollera.android.ApplicationReocar_;
import com.umeng.analytics.MobclickAgent;

/**
 * Prints caught exceptions and reports them to the analytics error log.
 */
public class ExceptionUtils {

    public static void print(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    public static void upload(Throwable e) {
        if (e != null && ApplicationReocar_.getInstance() != null) {
            MobclickAgent.reportError(ApplicationReocar_.getInstance(), e);
        }
    }

    public static void printAndUpload(Throwable e) {
        print(e);
        upload(e);
    }
}
