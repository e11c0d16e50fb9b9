// Stand-in for the rental company's API server (used by tests and the start command): current API, sign-in.
package com.sollera.standin;

import java.util.Map;

/** Captcha and sign-in (data/api/LoginService.kt); the rules here are shared with OlderApi. */
final class CurrentLoginApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // LoginViewModel.sendCode: receiver, source → BaseBean<String>
        r.post("/api/v1/members/send_login_or_register_captcha", q -> sendCaptcha(q, q.param("receiver")));
        // LoginViewModel.sendLogin CODE: account, code, source → LoginData (registers a new mobile)
        r.post("/api/v1/members/login_or_register_by_captcha", q -> byCaptcha(q, q.param("account"), q.param("code"), null));
        // LoginViewModel.sendLogin PWD: account, password, source → LoginData
        r.post("/api/v1/members/sign_in", q -> byPassword(q, q.param("account"), q.param("password")));
    }

    static String mobile(String mobile) {
        String m = mobile == null ? "" : mobile.replace(" ", "").trim();
        if (!State.isMobile(m)) throw ApiError.fail("请输入正确的手机号");
        return m;
    }

    /** Issues a 6-digit code for the mobile (tests read it with state().lastCaptcha(mobile)). */
    static String sendCaptcha(Request q, String mobile) {
        q.state.issueCaptcha(mobile(mobile));
        return "验证码已发送";
    }

    static Map<String, Object> byCaptcha(Request q, String mobile, String code, String referrer) {
        String m = mobile(mobile);
        if (Json.blank(code)) throw ApiError.fail("请输入验证码");
        if (!q.state.useCaptcha(m, code.trim())) throw ApiError.fail("验证码错误");
        State.Member member = q.state.memberByMobile(m);
        boolean registered = member == null;
        if (registered) member = q.state.register(m, Json.blank(referrer) ? null : referrer.trim());
        return Views.login(member, q.state.newToken(member), registered);
    }

    /** Wrong account or password: current app error_code 1; older app HTTP 404 with error_code 404. */
    static Map<String, Object> byPassword(Request q, String mobile, String password) {
        if (Json.blank(mobile)) throw ApiError.fail("请输入手机号");
        if (Json.blank(password)) throw ApiError.fail("请输入密码");
        State.Member member = q.state.memberByMobile(mobile.replace(" ", "").trim());
        if (member == null || member.password == null || !member.password.equals(password)) {
            throw q.older() ? new ApiError(404, ApiError.WRONG_PASSWORD_OLDER, "账号或密码有误") : ApiError.fail("账号或密码有误");
        }
        return Views.login(member, q.state.newToken(member), false);
    }
}
