// Stand-in for the China Mobile number-authentication SDK (com.cmic.geo.sdk, vendor SDK, not
// served): the client that delivers a result to its callback.
package com.cmic.geo.sdk.auth;

import android.content.Context;

import com.cmic.geo.sdk.AuthCallback;

import org.json.JSONObject;

public class AuthClient {

    private static AuthClient instance;

    private AuthClient() {
    }

    public static synchronized AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient();
        }
        return instance;
    }

    /** Hands the result to the callback. */
    public void callBackResult(String resultCode, String resultMessage, AuthCallback callback, JSONObject data) {
        if (callback != null) {
            callback.onResult(resultCode, resultMessage, data);
        }
    }
}
