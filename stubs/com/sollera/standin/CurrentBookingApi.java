// Stand-in for the rental company's API server (used by tests and the start command): current API, booking from the home tab.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * The car list with prices and claimable coupons, car details, an order's add-ons, traffic rules, usable coupons, the
 * contract text, the price of a booking, placing the order, and the payment requests (SelectModels, ConfirmOrder, OrderPay).
 * Records: orders in State.orders; per order "order_info:" (renter, invoice, pre-authorisation type) and "payments:"
 * (payment requests, all pending: nothing here confirms a payment).
 */
final class CurrentBookingApi implements Router.Routes {
    /** sort_key → its name, as the sort pop lists them. */
    static final Map<String, String> SORTS = new LinkedHashMap<>();

    static {
        SORTS.put("MixSortRule", "综合排序");
        SORTS.put("PriceAsc", "价格从低到高");
        SORTS.put("PriceDesc", "价格从高到低");
        SORTS.put("DistanceAsc", "距离从近到远");
    }

    @Override
    public void register(Router r) {
        // SelectModelsViewModel.sendCarPrice: expected_take_at, expected_return_at, store_id?, sort_key?, latitude?, longitude? → SelectModelsData
        r.post("/api/v1/platform_order/car_category_price_list", CurrentBookingApi::priceList);
        // SelectModelsViewModel.receiveCoupon: claims one coupon of the kind {id}
        r.post("/api/v1/draw_tickets/{id}/draw", q -> {
            State.Member m = q.member();
            State.Coupon c = q.state.coupon(q.path("id"));
            if (c == null || !effective(q.state, c)) throw ApiError.fail("该优惠券已失效");
            if (holds(q.state, m, c)) throw ApiError.fail("您已领取过该优惠券");
            return obj("ticket_id", q.state.giveCoupon(m.id, c.id).id);
        });
        // CarDetailViewModel.sendCarDetail → CarDetailData
        r.get("/api/v1/car_categories/{id}", q -> carDetail(category(q, q.path("id"))));
        // ConfirmOrder / OrderDetail sendOrderAdded: {id} a store → List<AddedData>, the add-ons its cars offer
        r.get("/api/v1/addition_services/{id}/find", q -> {
            State.Store st = CurrentHomeApi.store(q, q.path("id"));
            Set<String> ids = new LinkedHashSet<>();
            for (State.Category c : q.state.categories) if (c.store_ids.contains(st.id)) ids.addAll(c.addition_ids);
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Addition a : q.state.additions) {
                if (!ids.contains(a.id)) continue;
                Map<String, Object> v = CurrentOrderApi.added(a, 1, false);
                v.put("isCheck", false);
                v.put("mark", a.is_default_option ? "推荐" : "");
                out.add(v);
            }
            return out;
        });
        // ConfirmOrderViewModel.sendLimit: car_category_id, take_store_id, return_store_id → List<LimitData> of the stores' cities
        r.get("/api/v1/stores/traffic_restriction", q -> {
            Set<Integer> cities = new LinkedHashSet<>();
            cities.add(CurrentHomeApi.store(q, q.param("take_store_id")).city_id);
            cities.add(CurrentHomeApi.store(q, q.param("return_store_id")).city_id);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : CurrentHomeApi.seedList("traffic_restrictions")) {
                JsonObject t = e.getAsJsonObject();
                int city = t.get("city_id").getAsInt();
                if (!cities.contains(city)) continue;
                out.add(obj("city_id", city, "city_name", q.state.city(city).name, "confirm_content", t.get("confirm_content").getAsString(),
                        "need_confirm", t.get("need_confirm").getAsBoolean(), "rule", t.get("rule").getAsString()));
            }
            return out;
        });
        // ConfirmOrder / Coupons / Relet sendOrderCoupon: store_id, car_category_id, take_at, return_at | order_id, relet_end_at → List<CouponData>
        r.get("/api/v1/promotions/available", CurrentBookingApi::available);
        // ConfirmOrderViewModel.sendOrderTips: store_id, begin_at, end_at, category=order_tip → List<TipsData>: the rental contract
        r.get("/api/v1/tips", q -> {
            State.Store st = CurrentHomeApi.store(q, q.param("store_id"));
            String begin = q.required("begin_at", "缺少取车时间"), end = q.required("end_at", "缺少还车时间");
            int days = State.days(begin, end);
            String contract = "<h3>汽车租赁合同</h3><p>出租方：" + st.name + "（" + st.address + "，电话" + nz(st.phone) + "）</p>"
                    + "<p>租期：" + begin + " 至 " + end + "，共" + days + "天。</p>"
                    + "<p>" + q.state.baseValues.get("orderCommitSuccessText2").getAsString() + "</p>"
                    + "<p>" + q.state.baseValues.get("orderCommitSuccessText1").getAsString() + "</p>";
            return Collections.singletonList(obj("温馨提示", Collections.singletonList(contract)));
        });
        // ConfirmOrderViewModel.sendOrdersCompute → ConfirmPriceData
        r.get("/api/v1/orders/compute_price", CurrentBookingApi::computePrice);
        // ConfirmOrderViewModel.createOrder: CreateOrderBody {order, renter, order_invoice} → CreateOrderData
        r.post("/api/v1/orders", CurrentBookingApi::createOrder);
        // OrderPayViewModel.sendPayThree: source → OrderPayData
        r.get("/api/v1/payments/pay_gateways", q -> obj("pay_gateways", Arrays.asList(
                gateway("alipay_app", "支付宝支付"), gateway("wechat_app", "微信支付"))));
        // OrderPayViewModel.sendOrderPay: pay_type alipay_app|wechat_app, id → AliPayData / WechatPayData (a payment request, pending)
        r.get("/api/v1/orders/pay", CurrentBookingApi::pay);
        // OrderPayViewModel.sendCheckPay → CheckPayData: whether the order still takes a payment
        r.post("/api/v1/orders/{id}/check_pay_status", q -> {
            State.Order o = CurrentOrderApi.order(q);
            return obj("can_pay", State.Order.UNPAID.equals(o.status) && CurrentOrderApi.dueIn(o) > 0);
        });
    }

    static State.Category category(Request q, String id) {
        State.Category c = id == null ? null : q.state.category(id);
        if (c == null) throw ApiError.fail("车型不存在");
        return c;
    }

    static boolean effective(State s, State.Coupon c) {
        String now = s.now().format(State.MINUTE);
        return now.compareTo(c.effective_begin_at) >= 0 && now.compareTo(c.effective_end_at) <= 0;
    }

    static boolean holds(State s, State.Member m, State.Coupon c) {
        if (m == null) return false;
        for (State.Ticket t : s.ticketsOf(m.id)) if (t.coupon_id.equals(c.id)) return true;
        return false;
    }

    static String limitation(State.Coupon c) {
        return c.min_amount > 0 ? "满" + CurrentOrderApi.fmt(c.min_amount) + "元可用" : "无门槛";
    }

    // ---- car list ---------------------------------------------------------------------------------

    /** The coupons a member may claim on the car list (TicketData; status: already claimed). */
    static List<Map<String, Object>> claimable(State s, State.Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement enable = s.baseValues.get("draw_tickets_enable");
        if (enable == null || !enable.getAsJsonObject().get("enable_in_select_car_category").getAsBoolean()) return out;
        for (State.Coupon c : s.coupons) {
            if (!effective(s, c)) continue;
            out.add(obj("id", c.id, "name", c.name, "begin_at", c.effective_begin_at, "end_at", c.effective_end_at,
                    "discount_desc", obj("amount", c.amount, "limitation", limitation(c)), "status", holds(s, m, c)));
        }
        return out;
    }

    /**
     * Each category with its stores near the point (the city there; the default city without one), or at store_id alone:
     * the daily price, the total for the days, the distance. Grouped by the category's kind, with "全部车型" first.
     */
    static Map<String, Object> priceList(Request q) {
        String take = q.required("expected_take_at", "请选择取车时间"), back = q.required("expected_return_at", "请选择还车时间");
        int days = State.days(take, back);
        Double lat = q.number("latitude"), lng = q.number("longitude");
        String storeId = q.param("store_id");
        if (!Json.blank(storeId)) CurrentHomeApi.store(q, storeId);
        State.City city = q.state.cityAt(lat, lng);
        String sort = q.param("sort_key", "MixSortRule");
        if (!SORTS.containsKey(sort)) throw ApiError.fail("排序方式错误：" + sort);
        State.Member m = q.memberOrNull();
        List<Map<String, Object>> infos = new ArrayList<>();
        Set<String> brands = new LinkedHashSet<>(), storeNames = new LinkedHashSet<>(), tagValues = new LinkedHashSet<>();
        for (State.Category c : q.state.categories) {
            List<Map<String, Object>> quotes = new ArrayList<>();
            for (State.Store st : q.state.stores) {
                if (!c.store_ids.contains(st.id) || (Json.blank(storeId) ? st.city_id != city.id : !st.id.equals(storeId))) continue;
                double km = lat == null || lng == null ? 0 : State.km(lat, lng, st.lat, st.lng);
                List<Map<String, Object>> tags = CurrentHomeApi.tags(c, st);
                for (Map<String, Object> t : tags) tagValues.add((String) t.get("tag_value"));
                storeNames.add(st.name);
                quotes.add(obj("average_price", c.daily_price, "distance", Math.round(km * 10) / 10.0,
                        "distance_zh", lat == null || lng == null ? "" : "距您" + CurrentHomeApi.distanceText(km), "is_able_use", true,
                        "is_nervous", false, "original_price", c.daily_price, "return_car_store_id", st.id, "take_car_store", takeCarStore(q.state, st),
                        "take_car_store_id", st.id, "total_money", c.daily_price * days, "ticket_list", claimable(q.state, m),
                        "vehicle_tag_values", tags, "km", km));
            }
            if (quotes.isEmpty()) continue;
            quotes.sort(Comparator.comparingDouble(x -> (Double) x.get("km")));
            double nearest = (Double) quotes.get(0).get("km");
            for (Map<String, Object> x : quotes) x.remove("km");
            brands.add(c.brand);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String t : c.tags) tags.add(obj("car_category_id", c.id, "franchisee_id", "", "tag_type_code", "car", "tag_type_name", "车辆配置", "tag_value", t));
            infos.add(obj("average_price", c.daily_price, "brand", c.brand, "category_name", c.name, "cdl", false,
                    "displacement", c.displacement, "gear_name", c.gear_name, "id", c.id, "is_nonlocal", false, "license_belong", city.name,
                    "list", quotes, "preview_image_url", c.image_url, "seat_qty", c.seat_qty, "sedan_name", c.sedan_name, "tags", tags,
                    "total_money", c.daily_price * days, "vehicle_name", c.vehicle_name, "vehicle_type", c.name, "isOpen", false, "km", nearest));
        }
        Comparator<Map<String, Object>> order;
        switch (sort) {
            case "PriceAsc": order = Comparator.comparingDouble(x -> (Double) x.get("average_price")); break;
            case "PriceDesc": order = Comparator.comparingDouble(x -> -(Double) x.get("average_price")); break;
            case "DistanceAsc": order = Comparator.comparingDouble(x -> (Double) x.get("km")); break;
            default: order = (a, b) -> 0; break;
        }
        infos.sort(order);
        for (Map<String, Object> x : infos) x.remove("km");
        Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
        byType.put("all", infos);
        for (Map<String, Object> x : infos) byType.computeIfAbsent((String) x.get("vehicle_type"), k -> new ArrayList<>()).add(x);
        List<Map<String, Object>> prices = new ArrayList<>(), types = new ArrayList<>();
        byType.forEach((type, list) -> {
            int min = list.isEmpty() ? 0 : (int) Math.round(list.stream().mapToDouble(x -> (Double) x.get("average_price")).min().getAsDouble());
            String name = "all".equals(type) ? "全部车型" : type;
            prices.add(obj("list_info", list, "min_price", min, "vehicle_type", type, "vehicle_type_name", name));
            types.add(obj("min_price", min, "name", name, "vehicle_type", type));
        });
        List<Map<String, Object>> sorts = new ArrayList<>();
        SORTS.forEach((k, v) -> sorts.add(obj("name", v, "sort_key", k)));
        return obj("booking_brand_names", new ArrayList<>(storeNames), "brand_names", new ArrayList<>(brands),
                "license_belongs", Collections.singletonList(city.name), "price_list", prices, "sort_keys", sorts,
                "vehicle_tag_values", new ArrayList<>(tagValues), "vehicle_type_info", types);
    }

    /** data/bean/TakeCarStore.kt: the store a quote is for (each store books under its own name). */
    static Map<String, Object> takeCarStore(State s, State.Store st) {
        State.City c = s.city(st.city_id);
        return obj("address", st.address, "ave_overall_rating", CurrentHomeApi.rating(s, st.id), "booking_brand_name", st.name,
                "booking_end_time", st.close_time, "booking_start_time", st.open_time, "booking_store_id", st.id, "booking_store_name", st.address,
                "category", false, "city_id", st.city_id, "city_name", c.name, "close_time", st.close_time, "code", st.code,
                "comment_count", CurrentHomeApi.evaluations(s, st.id).size(), "coordinate", st.lat + "," + st.lng, "id", st.id, "name", st.name,
                "night_end_time", "", "night_start_time", "", "open_time", st.open_time, "parent_id", "", "phone", nz(st.phone),
                "second_close_time", "", "second_open_time", "", "store_name", st.name, "store_type", st.store_type, "tel", nz(st.phone));
    }

    /** data/bean/CarDetailData.kt from what the seed knows of a category; attributes it does not know are empty. */
    static Map<String, Object> carDetail(State.Category c) {
        Map<String, Object> image = obj("url", c.image_url);
        Map<String, Object> d = obj("area_license", 0, "brand", c.brand, "car_brand_id", c.brand, "car_level_id", "", "car_serie_id", "",
                "category_name", c.name, "cdl", false, "check_first_rent", "", "created_at", "", "created_by", "", "description", "",
                "displacement", c.displacement.replaceAll("[LT]$", ""), "energy_type", "纯电".equals(c.displacement) ? "电" : "油",
                "fuel_consumption", "", "full_model_name", c.brand + " " + c.vehicle_name + " " + c.year_model_name, "gear_name", c.gear_name,
                "gear_type", c.gear_name, "good_id", c.id, "grade", c.name, "id", c.id, "inlet_mode", c.displacement.endsWith("T") ? "涡轮增压" : "",
                "is_disabled", false, "is_recommended", false, "license_belong", "", "logo_image", image, "logo_image_url", c.image_url,
                "modified_by", "", "name", c.vehicle_name, "occupancy", 0, "oil_lattice_number", 0, "oil_number", "", "order_num", 0,
                "pertrol", "", "pertrol_name", "纯电".equals(c.displacement) ? "纯电动" : "汽油", "picture", "", "preview_image", image,
                "preview_image_url", c.image_url, "preview_new_image", image, "preview_new_image_url", c.image_url, "query_time", "",
                "recordable_id", "", "recordable_type", "", "remind_km", 0, "seat_qty", String.valueOf(c.seat_qty), "sedan_name", c.sedan_name,
                "sedans", c.sedan_name, "status", "enabled", "updated_at", "", "usage_num", 0, "vehicle_name", c.vehicle_name, "vehicle_type", c.name,
                "volume_box", "", "weekday_price", c.daily_price, "year_model_name", c.year_model_name, "year_name", c.year_model_name,
                "vehicle_tags", c.tags);
        for (int i = 0; i < 5; i++) {
            d.put("detail_image_" + i, i == 0 ? image : obj("url", ""));
            d.put("detail_image_" + i + "_url", i == 0 ? c.image_url : "");
        }
        Map<String, Object> attrs = new LinkedHashMap<>();
        for (String k : new String[]{"pei_zhi", "qi_nang", "nian_dai", "jin_qi_xing_shi", "qu_dong_fang_shi", "yin_xiang", "zuo_yi", "gps", "dvd_cd",
                "tian_chuang", "lei_da", "shake_fangshi", "qiche_lanya"}) {
            attrs.put(k, "");
            d.putIfAbsent(k, "");
        }
        attrs.put("nian_dai", c.year_model_name);
        attrs.put("jin_qi_xing_shi", d.get("inlet_mode"));
        d.put("car_category_extend_attribute", attrs);
        return d;
    }

    // ---- coupons, price ---------------------------------------------------------------------------

    /** data/bean/CouponData.kt for one held coupon; available: it can go on an order of this subtotal now (null: any). */
    static Map<String, Object> coupon(State s, State.Ticket t, Double subtotal) {
        State.Coupon c = s.coupon(t.coupon_id);
        String status = t.used ? "is_used" : s.now().format(State.MINUTE).compareTo(c.effective_end_at) > 0 ? "overdue" : "unused";
        return obj("available", s.usable(t, subtotal == null ? Double.MAX_VALUE : subtotal), "can_mult", false, "code", c.code,
                "description", nz(c.description), "effective_end_at", c.effective_end_at, "end_show_at", c.effective_end_at,
                "forbid_good_codes", new ArrayList<>(), "id", t.id, "is_pay_channel_discount", false, "name", c.name, "need_good_codes", new ArrayList<>(),
                "need_good_ids", "", "need_good_names", new ArrayList<>(), "need_jia_wu_you", false, "pay_channel_discount", 0,
                "promotion_type", nz(c.promotion_type), "ticket_id", t.id, "isOpen", false, "isCheck", false, "amount", c.amount,
                "can_buy_business_good", false, "can_transfer", false, "can_transfer_times", 0, "category", "", "created_at", "", "created_by", "",
                "department_source", "", "departmentid", "", "effective_begin_at", c.effective_begin_at, "effective_date", c.effective_begin_at.substring(0, 10),
                "expiry_date", c.effective_end_at.substring(0, 10), "is_show_description", true, "is_used", t.used, "limitation", limitation(c),
                "member_id", t.member_id, "modified_by", "", "note", "", "notice", nz(c.description), "numbers", 1, "order_id", nz(t.order_id),
                "order_no", nz(t.order_id), "promotion_code", c.code, "promotion_id", c.id, "source", "", "store_id", "", "ticket_status", status,
                "ticket_type_name", c.name, "ticketno", t.id, "updated_at", "", "use_type", "", "used_at", "",
                "discount_desc", obj("amount", c.amount, "limitation", limitation(c)));
    }

    /** The member's unused, unexpired coupons, each marked whether it fits the booking (or the relet) asked about. */
    static List<Map<String, Object>> available(Request q) {
        State.Member m = q.member();
        Double subtotal = null;
        if (!Json.blank(q.param("order_id"))) {
            State.Order o = CurrentOrderApi.order(q, q.param("order_id"));
            subtotal = q.state.quote(o.category_id, o.return_at, q.required("relet_end_at", "请选择续租时间"), null, m.id, null).car_amount;
        } else if (!Json.blank(q.param("car_category_id"))) {
            subtotal = q.state.quote(category(q, q.param("car_category_id")).id, q.required("take_at", "缺少取车时间"),
                    q.required("return_at", "缺少还车时间"), null, m.id, null).car_amount;
        }
        String now = q.state.now().format(State.MINUTE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Ticket t : q.state.ticketsOf(m.id)) {
            if (!t.used && now.compareTo(q.state.coupon(t.coupon_id).effective_end_at) <= 0) out.add(coupon(q.state, t, subtotal));
        }
        return out;
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : nz(csv).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** One coupon per order: the one id given, or null. */
    static String ticket(String promotionIds) {
        List<String> ids = ids(promotionIds);
        if (ids.size() > 1) throw ApiError.fail("每单限用一张优惠券");
        return ids.isEmpty() ? null : ids.get(0);
    }

    /** The quote of a booking at a store whose cars include the category. */
    static State.Quote quote(Request q, String storeId, String categoryId, String take, String back, String additionIds, String promotionIds) {
        State.Store st = CurrentHomeApi.store(q, storeId);
        State.Category c = category(q, categoryId);
        if (!c.store_ids.contains(st.id)) throw ApiError.fail("该门店暂无此车型");
        List<String> additions = ids(additionIds);
        for (String id : additions) {
            State.Addition a = q.state.addition(id);
            if (a == null || !c.addition_ids.contains(a.id)) throw ApiError.fail("该车型不提供此服务");
        }
        String ticket = ticket(promotionIds);
        // the older screens' offers too (State.quote); their member's level unless asked without (calc_easy_rent_discount=false)
        State.Member m = ticket != null ? q.member() : q.older() && !"false".equals(q.param("calc_easy_rent_discount")) ? q.memberOrNull() : null;
        return q.state.quote(c.id, take, back, additions, m == null ? null : m.id, ticket, q.older());
    }

    static Map<String, Object> computePrice(Request q) {
        String take = q.required("expected_take_at", "请选择取车时间"), back = q.required("expected_return_at", "请选择还车时间");
        State.Quote p = quote(q, q.param("store_id"), q.param("car_category_id"), take, back, q.param("addition_ids"), q.param("promotion_ids"));
        State.Category c = q.state.category(q.param("car_category_id"));
        List<Map<String, Object>> details = new ArrayList<>(), services = new ArrayList<>();
        for (Map<String, Object> line : p.lines) {
            details.add(obj("code", line.get("code"), "name", line.get("name"), "value", line.get("amount"), "price_per_day", line.get("unit_price")));
            State.Addition a = q.state.addition((String) line.get("code"));
            if (a != null) services.add(obj("good_name", a.item_name, "total_price", Math.round((Double) line.get("amount")), "comment", nz(a.desc),
                    "price", Math.round(a.price)));
        }
        JsonObject pre = q.state.baseValues.get("pre_auth_amount").getAsJsonObject();
        double takeCar = pre.get("take_car").getAsDouble(), violation = pre.get("violation").getAsDouble();
        return obj("addition_lease", p.days, "addition_price", p.addition_amount, "additional_services", services, "amount", p.amount,
                "average_price", Math.round(c.daily_price), "can_skip_take_car_pre_auth_through_zmxy", false, "can_use_pre_auth_discount_through_xbxy", false,
                "car_lease", p.days + "天", "car_price", Math.round(p.car_amount), "credit_auth_type", nz(q.param("credit_auth_type")),
                "discount", p.discount, "display_lease", "¥" + CurrentOrderApi.fmt(c.daily_price) + "/天", "is_holiday_order", false,
                "night_service_money", 0, "other_info", new ArrayList<>(), "peccancy_pre_auth_price", violation, "pre_authorization_price", takeCar,
                "pre_pay_amount", p.amount, "price_detail", details, "price_lease", c.daily_price,
                "promotion_ids", p.ticket_id == null ? new ArrayList<>() : Collections.singletonList(p.ticket_id), "rent_days", p.days,
                "available_auth_types", obj("zmxy", CurrentOrderApi.auth("芝麻信用", "信用分650以上可免押金", takeCar, violation),
                        "wechat_depost", CurrentOrderApi.auth("微信支付押金", "取车前支付，还车后原路退回", takeCar, violation),
                        "alipay_deposit", CurrentOrderApi.auth("支付宝支付押金", "取车前支付，还车后原路退回", takeCar, violation)));
    }

    // ---- order, payment ---------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static Map<String, Object> createOrder(Request q) {
        State.Member m = q.member();
        JsonObject body = q.jsonObject(), order = body.getAsJsonObject("order"), renter = body.has("renter") ? body.getAsJsonObject("renter") : null;
        if (order == null) throw ApiError.fail("缺少订单信息");
        if (Json.blank(str(renter, "name")) || Json.blank(str(renter, "credentials_no"))) throw ApiError.fail("请完善承租人信息");
        String take = str(order, "expected_take_at"), back = str(order, "expected_return_at");
        if (Json.blank(take) || Json.blank(back)) throw ApiError.fail("请选择用车时间");
        if (State.time(take).isBefore(q.state.now())) throw ApiError.fail("取车时间不能早于当前时间");
        String takeStore = str(order, "take_car_store_id"), returnStore = nz(str(order, "return_car_store_id"));
        State.Quote p = quote(q, takeStore, str(order, "car_category_id"), take, back, str(order, "addition_ids"), str(order, "promotion_ids"));
        CurrentHomeApi.store(q, returnStore.isEmpty() ? takeStore : returnStore);
        State.Order o = q.state.createOrder(m.id, str(order, "car_category_id"), takeStore, returnStore.isEmpty() ? takeStore : returnStore,
                take, back, ids(str(order, "addition_ids")), p.ticket_id, q.older());
        o.remark = str(order, "user_remark");
        JsonElement invoice = body.get("order_invoice");
        q.state.list("order_info:" + o.id).add(obj("renter", renter, "invoice", invoice == null || invoice.isJsonNull() ? null : invoice,
                "credit_auth_type", nz(str(order, "credit_auth_type")), "source", nz(str(order, "source"))));
        Map<String, Object> v = CurrentOrderApi.listItem(q.state, o);
        v.put("due_in", Math.round(CurrentOrderApi.dueIn(o)));
        v.put("rent_day", o.days);
        v.put("user_remark", nz(o.remark));
        return v;
    }

    /**
     * ConfirmOrderViewModel.sendZmAuthorize before any order exists (app_id, amount): records the Zhima credit freeze request
     * for the member ("auth_requests:member:<id>", pending) and answers what the Alipay SDK is handed; nothing confirms it.
     */
    static Map<String, Object> freezeBeforeOrder(Request q) {
        State.Member m = q.member();
        Double amount = q.number("amount");
        if (amount == null || amount <= 0) throw ApiError.fail("授权金额错误");
        String no = "AUTH-M" + m.id + "-" + q.state.nextId("auth_request");
        q.state.list("auth_requests:member:" + m.id).add(obj("transaction_number", no, "kind", "zmxy", "amount", amount, "status", "pending",
                "created_at", q.state.now().format(State.MINUTE)));
        // As in pay, the Alipay string has no app_id or sign, so the Alipay SDK cannot complete
        // this freeze.
        return obj("src", "biz_content={\"out_order_no\":\"" + no + "\",\"amount\":\"" + CurrentOrderApi.fmt(amount) + "\",\"order_title\":\"租车预授权\"}"
                + "&method=alipay.fund.auth.order.app.freeze", "not_necessary", "false", "transaction_number", no);
    }

    static Map<String, Object> gateway(String code, String name) {
        return obj("cards", new ArrayList<>(), "code", code, "discount_money", "", "discount_title", "", "is_able_use", true,
                "logo_image", "{base}/static/pay/" + code + ".png", "logo_image_path", "", "name", name, "isCheck", false);
    }

    static Map<String, Object> pay(Request q) {
        State.Order o = CurrentOrderApi.order(q, q.required("id", "缺少订单号"));
        String type = q.required("pay_type", "请选择支付方式");
        if (!"alipay_app".equals(type) && !"wechat_app".equals(type)) throw ApiError.fail("不支持的支付方式：" + type);
        if (!State.Order.UNPAID.equals(o.status) || CurrentOrderApi.dueIn(o) <= 0) throw ApiError.fail("该订单无需支付");
        long money = Math.round(CurrentOrderApi.dueIn(o));
        String no = "PAY" + o.id + "-" + q.state.nextId("payment");
        q.state.list("payments:" + o.id).add(obj("transaction_number", no, "pay_type", type, "amount", money, "status", "pending",
                "created_at", q.state.now().format(State.MINUTE)));
        // Neither answer can start a real payment. The Alipay order string has no app_id or sign.
        // The WeChat fields use a fixed appid and partnerid, a prepayid built from the transaction
        // number, and "unsigned" where the WeChat SDK checks a merchant signature. The timestamp
        // is the start of State.now()'s date in seconds, not the moment of the request: epoch day
        // 2 gives 172800.
        Object result = "alipay_app".equals(type)
                ? "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money + "\",\"subject\":\"租车订单" + o.id + "\"}&method=alipay.trade.app.pay"
                : obj("appid", "wx-standin", "noncestr", no, "package", "Sign=WXPay", "partnerid", "standin", "prepayid", "prepay-" + no,
                        "sign", "unsigned", "timestamp", String.valueOf(q.state.now().toLocalDate().toEpochDay() * 86400));
        return obj("charset", "utf-8", "code", 0, "is_html", false, "pay_money", obj("money", money, "pay_type", type), "prior_pay", false,
                "result", result, "transaction_number", no);
    }
}
