// Stand-in for Tencent IM's V2TIMManager: the IM service can't be reached, so login is accepted locally
// and only remembers who is logged in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        main.post(() -> {
            if (userID == null || userID.isEmpty()) {
                callback.onError(6017, "invalid userID");
                return;
            }
            loginUser = userID;
            callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        main.post(() -> {
            loginUser = null;
            callback.onSuccess();
        });
    }
}
