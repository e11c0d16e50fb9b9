// Stand-in for the rental company's API server (used by tests and the start command): current API, sign-in.
package com.sollera.standin;

import java.util.Map;

/** Captcha, sign-in and passwords (data/api/LoginService.kt, MineService.revisePwd); the rules here are shared with OlderApi. */
final class CurrentLoginApi implements Router.Routes {
    /** The password rule the app's screens state: 6 to 12 characters holding at least one letter and one digit. */
    static final String PASSWORD_RULE = "请输入6-12位字母+数字密码";

    @Override
    public void register(Router r) {
        // LoginViewModel.sendCode: receiver, source → BaseBean<String>
        r.post("/api/v1/members/send_login_or_register_captcha", q -> sendCaptcha(q, q.param("receiver")));
        // LoginViewModel.sendLogin CODE: account, code, source → LoginData (registers a new mobile)
        r.post("/api/v1/members/login_or_register_by_captcha", q -> byCaptcha(q, q.param("account"), q.param("code"), null));
        // LoginViewModel.sendLogin PWD: account, password, source → LoginData
        r.post("/api/v1/members/sign_in", q -> byPassword(q, q.param("account"), q.param("password")));
        // LoginViewModel.loginPhone: token (from the operator's one-tap SDK), service_provider → LoginData.
        // The operator's number service is not reachable here, so no one-tap token can be verified.
        r.post("/api/v1/members/ailogin_quick_login_or_register", q -> {
            q.required("token", "缺少一键登录凭证");
            throw ApiError.fail("一键登录认证失败，请使用验证码登录");
        });
        // ForgetPwdViewModel.sendCode: mobile, path=find_msg → a captcha for a registered mobile
        r.post("/api/v1/members/find_password_send_message", q -> {
            String m = mobile(q.param("mobile"));
            if (q.state.memberByMobile(m) == null) throw ApiError.fail("该手机号未注册");
            q.state.issueCaptcha(m);
            return "验证码已发送";
        });
        // SetNewPwdViewModel (mobile, code, password) and PwdPhoneViewModel.revisePwd (code, password; the signed-in member)
        r.post("/api/v1/members/reset_pwd_by_captcha", CurrentLoginApi::resetPassword);
        // PwdPhone/ReplacePhone/NewPhone sendCode: type reset_pwd | change_mobile | identity_confirm; phone (else the member's own)
        r.post("/api/v1/base_services/send_phone_captcha", q -> {
            String type = q.required("type", "缺少验证码类型");
            String phone = q.param("phone");
            if (Json.blank(phone)) return sendCaptcha(q, q.member().mobile);
            String m = mobile(phone);
            State.Member owner = q.state.memberByMobile(m);
            if ("change_mobile".equals(type) && owner != null) throw ApiError.fail("该手机号已被注册");
            return sendCaptcha(q, m);
        });
        // ReplacePhoneViewModel.checkCode: type, code → checks (and uses) the captcha of the member's mobile
        r.post("/api/v1/base_services/check_phone_captcha", q -> {
            State.Member m = q.member();
            checkCaptcha(q, m.mobile, q.param("code"));
            return "验证成功";
        });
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

    /** Uses the captcha of mobile; a missing, wrong or expired one fails. */
    static void checkCaptcha(Request q, String mobile, String code) {
        if (Json.blank(code)) throw ApiError.fail("请输入验证码");
        if (q.state.captchaExpired(mobile)) throw ApiError.fail("验证码已过期，请重新获取");
        if (!q.state.useCaptcha(mobile, code.trim())) throw ApiError.fail("验证码错误");
    }

    static Map<String, Object> byCaptcha(Request q, String mobile, String code, String referrer) {
        String m = mobile(mobile);
        checkCaptcha(q, m, code);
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

    /** New password by SMS code: mobile given (forgotten password) or the signed-in member's; every session of the member ends. */
    static String resetPassword(Request q) {
        State.Member member;
        if (Json.blank(q.param("mobile"))) {
            member = q.member();
        } else {
            member = q.state.memberByMobile(mobile(q.param("mobile")));
            if (member == null) throw ApiError.fail("该手机号未注册");
        }
        String password = q.param("password");
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d).{6,12}")) throw ApiError.fail(PASSWORD_RULE);
        checkCaptcha(q, member.mobile, q.param("code"));
        member.password = password;
        q.state.tokens.values().removeIf(member.id::equals);
        return "密码修改成功";
    }
}
