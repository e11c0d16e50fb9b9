// Stand-in for the rental company's API server (used by tests and the start command): older API, personal centre,
// balance and its pay password, bank cards, coupons, claimable coupons, shared deposit, profile and settings.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * network/ApiService.java paths of the older app's personal centre (model/ classes named per route). The member's
 * balance is State.Member.stored_value and coupons are State's tickets, as the current app sees them; what else a
 * member holds lives in State lists: "pay_passwords", "transactions" (txn_type store_value | mortgage), "top_ups",
 * "bank_cards:&lt;member id&gt;", "verified_codes", "active_tokens", "draw_tickets" (seeded), "draws".
 */
public final class OlderMemberApi implements Router.Routes {
    /**
     * The key pair the server decrypts pay passwords with; the app encrypts them with utils/RSAUtils, which reads the
     * server's public key from the system property PAY_KEY_PROPERTY when set (as sollera.api.base points it here).
     */
    private static final KeyPair PAY_KEY = payKey();
    public static final String PAY_KEY_PROPERTY = "sollera.pay.public_key";

    /** Base64 X.509 public key for PAY_KEY_PROPERTY. */
    public static String payPublicKey() {
        return Base64.getEncoder().encodeToString(PAY_KEY.getPublic().getEncoded());
    }

    @Override
    public void register(Router r) {
        // getHelpCenter: id → HelpCenter (the help page's paragraphs)
        r.get("/help_centers.json", q -> {
            String id = q.required("id", "缺少帮助id");
            for (JsonObject h : q.state.<JsonObject>list("help_centers")) if (id.equals(h.get("id").getAsString())) return List.of(h.deepCopy());
            throw ApiError.fail("帮助内容不存在");
        });
        // getAbout → About (text)
        r.get("/base_services/about_us.json", q -> q.state.baseValues.get("about_us").getAsJsonObject().get("content").getAsString());

        // ---- balance and pay password ----
        // getBalanceTransactions: txn_type, page, per_page → BalanceTransactionsEntity
        r.get("/members/transactions.json", q -> {
            State.Member m = q.member();
            List<Map<String, Object>> found = transactions(q.state, m, q.param("txn_type", "store_value"));
            return obj("transactions", page(q, found), "total", found.size());
        });
        // checkPhoneCaptcha / checkExchangeCaptcha: type, code → CheckPhoneCaptchaEntity (text); the checked code is kept
        // for the step it opens (set_pay_pwd, change_pay_pwd, an exchange)
        r.post("/base_services/check_phone_captcha.json", q -> verifyCode(q, "验证成功"));
        r.post("/members/check_exchange_captcha.json", q -> verifyCode(q, "验证成功"));
        // checkIdNumber: id_number → BalanceCheckIdNumberEntity
        r.get("/member_accounts/check_id_number.json", q -> {
            State.Member m = q.member();
            if (Json.blank(m.id_number) || !m.real_name_validated) throw ApiError.fail("请先完成实名认证");
            if (!m.id_number.equalsIgnoreCase(q.required("id_number", "身份证号码不能为空"))) throw ApiError.fail("身份证号码与实名信息不符");
            return null;
        });
        // setBalancePayPassword: id_number, code, pay_pwd, confirm_pay_pwd (RSA) → ChangePassword; also the forgotten one
        r.patch("/member_accounts/set_pay_pwd.json", q -> {
            State.Member m = q.member();
            if (Json.blank(m.id_number) || !m.id_number.equalsIgnoreCase(nz(q.param("id_number")).trim())) throw ApiError.fail("身份证号码与实名信息不符");
            useVerifiedCode(q, m);
            storePayPassword(q, m, newPayPassword(q));
            return obj("code", 0, "msg", "支付密码设置成功", "success", true);
        });
        // changeBalancePayPassword: code, old_pay_pwd, pay_pwd, confirm_pay_pwd (RSA) → ChangePassword
        r.patch("/member_accounts/change_pay_pwd.json", q -> {
            State.Member m = q.member();
            checkPayPassword(q.state, m, q.param("old_pay_pwd"));
            useVerifiedCode(q, m);
            storePayPassword(q, m, newPayPassword(q));
            return obj("code", 0, "msg", "支付密码修改成功", "success", true);
        });
        // checkBalancePayPassword: pay_pwd (RSA) → ChangePassword
        r.get("/member_accounts/check_pay_pwd.json", q -> {
            checkPayPassword(q.state, q.member(), q.param("pay_pwd"));
            return obj("code", 0, "msg", "验证成功", "success", true);
        });
        // getAliPayInfo / getTopupMortageWechatPayInfo / ...: pay_type, amount, income_type (store_value | mortgage) → the
        // payment request of that gateway; nothing here confirms it (a test marks it paid with topUpPaid)
        r.post("/members/pay.json", OlderMemberApi::topUp);

        // ---- bank cards ----
        // getBankCardList → CreditCardListResult
        r.get("/bank_cards/list.json", q -> q.state.list("bank_cards:" + q.member().id));
        // bindBankCard: card_no, gateway → BindCardResult
        r.post("/bank_cards/bind.json", q -> {
            State.Member m = q.member();
            if (!m.real_name_validated) throw ApiError.fail("请先完成实名认证");
            String no = q.required("card_no", "请输入信用卡卡号").replace(" ", "");
            if (!no.matches("\\d{13,19}") || !luhn(no)) throw ApiError.fail("卡号有误，请核对后重新输入");
            List<Map<String, Object>> cards = q.state.list("bank_cards:" + m.id);
            for (Map<String, Object> c : cards) if (no.equals(c.get("number"))) throw ApiError.fail("该卡已绑定");
            Map<String, Object> card = obj("id", "C" + q.state.nextId("bank_card"), "card_no", no.substring(no.length() - 4),
                    "bank_name", bank(no), "number", no, "gateway", q.param("gateway", "unionpay_token"));
            cards.add(card);
            return null;
        });
        // unbindBankCard: card_id → BaseEntity
        r.post("/bank_cards/unbind.json", q -> {
            List<Map<String, Object>> cards = q.state.list("bank_cards:" + q.member().id);
            String id = q.required("card_id", "缺少银行卡");
            if (!cards.removeIf(c -> id.equals(c.get("id")))) throw ApiError.fail("银行卡不存在");
            return null;
        });

        // ---- coupons ----
        // getCoupon: page, per_page, status (effective | is_used | overdue) → CouponEntity
        r.get("/members/discounts.json", q -> {
            State.Member m = q.member();
            String status = q.param("status", "effective");
            List<Map<String, Object>> found = new ArrayList<>();
            for (State.Ticket t : q.state.ticketsOf(m.id)) {
                Map<String, Object> c = CurrentMineApi.coupon(q.state, t, null);
                String s = c == null ? null : (String) c.get("ticket_status");
                if (c == null || !status.equals("unused".equals(s) ? "effective" : s)) continue;
                c.put("ticket_status", "is_used".equals(s) ? "已使用" : "overdue".equals(s) ? "已过期" : "未使用");
                c.put("can_transfer", "unused".equals(s));
                c.put("amount", Json.GSON.toJson(c.get("amount")));
                c.put("category", "discount".equals(c.get("promotion_type")) ? "A" : "C");
                found.add(c);
            }
            return obj("discounts", obj("discounts", page(q, found), "total", found.size()));
        });
        // addCoupon: active_code → CouponAdd (status 1: added)
        r.post("/members/active_token.json", q -> {
            State.Member m = q.member();
            String code = q.required("active_code", "请输入激活码").toUpperCase();
            State.Coupon c = null;
            for (State.Coupon x : q.state.coupons) if (x.code.equalsIgnoreCase(code)) c = x;
            if (c == null) throw ApiError.fail("激活码无效");
            if (q.state.now().format(State.MINUTE).compareTo(c.effective_end_at) > 0) throw ApiError.fail("激活码已过期");
            List<Map<String, Object>> used = q.state.list("active_tokens");
            for (Map<String, Object> u : used) if (m.id.equals(u.get("member_id")) && code.equals(u.get("code"))) throw ApiError.fail("该激活码已使用");
            used.add(obj("member_id", m.id, "code", code));
            q.state.giveCoupon(m.id, c.id);
            return obj("msg", "兑换成功，" + c.name + "已放入您的账户", "status", 1);
        });
        // transferDiscount: ticket_id, mobile → BaseEntity; the coupon moves to that member
        r.post("/members/transfer_discount.json", q -> {
            State.Member m = q.member();
            String mobile = CurrentLoginApi.mobile(q.param("mobile"));
            State.Ticket t = null;
            for (State.Ticket x : q.state.ticketsOf(m.id)) if (x.id.equals(q.param("ticket_id"))) t = x;
            if (t == null) throw ApiError.fail("优惠券不存在");
            Map<String, Object> c = CurrentMineApi.coupon(q.state, t, null);
            if (c == null || !"unused".equals(c.get("ticket_status"))) throw ApiError.fail("该优惠券不可转赠");
            if (mobile.equals(m.mobile)) throw ApiError.fail("不能转赠给自己");
            State.Member to = q.state.memberByMobile(mobile);
            if (to == null) throw ApiError.fail("该手机号未注册");
            t.member_id = to.id;
            return null;
        });
        // drawTikcets: page, per_page → DrawTicketEntity (the seed's claimable coupons)
        r.get("/draw_tickets.json", q -> {
            State.Member m = q.member();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject d : q.state.<JsonObject>list("draw_tickets")) {
                State.Coupon c = q.state.coupon(d.get("coupon_id").getAsString());
                String id = d.get("id").getAsString();
                boolean drawn = drawn(q.state, m, id), open = q.state.now().format(State.MINUTE).compareTo(c.effective_end_at) <= 0;
                out.add(obj("id", id, "promotion_name", c.name, "promotion_description", c.description, "effective_end_at", c.effective_end_at,
                        "is_draw", drawn, "can_draw", !drawn && open && left(q.state, d) > 0,
                        "draw_rate", 1 - left(q.state, d) / d.get("quantity").getAsDouble()));
            }
            return obj("draw_tickets", page(q, out), "total", out.size());
        });
        // takeTickets → BaseEntity: the coupon is given once per member while some are left
        r.post("/draw_tickets/{id}/draw.json", q -> {
            State.Member m = q.member();
            JsonObject d = null;
            for (JsonObject x : q.state.<JsonObject>list("draw_tickets")) if (q.path("id").equals(x.get("id").getAsString())) d = x;
            if (d == null) throw ApiError.fail("活动不存在");
            if (drawn(q.state, m, q.path("id"))) throw ApiError.fail("您已领取过该券");
            if (left(q.state, d) <= 0) throw ApiError.fail("券已领完");
            q.state.list("draws").add(obj("member_id", m.id, "draw_ticket_id", q.path("id")));
            q.state.giveCoupon(m.id, d.get("coupon_id").getAsString());
            return null;
        });

        // ---- shared deposit ----
        // getDeposit: page, per_page → Deposit
        r.get("/members/share_mortgages.json", q -> {
            State.Member m = q.member();
            List<Map<String, Object>> found = transactions(q.state, m, "mortgage");
            double value = 0;
            for (Map<String, Object> t : found) value += ((Number) t.get("amount")).doubleValue();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : page(q, found)) {
                Map<String, Object> row = new java.util.LinkedHashMap<>(t);
                row.put("amount", Json.GSON.toJson(t.get("amount")));
                rows.add(row);
            }
            JsonElement note = q.state.baseValues.get("shared_deposit_note");
            return obj("shared_deposit_note", note == null ? "" : note.getAsString(), "total", found.size(), "transactions", rows, "mortgaged_value", value);
        });

        // ---- profile and settings ----
        // quit: channel_id, latitude, longitude → BaseEntity; the token ends
        r.post("/members/delete_auth_token.json", q -> {
            q.member();
            q.state.dropToken(q.token());
            return null;
        });
        // changePassword: old_password, new_password → ChangePassword; the member's sessions end
        r.post("/members/change_password.json", q -> {
            State.Member m = q.member();
            if (m.password == null || !m.password.equals(q.param("old_password"))) throw ApiError.fail("原密码错误");
            String p = nz(q.param("new_password"));
            if (!p.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}")) throw ApiError.fail(CurrentLoginApi.PASSWORD_RULE);
            m.password = p;
            synchronized (q.state) {
                q.state.tokens.values().removeIf(m.id::equals);
            }
            return obj("code", 0, "msg", "密码修改成功，请重新登录", "success", true);
        });
        // getOrUpdateAvatar: multipart avatar → Avatar
        r.post("/members/upload_avatar.json", q -> {
            State.Member m = q.member();
            List<String> urls = CurrentMineApi.save(q, null);
            if (urls.isEmpty()) throw ApiError.fail("请选择头像");
            m.avatar_url = urls.get(0);
            return obj("avatar_url", m.avatar_url);
        });
        // edit / editLicense / ...: the profile fields sent (query) → EditProfile
        r.post("/members/personal_setting.json", OlderMemberApi::personalSetting);
        // unbindWechat: type → BaseEntity; nobody is bound to WeChat here
        r.post("/wechats/unbind_openid.json", q -> {
            q.member();
            throw ApiError.fail("您尚未绑定微信");
        });
        // getMyEvaluation → MyEvaluationEntity: the member's reviews of returned orders
        r.get("/members/my_comments.json", q -> {
            State.Member m = q.member();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : q.state.<Map<String, Object>>list("evaluations")) {
                if (!m.id.equals(e.get("member_id"))) continue;
                State.Order o = q.state.orders.get(String.valueOf(e.get("order_id")));
                double rating = "good".equals(e.get("evaluate_judge")) ? 5 : "middle".equals(e.get("evaluate_judge")) ? 3 : 1;
                out.add(obj("overall_rating", rating, "store_name", q.state.store(o.return_store_id).name, "description", e.get("desc"),
                        "created_at", nz(o.returned_at), "order_no", o.id, "order_id", o.id));
            }
            return obj("my_comments", out);
        });
    }

    // ---- balance ------------------------------------------------------------------------------------

    static List<Map<String, Object>> transactions(State s, State.Member m, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.<Map<String, Object>>list("transactions")) {
            if (m.id.equals(t.get("member_id")) && type.equals(t.get("txn_type"))) out.add(0, t);
        }
        return out;
    }

    /** Adds a transaction to the member's balance (store_value) or shared deposit (mortgage); amount < 0 spends. */
    public static void record(State s, State.Member m, String type, double amount, String item, String desc) {
        synchronized (s) {
            if ("store_value".equals(type)) m.stored_value = Math.round((m.stored_value + amount) * 100) / 100.0;
            s.list("transactions").add(obj("member_id", m.id, "txn_type", type, "amount", amount, "txn_item", item, "desc", desc,
                    "txn_at", s.now().format(State.MINUTE)));
        }
    }

    static Object topUp(Request q) {
        State.Member m = q.member();
        String type = q.required("pay_type", "缺少支付方式"), income = q.required("income_type", "缺少充值类型");
        if (!"store_value".equals(income) && !"mortgage".equals(income) && !"long_term_mortgage".equals(income) && !"monthly_discount_card".equals(income)) throw ApiError.fail("充值类型错误");
        Double amount = q.number("amount");
        if (amount == null || amount <= 0) throw ApiError.fail("请选择或输入金额");
        if (amount > 50000) throw ApiError.fail("单次充值不能超过50000元");
        if ("long_term_mortgage".equals(income)) OlderEasyRentApi.levelFor(q.state, m.id, amount); // an Easy Rent level's price or grade difference
        if ("monthly_discount_card".equals(income)) OlderEasyRentApi.monthlyLevelFor(q.state, amount); // a monthly card's price
        if ("store_value".equals(income) && payPassword(q.state, m) == null) throw ApiError.fail("请先设置支付密码");
        String no = "TU" + q.state.nextId("top_up");
        q.state.list("top_ups").add(obj("id", no, "member_id", m.id, "income_type", income, "amount", amount, "pay_type", type, "paid", false));
        switch (type) {
            case "alipay_app":
                return obj("result", "app_id=sollera&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount,
                        "code", 0, "prior_pay", null);
            case "wechat_app":
                return obj("code", 0, "result", obj("appid", "sollera", "partnerid", "sollera", "prepayid", no, "package", "Sign=WXPay",
                        "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", no));
            default:
                throw ApiError.fail("暂不支持该支付方式");
        }
    }

    /** What the payment gateway's notice would do: the top-up no is paid and its amount credited. */
    public static void topUpPaid(State s, String no) {
        synchronized (s) {
            for (Map<String, Object> t : s.<Map<String, Object>>list("top_ups")) {
                if (!no.equals(t.get("id")) || Boolean.TRUE.equals(t.get("paid"))) continue;
                t.put("paid", true);
                if ("long_term_mortgage".equals(t.get("income_type"))) { // the Easy Rent membership paid for
                    OlderEasyRentApi.paid(s, (String) t.get("member_id"), (Double) t.get("amount"));
                    continue;
                }
                if ("monthly_discount_card".equals(t.get("income_type"))) { // the monthly card bought or renewed
                    OlderEasyRentApi.monthlyPaid(s, (String) t.get("member_id"), (Double) t.get("amount"));
                    continue;
                }
                boolean balance = "store_value".equals(t.get("income_type"));
                record(s, s.members.get((String) t.get("member_id")), (String) t.get("income_type"), (Double) t.get("amount"),
                        balance ? "充值" : "押金充值", balance ? "余额充值" : "共享押金充值");
            }
        }
    }

    /**
     * payments/new_pay_response.json, gateway reocar_pay (BalanceInputPasswordActivity): result is the payment orders/pay.json
     * handed out (its transaction_number), pay_pwd the member's pay password; the balance part of it is taken from the
     * balance and paid on the order, which is booked once nothing is due.
     */
    public static Object payWithBalance(Request q, State.Member m) {
        checkPayPassword(q.state, m, q.param("pay_pwd"));
        String no;
        try {
            // PayActivity hands the pay pad the payment as Jackson writes it: a JSON text of the JSON text it was given
            JsonElement sent = com.google.gson.JsonParser.parseString(q.required("result", "缺少支付信息"));
            if (sent.isJsonPrimitive()) sent = com.google.gson.JsonParser.parseString(sent.getAsString());
            no = sent.getAsJsonObject().get("transaction_number").getAsString();
        } catch (RuntimeException e) {
            throw ApiError.fail("支付信息有误");
        }
        synchronized (q.state) {
            for (State.Order o : q.state.ordersOf(m.id)) {
                for (Map<String, Object> p : q.state.<Map<String, Object>>list("payments:" + o.id)) {
                    if (!no.equals(p.get("transaction_number"))) continue;
                    if (Boolean.TRUE.equals(p.get("balance_paid"))) throw ApiError.fail("该笔支付已完成");
                    double amount = ((Number) p.get("balance_amount")).doubleValue();
                    if (amount <= 0) throw ApiError.fail("该笔支付无需余额");
                    if (amount > m.stored_value) throw ApiError.fail("余额不足");
                    record(q.state, m, "store_value", -amount, "订单支付", "订单" + o.id + "余额支付");
                    p.put("balance_paid", true);
                    o.paid += amount;
                    if (o.amount - o.paid <= 0) {
                        q.state.markPaid(o.id);
                        p.put("status", "paid");
                    }
                    return obj("success", true, "response_message", "支付成功");
                }
            }
        }
        throw ApiError.fail("支付信息有误");
    }

    /** The pay password the member set, or null. */
    static String payPassword(State s, State.Member m) {
        for (Map<String, Object> p : s.<Map<String, Object>>list("pay_passwords")) if (m.id.equals(p.get("member_id"))) return (String) p.get("pay_pwd");
        return null;
    }

    /** Fails unless rsa is the member's pay password, encrypted with PAY_KEY's public key. */
    public static void checkPayPassword(State s, State.Member m, String rsa) {
        String pwd = payPassword(s, m);
        if (pwd == null) throw ApiError.fail("请先设置支付密码");
        if (!pwd.equals(decrypt(rsa))) throw ApiError.fail("支付密码错误，请重新输入");
    }

    private static String newPayPassword(Request q) {
        String p = decrypt(q.param("pay_pwd"));
        if (!p.equals(decrypt(q.param("confirm_pay_pwd")))) throw ApiError.fail("两次输入的密码不一致");
        if (!p.matches("\\d{6}")) throw ApiError.fail("支付密码须为6位数字");
        return p;
    }

    private static void storePayPassword(Request q, State.Member m, String pwd) {
        List<Map<String, Object>> all = q.state.list("pay_passwords");
        all.removeIf(p -> m.id.equals(p.get("member_id")));
        all.add(obj("member_id", m.id, "pay_pwd", pwd));
    }

    private static String decrypt(String rsa) {
        if (Json.blank(rsa)) throw ApiError.fail("请输入支付密码");
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, PAY_KEY.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(rsa.trim())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw ApiError.fail("支付密码无法解密，请重试");
        }
    }

    private static KeyPair payKey() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks (and uses) the captcha sent to the member; the code stays valid once for the step it opens. */
    private static Object verifyCode(Request q, String msg) {
        State.Member m = q.member();
        String type = q.param("type", "");
        CurrentLoginApi.checkCaptcha(q, m.mobile, q.param("code"));
        q.state.list("verified_codes").add(obj("member_id", m.id, "type", type, "code", q.param("code").trim()));
        return msg;
    }

    private static void useVerifiedCode(Request q, State.Member m) {
        String code = nz(q.param("code")).trim();
        if (!q.state.<Map<String, Object>>list("verified_codes").removeIf(v -> m.id.equals(v.get("member_id")) && code.equals(v.get("code")))) {
            throw ApiError.fail("短信验证码无效，请重新验证");
        }
    }

    // ---- helpers ------------------------------------------------------------------------------------

    static <T> List<T> page(Request q, List<T> all) {
        int page = Math.max(1, q.integer("page", 1)), per = Math.max(1, q.integer("per_page", 10));
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String bank(String no) {
        if (no.startsWith("62")) return "银联信用卡";
        if (no.startsWith("4")) return "VISA信用卡";
        if (no.startsWith("5")) return "MasterCard信用卡";
        return "信用卡";
    }

    private static boolean drawn(State s, State.Member m, String id) {
        for (Map<String, Object> d : s.<Map<String, Object>>list("draws")) if (m.id.equals(d.get("member_id")) && id.equals(d.get("draw_ticket_id"))) return true;
        return false;
    }

    private static int left(State s, JsonObject d) {
        int taken = 0;
        for (Map<String, Object> x : s.<Map<String, Object>>list("draws")) if (d.get("id").getAsString().equals(x.get("draw_ticket_id"))) taken++;
        return d.get("quantity").getAsInt() - taken;
    }

    /** The profile fields the request names (blank ones are left as they are); dates must read yyyy-MM-dd. */
    static Object personalSetting(Request q) {
        State.Member m = q.member();
        String email = q.param("email"), mobile = q.param("emergency_mobile");
        if (!Json.blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("邮箱格式不正确");
        if (!Json.blank(mobile) && !State.isMobile(mobile.trim())) throw ApiError.fail("紧急联系人手机号格式不正确");
        if (!Json.blank(mobile) && mobile.trim().equals(m.mobile)) throw ApiError.fail("紧急联系人不能是本人");
        for (String d : new String[]{"driving_license_first_get_at", "driving_license_start_at", "driver_license_end_at"}) {
            if (!Json.blank(q.param(d)) && !q.param(d).trim().matches("\\d{4}-\\d{2}-\\d{2}")) throw ApiError.fail("日期格式不正确");
        }
        if (!Json.blank(email)) m.email = email.trim();
        if (!Json.blank(mobile)) m.emergency_mobile = mobile.trim();
        if (!Json.blank(q.param("emergency_contacts"))) m.emergency_contacts = q.param("emergency_contacts").trim();
        if (!Json.blank(q.param("driver_license"))) m.driver_license = q.param("driver_license").trim();
        if (!Json.blank(q.param("driver_license_level"))) m.driver_license_level = q.param("driver_license_level").trim();
        if (!Json.blank(q.param("driving_license_first_get_at"))) m.driving_license_first_get_at = q.param("driving_license_first_get_at").trim();
        if (!Json.blank(q.param("driving_license_start_at"))) m.driver_license_start_at = q.param("driving_license_start_at").trim();
        if (!Json.blank(q.param("driver_license_end_at"))) m.driver_license_end_at = q.param("driver_license_end_at").trim();
        if (!Json.blank(q.param("name"))) m.name = q.param("name").trim(); // the real-name form (name, id_number, type 0–2)
        if (!Json.blank(q.param("id_number"))) m.id_number = q.param("id_number").trim();
        if (!Json.blank(q.param("type"))) m.id_type = CurrentMineApi.ID_TYPES[Math.min(Math.max(q.integer("type", 0), 0), 2)];
        if ("driver_license".equals(q.param("validate_type"))) m.driver_license_validated = true; // the licence form's 提交 (IdentityMainActivity)
        return obj("msg", "保存成功");
    }
}
