// Stand-in for the rental company's API server (used by tests and the start command): older app, Easy Rent, real-name, credit.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;
import static com.sollera.standin.OlderExtrasApi.str;

/**
 * network/ApiService.java paths of the Easy Rent membership (轻松租), real-name and identity checks and credit
 * authorisation. Levels come from the seed's list "easy_rent_levels" (amount, months, share_maximum,
 * rental_discount, continue_amount, benefits); a membership is a record of "easy_rent_members" (member_id, level_code,
 * is_new, term_end_at, deposit, status active|refunding), made only by a confirmed payment (State.easyRentPaid);
 * sub-accounts "easy_rent_shares" (owner_id, member_id, bind_at); refund requests "easy_rent_refunds"; Alipay
 * authorisations "zhima_auths" (member_id, app_id, auth_code, used); Xiaobai credit "xbxy_auths" (member_id, set
 * by JD's notice); job credentials "doctor_credentials" (member_id, status checking|passed, file). Monthly cards
 * (畅行卡): levels from the seed's "monthly_card_levels" (amount, months, rental_discount, benefits), cards in
 * "monthly_card_members" (member_id, level_code, term_end_at; seeded), bought or renewed by a confirmed payment.
 * Answers are in the shape of model/*.java.
 */
final class OlderEasyRentApi implements Router.Routes {
    static final String APP_ID = "2021000000000001";

    @Override
    public void register(Router r) {
        // ---- Easy Rent ----
        r.get("/members/easy_rent_top_up_page_content.json", q -> {
            q.member();
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonObject l : levels(q.state)) {
                Map<String, Object> benefits = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> b : l.getAsJsonObject("benefits").entrySet()) {
                    JsonObject v = b.getValue().getAsJsonObject();
                    benefits.put(b.getKey(), obj("title", b.getKey(), "desc", str(v, "desc"), "detail", str(v, "detail"),
                            "use_range", str(v, "use_range"), "pic", str(v, "pic"), "pic_v4", str(v, "pic")));
                }
                options.add(obj("amount", l.get("amount").getAsDouble(), "level", str(l, "level"), "level_code", str(l, "level_code"),
                        "level_name", str(l, "level_name"), "shopping_card_gift_desc", str(l, "gift"), "benefits", benefits));
            }
            return obj("top_up_options", options, "expected_term_end_msg",
                    "有效期至" + q.state.now().toLocalDate().plusMonths(12) + "");
        });
        // EasyRentNewUpgradeActivity: an old (deposit) Easy Rent member moves to the new membership at the same level
        r.get("/memberships/upgrade_easy_rent.json", q -> {
            Map<String, Object> m = membership(q.state, q.member().id);
            if (m == null || !"active".equals(m.get("status"))) return done(false, "您还不是轻松租会员");
            if (Boolean.TRUE.equals(m.get("is_new"))) return done(false, "您已是新版轻松租会员");
            m.put("is_new", true);
            return obj("success", true, "msg", "升级成功", "gift_score_good_id", null);
        });
        // EasyRentDiscountInfoDialogFragment: what the membership (category monthly_discount_record: the monthly card) saved
        r.get("/members/discount_detail.json", q -> {
            State.Member me = q.member();
            Map<String, Object> m = membership(q.state, me.id);
            JsonObject card = monthlyCard(q.state, me.id);
            JsonObject level = "monthly_discount_record".equals(q.param("category")) ? (card == null ? null : monthlyLevel(q.state, str(card, "level_code")))
                    : m == null ? null : level(q.state, (String) m.get("level_code"));
            double[] sum = savings(q.state, me.id, level);
            List<Map<String, Object>> lines = new ArrayList<>();
            lines.add(obj("name", "租金折扣", "count", (int) sum[0] + "单", "amount", money(sum[2])));
            return obj("discount_detail", lines, "total_discount", money(sum[2]), "total_name", "累计节省");
        });
        // getMembershipsDetail → MemberShipsDetailEntity: the member's monthly card (renewed by paying its price), else the
        // Easy Rent membership; a member with neither is refused
        r.get("/memberships/detail.json", q -> {
            State.Member me = q.member();
            JsonObject card = monthlyCard(q.state, me.id), level;
            String end;
            if (card != null) {
                level = monthlyLevel(q.state, str(card, "level_code"));
                end = str(card, "term_end_at");
            } else {
                level = currentLevel(q.state, me.id);
                if (level == null) throw ApiError.fail("您还不是会员");
                end = (String) membership(q.state, me.id).get("term_end_at");
            }
            int months = level.get("months").getAsInt();
            List<Map<String, Object>> benefits = new ArrayList<>();
            for (Map.Entry<String, JsonElement> b : level.getAsJsonObject("benefits").entrySet()) {
                JsonObject v = b.getValue().getAsJsonObject();
                benefits.add(obj("title", b.getKey(), "desc", str(v, "desc"), "detail", str(v, "detail"), "use_range", str(v, "use_range"),
                        "pic", str(v, "pic"), "pic_v4", str(v, "pic")));
            }
            return obj("level_code", str(level, "level_code"), "level_name", str(level, "level_name"), "amount", amount(level),
                    "term_end_at", end, "term_end_msg", end + " 到期", "term_duration", months + "month",
                    "term_duration_cn", "剩余" + java.time.temporal.ChronoUnit.DAYS.between(q.state.now().toLocalDate(), LocalDate.parse(end)) + "天",
                    "continue_end_at", LocalDate.parse(end).plusMonths(months).toString(), "can_continue", card != null, "benefits", benefits);
        });
        r.get("/member_accounts/continue_easy_rent_info.json", q -> {
            Map<String, Object> m = activeMembership(q);
            return obj("continue_duration", "12", "continue_duration_name", "12个月",
                    "continue_term_end_at", LocalDate.parse((String) m.get("term_end_at")).plusMonths(12).toString());
        });
        // continue_duration (months), recommand_user: free renewal once the term's spending reaches the level's continue_amount
        r.patch("/member_accounts/continue_easy_rent.json", q -> {
            Map<String, Object> m = activeMembership(q);
            int months = q.integer("continue_duration", 0);
            if (months != 12) return done(false, "续期时长错误");
            double need = level(q.state, (String) m.get("level_code")).get("continue_amount").getAsDouble(), spent = 0;
            for (State.Order o : q.state.ordersOf(q.member().id)) if (o.paid_at != null && !State.Order.CANCELLED.equals(o.status)) spent += o.paid;
            if (spent < need) return done(false, "本期消费满" + money(need) + "元可续期，当前已消费" + money(spent) + "元");
            m.put("term_end_at", LocalDate.parse((String) m.get("term_end_at")).plusMonths(months).toString());
            return done(true, "续期成功，有效期至" + m.get("term_end_at"));
        });
        // code: the apply_refund SMS code sent to the member; payee_bank_city, payee_account
        r.post("/member_accounts/apply_easy_rent_refund.json", q -> {
            State.Member me = q.member();
            Map<String, Object> m = activeMembership(q);
            if (!nz(q.param("payee_account")).replace(" ", "").matches("\\d{12,19}")) return done(false, "请输入正确的银行卡号");
            for (State.Order o : q.state.ordersOf(me.id)) {
                if (State.Order.BOOKED.equals(o.status) || State.Order.RENTING.equals(o.status)) return done(false, "您有未完成的订单，暂不能退款");
            }
            if (!q.state.useCaptcha(me.mobile, q.param("code"))) return done(false, "验证码错误或已过期");
            m.put("status", "refunding");
            q.state.<Map<String, Object>>list("easy_rent_shares").removeIf(x -> me.id.equals(x.get("owner_id"))); // sub-members go with it
            q.state.list("easy_rent_refunds").add(obj("member_id", me.id, "amount", m.get("deposit"), "payee_bank_city", q.param("payee_bank_city"),
                    "payee_account", q.param("payee_account").replace(" ", ""), "created_at", q.state.now().format(State.MINUTE)));
            return done(true, "退款申请已提交");
        });

        // DepositToEasyRentDialogFragment (type 3): amount (a level's price, or the difference to a higher one), recommand_user
        r.patch("/orders/{id}/transfer_deposit_to_long_term_mortgage.json", OlderEasyRentApi::transferDeposit);
        // the same from ShareDepositActivity (type 4): amount, recommand_user, out of the shared deposit (OlderMemberApi's "mortgage" transactions)
        r.post("/members/transfer_mortgage_to_long_term_mortgage.json", q -> {
            State.Member me = q.member();
            Double amount = q.number("amount");
            if (amount == null || amount <= 0) throw ApiError.fail("请选择轻松租会员等级");
            synchronized (q.state) {
                double shared = 0;
                for (Map<String, Object> t : OlderMemberApi.transactions(q.state, me, "mortgage")) shared += ((Number) t.get("amount")).doubleValue();
                if (amount > shared + 0.005) throw ApiError.fail("共享押金不足，可转¥" + money(shared));
                levelFor(q.state, me.id, amount);
                paid(q.state, me.id, amount);
                OlderMemberApi.record(q.state, me, "mortgage", -amount, "转轻松租", "共享押金转入轻松租会员");
            }
            return null;
        });

        // ---- shared sub-accounts ----
        r.get("/share_easy_rents/list.json", q -> {
            State.Member me = q.member();
            Map<String, Object> m = membership(q.state, me.id);
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> s : shares(q.state, me.id)) {
                State.Member sub = q.state.members.get((String) s.get("member_id"));
                int orders = q.state.ordersOf(sub.id).size(), discounted = 0, waived = 0, open = 0;
                for (State.Order o : q.state.ordersOf(sub.id)) {
                    // 租金优惠: the level's discount or a level's own car at its price (not a promotion or coupon); 免押次数: booked with Easy Rent as the way; 待还订单: cars out
                    boolean paid = o.paid_at != null && !State.Order.CANCELLED.equals(o.status);
                    if (paid && (o.level_discount > 0 || o.car_amount < q.state.category(o.category_id).daily_price * o.days)) discounted++;
                    if (paid && "easy_rent".equals(CurrentOrderApi.authType(q.state, o))) waived++;
                    if (State.Order.RENTING.equals(o.status)) open++;
                }
                members.add(obj("id", sub.id, "name", Json.blank(sub.name) ? sub.mobile : sub.name, "mobile", Views.mask(sub.mobile, 3, 4),
                        "status", currentLevel(q.state, me.id) != null ? "使用中" : "已过期", "using_quota", "名额" + (members.size() + 1) + "/" + shareMaximum(q.state, m),
                        "rent_orders", obj("num", String.valueOf(orders)), "discount_rental", obj("num", String.valueOf(discounted)),
                        "discount_deposit", obj("num", String.valueOf(waived)), "order_due_in", obj("num", String.valueOf(open)), "bind_at", s.get("bind_at")));
            }
            return obj("share_maximum", m == null ? 0 : shareMaximum(q.state, m), "members", members);
        });
        // the refusals are answers (success false, msg), as the dialogs read them
        r.get("/share_easy_rents/send_binding_sub_member_captcha.json", q -> {
            q.member();
            try {
                CurrentLoginApi.sendCaptcha(q, subMember(q).mobile);
                return done(true, "验证码已发送");
            } catch (ApiError e) {
                return done(false, e.getMessage());
            }
        });
        r.post("/share_easy_rents/add.json", q -> {
            State.Member me = q.member(), sub;
            try {
                sub = subMember(q);
            } catch (ApiError e) {
                return done(false, e.getMessage());
            }
            if (!q.state.useCaptcha(sub.mobile, q.param("captcha"))) return done(false, "验证码错误或已过期");
            q.state.list("easy_rent_shares").add(obj("owner_id", me.id, "member_id", sub.id, "bind_at", q.state.now().format(State.MINUTE)));
            return done(true, "添加成功");
        });
        r.delete("/share_easy_rents/remove.json", q -> {
            String owner = q.member().id, id = q.param("operated_member_id");
            boolean removed = q.state.<Map<String, Object>>list("easy_rent_shares").removeIf(s -> owner.equals(s.get("owner_id")) && s.get("member_id").equals(id));
            return removed ? done(true, "已移除") : done(false, "该会员不是您的子会员");
        });

        // ---- medical workers ----
        r.get("/members/doctor_easy_rent_status.json", q -> {
            Map<String, Object> c = doctor(q.state, q.member().id);
            if (c == null) throw ApiError.fail("请先上传工作证明");
            if (!"passed".equals(c.get("status"))) throw ApiError.fail("工作证明审核中");
            return obj("status", "passed");
        });
        r.post("/members/upload_job_credential_images.json", q -> {
            State.Member me = q.member();
            List<String> urls = CurrentMineApi.save(q, "job_credential_doctor");
            if (urls.isEmpty()) throw ApiError.fail("请上传工作证明");
            Map<String, Object> c = doctor(q.state, me.id);
            if (c == null) q.state.list("doctor_credentials").add(c = obj("member_id", me.id));
            c.put("status", "checking");
            c.put("file", urls.get(0));
            return "上传成功，请等待审核";
        });

        // ---- real-name and identity ----
        // type id_card (parts id_card_front, id_card_back) or driver_license (driver_license_main, _vice): recognised as the
        // member's profile holds, as the current API's OCR does
        r.post("/members/upload_info_images.json", q -> {
            String type = q.required("type", "缺少证件类型");
            boolean card = "id_card".equals(type);
            if (!card && !"driver_license".equals(type)) throw ApiError.fail("证件类型错误");
            for (String part : card ? new String[]{"id_card_front", "id_card_back"} : new String[]{"driver_license_main", "driver_license_vice"}) {
                Request.Upload f = null;
                for (Request.Upload u : q.files) if (part.equals(u.name)) f = u;
                if (f == null) throw ApiError.fail("请上传证件照片");
                CurrentMineApi.image(Base64.getEncoder().encodeToString(f.bytes));
            }
            State.Member m = q.member();
            if (Json.blank(m.name) || Json.blank(m.id_number)) throw ApiError.fail(card ? "身份证信息未能识别，请重新上传" : "驾驶证信息未能识别，请重新上传");
            CurrentMineApi.save(q, null);
            if (!card) { // recognised only: the licence is saved and validated by the form's 提交 (personal_setting)
                return obj("driver_license", m.id_number, "driving_class", nz(m.driver_license_level), "archives_number", "",
                        "driving_license_first_get_at", nz(m.driving_license_first_get_at), "driving_license_start_at", nz(m.driver_license_start_at),
                        "driver_license_end_at", nz(m.driver_license_end_at));
            }
            m.real_name_validated = true;
            if (Json.blank(m.id_type)) m.id_type = CurrentMineApi.ID_TYPES[0];
            LocalDate today = q.state.now().toLocalDate();
            if (!Json.blank(m.id_begin_at) && !Json.blank(m.id_end_at) && LocalDate.parse(m.id_end_at).isBefore(today)) { // a new card over an expired one: issued today, running as long as the old one did
                m.id_end_at = today.plus(java.time.Period.between(LocalDate.parse(m.id_begin_at), LocalDate.parse(m.id_end_at))).toString();
                m.id_begin_at = today.toString();
            }
            return obj("validate_result", true, "name", m.name, "id_number", m.id_number, "id_begin_at", nz(m.id_begin_at), "id_end_at", nz(m.id_end_at),
                    "sex", CurrentMineApi.sex(m), "birthday", "", "nation", "", "address", "", "authority", "");
        });
        // validate_category take_car, validate_type real_name|driver_license|null: the first step still open (step upload_images,
        // update_info; type real_name, driver_license, emergency_contact), finish when none (of that type) is
        r.get("/members/info_validation_status.json", q -> {
            State.Member m = q.member();
            String only = q.param("validate_type");
            String[][] steps = {{"upload_images", "real_name", String.valueOf(m.real_name_validated)},
                    {"upload_images", "driver_license", String.valueOf(m.driver_license_validated)},
                    {"update_info", "emergency_contact", String.valueOf(!Json.blank(m.emergency_mobile))}};
            for (String[] st : steps) {
                if ((only == null || only.equals(st[1])) && !Boolean.parseBoolean(st[2])) return obj("step", st[0], "type", st[1], "finish", false);
            }
            return obj("step", "finish", "type", nz(only), "finish", true);
        });
        // scopes[]: Alipay's authorisation page; Alipay hands auth_code and the scope back to the app (ZhimaDispatcherActivity)
        r.get("/zhima/app_auth_url.json", q -> {
            State.Member m = q.member();
            List<String> scopes = q.multi.getOrDefault("scopes[]", new ArrayList<>());
            if (scopes.isEmpty()) throw ApiError.fail("缺少授权范围");
            // The auth code is made here and stored before the app ever opens Alipay. Alipay's own
            // authorisation issues the auth_code only after the person consents.
            // zhima/identify.json accepts the code by matching this stored record alone, with no
            // call to Alipay.
            String code = "AC" + q.state.nextId("zhima");
            q.state.list("zhima_auths").add(obj("member_id", m.id, "app_id", APP_ID, "auth_code", code, "scope", String.join(",", scopes), "used", false));
            return obj("app_auth_url", "alipays://platformapi/startapp?appId=20000067&url=" + java.net.URLEncoder.encode(
                    "https://openauth.alipay.com/oauth2/appToAppAuth.htm?app_id=" + APP_ID + "&scope=" + String.join(",", scopes)
                            + "&redirect_uri=sollerazhima://auth", java.nio.charset.StandardCharsets.UTF_8));
        });
        // app_id, auth_code, mode: Alipay's identity of the authorising person against the profile
        r.post("/zhima/identify.json", q -> {
            State.Member m = q.member();
            Map<String, Object> auth = null;
            for (Map<String, Object> a : q.state.<Map<String, Object>>list("zhima_auths")) {
                if (m.id.equals(a.get("member_id")) && a.get("app_id").equals(q.param("app_id")) && a.get("auth_code").equals(q.param("auth_code"))) auth = a;
            }
            if (auth == null || Boolean.TRUE.equals(auth.get("used"))) return obj("identified", false, "msg", "授权已失效，请重新授权");
            auth.put("used", true);
            if (Json.blank(m.name) || Json.blank(m.id_number)) return obj("identified", false, "msg", "请先填写证件资料");
            m.real_name_validated = true;
            auth.put("identified", true);
            return obj("identified", true, "msg", "认证成功");
        });

        // ---- credit authorisation ----
        r.get("/credit_auth/stats.json", q -> {
            State.Member m = q.member();
            return obj("zhima", obj("title", "芝麻信用", "desc", "芝麻分650分以上免押金租车", "icon_url", "{base}/static/icons/service.png",
                            "auth_url", "zhima", "authorized", zhimaIdentified(q.state, m.id)),
                    "xbxy", obj("title", "小白信用", "desc", "小白信用分达标免押金租车", "icon_url", "{base}/static/icons/peccancy.png",
                            "auth_url", "{base}/xbxy/auth?member_id=" + m.id, "authorized", xbxy(q.state, m.id) != null),
                    "low_price_user", false);
        });
        r.get("/xbxy/auth_url.json", q -> obj("auth_url", "{base}/xbxy/auth?member_id=" + q.member().id));
        r.delete("/xbxy/unbind.json", q -> {
            Map<String, Object> a = xbxy(q.state, q.member().id);
            if (a == null) throw ApiError.fail("您还未授权小白信用");
            q.state.list("xbxy_auths").remove(a);
            return obj("is_ok", true);
        });
    }

    // ---- helpers ----------------------------------------------------------------------------------

    static List<JsonObject> levels(State s) {
        return s.list("easy_rent_levels");
    }

    static JsonObject level(State s, String code) {
        for (JsonObject l : levels(s)) if (str(l, "level_code").equals(code)) return l;
        return null;
    }

    static String money(double d) {
        return Json.GSON.toJson(Math.round(d * 100) / 100.0);
    }

    static Map<String, Object> done(boolean ok, String msg) {
        return obj("success", ok, "msg", msg);
    }

    /** The member's Easy Rent record (active, refunding or expired), or null. */
    static Map<String, Object> membership(State s, String memberId) {
        for (Map<String, Object> m : s.<Map<String, Object>>list("easy_rent_members")) if (memberId.equals(m.get("member_id"))) return m;
        return null;
    }

    static boolean expired(State s, Map<String, Object> m) {
        return s.now().toLocalDate().toString().compareTo((String) m.get("term_end_at")) > 0;
    }

    static Map<String, Object> activeMembership(Request q) {
        Map<String, Object> m = membership(q.state, q.member().id);
        if (m == null || !"active".equals(m.get("status"))) throw ApiError.fail("您还不是轻松租会员");
        return m;
    }

    static int shareMaximum(State s, Map<String, Object> m) {
        return level(s, (String) m.get("level_code")).get("share_maximum").getAsInt();
    }

    static List<Map<String, Object>> shares(State s, String ownerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.<Map<String, Object>>list("easy_rent_shares")) if (ownerId.equals(x.get("owner_id"))) out.add(x);
        return out;
    }

    /** operated_phone_no: a registered member who may become this member's sub-account. */
    static State.Member subMember(Request q) {
        State.Member me = q.member();
        Map<String, Object> m = activeMembership(q);
        String phone = nz(q.param("operated_phone_no")).trim();
        State.Member sub = q.state.memberByMobile(phone);
        if (sub == null) throw ApiError.fail("该手机号还未注册");
        if (sub.id.equals(me.id)) throw ApiError.fail("不能添加自己为子会员");
        if (membership(q.state, sub.id) != null) throw ApiError.fail("该会员已是轻松租会员");
        for (Map<String, Object> x : q.state.<Map<String, Object>>list("easy_rent_shares")) {
            if (sub.id.equals(x.get("member_id"))) throw ApiError.fail("该会员已是其他会员的子会员");
        }
        if (shares(q.state, me.id).size() >= shareMaximum(q.state, m)) throw ApiError.fail("子会员数量已满");
        return sub;
    }

    static Map<String, Object> doctor(State s, String memberId) {
        for (Map<String, Object> c : s.<Map<String, Object>>list("doctor_credentials")) if (memberId.equals(c.get("member_id"))) return c;
        return null;
    }

    /** True when an Alipay (Zhima) authorisation of the member has identified them. */
    static boolean zhimaIdentified(State s, String memberId) {
        for (Map<String, Object> a : s.<Map<String, Object>>list("zhima_auths")) if (memberId.equals(a.get("member_id")) && Boolean.TRUE.equals(a.get("identified"))) return true;
        return false;
    }

    static Map<String, Object> xbxy(State s, String memberId) {
        for (Map<String, Object> a : s.<Map<String, Object>>list("xbxy_auths")) if (memberId.equals(a.get("member_id"))) return a;
        return null;
    }

    /** PayTypeEntity of a membership top-up (no order): the gateways EasyRentPayActivity pays through. */
    static Map<String, Object> topUpGateways(Request q) {
        q.member();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] g : new String[][]{{"alipay_app", "支付宝支付", "推荐"}, {"wechat_app", "微信支付", "快捷"}, {"jdpay", "京东支付", "快捷"}}) {
            out.add(obj("code", g[0], "name", g[1], "cards", new ArrayList<>(), "logo_image", "{base}/static/pay/" + g[0] + ".png",
                    "is_able_use", true, "discount_title", g[2]));
        }
        return obj("pay_gateways", out);
    }

    static double amount(JsonObject level) {
        return level.get("amount").getAsDouble();
    }

    /** The member's level while the membership is active and in term, or null. */
    static JsonObject currentLevel(State s, String memberId) {
        Map<String, Object> m = membership(s, memberId);
        return m == null || !"active".equals(m.get("status")) || expired(s, m) ? null : level(s, (String) m.get("level_code"));
    }

    /** The level the member books with: its own, else (a sub-account) its main account's while that is current; or null. */
    static JsonObject bookingLevel(State s, String memberId) {
        JsonObject own = currentLevel(s, memberId);
        if (own != null) return own;
        for (Map<String, Object> x : s.<Map<String, Object>>list("easy_rent_shares")) if (memberId.equals(x.get("member_id"))) return currentLevel(s, (String) x.get("owner_id"));
        return null;
    }

    /** The level a payment of amount buys: a higher grade at the difference from the member's level, else the level of that price. */
    static JsonObject levelFor(State s, String memberId, double amount) {
        JsonObject cur = currentLevel(s, memberId);
        List<JsonObject> all = levels(s);
        for (JsonObject l : all) if (cur != null && all.indexOf(l) > all.indexOf(cur) && amount(l) - amount(cur) == amount) return l;
        for (JsonObject l : all) if (amount(l) == amount) return l;
        throw ApiError.fail("没有该金额的轻松租会员等级");
    }

    /** What a confirmed membership payment does: a grade upgrade keeps the term; a level bought runs months from today (or from the term's end). */
    static void paid(State s, String memberId, double amount) {
        boolean upgrade = currentLevel(s, memberId) != null && amount(levelFor(s, memberId, amount)) != amount;
        JsonObject level = levelFor(s, memberId, amount);
        Map<String, Object> m = membership(s, memberId);
        if (m == null) s.list("easy_rent_members").add(m = obj("member_id", memberId, "deposit", 0.0));
        if (!upgrade) {
            LocalDate from = m.get("term_end_at") == null || expired(s, m) ? s.now().toLocalDate() : LocalDate.parse((String) m.get("term_end_at"));
            m.put("term_end_at", from.plusMonths(level.get("months").getAsInt()).toString());
        }
        m.put("level_code", str(level, "level_code"));
        m.put("is_new", true);
        m.put("status", "active");
        m.put("deposit", (Double) m.get("deposit") + amount);
    }

    /** The member's monthly card while in term, or null. */
    static JsonObject monthlyCard(State s, String memberId) {
        for (JsonObject c : s.<JsonObject>list("monthly_card_members")) {
            if (memberId.equals(str(c, "member_id")) && s.now().toLocalDate().toString().compareTo(str(c, "term_end_at")) <= 0) return c;
        }
        return null;
    }

    static JsonObject monthlyLevel(State s, String code) {
        for (JsonObject l : s.<JsonObject>list("monthly_card_levels")) if (str(l, "level_code").equals(code)) return l;
        return null;
    }

    /** The monthly card a payment of amount buys. */
    static JsonObject monthlyLevelFor(State s, double amount) {
        for (JsonObject l : s.<JsonObject>list("monthly_card_levels")) if (amount(l) == amount) return l;
        throw ApiError.fail("没有该金额的畅行卡");
    }

    /** What a confirmed monthly-card payment does: the card of that price runs its months from its term's end (or today). */
    static void monthlyPaid(State s, String memberId, double amount) {
        JsonObject level = monthlyLevelFor(s, amount), card = monthlyCard(s, memberId);
        if (card == null) s.<JsonObject>list("monthly_card_members").add(card = Json.GSON.toJsonTree(obj("member_id", memberId)).getAsJsonObject());
        LocalDate from = card.has("term_end_at") ? LocalDate.parse(str(card, "term_end_at")) : s.now().toLocalDate();
        card.addProperty("term_end_at", from.plusMonths(level.get("months").getAsInt()).toString());
        card.addProperty("level_code", str(level, "level_code"));
    }

    /** {orders, consumed, saved}: the member's paid orders and what level's rental discount took off them (none without a level). */
    static double[] savings(State s, String memberId, JsonObject level) {
        double[] sum = new double[3];
        for (State.Order o : s.ordersOf(memberId)) {
            if (level == null || State.Order.CANCELLED.equals(o.status) || o.paid_at == null) continue;
            sum[0]++;
            sum[1] += o.paid;
            if (str(level, "level_code").equals(o.level_code)) sum[2] += o.level_discount;
        }
        return sum;
    }

    /** A level as OtherGradesEntity / BenifitEntity maps read it. */
    static Map<String, Object> benefits(JsonObject level) {
        Map<String, Object> benefits = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> b : level.getAsJsonObject("benefits").entrySet()) {
            JsonObject v = b.getValue().getAsJsonObject();
            benefits.put(b.getKey(), obj("title", b.getKey(), "desc", str(v, "desc"), "use_range", str(v, "use_range"),
                    "detail", str(v, "detail"), "pic_v3", str(v, "pic"), "pic_v4", str(v, "pic")));
        }
        return benefits;
    }

    /** The Easy Rent part of members/account.json, as model/PersonalCenter.java reads it. */
    static Map<String, Object> account(State s, State.Member me) {
        Map<String, Object> m = membership(s, me.id);
        boolean active = m != null && "active".equals(m.get("status")), expired = active && expired(s, m), member = active && !expired;
        boolean isNew = m != null && Boolean.TRUE.equals(m.get("is_new"));
        JsonObject level = m == null ? null : level(s, (String) m.get("level_code"));
        boolean busy = false;
        for (State.Order o : s.ordersOf(me.id)) busy |= State.Order.BOOKED.equals(o.status) || State.Order.RENTING.equals(o.status);
        Map<String, Object> info = null;
        if (level != null) {
            JsonObject next = null;
            List<JsonObject> all = levels(s);
            int at = all.indexOf(level);
            if (at + 1 < all.size()) next = all.get(at + 1);
            List<Map<String, Object>> others = new ArrayList<>();
            for (int i = at + 2; i < all.size(); i++) {
                JsonObject o = all.get(i);
                others.add(obj("level", str(o, "level"), "level_code", str(o, "level_code"), "level_name", str(o, "level_name"),
                        "description", str(o, "level_name") + "会员", "grade_amount", amount(o), "due_amount_to_grade", amount(o) - amount(level),
                        "benefits", benefits(o)));
            }
            info = obj("current_level", str(level, "level"), "current_level_code", str(level, "level_code"), "current_level_name", str(level, "level_name"),
                    "grade_description", str(level, "level_name") + "会员，租金" + money(level.get("rental_discount").getAsDouble() * 10) + "折",
                    "next_level_code", next == null ? null : str(next, "level_code"), "next_level_name", next == null ? null : str(next, "level_name"),
                    "due_amount_to_next_grade", next == null ? 0 : next.get("amount").getAsDouble() - level.get("amount").getAsDouble(),
                    "current_benefits", benefits(level), "next_upgrade_benefits", next == null ? null : benefits(next), "other_grades", others, "tips", List.of("有效期至" + m.get("term_end_at")));
        }
        int shared = shares(s, me.id).size();
        boolean alipay = zhimaIdentified(s, me.id);
        JsonObject card = monthlyCard(s, me.id);
        double[] cardSum = card == null ? null : savings(s, me.id, monthlyLevel(s, str(card, "level_code")));
        Map<String, Object> out = obj("memberships", obj("easy_rent", member, "gee_card", false, "monthly_discount_card", card != null),
                "membership_discount_info", card == null ? null : obj("monthly_discount_card", obj("total_consume_amount", cardSum[1], "monthly_discount_amount", cardSum[2])),
                "available_top_up_types", obj("long_term_mortgage", false, "monthly_discount_card_to_easy_rent", card != null && !member),
                "is_easy_rent_expired", expired, "is_new_easy_rent", member && isNew,
                "has_long_term_mortgage", active && !isNew, "long_term_mortgage", m == null ? 0 : m.get("deposit"),
                "can_upgrade_easy_rent", member && !isNew, "upgrade_easy_rent_pic", m == null ? "" : "{base}/static/pages/franchise.png",
                "can_continue_easy_rent", active && isNew, "can_share_easy_rent", member && shareMaximum(s, m) > 0,
                "remain_sub_member_quota", level == null ? "0" : String.valueOf(shareMaximum(s, m) - shared),
                "can_apply_easy_rent_refund", member && !busy, "term_end_at", m == null ? null : m.get("term_end_at"),
                "expected_term_end_at", m == null ? null : m.get("term_end_at"), "easy_rent_info", info,
                "doctor_easy_rent", doctor(s, me.id) == null ? null : obj("status", doctor(s, me.id).get("status"),
                        "status_desc", "passed".equals(doctor(s, me.id).get("status")) ? "已认证" : "审核中"));
        // a real name proved through Alipay (zhima/identify) is told as such
        if (alipay && me.real_name_validated) out.put("real_name", obj("id_validate_finished", true, "id_validate_method", "alipay",
                "update_info_finished", true, "upload_images_finished", true, "validated", true));
        return out;
    }

    // ---- an order's paid deposit moved into Easy Rent ----

    /** The order's deposit payments (orders/pay_deposit.json requests) a payment notice confirmed, less what was moved into Easy Rent. */
    static double depositLeft(State s, State.Order o) {
        double left = 0;
        for (Map<String, Object> r : s.<Map<String, Object>>list("auth_requests:" + o.id)) {
            boolean deposit = "alipay_app".equals(r.get("kind")) || "wechat_app".equals(r.get("kind"));
            if (deposit && "paid".equals(r.get("status"))) left += (Double) r.get("amount") - (r.get("transferred") == null ? 0 : (Double) r.get("transferred"));
        }
        return left;
    }

    /** model/DepositChangeEasyrent: the amount buys the membership (or its upgrade) as its payment would, taken from the deposit. */
    static Map<String, Object> transferDeposit(Request q) {
        State.Order o = CurrentOrderApi.order(q);
        Double amount = q.number("amount");
        if (amount == null || amount <= 0) throw ApiError.fail("请选择轻松租会员等级");
        synchronized (q.state) {
            double left = depositLeft(q.state, o);
            if (!CurrentOrderApi.cancellable(o) || left <= 0) return obj("success", false, "message", "该订单没有可转的押金");
            if (amount > left + 0.005) return obj("success", false, "message", "押金余额不足，可转¥" + money(left));
            levelFor(q.state, o.member_id, amount);
            paid(q.state, o.member_id, amount);
            double take = amount;
            for (Map<String, Object> r : q.state.<Map<String, Object>>list("auth_requests:" + o.id)) {
                if (!"paid".equals(r.get("status")) || !("alipay_app".equals(r.get("kind")) || "wechat_app".equals(r.get("kind")))) continue;
                double done = r.get("transferred") == null ? 0 : (Double) r.get("transferred"), part = Math.min(take, (Double) r.get("amount") - done);
                r.put("transferred", done + part);
                take -= part;
            }
            if (!Json.blank(q.param("recommand_user"))) membership(q.state, o.member_id).put("recommand_user", q.param("recommand_user").trim());
        }
        return obj("success", true, "message", "已转入轻松租押金¥" + money(amount));
    }
}
