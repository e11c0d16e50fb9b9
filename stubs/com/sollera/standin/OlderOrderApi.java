// Stand-in for the rental company's API server (used by tests and the start command): older API, orders and payment.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * network/ApiService.java paths of the older order screens (OrderConfirm, SelectPreAuthorization, the order list,
 * ShowOrderDetail, OrderCancel, PayActivity and its gateways, PaySuccess, renters, vehicle examination, add-ons,
 * insurance, store change, deposit), in the shapes of model/*.java. The orders, tickets and prices are those of
 * State (the current app's), so both apps see one order alike.
 * Records: per order "payments:" (payment requests, pending), "auth_requests:", "insurances:", "documents:";
 * per member "renters:"; "pay_notices" (what the SDKs reported). Nothing here confirms a payment.
 */
final class OlderOrderApi implements Router.Routes {
    /** Older pay_type → gateway code of PayGatewayFragment / PayActivity, and its name. */
    static final String[][] GATEWAYS = {{"alipay_app", "alipay_app", "支付宝支付", "推荐"}, {"wechat_app", "wechat_app", "微信支付", "快捷"},
            {"unionpay_token", "unionpay_token", "银联卡支付", "已绑卡"}, {"grcbank_app", "grcbank", "广州农商银行", "网银"},
            {"abc_credit_pay_m", "abcpay", "农行掌银快捷支付", "网银"}, {"bocpay", "bocpay", "中国银行", "网银"}, {"jdpay", "jdpay", "京东支付", "快捷"}};

    @Override
    public void register(Router r) {
        // OrderConfirmService.getTrafficRestriction: take_store_id, return_store_id, car_category_id → TrafficRestrictionEntity
        r.get("/stores/traffic_restriction.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Integer> cities = new ArrayList<>();
            for (String id : new String[]{q.param("take_store_id"), q.param("return_store_id")}) {
                int city = CurrentHomeApi.store(q, id).city_id;
                if (!cities.contains(city)) cities.add(city);
            }
            for (JsonElement e : CurrentHomeApi.seedList("traffic_restrictions")) {
                JsonObject t = e.getAsJsonObject();
                if (!cities.contains(t.get("city_id").getAsInt())) continue;
                out.add(obj("city_id", t.get("city_id").getAsInt(), "city_name", q.state.city(t.get("city_id").getAsInt()).name,
                        "rule", t.get("rule").getAsString(), "need_confirm", t.get("need_confirm").getAsBoolean(),
                        "confirm_content", t.get("confirm_content").getAsString()));
            }
            return out;
        });
        // getLeaseGoods: store_id, take_at, return_at, car_category_id → LeaseGoodsEntity: goods the booking must take (none in the seed)
        r.get("/promotions/lease_goods.json", q -> {
            State.Category c = CurrentBookingApi.category(q, q.param("car_category_id"));
            List<String> ids = new ArrayList<>(), codes = new ArrayList<>();
            for (String id : c.addition_ids) {
                State.Addition a = q.state.addition(id);
                if (a.single_selection) {
                    ids.add(a.id);
                    codes.add(a.item_code);
                }
            }
            return obj("lease_good_notice", "该门店取车须购买租赁物品，不可取消", "lease_good_ids", ids, "lease_good_codes", codes);
        });
        // getRecommedInsurance: the OTA insurances of the seed's "ota_insurances" list → InsuranceRecommandEntity
        r.get("/ota_insurances/recommand.json", q -> {
            List<Map<String, Object>> data = insurances(q.state);
            // an insured person added to an order (AddPolicyHoldersActivity) is priced for the period asked: price per day × days
            if (!Json.blank(q.param("expected_take_at")) && !Json.blank(q.param("expected_return_at"))) {
                int days = State.days(q.param("expected_take_at"), q.param("expected_return_at"));
                for (Map<String, Object> d : data) {
                    @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) d.get("attributes");
                    a.putAll(obj("day", days, "price", Double.parseDouble((String) a.get("price_per_day")) * days));
                }
            }
            return obj("data", data);
        });
        // getOrderConfirmDiscount (store_id, car_category_id, take_at, return_at, promotion_ids, addition_ids) and
        // getReletDiscount (order_id, relet_end_at, promotion_ids) → OrderDiscountEntity: the member's coupons
        r.get("/promotions/available.json", OlderOrderApi::discounts);
        // ComputePriceService.computeOrderPrice → ComputePrice
        r.get("/orders/compute_price.json", OlderOrderApi::computePrice);
        // IdentityService.checkCertificates: expected_return_at → CheckCertificatesEntity
        r.post("/members/check_certificates.json", q -> {
            State.Member m = q.member();
            String until = q.param("expected_return_at", q.state.now().format(State.MINUTE)).substring(0, 10);
            return obj("is_id_number_outdated", !Json.blank(m.id_end_at) && m.id_end_at.compareTo(until) < 0,
                    "is_driver_license_outdated", !Json.blank(m.driver_license_end_at) && m.driver_license_end_at.compareTo(until) < 0);
        });
        // OrderConfirmService.createOrder: {order, renter, insurance_order, latitude, longitude} → OrderCreateEntity
        r.post("/orders.json", OlderOrderApi::createOrder);
        // OrderFragment: status (0 all, 8 unpaid, 9 to take, 11 renting, 15 to evaluate, 5 returned), page, per_page → Order
        r.get("/orders/order_list.json", OlderOrderApi::orderList);
        // getOrderDetail → OrderDetail
        r.get("/orders/{id}.json", q -> detail(q.state, CurrentOrderApi.order(q)));
        // getOrderCancelNotice: id → OrderCancelNoticeEntity (a paid order loses its coupon and is refunded)
        r.get("/orders/cancel_fee_notice.json", q -> {
            State.Order o = CurrentOrderApi.order(q, q.required("id", "缺少订单号"));
            if (!CurrentOrderApi.cancellable(o)) throw ApiError.fail("当前订单状态不可取消");
            String reason = o.paid > 0 ? "取消后已付¥" + CurrentOrderApi.fmt(o.paid) + "将原路退回" + (o.ticket_id == null ? "" : "，优惠券退回账户") : "";
            return obj("show_alert", o.paid > 0 || o.ticket_id != null, "cancel_fee", obj("reason", o.ticket_id != null && o.paid == 0 ? "取消后优惠券退回账户" : reason));
        });
        // cancelOrder: cancel_option (a key of order_cancel_reason), other_reason → CancelOrder
        r.put("/orders/{id}/cancel.json", OlderOrderApi::cancel);
        // getPayGateways: order_id, is_easy_rent_able → PayTypeEntity
        r.get("/payments/pay_gateways.json", q -> {
            if (Json.blank(q.param("order_id"))) return OlderEasyRentApi.topUpGateways(q); // a membership top-up has no order
            State.Order o = CurrentOrderApi.order(q, q.required("order_id", "缺少订单号"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] g : GATEWAYS) {
                List<Map<String, Object>> cards = new ArrayList<>();
                if ("unionpay_token".equals(g[0])) {
                    for (Map<String, Object> c : q.state.<Map<String, Object>>list("bank_cards:" + o.member_id)) {
                        cards.add(obj("id", c.get("id"), "bank_name", c.get("bank_name"), "short_card_no", c.get("card_no"), "url", ""));
                    }
                }
                out.add(obj("code", g[1], "name", g[2], "cards", cards, "logo_image", "{base}/static/pay/" + g[0] + ".png",
                        "is_able_use", !"unionpay_token".equals(g[0]) || !cards.isEmpty(), "discount_title", g[3]));
            }
            return obj("pay_gateways", out);
        });
        // getOrderAlipay / getWechatPayInfo / payByGRC / getABCPayInfo / getBOCPayInfo / getJingDongPayInfo / payByBankCard /
        // payByBalance: pay_type, id, promotion_id, prior_gateway → the payment request of that gateway (pending)
        r.get("/orders/pay.json", OlderOrderApi::pay);
        // payResponse (BalanceService.checkBalancePassword): result, pay_pwd, gateway → NewPayResponseEntity
        r.patch("/payments/new_pay_response.json", OlderOrderApi::payResponse);
        // downloadOrderPfd: the rental contract (after pick-up) and downloadExaminationPdf: examination_type → the inspection sheet, as PDF
        r.get("/orders/{id}/renter_sign_form", q -> CurrentOrderApi.pdf(CurrentOrderApi.contract(q.state, CurrentOrderApi.order(q))));
        r.get("/orders/{id}/vehicle_examination_sign_form", CurrentOrderApi::inspectionSheet);
        // getVehicleExaminationDetail → VehicleExaminationDetailEntity: per car, the pick-up and return checks side by side
        r.get("/orders/{id}/vehicle_examination_detail.json", OlderOrderApi::examination);
        // purchaseOrderAdditionServices: addition_ids[] → OrderAdditionServicesPurchaseEntity
        r.post("/orders/{id}/add_additions.json", q -> {
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (String id : q.multi.getOrDefault("addition_ids[]", new ArrayList<>())) ids.add(id);
            JsonObject body = new JsonObject();
            body.add("addition_ids", ids);
            q.json = body;
            CurrentOrderApi.addAdditions(q);
            return obj("is_ok", true);
        });
        // purchaseInsurance / purchaseInsuranceAppendPassenger: reocar_order_id, insurance_id, quantity → InsurancePurchaseEntity
        r.post("/insurance_orders.json", q -> {
            State.Order o = CurrentOrderApi.order(q, q.required("reocar_order_id", "缺少订单号"));
            if (!CurrentOrderApi.cancellable(o)) throw ApiError.fail("当前订单状态不可购买保险");
            JsonObject item = new JsonObject();
            item.addProperty("insurance_id", q.required("insurance_id", "请选择保险"));
            item.addProperty("count", q.integer("quantity", 1));
            Map<String, Object> rec = buyInsurance(q.state, o, item);
            // purchaseInsuranceAppendPassenger's body {"insurant": {name, credentials_no}}: whom the policy insures (else the renter)
            JsonObject insurant = q.jsonObject().has("insurant") ? q.jsonObject().getAsJsonObject("insurant") : null;
            if (insurant != null) rec.putAll(obj("insurant_name", insurant.get("name").getAsString(), "credentials_no", insurant.get("credentials_no").getAsString()));
            return rec;
        });
        // getLongRentDepositAlipay / getOrderWechatPayInfo: pay_type, id → the deposit's payment request (pending)
        r.get("/orders/pay_deposit.json", CurrentOrderApi::payDeposit);
        // member renters (MemberRenterListActivity, EditMemberRenterActivity): list, add (form), edit (query)
        r.get("/member_renters.json", q -> q.state.list("renters:" + q.member().id));
        r.post("/member_renters.json", q -> saveRenter(q, null));
        r.put("/member_renters/{id}.json", q -> saveRenter(q, q.path("id")));
        // UploadCertificationActivity: uploadOrderDetailCertification (multipart images) and downloadOrderDetailCertification: file_path
        r.post("/orders/{id}/upload_document_images.json", OlderOrderApi::uploadDocuments);
        r.get("/base_services/download_file.json", OlderOrderApi::downloadDocument);
        // CreditAuthService.freezeAlipayFundAuth: order_id (none before the order), auth_type, amount, app_id → AlipayAuthEntity; and
        // checkAlipayFundAuth: transaction_number → whether Alipay confirmed it (nothing confirms here)
        r.get("/payments/alipay_fund_auth_freeze.json", CurrentOrderApi::fundAuthFreeze);
        r.post("/payments/alipay_fund_auth_check", q -> {
            String no = q.required("transaction_number", "缺少授权流水号");
            List<String> keys = new ArrayList<>(Arrays.asList("auth_requests:member:" + q.member().id));
            for (State.Order o : q.state.ordersOf(q.member().id)) keys.add("auth_requests:" + o.id);
            for (String key : keys) {
                for (Map<String, Object> rec : q.state.<Map<String, Object>>list(key)) {
                    if (no.equals(rec.get("transaction_number"))) throw ApiError.fail("支付宝授权未完成");
                }
            }
            throw ApiError.fail("授权记录不存在");
        });
        // changeOrderStore: order_id, store_id → ChangeStore: a booking not yet taken moves (pick-up and return) to a store of the
        // same city offering its class; the price is the class's, so it stays
        r.get("/stores/change_store.json", q -> {
            State.Order o = CurrentOrderApi.order(q, q.required("order_id", "缺少订单号"));
            State.Store to = CurrentHomeApi.store(q, q.param("store_id")), from = q.state.store(o.take_store_id);
            if (!CurrentOrderApi.cancellable(o)) throw ApiError.fail("当前订单状态不可修改门店");
            if (!o.take_store_id.equals(o.return_store_id)) throw ApiError.fail("异地异店取还车订单暂不支持修改门店");
            if (to.id.equals(from.id)) throw ApiError.fail("请选择其他门店");
            if (to.city_id != from.city_id) throw ApiError.fail("只能修改为同城门店");
            if (!q.state.category(o.category_id).store_ids.contains(to.id)) throw ApiError.fail("该门店暂无此车型");
            if (OlderRentApi.left(q.state, to.id, o.category_id, o.take_at, o.return_at) <= 0) throw ApiError.fail("该门店此车型已约满");
            o.take_store_id = to.id;
            o.return_store_id = to.id;
            return obj("code", 0, "msg", "门店已修改为" + to.name);
        });
        // isOrderCanPay → OrderCanpay
        r.post("/orders/{id}/check_pay_status.json", q -> {
            State.Order o = CurrentOrderApi.order(q);
            return obj("can_pay", payable(o));
        });
    }

    // ---- order confirm ------------------------------------------------------------------------------

    /** InsuranceRecommandEntity's data: the seed's OTA insurance products. */
    static List<Map<String, Object>> insurances(State s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : s.list("ota_insurances")) {
            JsonObject i = (JsonObject) o;
            out.add(obj("id", i.get("id").getAsString(), "attributes", obj("check", false, "insurance_type", i.get("insurance_type").getAsString(),
                    "insurance_type_zh", i.get("name").getAsString(), "price_per_day", CurrentOrderApi.fmt(i.get("price_per_day").getAsDouble()),
                    "insured_amount_zh", i.get("insured_amount_zh").getAsString(), "picc", false, "provider_name_zh", i.get("provider").getAsString(),
                    "quantity_limit", obj("quantity_min", 1, "quantity_max", i.get("quantity_max").getAsInt()), "quantity_purchase", 1,
                    "with_passengers", false, "passenger_eak_info", null,
                    // what one copy pays: the insured amount per person (a copy a person)
                    "insured_info", Arrays.asList(obj("name", "意外身故/伤残", "countable", true, "value", 20, "unit", "万元"),
                            obj("name", "保障期间", "countable", false, "value", 1, "unit", "个租期")),
                    "help_info", obj("guide", Arrays.asList(i.get("guide").getAsString()), "tags", new ArrayList<>()))));
        }
        return out;
    }

    static JsonObject insurance(State s, String id) {
        for (Object o : s.list("ota_insurances")) if (((JsonObject) o).get("id").getAsString().equals(id)) return (JsonObject) o;
        throw ApiError.fail("保险产品不存在");
    }

    /** OrderDiscountEntity rows: the member's coupons, available when they fit the booking's (or the relet's) rent. */
    static List<Map<String, Object>> discounts(Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> chosen = CurrentBookingApi.ids(q.param("promotion_ids"));
        for (Map<String, Object> c : CurrentBookingApi.available(q)) {
            // asked with a choice (ReletService.compareOrderDiscount): only what goes with it, one coupon an order
            if (!chosen.isEmpty() && !chosen.contains((String) c.get("id"))) continue;
            boolean available = (Boolean) c.get("available");
            out.add(obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "code", c.get("code"),
                    "promotion_type", "coupon", "available", available, "effective_end_at", c.get("effective_end_at"),
                    "ticket_type", Json.GSON.toJson(obj("category", "C", "amount", CurrentOrderApi.fmt((Double) c.get("amount")), "numbers", 1)),
                    "need_good_codes", new ArrayList<>(), "can_mult", false, "selected", chosen.contains((String) c.get("id")),
                    "selectable", available,
                    "unavailable_description", available ? "" : c.get("limitation")));
        }
        return out;
    }

    /** ComputePriceResult: the current app's price, with the older app's pre-authorisation ways. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> computePrice(Request q) {
        Map<String, Object> p = CurrentBookingApi.computePrice(q);
        State.Member m = q.memberOrNull();
        // asked to recommend (non_recommend=false) with no coupon chosen: the member's coupon taking most off this rent
        if (m != null && "false".equals(q.param("non_recommend")) && Json.blank(q.param("promotion_ids"))) {
            double subtotal = q.state.category(q.param("car_category_id")).daily_price * ((Number) p.get("addition_lease")).intValue();
            State.Ticket best = null;
            for (State.Ticket t : q.state.ticketsOf(m.id)) {
                if (q.state.usable(t, subtotal) && (best == null || q.state.coupon(t.coupon_id).amount > q.state.coupon(best.coupon_id).amount)) best = t;
            }
            if (best != null) {
                q.params.put("promotion_ids", best.id);
                p = CurrentBookingApi.computePrice(q);
            }
        }
        JsonObject pre = q.state.baseValues.get("pre_auth_amount").getAsJsonObject();
        double takeCar = pre.get("take_car").getAsDouble(), violation = pre.get("violation").getAsDouble();
        boolean hasCard = m != null && !q.state.list("bank_cards:" + m.id).isEmpty(), realName = m != null && m.real_name_validated;
        boolean easyRent = m != null && OlderEasyRentApi.bookingLevel(q.state, m.id) != null;
        p.put("pre_authorization_price", CurrentOrderApi.fmt(takeCar));
        p.put("day_rents", OlderRentApi.dayRents(q, p)); // DayRentActivity's days
        // the insurances ticked on the form: price per day × days × count each
        String insuranceOrder = q.param("insurance_order");
        if (!Json.blank(insuranceOrder) && insuranceOrder.trim().startsWith("[")) {
            int days = (Integer) p.get("rent_days");
            double extra = 0;
            for (JsonElement e : com.google.gson.JsonParser.parseString(insuranceOrder).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject(), ins = insurance(q.state, item.get("id").getAsString());
                int count = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                double amount = ins.get("price_per_day").getAsDouble() * days * count;
                extra += amount;
                ((List<Map<String, Object>>) p.get("price_detail")).add(obj("code", ins.get("insurance_type").getAsString(), "name", ins.get("name").getAsString(),
                        "value", amount, "price_per_day", ins.get("price_per_day").getAsDouble()));
            }
            p.put("amount", (Double) p.get("amount") + extra);
            p.put("pre_pay_amount", p.get("amount"));
        }
        p.put("available_auth_types", obj(
                "zmxy", authWay("芝麻信用", "信用分650以上可免取车和违章押金", realName, true, "完成实名认证后可用", takeCar, violation),
                "credit_card", authWay("信用卡", "取车时冻结信用卡额度¥" + CurrentOrderApi.fmt(takeCar), true, !hasCard, "", takeCar, violation),
                "xbxy", authWay("小白信用", "小白信用分达标可免押金", realName, m == null || OlderEasyRentApi.xbxy(q.state, m.id) == null, "完成实名认证后可用", takeCar, violation),
                "easy_rent", authWay("轻松租", easyRent ? "轻松租会员，免押金租车" : "开通轻松租会员，免押金租车", easyRent, !easyRent, "暂未开通轻松租", takeCar, violation)));
        return p;
    }

    static Map<String, Object> authWay(String name, String desc, boolean available, boolean needAuth, String reason, double takeCar, double violation) {
        Map<String, Object> a = CurrentOrderApi.auth(name, desc, takeCar, violation);
        a.put("available", available);
        a.put("need_to_authorize", needAuth);
        a.put("authorized", !needAuth);
        a.put("take_car_pre_auth_status", needAuth ? "join" : "authorized");
        a.put("reason", available ? "" : reason);
        return a;
    }

    static Map<String, Object> createOrder(Request q) {
        Map<String, Object> v = CurrentBookingApi.createOrder(q);
        String id = (String) v.get("id");
        State.Order o = q.state.orders.get(id);
        JsonObject body = q.jsonObject();
        if (body.has("insurance_order") && body.get("insurance_order").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("insurance_order")) buyInsurance(q.state, o, e.getAsJsonObject());
        }
        return obj("id", id, "order_no", id);
    }

    /** One insurance {insurance_id|id, count|quantity} bought on an order: price per day × days × count, added to the order. */
    static Map<String, Object> buyInsurance(State s, State.Order o, JsonObject item) {
        String id = item.has("insurance_id") ? item.get("insurance_id").getAsString() : item.get("id").getAsString();
        JsonObject ins = insurance(s, id);
        int count = item.has("count") ? item.get("count").getAsInt() : item.has("quantity") ? item.get("quantity").getAsInt() : 1;
        if (count < 1 || count > ins.get("quantity_max").getAsInt()) throw ApiError.fail("投保份数须在1到" + ins.get("quantity_max").getAsInt() + "之间");
        double amount = ins.get("price_per_day").getAsDouble() * o.days * count;
        Map<String, Object> rec = obj("id", "I" + s.nextId("insurance_order"), "insurance_id", id, "insurance_type", ins.get("insurance_type").getAsString(),
                "insurance_type_zh", ins.get("name").getAsString(), "count", count, "amount", amount, "created_at", s.now().format(State.MINUTE));
        s.list("insurances:" + o.id).add(rec);
        o.addition_amount += amount;
        o.amount += amount;
        return rec;
    }

    /** The ID types EditMemberRenterActivity offers, by the position sent as id_type. */
    static final List<String> ID_TYPES = Arrays.asList("身份证", "护照", "回乡证");

    /** OrderConfirmRentMembersEntity rows: name, mobile, id_type (by name), id_number; a renter may be edited. */
    static Object saveRenter(Request q, String id) {
        State.Member m = q.member();
        String name = q.required("name", "请输入租车人姓名"), mobile = q.required("mobile", "请输入手机号"), number = q.required("id_number", "请输入证件号");
        if (!State.isMobile(mobile)) throw ApiError.fail("手机号格式错误");
        int type = q.integer("id_type", 0);
        if (type < 0 || type >= ID_TYPES.size()) throw ApiError.fail("证件类型错误");
        if (type == 0 && !number.matches("\\d{17}[\\dXx]")) throw ApiError.fail("身份证号格式错误");
        List<Map<String, Object>> renters = q.state.list("renters:" + m.id);
        Map<String, Object> r = null;
        for (Map<String, Object> x : renters) {
            if (x.get("id").equals(id)) r = x;
            else if (x.get("id_number").equals(number)) throw ApiError.fail("该证件号的租车人已存在");
        }
        if (id != null && r == null) throw ApiError.fail("租车人不存在");
        if (r == null) {
            r = obj("id", "MR" + q.state.nextId("renter"), "selected", false, "is_edit", true);
            renters.add(r);
        }
        r.putAll(obj("name", name, "mobile", mobile, "encryptMobile", Views.mask(mobile, 3, 4), "id_type", ID_TYPES.get(type), "id_number", number));
        return r;
    }

    /** VehicleExaminationDetailEntity: one group per car, items compared between its pick-up and return checks. */
    static Map<String, Object> examination(Request q) {
        State.Order o = CurrentOrderApi.order(q);
        Map<String, Map<String, Object>> take = new java.util.LinkedHashMap<>(), back = new java.util.LinkedHashMap<>();
        for (Map<String, Object> ck : q.state.<Map<String, Object>>list("vehicle_checks:" + o.id)) {
            ("take".equals(ck.get("kind")) ? take : back).put((String) ck.get("car_no"), ck);
        }
        if (take.isEmpty()) throw ApiError.fail("取车后才能查看验车详情");
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : take.entrySet()) {
            Map<String, Object> t = e.getValue(), b = back.get(e.getKey());
            List<Map<String, Object>> items = new ArrayList<>();
            String tk = t.get("km") + "公里", bk = b == null ? "" : b.get("km") + "公里";
            items.add(examItem("车辆信息", "里程", tk, bk, "", "", false));
            String tc = nz((String) t.get("comment")), bc = b == null ? "" : nz((String) b.get("comment"));
            boolean differs = b != null && !bc.isEmpty() && !bc.equals(tc);
            items.add(examItem("外观", "车况", tc.isEmpty() ? "正常" : "异常", b == null ? "" : bc.isEmpty() ? "正常" : "异常", tc, bc, differs));
            groups.add(obj("car_no", e.getKey(), "not_normal_count", differs ? 1 : 0, "items", items));
        }
        return obj("vehicle_examinations", groups);
    }

    static Map<String, Object> examItem(String parent, String name, String takeStatus, String returnStatus, String takeNote, String returnNote, boolean differs) {
        return obj("parent_name", parent, "name", name, "take_status", takeStatus, "return_status", returnStatus, "take_note", takeNote,
                "return_note", returnNote, "take_pics", new ArrayList<>(), "return_pics", new ArrayList<>(), "difference_status", differs);
    }

    /** The photos of an order's renter documents, kept under "documents:<order>" (identifier: the part's name) and served back by path. */
    static Object uploadDocuments(Request q) {
        State.Order o = CurrentOrderApi.order(q);
        if (q.files.isEmpty()) throw ApiError.fail("请上传证件照片");
        List<Map<String, Object>> docs = q.state.list("documents:" + o.id);
        for (Request.Upload f : q.files) {
            docs.removeIf(d -> f.name.equals(d.get("identifier")));
            String path = "orders/" + o.id + "/" + f.name;
            docs.add(obj("identifier", f.name, "url", path, "content_type", f.contentType, "bytes", f.bytes));
        }
        return obj("count", docs.size());
    }

    /** file_path: the comma-joined paths of the photos wanted (blanks skipped) → each as {path, data: a data URI}. */
    static Object downloadDocument(Request q) {
        State.Member m = q.member();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String path : q.required("file_path", "缺少文件路径").split(",")) {
            String[] parts = path.trim().split("/");
            if (path.trim().isEmpty()) continue;
            if (parts.length != 3) throw ApiError.fail("文件不存在：" + path);
            State.Order o = CurrentOrderApi.order(q, parts[1]);
            Map<String, Object> found = null;
            for (Map<String, Object> d : q.state.<Map<String, Object>>list("documents:" + o.id)) if (d.get("url").equals(path.trim())) found = d;
            if (found == null || !o.member_id.equals(m.id)) throw ApiError.fail("文件不存在：" + path);
            out.add(obj("path", path.trim(), "data", "data:" + found.get("content_type") + ";base64," + java.util.Base64.getEncoder().encodeToString((byte[]) found.get("bytes"))));
        }
        return out;
    }

    // ---- list, detail, cancel -------------------------------------------------------------------------

    /** The current app's list (the older tabs' statuses included), each row with the older models' fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> orderList(Request q) {
        Map<String, Object> page = CurrentOrderApi.orderList(q);
        for (Map<String, Object> row : (List<Map<String, Object>>) page.get("orders")) older(q.state, q.state.orders.get((String) row.get("id")), row);
        return page;
    }

    /** The fields whose meaning or type differs in the older models (model/Order.java, OrderDetail.java). */
    static Map<String, Object> older(State s, State.Order o, Map<String, Object> v) {
        boolean unpaid = payable(o);
        Map<String, Object> inv = OlderServiceApi.invoiceOf(s, o), invoice = inv == null ? null
                : obj("id", inv.get("id"), "type", inv.get("type"), "invoice_category", inv.get("invoice_category"));
        boolean returned = State.Order.RETURNED.equals(o.status);
        v.put("pay_status", unpaid);
        v.put("order_group", obj("amount", CurrentOrderApi.fmt(o.amount), "due_payment", CurrentOrderApi.dueIn(o), "paid_amount", o.paid, "permit_cancel", CurrentOrderApi.cancellable(o)));
        v.put("can_issue_invoice", returned && invoice == null);
        v.put("invoice_info", invoice != null ? invoice : returned ? obj("id", "", "type", "", "invoice_category", "") : null);
        v.put("one_more_order", State.Order.RETURNED.equals(o.status) || State.Order.CANCELLED.equals(o.status));
        v.put("order_status_code", CurrentOrderApi.code(o));
        v.put("order_status", CurrentOrderApi.statusText(o));
        v.put("notice", v.get("notices"));
        for (String k : new String[]{"store", "return_car_store"}) {
            @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) v.get(k);
            st.put("tel", st.get("phone"));
            st.put("coordinate", st.get("lng") + "," + st.get("lat")); // the older Store's "longitude,latitude"
        }
        return v;
    }

    static Map<String, Object> detail(State s, State.Order o) {
        Map<String, Object> d = older(s, o, CurrentOrderApi.detail(s, o));
        List<Map<String, Object>> services = new ArrayList<>(), prices = new ArrayList<>(), insurances = new ArrayList<>();
        for (String id : o.addition_ids) {
            State.Addition a = s.addition(id);
            services.add(obj("good_name", a.item_name, "price", CurrentOrderApi.fmt(a.price), "total_price", CurrentOrderApi.fmt(a.price * CurrentOrderApi.count(a, o)),
                    "comment", nz(a.desc)));
        }
        State.Category c = s.category(o.category_id);
        prices.add(obj("name", "车辆租金", "code", "car", "value", CurrentOrderApi.fmt(o.car_amount)));
        if (o.addition_amount > 0) prices.add(obj("name", "增值服务", "code", "addition", "value", CurrentOrderApi.fmt(o.addition_amount)));
        if (o.discount > 0) prices.add(obj("name", "优惠", "code", "discount", "value", "-" + CurrentOrderApi.fmt(o.discount)));
        for (Map<String, Object> i : s.<Map<String, Object>>list("insurances:" + o.id)) {
            insurances.add(obj("insurance_type", i.get("insurance_type"), "insurance_type_zh", i.get("insurance_type_zh"), "count", i.get("count"),
                    "can_append_insurants", true, "purchase_hint", "可为随车人员追加投保"));
        }
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> doc : s.<Map<String, Object>>list("documents:" + o.id)) documents.add(obj("identifier", doc.get("identifier"), "url", doc.get("url")));
        d.put("additional_services", services);
        d.put("price_detail", prices);
        d.put("ota_insurance_order_info", insurances);
        d.put("document_images", documents);
        d.put("due_in", CurrentOrderApi.fmt(CurrentOrderApi.dueIn(o)));
        d.put("total_price", CurrentOrderApi.fmt(o.amount));
        d.put("car_price", CurrentOrderApi.fmt(o.car_amount));
        d.put("rent_day", String.valueOf(o.days));
        d.put("price_lease", c.daily_price);
        d.put("can_vehicle_examination_detail", !s.list("vehicle_checks:" + o.id).isEmpty());
        d.put("take_car_sign_data_uploaded", o.taken_at != null);
        d.put("return_car_sign_data_uploaded", o.returned_at != null);
        d.put("relet_count", 0);
        // the deposit PayRentDepositDialog asks for: the take-car pre-authorisation, while the car is not yet taken; none with Easy Rent as the way
        d.put("need_deposit_amount", "easy_rent".equals(CurrentOrderApi.authType(s, o)) ? "0"
                : CurrentOrderApi.fmt(s.baseValues.get("pre_auth_amount").getAsJsonObject().get("take_car").getAsDouble()));
        d.put("renter_sign_data_uploaded", o.taken_at != null);
        d.put("days_price", null);
        // a paid deposit not yet moved into Easy Rent (DepositToEasyRentDialogFragment)
        d.put("remain_to_transact", OlderEasyRentApi.depositLeft(s, o));
        d.put("can_transfer_to_long_term_mortgage", CurrentOrderApi.cancellable(o) && OlderEasyRentApi.depositLeft(s, o) > 0);
        return d;
    }

    static Object cancel(Request q) {
        State.Order o = CurrentOrderApi.order(q);
        if (!CurrentOrderApi.cancellable(o)) throw ApiError.fail("当前订单状态不可取消");
        JsonElement reasons = q.state.baseValues.get("order_cancel_reason");
        String option = q.param("cancel_option");
        if (option == null || !reasons.getAsJsonObject().has(option)) throw ApiError.fail("请选择取消原因");
        String reason = reasons.getAsJsonObject().get(option).getAsString();
        if (!Json.blank(q.param("other_reason"))) reason = reason + "：" + q.param("other_reason").trim();
        // the current app's cancel names its reasons by app_order_cancel_reason's values, the same keys
        q.params.put("cancel_option", option);
        CurrentOrderApi.cancel(q);
        o.cancel_reason = reason;
        return obj("order_id", o.id);
    }

    // ---- payment ------------------------------------------------------------------------------------

    /** An order takes a payment while something is due on it (the booking, or a relet of a renting order). */
    static boolean payable(State.Order o) {
        return CurrentOrderApi.dueIn(o) > 0 && !State.Order.CANCELLED.equals(o.status) && !State.Order.RETURNED.equals(o.status);
    }

    static Object pay(Request q) {
        State.Order o = CurrentOrderApi.order(q, q.required("id", "缺少订单号"));
        String type = q.required("pay_type", "请选择支付方式");
        String gateway = null;
        for (String[] g : GATEWAYS) if (g[0].equals(type)) gateway = g[0];
        if (gateway == null && !"reocar_pay".equals(type)) throw ApiError.fail("不支持的支付方式：" + type);
        if (!payable(o)) throw ApiError.fail("该订单无需支付");
        State.Member m = q.member();
        boolean withBalance = "reocar_pay".equals(q.param("prior_gateway")) || "reocar_pay".equals(type);
        double due = CurrentOrderApi.dueIn(o), fromBalance = withBalance ? Math.min(m.stored_value, due) : 0;
        if ("reocar_pay".equals(type) && fromBalance < due) throw ApiError.fail("余额不足");
        if ("unionpay_token".equals(type)) {
            boolean known = false;
            for (Map<String, Object> c : q.state.<Map<String, Object>>list("bank_cards:" + m.id)) known |= String.valueOf(c.get("id")).equals(q.param("card_id"));
            if (!known) throw ApiError.fail("请先绑定银行卡");
        }
        String no = "PAY" + o.id + "-" + q.state.nextId("payment");
        double rest = due - fromBalance;
        q.state.list("payments:" + o.id).add(obj("transaction_number", no, "pay_type", type, "amount", rest, "balance_amount", fromBalance,
                "status", "pending", "created_at", q.state.now().format(State.MINUTE)));
        String prior = withBalance ? Json.GSON.toJson(obj("transaction_number", no, "gateway", "reocar_pay", "amount", fromBalance, "order_id", o.id)) : null;
        String money = CurrentOrderApi.fmt(rest);
        switch (type) {
            case "alipay_app":
                return obj("result", "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money + "\",\"subject\":\"租车订单" + o.id
                        + "\"}&method=alipay.trade.app.pay", "code", 0, "prior_pay", prior);
            case "wechat_app":
                return obj("result", obj("appid", "wx-standin", "partnerid", "standin", "prepayid", "prepay-" + no, "package", "Sign=WXPay",
                        "noncestr", no, "timestamp", String.valueOf(q.state.now().toLocalDate().toEpochDay() * 86400), "sign", "unsigned"), "prior_pay", prior);
            case "jdpay":
                return obj("result", obj("order_id", no, "merchant_id", "standin", "sign_data", "amount=" + money), "prior_pay", prior);
            case "grcbank_app":
            case "abc_credit_pay_m":
            case "bocpay":
                // the bank's own web page, where the payment would be made (a stand-in page: nothing is paid there)
                return obj("result", "{base}/static/pay/bank.html?gateway=" + type + "&transaction_number=" + no + "&amount=" + money, "prior_pay", prior);
            default: // unionpay_token, reocar_pay
                return obj("result", Json.GSON.toJson(obj("transaction_number", no, "gateway", type, "amount", money)), "prior_pay", prior);
        }
    }

    /** What an SDK or the password pad reports back; kept as a notice to check, never taken as paid. */
    static Object payResponse(Request q) {
        State.Member m = q.member();
        String gateway = q.required("gateway", "缺少支付方式");
        if ("reocar_pay".equals(gateway)) return OlderMemberApi.payWithBalance(q, m); // the balance part, with the pay password
        if ("unionpay_token".equals(gateway)) OlderMemberApi.checkPayPassword(q.state, m, q.param("pay_pwd")); // a bound card pays with the pay password
        q.state.list("pay_notices").add(obj("member_id", m.id, "gateway", gateway, "result", nz(q.param("result")),
                "at", q.state.now().format(State.MINUTE)));
        return obj("success", false, "response_message", "支付结果确认中，请稍后查看订单");
    }
}
