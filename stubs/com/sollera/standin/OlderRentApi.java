// Stand-in for the rental company's API server (used by tests and the start command): older API, renting part.
package com.sollera.standin;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * network/ApiService.java paths of the older start, home, renting, stores, free rides and long rent
 * (model/ classes named beside each route). The same cities, stores, car categories, prices and orders
 * as the current API; what a member follows, marks or applies for is kept in State.list.
 */
final class OlderRentApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // getCityList → CityListEntity
        r.get("/cities.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.City c : q.state.cities) out.add(Views.city(c));
            return out;
        });
        // getNearbyStore (latitude, longitude, city_id, only_recommend, distance, limit_count) and getStoreByKeyword (address, city_name) → NearbyStoreEntity
        r.get("/stores/nearby.json", OlderRentApi::nearby);
        // computeLease / computeReturnTime: store_id, take_car_at, return_car_at → ComputeReturnTime (lease: started days)
        r.get("/base_services/compute_lease.json", q -> {
            if (!Json.blank(q.param("store_id"))) CurrentHomeApi.store(q, q.param("store_id"));
            return obj("lease", String.valueOf(State.days(q.required("take_car_at", "缺少取车时间"), q.required("return_car_at", "缺少还车时间"))));
        });
        // getStoreBookingTime(Integer/Rx2), need_half_hour → StoreBookingTime(Integer): bookable days and the store's hours
        r.get("/stores/{id}/get_store_booking_business_time.json", q -> bookingTime(q, CurrentHomeApi.store(q, q.path("id"))));
        // getChangeRentDate / getChangeRentTime → StoreBookingTime of the order's pick-up store, while it can still change
        r.get("/orders/{id}/compute_change_time_price_and_stock.json", q -> {
            State.Order o = q.state.orders.get(q.path("id"));
            if (o == null || !o.member_id.equals(q.member().id)) throw ApiError.fail("订单不存在");
            if (!State.Order.UNPAID.equals(o.status) && !State.Order.BOOKED.equals(o.status)) throw ApiError.fail("当前订单状态不能修改时间");
            return bookingTime(q, q.state.store(o.take_store_id));
        });
        // getReturnCity: take_car_store_id, expected_take_at → CityListEntity (cities with a store holding a car of the pick-up store)
        r.get("/stores/get_return_car_cities.json", q -> {
            State.Store take = CurrentHomeApi.store(q, q.param("take_car_store_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.City c : q.state.cities) if (!returnStores(q.state, take, c.id).isEmpty()) out.add(Views.city(c));
            return out;
        });
        // getReturnArea: city_id / return_car_city_id, take_car_store_id → ReturnArea (the city's return stores by district)
        r.get("/stores/get_return_car_stores.json", q -> {
            State.Store take = CurrentHomeApi.store(q, q.param("take_car_store_id"));
            int cityId = q.integer("return_car_city_id", q.integer("city_id", take.city_id));
            return obj("cities", List.of(obj("areas", byArea(q.state, returnStores(q.state, take, cityId)))));
        });
        // getStoreDetail / getStoreById: all_comments, page, per_page → StoreDetail (with the store's cars)
        r.get("/stores/{id}/store_detail.json", q -> {
            Map<String, Object> d = CurrentHomeApi.storeDetail(q);
            List<Map<String, Object>> cars = new ArrayList<>();
            for (State.Category c : q.state.categories) if (c.store_ids.contains(q.path("id"))) cars.add(car(c));
            d.put("car_category", cars);
            Map<String, Object> older = store(q.state, q.state.store(q.path("id")), null, null);
            d.put("coordinate", older.get("coordinate"));
            d.put("address", older.get("address"));
            @SuppressWarnings("unchecked") List<Map<String, Object>> comments = (List<Map<String, Object>>) ((Map<String, Object>) d.get("all_comments")).get("comments");
            if (!comments.isEmpty()) {
                Map<String, Object> c = comments.get(0);
                d.put("latest_comment", obj("member_avatar", c.get("member_avatar"), "member_phone", c.get("phone"), "overall_rating_max", c.get("overall_rating"),
                        "comment_content", c.get("desc"), "comment_created_at", c.get("created_at")));
            }
            return d;
        });
        // getAllAreaStore: coordinate → AreaStoreEntity
        r.get("/cities/{id}/area_stores.json", q -> {
            Map<String, Object> a = CurrentHomeApi.areaStores(q);
            @SuppressWarnings("unchecked") List<Map<String, Object>> areas = (List<Map<String, Object>>) a.get("areas");
            for (Map<String, Object> area : areas) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> stores = (List<Map<String, Object>>) area.get("stores");
                for (Map<String, Object> st : stores) st.put("coordinate", st.get("lng") + "," + st.get("lat"));
            }
            return a;
        });
        // getCarDetail: city_id, store_id → CarDetail
        r.get("/car_categories/{id}.json", q -> {
            State.Category c = CurrentBookingApi.category(q, q.path("id"));
            Map<String, Object> d = CurrentBookingApi.carDetail(c);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String t : c.tags) tags.add(obj("tag_type_code", "car", "tag_value", t));
            d.put("vehicle_tag_values", Json.blank(q.param("store_id")) ? tags : CurrentHomeApi.tags(c, CurrentHomeApi.store(q, q.param("store_id"))));
            return d;
        });
        // getLongRentCarType: city_id, need_classify → LongRentCarType (the city's cars by brand)
        r.get("/car_categories.json", q -> {
            Map<String, List<Map<String, Object>>> brands = new LinkedHashMap<>();
            for (State.Category c : q.state.categories) {
                if (Json.blank(q.param("city_id")) || inCity(q.state, c, q.integer("city_id", 0))) {
                    brands.computeIfAbsent(c.brand, b -> new ArrayList<>()).add(obj("id", c.id, "category_name", c.vehicle_name));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            brands.forEach((b, cars) -> out.add(obj("brand", b, "selected", false, "car_list", cars)));
            return out;
        });
        // getCarCategories: store_id, take_at, back_at, return_car_store_id → CarTypeListEntity (daily price × days)
        r.get("/stores/car_categories_and_price.json", OlderRentApi::carPrices);
        // getCarTypePromotionAvailableTime: store_id, take_at, return_at, promotion_id, car_category_id → CarTypePromotionAvailableTimeEntity:
        // the promotion's times (its minimum days from the same pick-up), the rent for them less its discount
        r.get("/promotions/promotions_available_time.json", q -> {
            JsonObject p = promotion(q.state, q.param("promotion_id"));
            State.Category c = CurrentBookingApi.category(q, q.param("car_category_id"));
            State.Store st = CurrentHomeApi.store(q, q.param("store_id"));
            if (p == null) throw ApiError.fail("该活动不存在或已结束");
            if (!promoted(p, c.id)) throw ApiError.fail("该车型不参加此活动");
            if (!c.store_ids.contains(st.id)) throw ApiError.fail("该门店暂无此车型");
            String takeAt = q.required("take_at", "缺少取车时间");
            int days = Math.max(State.days(takeAt, q.required("return_at", "缺少还车时间")), p.get("min_days").getAsInt());
            String backAt = State.time(takeAt).plusDays(days).format(State.MINUTE);
            if (left(q.state, st.id, c.id, takeAt, backAt) <= 0) throw ApiError.fail("该车型在活动时间内已满租");
            double discount = p.get("discount").getAsDouble();
            return obj("take_at", State.time(takeAt).format(State.MINUTE), "return_at", backAt, "total_money", money(c.daily_price * days - discount),
                    "discount_money", money(discount), "rent_day", String.valueOf(days));
        });
        // getStoresByCarCategoryAndTime: store_id, car_category_id, expected_take_at, expected_return_at, distance → StoreChangeListEntity
        r.get("/stores/get_stores_by_store_cartype_and_time.json", q -> {
            State.Store from = CurrentHomeApi.store(q, q.param("store_id"));
            State.Category c = CurrentBookingApi.category(q, q.param("car_category_id"));
            State.days(q.required("expected_take_at", "缺少取车时间"), q.required("expected_return_at", "缺少还车时间"));
            double within = q.number("distance") == null ? Double.MAX_VALUE : q.number("distance");
            State.Member me = q.memberOrNull();
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Store st : q.state.stores) {
                double km = State.km(from.lat, from.lng, st.lat, st.lng);
                if (st.id.equals(from.id) || st.city_id != from.city_id || !c.store_ids.contains(st.id) || km > within
                        || left(q.state, st.id, c.id, q.param("expected_take_at"), q.param("expected_return_at")) <= 0) continue;
                out.add(obj("store_id", st.id, "car_category_id", c.id, "store_name", st.name, "store_adress", st.address,
                        "average_price", String.valueOf((int) dailyPrice(q.state, c, me == null ? null : me.id)), "distance", Math.round(km * 1000),
                        "longitude", String.valueOf(st.lng), "latitude", String.valueOf(st.lat)));
            }
            out.sort(Comparator.comparingLong(m -> (Long) m.get("distance")));
            return out;
        });

        // ---- start, home, push ----
        // updateChannel: channel_id, latitude, longitude (form) → BaseEntity; the member's push channel
        r.post("/members/refresh_channel_id.json", q -> {
            State.Member m = q.member();
            List<Map<String, Object>> channels = q.state.list("push_channels");
            channels.removeIf(c -> m.id.equals(c.get("member_id")));
            channels.add(obj("member_id", m.id, "channel_id", q.required("channel_id", "缺少channel_id"), "latitude", nz(q.param("latitude")), "longitude", nz(q.param("longitude"))));
            return null;
        });
        // getApprochingOrder (type=remind) → ApprochingOrder; unremindApprochingOrder (type=unremind, order_id) → UnremindApprochingOrder
        r.get("/orders/approching_orders.json", OlderRentApi::approaching);
        // getLatestOrderTips → LatestOrderTipsEntity: what the member's latest open order asks for
        r.post("/orders/latest_order_tips.json", q -> obj("data", latestTip(q.state, q.member())));
        // getBanKuai: city_id → BanKuai (the city's pages by group)
        r.get("/pages/sections.json", q -> {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> p : Views.pages(q.state, null, q.number("city_id") == null ? null : q.integer("city_id", 0))) {
                groups.computeIfAbsent((String) p.get("group"), g -> new ArrayList<>()).add(p);
            }
            return new ArrayList<>(groups.values());
        });
        // getInfo: status (pending|read), number (how many), created_at (older than) → Info: the member's messages, newest first
        r.get("/message_center.json", q -> {
            int number = q.integer("number", Integer.MAX_VALUE);
            q.params.remove("number");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : CurrentHomeApi.messages(q)) {
                if (!Json.blank(q.param("created_at")) && ((String) m.get("created_at")).compareTo(q.param("created_at")) >= 0) continue;
                if (out.size() < number) out.add(info(m));
            }
            return out;
        });
        // getDefaultInfo (at start) → DefaultInfo: the newest system message of the member signed in, if any
        r.get("/message_center/welcome.json", q -> {
            if (q.memberOrNull() == null) return null;
            q.params.put("content_type", "system");
            q.params.remove("status");
            List<Map<String, Object>> all = CurrentHomeApi.messages(q);
            return all.isEmpty() ? null : info(all.get(0));
        });
        // sendEmailForInfo: env, exception (form) → kept for the maintainers
        r.post("/emails/notify_exception.json", q -> {
            q.state.list("exception_mails").add(obj("env", nz(q.param("env")), "exception", q.required("exception", "缺少异常信息"), "at", q.state.now().format(State.MINUTE)));
            return null;
        });

        // ---- favourite stores ----
        // getFavoriteStore → FavoriteStoreEntity
        r.get("/members/mark_stores.json", q -> marks(q.state, q.member()));
        // addFavoriteStore: store_id (form)
        r.post("/members/mark_store.json", q -> {
            State.Member m = q.member();
            State.Store st = CurrentHomeApi.store(q, q.param("store_id"));
            for (Map<String, Object> k : marks(q.state, m)) if (st.id.equals(k.get("store_id"))) throw ApiError.fail("已收藏该门店");
            q.state.list("mark_stores").add(obj("id", q.state.nextId("mark_store"), "member_id", m.id, "store_id", st.id, "created_at", q.state.now().format(State.MINUTE)));
            return null;
        });
        // deleteFavoriteStore: mark_id
        r.delete("/members/delete_mark_store.json", q -> {
            State.Member m = q.member();
            String id = q.required("mark_id", "缺少收藏编号");
            if (!q.state.<Map<String, Object>>list("mark_stores").removeIf(k -> id.equals(k.get("id")) && m.id.equals(k.get("member_id")))) throw ApiError.fail("收藏不存在");
            return null;
        });

        // ---- free rides (seed list "free_rides"; a member's followed cities in "free_ride_follows") ----
        // getHitchhikingList: page, per_page, take_car_city_ids, return_car_city_ids, take_car_at → HitchhikingList
        r.get("/free_rides/list.json", OlderRentApi::freeRides);
        // getHitchhikingFollowList → HitchhikingFollowListEntity
        r.get("/free_rides/attention_infos.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id : follows(q.state, q.member())) out.add(obj("city_id", String.valueOf(id), "city_name", q.state.city(id).name));
            return obj("attention_infos", out);
        });
        // addHitchhikingFollowCity: city_ids (comma separated) → the member's followed cities become these
        r.get("/free_rides/add_attention_info.json", q -> {
            State.Member m = q.member();
            List<Integer> ids = new ArrayList<>();
            for (String s : nz(q.param("city_ids")).split(",")) {
                if (Json.blank(s)) continue;
                ids.add(CurrentHomeApi.city(q, Integer.parseInt(s.trim())).id);
            }
            List<Map<String, Object>> all = q.state.list("free_ride_follows");
            all.removeIf(f -> m.id.equals(f.get("member_id")));
            all.add(obj("member_id", m.id, "city_ids", ids));
            return obj("is_ok", true, "msg", ids.isEmpty() ? "已取消关注" : "关注成功");
        });
        // getHitchhikingDetail → HitchhikingDetail
        r.get("/free_rides/{id}/detail.json", q -> obj("free_rides", freeRide(q.state, ride(q, q.path("id")), true)));

        // ---- long rent (seed list "long_rent_packages"; applications in "long_rent_applies") ----
        // getLongRentContent → LongRentContent: each car with its packages
        r.get("/long_rent_applies/content_config.json", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Category c : q.state.categories) {
                List<Map<String, Object>> configs = new ArrayList<>();
                for (JsonObject p : q.state.<JsonObject>list("long_rent_packages")) {
                    int days = p.get("days").getAsInt();
                    double rate = p.get("rate").getAsDouble(), day = Math.round(c.daily_price * rate);
                    configs.add(obj("car_category_id", c.id, "package", p.get("package").getAsString(), "day_price", money(day),
                            "sum_price", money(day * days), "original_price", money(c.daily_price), "save_money", money((c.daily_price - day) * days)));
                }
                Map<String, Object> v = car(c);
                v.put("configs", configs);
                out.add(v);
            }
            return out;
        });
        // postLongRent: city_id, fetch_car_date, rental_period, car_category_id, user_name, user_company, user_mobilephone, car_quantity
        r.post("/long_rent_applies.json", q -> {
            State.City city = CurrentHomeApi.city(q, q.integer("city_id", 0));
            State.Category c = CurrentBookingApi.category(q, q.param("car_category_id"));
            String name = q.required("user_name", "请填写联系人"), mobile = q.required("user_mobilephone", "请填写联系电话");
            if (!State.isMobile(mobile)) throw ApiError.fail("手机号码格式错误");
            String period = q.required("rental_period", "请选择租期");
            if (!q.state.baseValues.getAsJsonObject("RentPeriod").has(period)) throw ApiError.fail("租期不正确");
            LocalDate fetch;
            try {
                fetch = LocalDate.parse(q.required("fetch_car_date", "请选择取车日期").substring(0, 10));
            } catch (RuntimeException e) {
                throw ApiError.fail("取车日期格式错误");
            }
            if (fetch.isBefore(q.state.now().toLocalDate())) throw ApiError.fail("取车日期不能早于今天");
            State.Member m = q.memberOrNull();
            Map<String, Object> apply = obj("id", q.state.nextId("long_rent_apply"), "member_id", m == null ? null : m.id, "city_id", city.id,
                    "fetch_car_date", fetch.toString(), "rental_period", period, "car_category_id", c.id, "car_quantity", q.integer("car_quantity", 1),
                    "user_name", name, "user_company", nz(q.param("user_company")), "user_mobilephone", mobile, "created_at", q.state.now().format(State.MINUTE));
            q.state.list("long_rent_applies").add(apply);
            return apply;
        });
    }

    /** A car category as the older model classes read it: category_name the model, vehicle_name its class (the tabs of car_category_vehicle_type). */
    static Map<String, Object> car(State.Category c) {
        Map<String, Object> v = CurrentOrderApi.category(c);
        v.put("category_name", c.vehicle_name);
        v.put("vehicle_name", c.name);
        return v;
    }

    /** model/Store: a store as the older app reads it; its coordinate is "longitude,latitude", as the app sends its own. */
    static Map<String, Object> store(State s, State.Store st, Double lat, Double lng) {
        Map<String, Object> v = CurrentHomeApi.storeView(s, st, lat, lng);
        v.put("coordinate", st.lng + "," + st.lat);
        // the older app shows the address as it comes; the current one puts city and district before the street itself
        v.put("address", s.city(st.city_id).name + s.area(st.area_id).name + st.address);
        return v;
    }

    /** model/Info.ResultEntity of a message of the current API's shape (Views.message). */
    static Map<String, Object> info(Map<String, Object> m) {
        return obj("title", m.get("title"), "content", m.get("content"), "content_type", m.get("content_type"), "created_at", m.get("created_at"),
                "image_url", m.get("image_url"), "extended", m.get("extended"));
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /**
     * Cars of a class a store can still rent between two times: its stock (seed list "car_stock"; none listed: no limit)
     * less the open orders (unpaid, booked, renting) taking one there that overlap those times.
     */
    static int left(State s, String storeId, String categoryId, String takeAt, String backAt) {
        int stock = Integer.MAX_VALUE;
        for (JsonObject k : s.<JsonObject>list("car_stock")) {
            if (k.get("store_id").getAsString().equals(storeId) && k.get("category_id").getAsString().equals(categoryId)) stock = k.get("count").getAsInt();
        }
        if (stock == Integer.MAX_VALUE) return stock;
        for (State.Order o : s.orders.values()) {
            boolean open = State.Order.UNPAID.equals(o.status) || State.Order.BOOKED.equals(o.status) || State.Order.RENTING.equals(o.status);
            if (open && storeId.equals(o.take_store_id) && categoryId.equals(o.category_id)
                    && State.time(o.take_at).isBefore(State.time(backAt)) && State.time(takeAt).isBefore(State.time(o.return_at))) stock--;
        }
        return stock;
    }

    static boolean inCity(State s, State.Category c, int cityId) {
        for (String id : c.store_ids) if (s.store(id) != null && s.store(id).city_id == cityId) return true;
        return false;
    }

    /** Stores of cityId that hold a car category of the pick-up store. */
    static List<State.Store> returnStores(State s, State.Store take, int cityId) {
        List<State.Store> out = new ArrayList<>();
        for (State.Store st : s.stores) {
            if (st.city_id != cityId) continue;
            for (State.Category c : s.categories) {
                if (c.store_ids.contains(take.id) && c.store_ids.contains(st.id)) {
                    out.add(st);
                    break;
                }
            }
        }
        return out;
    }

    /** model/Area: stores grouped by their district. */
    static List<Map<String, Object>> byArea(State s, List<State.Store> stores) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Area a : s.areas) {
            List<Map<String, Object>> in = new ArrayList<>();
            for (State.Store st : stores) if (st.area_id == a.id) in.add(store(s, st, null, null));
            if (!in.isEmpty()) out.add(obj("area_name", a.name, "id", a.id, "stores", in));
        }
        return out;
    }

    static Map<String, Object> nearby(Request q) {
        Double lat = q.number("latitude"), lng = q.number("longitude");
        Integer cityId = Json.blank(q.param("city_id")) ? null : q.integer("city_id", 0);
        String cityName = q.param("city_name"), keyword = q.param("address");
        double within = q.number("distance") == null ? Double.MAX_VALUE : q.number("distance");
        List<Map<String, Object>> found = new ArrayList<>();
        for (State.Store st : q.state.stores) {
            State.City c = q.state.city(st.city_id);
            if (cityId != null && st.city_id != cityId || !Json.blank(cityName) && !c.name.startsWith(cityName.replace("市", ""))) continue;
            if (!Json.blank(keyword) && !st.name.contains(keyword) && !st.address.contains(keyword)) continue;
            if (lat != null && lng != null && cityId == null && State.km(lat, lng, st.lat, st.lng) > within) continue;
            found.add(store(q.state, st, lat, lng));
        }
        if (lat != null && lng != null) found.sort(Comparator.comparingLong(v -> ((Number) v.get("distance")).longValue()));
        int limit = q.integer("limit_count", found.size());
        return obj("recommend_store", found.subList(0, Math.min(limit, found.size())), "shop_list", found);
    }

    /** The days one can book from today (base value RentDayBook) and the store's hours, by the half hour when asked. */
    static Map<String, Object> bookingTime(Request q, State.Store st) {
        LocalDate today = q.state.now().toLocalDate();
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        Map<String, Object> dates = new LinkedHashMap<>();
        for (int i = 0; i < q.state.baseValues.get("RentDayBook").getAsInt(); i++) {
            LocalDate d = today.plusDays(i);
            boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            dates.put(d.toString(), obj("is_able_use", true, "day_name", i == 0 ? "今天" : i == 1 ? "明天" : week[d.getDayOfWeek().getValue() - 1],
                    "day_type", i == 0 ? "today" : weekend ? "weekend" : "weekday", "money", ""));
        }
        boolean half = !"false".equals(q.param("need_half_hour"));
        LocalTime open = LocalTime.parse(st.open_time), close = LocalTime.parse(st.close_time);
        List<Number> hours = new ArrayList<>();
        for (double h = open.getHour() + (open.getMinute() > 0 ? (half && open.getMinute() <= 30 ? 0.5 : 1) : 0);
             h <= close.getHour() + close.getMinute() / 60.0; h += half ? 0.5 : 1) {
            hours.add(half ? (Number) h : (Number) (int) h);
        }
        return obj("dates", dates, "hours", hours);
    }

    static Map<String, Object> carPrices(Request q) {
        State.Store st = CurrentHomeApi.store(q, q.param("take_car_store_id", q.param("store_id")));
        State.Store back = Json.blank(q.param("return_car_store_id")) ? st : CurrentHomeApi.store(q, q.param("return_car_store_id"));
        String takeAt = q.required("take_at", "缺少取车时间"), backAt = q.required("back_at", "缺少还车时间");
        int days = State.days(takeAt, backAt);
        if (State.time(takeAt).isBefore(q.state.now())) throw ApiError.fail("取车时间已过");
        List<Map<String, Object>> cars = new ArrayList<>();
        List<String> brands = new ArrayList<>();
        for (State.Category c : q.state.categories) {
            if (!c.store_ids.contains(st.id)) continue;
            Map<String, Object> car = car(c);
            car.putAll(obj("amount", money(c.daily_price * days), "days", String.valueOf(days), "hours", "0", "average_price", money(c.daily_price),
                    "average_price_with_additions", money(c.daily_price), "store_id", st.id, "take_car_store_id", st.id, "return_car_store_id", back.id,
                    "is_able_use", c.store_ids.contains(back.id) && left(q.state, st.id, c.id, takeAt, backAt) > 0,
                    "is_nervous", left(q.state, st.id, c.id, takeAt, backAt) == 1, "promotions_list", promotions(q.state, c),
                    "vehicle_tag_values", CurrentHomeApi.tags(c, st), "seat_qty", String.valueOf(c.seat_qty)));
            easyRent(q, c, car);
            cars.add(car);
            if (!brands.contains(c.brand)) brands.add(c.brand);
        }
        Map<String, Object> stores = new LinkedHashMap<>();
        for (State.Store s : Arrays.asList(st, back)) stores.put(s.id, store(q.state, s, null, null));
        return obj("car_categories", cars, "brands", brands, "stores", stores, "is_hhd", false);
    }

    /** A promotion of the seed list "promotions" running now, or null. */
    static JsonObject promotion(State s, String id) {
        String now = s.now().format(State.MINUTE);
        for (JsonObject p : s.<JsonObject>list("promotions")) {
            if (p.get("id").getAsString().equals(id) && p.get("begin_at").getAsString().compareTo(now) <= 0 && p.get("end_at").getAsString().compareTo(now) >= 0) return p;
        }
        return null;
    }

    static boolean promoted(JsonObject p, String categoryId) {
        for (com.google.gson.JsonElement id : p.getAsJsonArray("category_ids")) if (id.getAsString().equals(categoryId)) return true;
        return false;
    }

    /** CarTypeEntity.Promotion of each promotion running now that takes this car. */
    static List<Map<String, Object>> promotions(State s, State.Category c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : s.<JsonObject>list("promotions")) {
            String id = p.get("id").getAsString();
            if (promotion(s, id) != null && promoted(p, c.id)) out.add(obj("promotion_id", id, "promotion_name", p.get("name").getAsString(), "promotion_desc", p.get("desc").getAsString()));
        }
        return out;
    }

    /**
     * A car of the seed list "easy_rent_cars" is an Easy Rent level's own (专享): it shows the level's daily price (its rental_discount)
     * beside the normal one; to a member below that level (or not signed in) booking it offers the upgrade.
     */
    static void easyRent(Request q, State.Category c, Map<String, Object> car) {
        for (JsonObject e : q.state.<JsonObject>list("easy_rent_cars")) {
            if (!e.get("category_id").getAsString().equals(c.id)) continue;
            JsonObject level = OlderEasyRentApi.level(q.state, e.get("level_code").getAsString());
            State.Member m = q.memberOrNull();
            if (!holds(q.state, m == null ? null : m.id, level)) {
                StringBuilder desc = new StringBuilder(OlderExtrasApi.str(level, "level_name") + "会员专享");
                for (String b : level.getAsJsonObject("benefits").keySet()) desc.append("，").append(b);
                car.put("easy_rent_consistent", obj("consistent_level", OlderExtrasApi.str(level, "level_code"), "consistent_desc", desc.toString()));
            }
            car.put("average_price", money(Math.round(c.daily_price * level.get("rental_discount").getAsDouble())));
            car.put("original_price_data", obj("average_price", money(c.daily_price)));
        }
    }

    /** True when the member's Easy Rent level (a sub-account's: its main account's) is this level or above it. */
    static boolean holds(State s, String memberId, JsonObject level) {
        JsonObject mine = memberId == null ? null : OlderEasyRentApi.bookingLevel(s, memberId);
        List<JsonObject> all = OlderEasyRentApi.levels(s);
        return mine != null && all.indexOf(mine) >= all.indexOf(level);
    }

    /** A car's daily price to a member: an Easy Rent car's level price (easyRent) to a member holding its level, else its daily price. */
    static double dailyPrice(State s, State.Category c, String memberId) {
        for (JsonObject e : s.<JsonObject>list("easy_rent_cars")) {
            JsonObject level = OlderEasyRentApi.level(s, e.get("level_code").getAsString());
            if (e.get("category_id").getAsString().equals(c.id) && holds(s, memberId, level)) {
                return Math.round(c.daily_price * level.get("rental_discount").getAsDouble());
            }
        }
        return c.daily_price;
    }

    /**
     * What the older screens offer off a booking (State.quote with offers), as lines of the quote: each running promotion of its
     * car once its minimum days are reached, and the rental discount of the member's level (Easy Rent's or the monthly card's,
     * the better) on the rent of a car not at a level price.
     */
    static void offers(State s, State.Category c, State.Quote q, String memberId) {
        for (JsonObject p : s.<JsonObject>list("promotions")) {
            if (promotion(s, p.get("id").getAsString()) == null || !promoted(p, c.id) || q.days < p.get("min_days").getAsInt()) continue;
            double off = p.get("discount").getAsDouble();
            q.discount += off;
            q.lines.add(obj("name", p.get("name").getAsString(), "code", "promotion", "unit_price", -off, "count", 1, "amount", -off));
        }
        if (memberId == null || dailyPrice(s, c, memberId) != c.daily_price) return;
        JsonObject card = OlderEasyRentApi.monthlyCard(s, memberId), best = OlderEasyRentApi.bookingLevel(s, memberId);
        JsonObject cardLevel = card == null ? null : OlderEasyRentApi.monthlyLevel(s, OlderExtrasApi.str(card, "level_code"));
        if (best == null || cardLevel != null && cardLevel.get("rental_discount").getAsDouble() < best.get("rental_discount").getAsDouble()) best = cardLevel;
        if (best == null) return;
        double rate = best.get("rental_discount").getAsDouble(), off = Math.round(q.car_amount * (1 - rate));
        q.discount += off;
        q.level_code = OlderExtrasApi.str(best, "level_code");
        q.level_discount = off;
        q.lines.add(obj("name", OlderExtrasApi.str(best, "level_name") + "租金" + money(Math.round(rate * 100) / 10.0) + "折", "code", "level",
                "unit_price", -off, "count", 1, "amount", -off));
    }

    /** ComputePriceResult.day_rents (model/DayRents) of a quote: each rented day from the pick-up date, at the quote's daily car price. */
    static Map<String, Object> dayRents(Request q, Map<String, Object> price) {
        String takeAt = q.param("expected_take_at"), backAt = q.param("expected_return_at");
        int days = ((Number) price.get("rent_days")).intValue();
        double perDay = ((Number) price.get("car_price")).doubleValue() / days;
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        Map<String, Object> out = new LinkedHashMap<>();
        java.time.LocalDateTime from = State.time(takeAt);
        for (int i = 0; i < days; i++) {
            LocalDate d = from.toLocalDate();
            java.time.LocalDateTime to = from.plusDays(1).isAfter(State.time(backAt)) ? State.time(backAt) : from.plusDays(1);
            out.put(d.toString(), obj("lease", "1", "addition_lease", "1", "day_type", d.getDayOfWeek().getValue() >= 6 ? "weekend" : "weekday",
                    "day_name", week[d.getDayOfWeek().getValue() - 1], "from", from.format(State.MINUTE), "to", to.format(State.MINUTE),
                    "price", obj("current_price", Math.round(perDay)), "is_order_date", true));
            from = to;
        }
        return out;
    }

    static Object approaching(Request q) {
        State.Member m = q.member();
        List<Map<String, Object>> unremind = q.state.list("approaching_unremind");
        if ("unremind".equals(q.param("type"))) {
            State.Order o = q.state.orders.get(q.required("order_id", "缺少订单编号"));
            if (o == null || !o.member_id.equals(m.id)) throw ApiError.fail("订单不存在");
            unremind.add(obj("member_id", m.id, "order_id", o.id));
            return obj("unremind_result", true);
        }
        List<Map<String, Object>> take = new ArrayList<>(), back = new ArrayList<>();
        java.time.LocalDateTime now = q.state.now(), soon = now.plusDays(1);
        for (State.Order o : q.state.ordersOf(m.id)) {
            boolean muted = unremind.stream().anyMatch(u -> o.id.equals(u.get("order_id")));
            if (muted) continue;
            if (State.Order.BOOKED.equals(o.status) && State.time(o.take_at).isBefore(soon)) take.add(approachingItem(q.state, o, o.take_store_id));
            if (State.Order.RENTING.equals(o.status) && State.time(o.return_at).isBefore(soon)) back.add(approachingItem(q.state, o, o.return_store_id));
        }
        return obj("take_car_orders", take, "return_car_orders", back);
    }

    static Map<String, Object> approachingItem(State s, State.Order o, String storeId) {
        State.Store st = s.store(storeId);
        return obj("id", o.id, "order_no", o.id, "order_status", o.status, "order_status_code", State.Order.BOOKED.equals(o.status) ? 2 : 3,
                "rent_day", o.days, "expected_take_at", o.take_at, "expected_return_at", o.return_at,
                "store", obj("id", st.id, "store_name", st.name, "tel", nz(st.phone), "address", st.address, "open_time", st.open_time, "close_time", st.close_time));
    }

    /** The latest order still asking something of the member: pay it, take the car, extend or return it, or evaluate it. */
    static Map<String, Object> latestTip(State s, State.Member m) {
        State.Order latest = null;
        for (State.Order o : s.ordersOf(m.id)) {
            if (State.Order.CANCELLED.equals(o.status) || State.Order.RETURNED.equals(o.status) && o.commented) continue;
            if (latest == null || o.created_at.compareTo(latest.created_at) >= 0) latest = o;
        }
        if (latest == null) return null;
        String tag, msg, button;
        switch (latest.status) {
            case State.Order.UNPAID: tag = "pay"; msg = "您有一笔订单待支付，请尽快完成支付"; button = "去支付"; break;
            case State.Order.BOOKED: tag = "order_detail"; msg = "您已预订成功，请按时到店取车"; button = "查看订单"; break;
            case State.Order.RENTING: tag = "relet"; msg = "用车中，如需延长用车请续租"; button = "去续租"; break;
            default: tag = "evaluate"; msg = "订单已完成，快来评价吧"; button = "去评价"; break;
        }
        boolean renting = State.Order.RENTING.equals(latest.status);
        return obj("tag", tag, "order_id", latest.id, "msg", obj("msg", msg, "button_text", button),
                "take_car_store_name", s.store(latest.take_store_id).name, "expected_take_at", latest.take_at,
                "return_car_store_name", s.store(latest.return_store_id).name, "expected_return_at", renting ? latest.return_at : "");
    }

    static List<Map<String, Object>> marks(State s, State.Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : s.<Map<String, Object>>list("mark_stores")) {
            if (!m.id.equals(k.get("member_id"))) continue;
            State.Store st = s.store((String) k.get("store_id"));
            State.City c = s.city(st.city_id);
            out.add(obj("id", k.get("id"), "store_id", st.id, "store_name", st.name, "name", st.name, "position", st.address,
                    "created_at", k.get("created_at"), "city_area", c.name + s.area(st.area_id).name, "city_id", String.valueOf(c.id)));
        }
        return out;
    }

    static List<Integer> follows(State s, State.Member m) {
        for (Map<String, Object> f : s.<Map<String, Object>>list("free_ride_follows")) {
            if (m.id.equals(f.get("member_id"))) {
                @SuppressWarnings("unchecked") List<Integer> ids = (List<Integer>) f.get("city_ids");
                return ids;
            }
        }
        return new ArrayList<>();
    }

    static JsonObject ride(Request q, String id) {
        for (JsonObject f : q.state.<JsonObject>list("free_rides")) if (f.get("id").getAsString().equals(id)) return f;
        throw ApiError.fail("顺风车不存在");
    }

    /** Free rides still open (ending after now), from the cities asked, going to the cities asked, running on the day asked. */
    static Map<String, Object> freeRides(Request q) {
        List<String> from = CurrentBookingApi.ids(q.param("take_car_city_ids")), to = CurrentBookingApi.ids(q.param("return_car_city_ids"));
        String day = q.param("take_car_at");
        String now = q.state.now().format(State.MINUTE);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject f : q.state.<JsonObject>list("free_rides")) {
            String begin = f.get("begin_at").getAsString(), end = f.get("end_at").getAsString();
            if (end.compareTo(now) < 0) continue;
            if (!from.isEmpty() && !from.contains(f.get("take_car_city_id").getAsString())) continue;
            if (!to.isEmpty() && !to.contains(f.get("return_car_city_id").getAsString())) continue;
            if (!Json.blank(day) && (day.compareTo(begin.substring(0, 10)) < 0 || day.compareTo(end.substring(0, 10)) > 0)) continue;
            found.add(freeRide(q.state, f, false));
        }
        int page = Math.max(1, q.integer("page", 1)), per = Math.max(1, q.integer("per_page", 10));
        return obj("free_rides", found.subList(Math.min(found.size(), (page - 1) * per), Math.min(found.size(), page * per)), "total", found.size());
    }

    static Map<String, Object> freeRide(State s, JsonObject f, boolean detail) {
        State.Category c = s.category(f.get("category_id").getAsString());
        State.Store take = s.store(f.get("take_car_store_id").getAsString());
        int toCity = f.get("return_car_city_id").getAsInt();
        Map<String, Object> v = obj("id", f.get("id").getAsString(), "take_car_city_name", s.city(take.city_id).name, "return_car_city_name", s.city(toCity).name,
                "rent", f.get("rent").getAsInt(), "begin_at", f.get("begin_at").getAsString(), "end_at", f.get("end_at").getAsString(),
                "max_lease", f.get("max_lease").getAsInt(), "car_category", car(c));
        if (detail) {
            List<State.Store> back = new ArrayList<>();
            for (State.Store st : s.stores) if (st.city_id == toCity) back.add(st);
            StringBuilder names = new StringBuilder();
            for (State.Store st : back) names.append(names.length() == 0 ? "" : "、").append(st.name);
            // the earliest pick-up the ride allows from now on, and its return max_lease days later
            String takeAt = s.defaultTimes()[0].compareTo(f.get("begin_at").getAsString()) > 0 ? s.defaultTimes()[0] : f.get("begin_at").getAsString();
            v.putAll(obj("take_car_at", takeAt, "return_car_at", State.time(takeAt).plusDays(f.get("max_lease").getAsInt()).format(State.MINUTE),
                    "take_car_city_id", take.city_id, "return_car_city_id", toCity, "take_car_store_id", take.id,
                    "take_car_store", store(s, take, null, null), "car_no", f.get("car_no").getAsString(),
                    "return_car_store_names", names.toString(), "original_price", (int) c.daily_price, "return_car_stores", byArea(s, back)));
        }
        return v;
    }

    // ---- changing a booking's times (OrderTimeSelectActivity with an order id) ----

    /** The order's quote at other times: its class, add-ons and coupon (promotion_codes naming the order's own ticket), the seed's prices. */
    static State.Quote requote(State s, State.Order o, String takeAt, String returnAt, boolean keepTicket) {
        State.Ticket ticket = null;
        for (State.Ticket t : s.tickets) if (keepTicket && t.id.equals(o.ticket_id)) ticket = t;
        if (ticket == null) return s.quote(o.category_id, takeAt, returnAt, o.addition_ids, o.member_id, null, o.offers);
        ticket.used = false; // the order's own coupon, priced again at the new times
        try {
            return s.quote(o.category_id, takeAt, returnAt, o.addition_ids, o.member_id, ticket.id, o.offers);
        } finally {
            ticket.used = true;
        }
    }

    /**
     * expected_take_at, relet_end_at, promotion_codes → model/Relet: an unpaid or booked order moves to the new times if the pick-up
     * store still has the car then; it is priced again as a booking is (the difference added to what it owes, or refunded).
     */
    static Map<String, Object> changeTime(Request q, State.Order o) {
        if (!State.Order.UNPAID.equals(o.status) && !State.Order.BOOKED.equals(o.status)) throw ApiError.fail("当前订单状态不能修改时间");
        String take = q.param("expected_take_at").trim(), back = q.required("relet_end_at", "请选择还车时间").trim();
        if (State.time(take).isBefore(q.state.now())) throw ApiError.fail("取车时间不能早于当前时间");
        int days = State.days(take, back), max = q.state.baseValues.get("RentDayBook").getAsInt();
        if (days > max) throw ApiError.fail("租期只能小于等于" + max + "天");
        boolean overlaps = State.time(o.take_at).isBefore(State.time(back)) && State.time(take).isBefore(State.time(o.return_at));
        if ((long) left(q.state, o.take_store_id, o.category_id, take, back) + (overlaps ? 1 : 0) <= 0) throw ApiError.fail("该时间段门店此车型已约满");
        synchronized (q.state) {
            boolean keep = o.ticket_id != null && CurrentBookingApi.ids(q.param("promotion_codes")).contains(o.ticket_id);
            State.Quote was = requote(q.state, o, o.take_at, o.return_at, true), now = requote(q.state, o, take, back, keep);
            if (!keep && o.ticket_id != null) {
                for (State.Ticket t : q.state.tickets) if (t.id.equals(o.ticket_id)) { t.used = false; t.order_id = null; }
                o.ticket_id = null;
            }
            o.take_at = take;
            o.return_at = back;
            o.days = now.days;
            o.car_amount = now.car_amount;
            o.addition_amount += now.addition_amount - was.addition_amount;
            o.discount = now.discount;
            o.level_code = now.level_code;
            o.level_discount = now.level_discount;
            o.amount += now.amount - was.amount;
        }
        String msg = "用车时间已修改为" + take + "至" + back;
        if (o.paid > o.amount) {
            String at = q.state.now().format(State.MINUTE);
            q.state.list("refunds:" + o.member_id).add(obj("id", "R" + q.state.nextId("refund"), "order_id", o.id, "amount", o.paid - o.amount,
                    "category", "change_time", "category_cn", "改期退款", "status", "退款中", "status_code", "refunding",
                    "apply_at", at, "verify_at", at, "refund_at", "", "gateway", "原支付渠道"));
            msg += "，差价¥" + CurrentOrderApi.fmt(o.paid - o.amount) + "将原路退回";
            o.paid = o.amount;
        } else if (CurrentOrderApi.dueIn(o) > 0) {
            msg += "，请支付¥" + CurrentOrderApi.fmt(CurrentOrderApi.dueIn(o));
        }
        return obj("relet_status", true, "message", msg);
    }
}
