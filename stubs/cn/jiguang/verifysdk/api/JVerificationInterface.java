// Stand-in for JVerification (one-tap sign-in with the phone's number): the sign-in service can't be
// reached, so it reports itself unavailable and every request fails, which runs the caller's failure path.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** JVerification's "failed to get the login token" result. */
    public static final int CODE_LOGIN_FAILED = 6001;
    private static final String NOT_AVAILABLE = "one-tap sign-in is not available";

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_LOGIN_FAILED, NOT_AVAILABLE));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_LOGIN_FAILED, NOT_AVAILABLE, ""));
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** No authorization page is ever shown here, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
