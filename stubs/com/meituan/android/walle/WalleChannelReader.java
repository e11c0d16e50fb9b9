// Stand-in for Walle (com.meituan.android.walle.WalleChannelReader), which reads channel data
// written into a signed APK; no registry here serves it. An APK run here carries no channel
// block, so there is no channel and no extra value, as Walle reports for an unmarked APK.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }

    public static String get(Context context, String key) {
        return null;
    }
}
