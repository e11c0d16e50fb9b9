// Stand-in for the China Mobile number-authentication SDK (com.cmic.geo.sdk, vendor SDK, not
// served): the callback of an authentication, with the record of the errors met on the way.
package com.cmic.geo.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthCallback {

    /** Errors met while the request ran. */
    public static class ExceptionRecord {
        public final List<Throwable> exceptions = new ArrayList<>();
    }

    private final ExceptionRecord exceptionRecord = new ExceptionRecord();

    public ExceptionRecord getExceptionRecord() {
        return exceptionRecord;
    }

    /** The result: a code ("103000" is success), its message, and the SDK's data if any. */
    public abstract void onResult(String resultCode, String resultMessage, JSONObject data);
}
