// Stand-in for the rental company's API server (used by tests and the start command): older API, violations, points mall, invitations, addresses, feedback.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * network/ApiService.java paths of the older personal centre: violations and licence appointments (the seeded
 * "peccancies", as the current app sees them), the points mall ("mall_goods", "score_tasks", "score_details": the
 * member's Member.score is the balance), invitations ("invitation_activities"; a friend counts once registered
 * with the member as referrer), receiving addresses ("addresses:<member id>", districts from the seed's cities and
 * areas grouped by "provinces") and feedback ("feedback", like the current app's). Exchanges are kept in
 * "score_exchanges"; one paid in cash spends points and stock when its payment is reported (paid(...)).
 */
public final class OlderExtrasApi implements Router.Routes {
    static final String EXCHANGE_CODE = "exchange_score_good";
    static final String[][] PECCANCY_TYPES = {{"pending", "待处理"}, {"auditing", "审核中"}, {"processed", "已处理"}, {"rejected", "已驳回"}, {"overdue", "逾期失约"}};

    @Override
    public void register(Router r) {
        // ---- violations ----
        // getPeccanciesList: specific_type, page, per_page → Peccancy
        r.get("/members/peccancies.json", q -> {
            String type = q.required("specific_type", "缺少处理状态");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : CurrentMineApi.mine(q, "peccancies")) if (type.equals(peccancyType(q.state, p)[0])) all.add(p);
            Map<String, Object> out = CurrentMineApi.peccancies(q);
            List<Object> list = new ArrayList<>();
            for (JsonObject p : CurrentMineApi.page(q, all)) list.add(peccancy(q.state, p));
            out.put("total", all.size());
            out.put("peccancies", list);
            return out;
        });
        r.get("/peccancies/{id}.json", q -> peccancy(q.state, CurrentMineApi.own(q, "peccancies", q.path("id"), "违章记录不存在")));
        // downloadLicenceImagesPdf: the car's operating licence, for a violation of the member's not yet handled
        r.get("/orders/{order_id}/licence_images_pdf.json", q -> {
            JsonObject p = null;
            for (JsonObject x : CurrentMineApi.mine(q, "peccancies")) if (x.get("order_no").getAsString().equals(q.path("order_id"))) p = x;
            if (p == null) throw ApiError.fail("订单不存在");
            if (p.get("processed").getAsBoolean()) throw ApiError.fail("违章已处理，无需下载证照");
            return CurrentOrderApi.pdf(Arrays.asList("Vehicle Operating Licence", "Car: " + p.get("car_no").getAsString(), "Order: " + p.get("order_no").getAsString()));
        });
        r.get("/peccancies/{id}/peccancy_proxy_pdf.json", q -> {
            JsonObject p = CurrentMineApi.own(q, "peccancies", q.path("id"), "违章记录不存在");
            return CurrentOrderApi.pdf(Arrays.asList("Power of Attorney for Violation Handling", "Violation: " + p.get("id").getAsString(),
                    "Car: " + p.get("car_no").getAsString(), "Happened at: " + p.get("happen_time").getAsString(), "Member: " + q.member().id));
        });
        r.get("/peccancies/{id}/business_license_images.json", q -> {
            CurrentMineApi.own(q, "peccancies", q.path("id"), "违章记录不存在");
            try (java.io.InputStream in = OlderExtrasApi.class.getResourceAsStream("static/samples/voucher1.png")) {
                return new Router.Raw("image/png", in.readAllBytes());
            }
        });
        r.get("/licence_appointments/{id}/sign_pdf.json", q -> {
            JsonObject a = CurrentMineApi.own(q, "licence_appointments", q.path("id"), "预约不存在");
            if (!a.get("signed").getAsBoolean()) throw ApiError.fail("证照尚未领取，暂无签收单");
            return CurrentOrderApi.pdf(Arrays.asList("Licence Receipt", "Appointment: " + a.get("id").getAsString(), "Taken at: " + a.get("expected_take_at").getAsString()));
        });
        // uploadPeccancyPhoto: peccancy_id (query), violation_pic_N files → UploadPeccancy (result true)
        r.post("/orders/upload_violation_pic.json", q -> {
            CurrentMineApi.uploadViolation(q);
            return true;
        });
        // getLicenceAppointmentsTime: car_id → the free two-hour slots of the violation's store, the next 7 days
        r.get("/licence_appointments/new.json", q -> {
            JsonObject p = bookable(q);
            Map<String, Object> days = new LinkedHashMap<>();
            for (Map<String, Object> slot : slots(q.state, p)) {
                String day = ((String) slot.get("expected_take_at")).substring(0, 10);
                @SuppressWarnings("unchecked") List<Object> l = (List<Object>) days.computeIfAbsent(day, k -> new ArrayList<>());
                l.add(slot);
            }
            return obj("peccancy_happen_time", p.get("happen_time").getAsString(), "store_and_date", days);
        });
        // submitLicenceAppointments: car_id, store_id, expected_take_at, expected_take_at_end (query); only an offered slot
        r.post("/licence_appointments.json", q -> {
            JsonObject p = bookable(q);
            Map<String, Object> want = obj("expected_take_at", q.param("expected_take_at"), "expected_take_at_end", q.param("expected_take_at_end"),
                    "store_id", q.param("store_id"));
            if (!slots(q.state, p).contains(want)) throw ApiError.fail("该时间段不可预约，请重新选择");
            JsonObject a = new JsonObject();
            a.addProperty("id", q.state.nextId("licence_appointment"));
            a.addProperty("member_id", q.member().id);
            a.addProperty("peccancy_id", p.get("id").getAsString());
            want.forEach((k, v) -> a.addProperty(k, (String) v));
            a.addProperty("signed", false);
            a.addProperty("created_at", q.state.now().format(State.MINUTE));
            q.state.list("licence_appointments").add(a);
            return null;
        });

        // ---- points mall ----
        // getIntegralClassifyGoods (need_classify) → IntegralExchangeGood; getIntegralGoods (member_category, good_category, hot_exchanged_num, show_all) → IntegralGoodsEntity
        r.get("/members/mall_goods.json", q -> {
            State.Member m = q.member();
            boolean all = "true".equals(q.param("show_all"));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : q.state.<JsonObject>list("mall_goods")) {
                if (!all && g.get("stock").getAsInt() <= 0) continue;
                if (q.param("good_category") != null && !q.param("good_category").equals(str(g, "good_category_name"))) continue;
                if (q.param("member_category") != null && !str(g, "member_category").toUpperCase().contains(q.param("member_category").toUpperCase())) continue;
                goods.add(g);
            }
            if (q.param("hot_exchanged_num") != null) {
                goods.sort((a, b) -> b.get("exchanged_amount").getAsInt() - a.get("exchanged_amount").getAsInt());
                goods = goods.subList(0, Math.min(goods.size(), q.integer("hot_exchanged_num", 0)));
            }
            if (!"true".equals(q.param("need_classify"))) {
                List<Object> out = new ArrayList<>();
                for (JsonObject g : goods) out.add(good(q.state, m, g));
                return obj("goods", out);
            }
            int tasks = 0;
            for (Map<String, Object> t : tasks(q.state, m)) if (!"completed".equals(t.get("status"))) tasks++;
            Map<String, Map<String, Object>> byCategory = new LinkedHashMap<>();
            for (JsonObject g : goods) {
                Map<String, Object> c = byCategory.computeIfAbsent(str(g, "good_category_name"),
                        k -> obj("good_category_name", k, "normal_score_tasks_count", 0, "goods", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Object> l = (List<Object>) c.get("goods");
                l.add(good(q.state, m, g));
            }
            for (Map<String, Object> c : byCategory.values()) c.put("normal_score_tasks_count", tasks);
            return new ArrayList<>(byCategory.values());
        });
        // getIntegral → IntegralDetail: the member's points history, newest first
        r.post("/members/score_details.json", q -> {
            State.Member m = q.member();
            List<Object> out = new ArrayList<>();
            for (JsonObject d : q.state.<JsonObject>list("score_details")) {
                if (d.get("member_id").getAsString().equals(m.id)) out.add(0, obj("desc", str(d, "desc"), "trans_date", str(d, "trans_date"),
                        "change_score", str(d, "change_score"), "total_score", d.get("total_score").getAsInt()));
            }
            return obj("score_total", String.valueOf(m.score), "page", 1, "per_page", out.size(), "score_details", out);
        });
        r.get("/members/score_tasks.json", q -> tasks(q.state, q.member()));
        // receiveIntegralTask: score_task_id; a task whose condition is met, claimed once; the app toasts error_msg: the points gained
        r.get("/members/receive_score_task.json", q -> {
            State.Member m = q.member();
            for (Map<String, Object> t : tasks(q.state, m)) {
                if (!t.get("id").equals(q.param("score_task_id"))) continue;
                if ("completed".equals(t.get("status"))) throw ApiError.fail("该任务奖励已领取");
                if (!"wait_receive".equals(t.get("status"))) throw ApiError.fail("任务尚未完成");
                q.state.list("score_tasks_done").add(m.id + ":" + t.get("id"));
                addScore(q.state, m, (Integer) t.get("score"), "完成任务：" + t.get("name"));
                String body = Json.GSON.toJson(obj("result", null, "error_code", 0, "error_msg", "领取成功，获得" + t.get("score") + "积分"));
                return new Router.Raw("application/json; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            throw ApiError.fail("任务不存在");
        });
        r.get("/members/score_good_detail.json", q -> good(q.state, q.member(), mallGood(q, q.param("score_good_id"))));
        r.get("/members/need_exchange_captcha.json", q -> obj("need_captcha", needCaptcha(q.state, q.member(), mallGood(q, q.param("score_good_id")))));
        // canExchangeNum: score_good_id, exchange_num → CanExchangeNumEntity
        r.get("/members/can_exchange_num", q -> {
            JsonObject g = mallGood(q, q.param("score_good_id"));
            int n = q.integer("exchange_num", 1);
            String why = refusal(q.state, q.member(), g, n);
            return obj("need_score", g.get("score").getAsInt() * n, "need_pay_amount", g.get("money").getAsDouble() * n, "is_ok", why == null, "message", nz(why));
        });
        // integralExchange: sale_id, is_score_good_no, exchange_num, receiving_address_id → IntegralExchange (goods without a cash part)
        r.get("/members/exchange_sales.json", q -> {
            JsonObject g = mallGood(q, q.param("sale_id"));
            if (g.get("money").getAsDouble() > 0) throw ApiError.fail("该商品需支付现金，请先支付");
            Map<String, Object> x = exchange(q, g, q.integer("exchange_num", 1), q.param("receiving_address_id"));
            paid(q.state, (String) x.get("score_good_no"));
            return obj("exchange_type", str(g, "exchange_type"), "score_good_no", x.get("score_good_no"));
        });
        // integralGoodAliPay / integralGoodWeChatPay: score_good_id, exchange_num, pay_type, receiving_address_id → Alipay / WechatPay (a pending payment)
        r.post("/members/score_goods_exchange_pay.json", q -> {
            JsonObject g = mallGood(q, q.param("score_good_id"));
            String type = q.required("pay_type", "请选择支付方式");
            if (!"alipay_app".equals(type) && !"wechat_app".equals(type)) throw ApiError.fail("不支持的支付方式：" + type);
            if (g.get("money").getAsDouble() <= 0) throw ApiError.fail("该商品无需支付");
            Map<String, Object> x = exchange(q, g, q.integer("exchange_num", 1), q.param("receiving_address_id"));
            String no = (String) x.get("score_good_no");
            // In this stub the Alipay result is a bare parameter string with no sign, no app id
            // and no URL encoding, unlike the signed order string that Alipay's app payment takes.
            // The WeChat Pay fields hold fixed appid, partnerid and sign values and a prepayid
            // made from the exchange number. Their timestamp is the seconds at midnight UTC of the
            // state's current date (toEpochDay times 86400), whereas WeChat Pay's app request
            // carries a signature computed over the fields and the current Unix time.
            Object pay = "alipay_app".equals(type)
                    ? "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + x.get("amount") + "\",\"subject\":\"积分商品" + g.get("id").getAsString() + "\"}&method=alipay.trade.app.pay"
                    : obj("appid", "wx-standin", "noncestr", no, "package", "Sign=WXPay", "partnerid", "standin", "prepayid", "prepay-" + no, "sign", "unsigned",
                    "timestamp", String.valueOf(q.state.now().toLocalDate().toEpochDay() * 86400));
            return obj("result", pay, "code", 0, "score_good_no", no, "prior_pay", false);
        });
        r.get("/members/score_good_exchange_infos.json", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : exchanges(q.state)) if (x.get("member_id").equals(q.member().id) && (Boolean) x.get("paid")) out.add(0, x);
            return obj("score_good_exchange_infos", out);
        });
        r.get("/members/score_good_exchange_info_detail.json", q -> {
            for (Map<String, Object> x : exchanges(q.state)) {
                if (x.get("member_id").equals(q.member().id) && x.get("score_good_no").equals(q.param("score_good_no"))) return x;
            }
            throw ApiError.fail("兑换订单不存在");
        });

        // ---- invitations ----
        r.get("/invitation_activities/home.json", q -> {
            JsonObject a = activity(q.state);
            Map<String, Object> counts = records(q, null);
            List<String> content = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("content")) content.add(e.getAsString());
            return obj("name", str(a, "name"), "rule", obj("time", str(a, "time"), "content", content), "records",
                    obj("success", obj("count", String.valueOf(((Map<?, ?>) counts.get("success")).get("count")), "t_status", "邀请成功"),
                            "waiting", obj("count", String.valueOf(((Map<?, ?>) counts.get("waiting")).get("count")), "t_status", "待注册")));
        });
        // invitationShareContent: way sms | wechat | moments → InvitationShareContentEntity
        r.get("/invitation_activities/share_content.json", q -> {
            State.Member m = q.member();
            String way = q.required("way", "缺少分享方式");
            if (!Arrays.asList("sms", "wechat", "moments").contains(way)) throw ApiError.fail("不支持的分享方式：" + way);
            JsonObject a = activity(q.state);
            String url = str(a, "url") + "?referrer=" + m.mobile;
            return obj("title", str(a, "share_title"), "desc", str(a, "share_desc"), "url", url, "share_image_url", str(a, "share_image_url"),
                    "applet_url", "/pages/invite?referrer=" + m.mobile, "content", str(a, "sms").replace("{name}", Json.blank(m.name) ? m.mobile : m.name) + url);
        });
        // sendInvitationSms: mobile (form) — a number not yet a member, invited once
        r.post("/invitation_activities/send_invitation_sms.json", q -> {
            State.Member m = q.member();
            String mobile = CurrentLoginApi.mobile(q.param("mobile"));
            if (mobile.equals(m.mobile)) throw ApiError.fail("不能邀请自己");
            if (q.state.memberByMobile(mobile) != null) throw ApiError.fail("该好友已是会员");
            for (JsonObject i : CurrentMineApi.mine(q, "invitations")) if (str(i, "mobile").equals(mobile)) throw ApiError.fail("已邀请过该好友，可在邀请记录中提醒");
            JsonObject i = new JsonObject();
            i.addProperty("id", q.state.nextId("invitation"));
            i.addProperty("member_id", m.id);
            i.addProperty("mobile", mobile);
            i.addProperty("updated_at", q.state.now().format(State.MINUTE));
            i.addProperty("noticed_on", "");
            q.state.list("invitations").add(i);
            return null;
        });
        // invitationRecords: page, per_page, type waiting | success → RecommendRecord
        r.get("/invitation_activities/records.json", q -> records(q, q.required("type", "缺少记录类型")));
        // invitationNotice: id of a waiting invitation, reminded once a day
        r.post("/invitation_activities/notice.json", q -> {
            JsonObject i = CurrentMineApi.own(q, "invitations", q.required("id", "缺少邀请记录"), "邀请记录不存在");
            if (q.state.memberByMobile(str(i, "mobile")) != null) throw ApiError.fail("好友已注册，无需提醒");
            String today = q.state.now().toLocalDate().toString();
            if (today.equals(str(i, "noticed_on"))) throw ApiError.fail("今天已提醒过该好友");
            i.addProperty("noticed_on", today);
            i.addProperty("updated_at", q.state.now().format(State.MINUTE));
            return null;
        });

        // ---- receiving addresses ----
        r.get("/members/get_receiving_address.json", q -> q.state.list("addresses:" + q.member().id));
        // editReceiverAddress: name, mobile, address ("province|city|district|street"), receiving_address_id (absent: a new one)
        r.post("/members/add_edit_receiving_address.json", q -> {
            List<Map<String, Object>> list = q.state.list("addresses:" + q.member().id);
            String id = q.param("receiving_address_id");
            Map<String, Object> a = Json.blank(id) ? obj("id", q.state.nextId("address")) : address(q, id);
            if (Json.blank(id) && list.size() >= 10) throw ApiError.fail("最多添加10个收货地址");
            String address = q.required("address", "请填写详细地址");
            String[] parts = address.split("\\|", -1);
            if (parts.length != 4 || Json.blank(parts[3]) || !district(q.state, parts[0], parts[1], parts[2])) throw ApiError.fail("请选择正确的省市区");
            a.putAll(obj("name", q.required("name", "请填写收货人姓名"), "mobile", CurrentLoginApi.mobile(q.param("mobile")), "address", address));
            if (Json.blank(id)) list.add(a);
            return a;
        });
        r.delete("/members/delete_receiving_address.json", q -> {
            q.state.list("addresses:" + q.member().id).remove(address(q, q.param("receiving_address_id")));
            return null;
        });
        // getArea → CityAreaEntity: province → city → district
        r.get("/base_services/area.json", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : q.state.<JsonObject>list("provinces")) {
                List<Object> cities = new ArrayList<>();
                for (JsonElement cid : p.getAsJsonArray("city_ids")) {
                    State.City c = q.state.city(cid.getAsInt());
                    List<Object> districts = new ArrayList<>();
                    for (State.Area a : q.state.areas) if (a.city_id == c.id) districts.add(obj("name", a.name, "children", new ArrayList<>()));
                    cities.add(obj("name", c.name, "children", districts));
                }
                out.add(obj("name", str(p, "name"), "children", cities));
            }
            return out;
        });

        // ---- feedback ----
        // feedback: contact_info, content, feedback_type (a key of FeedbackType), mobile_type, sys_version, network (query); ip_address, avatarN files (parts)
        r.post("/base_services/feed_back.json", q -> {
            State.Member m = q.memberOrNull();
            String type = q.required("feedback_type", "请选择反馈类型");
            if (!q.state.baseValues.getAsJsonObject("FeedbackType").has(type)) throw ApiError.fail("请选择反馈类型");
            if (q.files.size() > 4) throw ApiError.fail("最多上传4张图片");
            q.state.list("feedback").add(obj("id", q.state.nextId("feedback"), "member_id", m == null ? null : m.id, "feedback_type", type,
                    "content", q.required("content", "抱歉，建议不能为空"), "contact_info", q.required("contact_info", "请填写联系方式"),
                    "mobile_type", nz(q.param("mobile_type")), "sys_version", nz(q.param("sys_version")), "network", nz(q.param("network")),
                    "pics", CurrentMineApi.save(q, null), "created_at", q.state.now().format(State.MINUTE)));
            return null;
        });
    }

    /** A payment notice for a points exchange with a cash part (tests, as the pay gateway would): points and stock are spent, the order is listed. */
    public static void paid(State s, String scoreGoodNo) {
        synchronized (s) {
            paidLocked(s, scoreGoodNo);
        }
    }

    private static void paidLocked(State s, String scoreGoodNo) {
        for (Map<String, Object> x : exchanges(s)) {
            if (!x.get("score_good_no").equals(scoreGoodNo) || (Boolean) x.get("paid")) continue;
            JsonObject g = null;
            for (JsonObject o : s.<JsonObject>list("mall_goods")) if (str(o, "id").equals(x.get("score_good_id"))) g = o;
            State.Member m = s.members.get((String) x.get("member_id"));
            int n = Integer.parseInt((String) x.get("exchange_num"));
            if (g.get("stock").getAsInt() < n || m.score < (Integer) x.get("score_charge")) throw ApiError.fail("库存或积分不足，兑换失败");
            g.addProperty("stock", g.get("stock").getAsInt() - n);
            g.addProperty("exchanged_amount", g.get("exchanged_amount").getAsInt() + n);
            addScore(s, m, -(Integer) x.get("score_charge"), "兑换" + str(g, "name"));
            if ("rental_coupon".equals(str(g, "exchange_type"))) for (int i = 0; i < n; i++) s.giveCoupon(m.id, str(g, "coupon_id"));
            x.put("paid", true);
            x.put("delivery_status", "real_reward".equals(str(g, "exchange_type")) ? "待发货" : "已发放");
        }
    }

    // ---- violations ---------------------------------------------------------------------------------

    /** {specific_type, title} of a violation: handled, proof under review or refused, appointment missed, else pending. */
    static String[] peccancyType(State s, JsonObject p) {
        String cert = p.has("certificate_status") ? p.get("certificate_status").getAsString() : "";
        JsonObject a = appointment(s, p);
        int i = p.get("processed").getAsBoolean() ? 2 : "pending".equals(cert) ? 1 : "rejected".equals(cert) ? 3
                : a != null && State.time(str(a, "expected_take_at_end")).isBefore(s.now()) ? 4 : 0;
        return PECCANCY_TYPES[i];
    }

    static JsonObject appointment(State s, JsonObject p) {
        for (JsonObject a : s.<JsonObject>list("licence_appointments")) if (str(a, "peccancy_id").equals(str(p, "id"))) return a;
        return null;
    }

    /** model/Peccancy's entries and model/PeccancyDetail: the current app's view with the older flags. */
    static Map<String, Object> peccancy(State s, JsonObject p) {
        Map<String, Object> v = CurrentMineApi.peccancy(s, p);
        String[] type = peccancyType(s, p);
        JsonObject a = appointment(s, p);
        boolean open = !p.get("processed").getAsBoolean();
        List<Object> appointments = new ArrayList<>();
        if (a != null) {
            State.Store st = s.store(str(a, "store_id"));
            State.Member m = s.members.get(str(a, "member_id"));
            appointments.add(obj("id", str(a, "id"), "expected_take_at", str(a, "expected_take_at"), "store_name", st.name, "store_address", st.address,
                    "member_name", nz(m.name), "member_mobile", m.mobile, "take_licence_sign_data_uploaded", a.get("signed").getAsBoolean()));
        }
        v.putAll(obj("specific_type_name", type[1], "licence_appointments", appointments, "can_new_licence_appointment", open && a == null && "member".equals(str(p, "process_type")),
                "can_member_download_licence", open, "can_member_upload_attachment", open && !"auditing".equals(type[0])));
        return v;
    }

    /** The member's violation of car_id that can still take a licence appointment. */
    static JsonObject bookable(Request q) {
        String car = q.required("car_id", "缺少车辆");
        for (JsonObject p : CurrentMineApi.mine(q, "peccancies")) {
            if (str(p, "car_no").equals(car) && Boolean.TRUE.equals(peccancy(q.state, p).get("can_new_licence_appointment"))) return p;
        }
        throw ApiError.fail("该车辆没有需要预约领取证照的违章");
    }

    /** Two-hour slots within the store's hours, tomorrow and the 6 days after, less those booked. */
    static List<Map<String, Object>> slots(State s, JsonObject p) {
        State.Store st = s.store(str(p, "store_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate day = s.now().toLocalDate();
        for (int d = 1; d <= 7; d++) {
            for (LocalTime t = LocalTime.parse(st.open_time); !t.plusHours(2).isAfter(LocalTime.parse(st.close_time)); t = t.plusHours(2)) {
                String from = LocalDateTime.of(day.plusDays(d), t).format(State.MINUTE), to = LocalDateTime.of(day.plusDays(d), t.plusHours(2)).format(State.MINUTE);
                boolean taken = false;
                for (JsonObject a : s.<JsonObject>list("licence_appointments")) taken |= str(a, "store_id").equals(st.id) && str(a, "expected_take_at").equals(from);
                if (!taken) out.add(obj("expected_take_at", from, "expected_take_at_end", to, "store_id", st.id));
            }
        }
        return out;
    }

    // ---- points ---------------------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static List<Map<String, Object>> exchanges(State s) {
        return s.list("score_exchanges");
    }

    static void addScore(State s, State.Member m, int change, String desc) {
        m.score += change;
        JsonObject d = new JsonObject();
        d.addProperty("member_id", m.id);
        d.addProperty("desc", desc);
        d.addProperty("trans_date", s.now().format(State.MINUTE));
        d.addProperty("change_score", (change > 0 ? "+" : "") + change);
        d.addProperty("total_score", m.score);
        s.list("score_details").add(d);
    }

    static JsonObject mallGood(Request q, String id) {
        for (JsonObject g : q.state.<JsonObject>list("mall_goods")) if (str(g, "id").equals(id)) return g;
        throw ApiError.fail("商品不存在");
    }

    /** Exchanges of the good the member has made (paid or waiting for payment). */
    static int taken(State s, State.Member m, JsonObject g) {
        int n = 0;
        for (Map<String, Object> x : exchanges(s)) if (x.get("member_id").equals(m.id) && x.get("score_good_id").equals(str(g, "id"))) n += Integer.parseInt((String) x.get("exchange_num"));
        return n;
    }

    /** Why the member can't exchange n of the good now, or null. */
    static String refusal(State s, State.Member m, JsonObject g, int n) {
        String now = s.now().format(State.MINUTE);
        if (!str(g, "member_category").isEmpty()) return "仅限轻松租" + str(g, "member_category").toUpperCase() + "会员兑换";
        if (!str(g, "exchanged_start_time").isEmpty() && now.compareTo(str(g, "exchanged_start_time")) < 0) return "暂未开始";
        if (!str(g, "exchanged_end_time").isEmpty() && now.compareTo(str(g, "exchanged_end_time")) > 0) return "兑换已结束";
        if (g.get("stock").getAsInt() <= 0) return "库存不足";
        if (n < 1) return "兑换数量至少为1";
        if (n > g.get("stock").getAsInt()) return "库存不足";
        if (taken(s, m, g) + n > g.get("max_exchange").getAsInt()) return "超过每人可兑换数量";
        if (m.score < g.get("score").getAsInt() * n) return "积分不足";
        return null;
    }

    /** model/IntegralGoodDetailEntity (and the goods entries of the lists). */
    static Map<String, Object> good(State s, State.Member m, JsonObject g) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) v.put(e.getKey(), e.getValue());
        String why = refusal(s, m, g, 1);
        int score = g.get("score").getAsInt();
        v.putAll(obj("can_exchange", why == null, "unsatisfied_msg", nz(why), "good_category", str(g, "good_category_name"), "status", "on_sale",
                "allow_exchange_num", why != null ? 0 : Math.min(Math.min(g.get("stock").getAsInt(), g.get("max_exchange").getAsInt() - taken(s, m, g)), score == 0 ? 99 : m.score / score),
                "note_ckeditors", new ArrayList<>()));
        return v;
    }

    /** A good marked need_captcha wants an SMS code the member has had checked (members/check_exchange_captcha.json keeps it in "verified_codes"). */
    static boolean needCaptcha(State s, State.Member m, JsonObject g) {
        return g.has("need_captcha") && g.get("need_captcha").getAsBoolean()
                && s.<Map<String, Object>>list("verified_codes").stream().noneMatch(v -> m.id.equals(v.get("member_id")) && EXCHANGE_CODE.equals(v.get("type")));
    }

    /** Checks and records an exchange of n of g (points are spent by paid(...)); the record. */
    static Map<String, Object> exchange(Request q, JsonObject g, int n, String addressId) {
        State.Member m = q.member();
        String why = refusal(q.state, m, g, n);
        if (why != null) throw ApiError.fail(why);
        if (needCaptcha(q.state, m, g)) throw ApiError.fail("请先完成短信验证");
        Map<String, Object> address = null;
        if ("real_reward".equals(str(g, "exchange_type"))) {
            if (Json.blank(addressId)) throw ApiError.fail("请选择收货地址");
            address = address(q, addressId);
        }
        q.state.<Map<String, Object>>list("verified_codes").removeIf(v -> m.id.equals(v.get("member_id")) && EXCHANGE_CODE.equals(v.get("type")));
        boolean ticket = "virtual_reward".equals(str(g, "exchange_type"));
        String no = "SG" + q.state.now().toLocalDate().toString().replace("-", "") + q.state.nextId("score_exchange");
        Map<String, Object> x = obj("score_good_no", no, "member_id", m.id, "score_good_id", str(g, "id"), "score_good_name", str(g, "name"),
                "score_good_note", str(g, "note"), "score_good_pic_url", str(g, "pic_url"), "score_good_detail_pic_url", str(g, "detail_pic_url"),
                "exchange_num", String.valueOf(n), "score_charge", g.get("score").getAsInt() * n, "amount", (int) Math.round(g.get("money").getAsDouble() * n),
                "created_at", q.state.now().format(State.MINUTE), "paid", false, "delivery_status", "待支付",
                "receiver_name", address == null ? null : address.get("name"), "receiver_mobile", address == null ? null : address.get("mobile"),
                "receiver_address", address == null ? null : address.get("address"), "tracking_company", null, "tracking_number", null,
                "ticket_code", ticket ? "TK" + no : null, "ticket_code_password", ticket ? no.substring(no.length() - 6) : null,
                "ticket_code_expire_at", ticket ? q.state.now().plusDays(90).toLocalDate().toString() : null);
        exchanges(q.state).add(x);
        return x;
    }

    /** The seeded tasks with the member's status: completed once claimed, wait_receive when its condition holds, else normal. */
    static List<Map<String, Object>> tasks(State s, State.Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean returned = false;
        for (State.Order o : s.ordersOf(m.id)) returned |= State.Order.RETURNED.equals(o.status);
        for (JsonObject t : s.<JsonObject>list("score_tasks")) {
            String cond = str(t, "condition");
            boolean met = "register".equals(cond) || "real_name".equals(cond) && m.real_name_validated || "first_return".equals(cond) && returned
                    || "address".equals(cond) && !s.list("addresses:" + m.id).isEmpty();
            String status = s.list("score_tasks_done").contains(m.id + ":" + str(t, "id")) ? "completed" : met ? "wait_receive" : "normal";
            out.add(obj("id", str(t, "id"), "code", str(t, "code"), "name", str(t, "name"), "description", str(t, "description"),
                    "button_name", status.equals("wait_receive") ? "领取" : str(t, "button_name"), "pre_task_codes", str(t, "pre_task_codes"),
                    "score", t.get("score").getAsInt(), "status", status, "link", str(t, "android_class").isEmpty() ? null : obj("android", obj("className", str(t, "android_class")))));
        }
        return out;
    }

    // ---- invitations ----------------------------------------------------------------------------------

    static JsonObject activity(State s) {
        return s.<JsonObject>list("invitation_activities").get(0);
    }

    /** model/RecommendRecord: counts of both kinds, and a page of the records of type (none when null). */
    static Map<String, Object> records(Request q, String type) {
        State.Member m = q.member();
        JsonObject a = activity(q.state);
        List<Object> success = new ArrayList<>(), waiting = new ArrayList<>();
        for (State.Member f : q.state.members.values()) {
            if (m.mobile.equals(f.referrer_mobile)) success.add(obj("id", f.id, "mobile", Views.mask(f.mobile, 3, 4), "status", "success",
                    "register_gift_desc", str(a, "register_gift_desc"), "take_car_gift_desc", str(a, "take_car_gift_desc"), "updated_at", nz(f.created_at)));
        }
        for (JsonObject i : CurrentMineApi.mine(q, "invitations")) {
            if (q.state.memberByMobile(str(i, "mobile")) == null) waiting.add(obj("id", str(i, "id"), "mobile", Views.mask(str(i, "mobile"), 3, 4),
                    "status", "waiting", "register_gift_desc", "（待注册）", "take_car_gift_desc", "", "updated_at", str(i, "updated_at")));
        }
        List<Object> page = type == null ? new ArrayList<>() : CurrentMineApi.page(q, "success".equals(type) ? success : waiting);
        return obj("success", obj("count", success.size(), "t_status", "邀请成功"), "waiting", obj("count", waiting.size(), "t_status", "待注册"), "records", page);
    }

    // ---- addresses --------------------------------------------------------------------------------------

    static Map<String, Object> address(Request q, String id) {
        for (Map<String, Object> a : q.state.<Map<String, Object>>list("addresses:" + q.member().id)) if (a.get("id").equals(id)) return a;
        throw ApiError.fail("收货地址不存在");
    }

    static boolean district(State s, String province, String city, String district) {
        for (JsonObject p : s.<JsonObject>list("provinces")) {
            if (!str(p, "name").equals(province)) continue;
            for (JsonElement cid : p.getAsJsonArray("city_ids")) {
                State.City c = s.city(cid.getAsInt());
                for (State.Area a : s.areas) if (c.name.equals(city) && a.city_id == c.id && a.name.equals(district)) return true;
            }
        }
        return false;
    }
}
