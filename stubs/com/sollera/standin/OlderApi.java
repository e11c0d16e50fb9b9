// Stand-in for the rental company's API server (used by tests and the start command): older API, sign-in and base data.
package com.sollera.standin;

/**
 * network/ApiService.java paths (relative to the older base URL, so they arrive at the root):
 * captcha, sign-in by captcha or password, member account, base data, version, pages.
 * Same envelope as the current API (model/BaseEntity: error_code, error_msg; result).
 */
final class OlderApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // getSMSCode: phone, type, ticket, randstr (query); without phone (pay_pwd, apply_refund, ...) the signed-in member's mobile
        r.post("/base_services/send_phone_captcha.json", q -> {
            String phone = Json.blank(q.param("phone")) ? q.member().mobile : q.param("phone");
            return Json.obj("msg", CurrentLoginApi.sendCaptcha(q, phone), "type", q.param("type", ""));
        });
        // loginFast: account, code, referrer_mobile, channel_id, ... (form) → User
        r.post("/members/login_or_register_by_captcha.json", q -> CurrentLoginApi.byCaptcha(q, q.param("account"), q.param("code"), q.param("referrer_mobile")));
        // login: account, password, ... (form) → User
        r.post("/members/sign_in.json", q -> CurrentLoginApi.byPassword(q, q.param("account"), q.param("password")));
        // getPersonalInfo / getPersonalInfoRx2 → PersonalCenter
        r.get("/members/account.json", q -> Views.account(q.state, q.member()));
        // getBaseData / getBaseDataRx2: keys → BaseData
        r.get("/base_services/get_base_value.json", q -> Views.baseValues(q.state, q.required("keys", "缺少参数keys")));
        // getUpdateInfo → UpdateInfo
        r.get("/base_services/check_new_version.json", q -> q.state.appVersion.deepCopy());
        // getWelcomeImage (page_type=shantu, city_id) and the other pages.json calls → GuangGao
        r.get("/pages.json", q -> Views.pages(q.state, q.param("page_type"), q.number("city_id") == null ? null : q.integer("city_id", 0)));
    }
}
