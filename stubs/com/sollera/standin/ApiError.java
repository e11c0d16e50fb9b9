// Stand-in for the rental company's API server (used by tests and the start command): an error answered in the envelope.
package com.sollera.standin;

/** Thrown by handlers; the server answers {"result":null,"error_code":code,"error_msg":msg} with HTTP status http. */
public final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /** Any business failure (bad captcha, bad input, not found); the apps only test error_code != 0. */
    public static final int FAIL = 1;
    /** Token missing or unknown, current app: HTTP 200 with this code (BaseViewModel.launch treats "10002" as token failure, status 4). */
    public static final int TOKEN_CURRENT = 10002;
    /** Token missing or unknown, older app: HTTP 401 with this code. */
    public static final int TOKEN_OLDER = 401;
    /** Wrong account or password, older app: HTTP 404 with this code (BaseRx2Observer posts LoginWrongPasswordEvent). */
    public static final int WRONG_PASSWORD_OLDER = 404;

    public final int http;
    public final int code;

    public ApiError(int http, int code, String msg) {
        super(msg);
        this.http = http;
        this.code = code;
    }

    /** A business failure: HTTP 200, error_code 1. */
    public static ApiError fail(String msg) {
        return new ApiError(200, FAIL, msg);
    }

    public static ApiError tokenInvalid(boolean older) {
        return older ? new ApiError(401, TOKEN_OLDER, "登录已失效，请重新登录")
                : new ApiError(200, TOKEN_CURRENT, "登录已失效，请重新登录");
    }
}
