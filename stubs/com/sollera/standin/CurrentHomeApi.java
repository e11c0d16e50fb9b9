// Stand-in for the rental company's API server (used by tests and the start command): current API, home tab.
package com.sollera.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * The home tab's look-ups: default times, city and address by coordinate, location city, message centre (HomeViewModel);
 * cities, a city's places and stores, place search and nearby places, booking days and hours, a store's details and cars.
 * Places (airports, stations, hot areas) are the seed's "places"; a city's districts are its areas.
 */
final class CurrentHomeApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // sendDefault → DefaultData
        r.get("/api/v1/platform_order/default_at", q -> {
            String[] t = q.state.defaultTimes();
            return Json.obj("take_car_at", t[0], "return_car_at", t[1]);
        });
        // sendCityBy: longitude, latitude → CityData
        r.get("/api/v1/stores/get_city_by_coordinate_or_ip", q -> {
            State.City c = q.state.cityAt(q.number("latitude"), q.number("longitude"));
            return Json.obj("city_id", c.id, "city_name", c.name);
        });
        // sendCityAddress: longitude, latitude → CityAddressData (the nearest district's address)
        r.get("/api/v1/base_services/get_address", q -> {
            Double lat = q.number("latitude"), lng = q.number("longitude");
            if (lat == null || lng == null) throw ApiError.fail("定位失败，请重试");
            return Json.obj("formatted_address", q.state.nearestArea(lat, lng).address);
        });
        // sendLocationCity: optional longitude, latitude → LocationCityData (default city without them)
        r.get("/api/v1/cities/location_city", q -> Views.city(q.state.cityAt(q.number("latitude"), q.number("longitude"))));
        // sendMessage: status=pending and/or number=N (newest first) → List<MessageData>; needs a member
        r.get("/api/v1/message_center", CurrentHomeApi::messages);
        // SelectCityViewModel.sendCityInfo → List<LocationCityData>
        r.get("/api/v1/cities", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.City c : q.state.cities) out.add(Views.city(c));
            return out;
        });
        // SelectSiteViewModel.sendCityAreaInfo: {city_id} → CityInfoData (places by kind, then the districts)
        r.post("/api/v1/platform_order/city_area_info", CurrentHomeApi::cityAreaInfo);
        // SelectSite/PlaceMap/PlaceSearch/MapShop sendSelectStores: optional coordinate "lng,lat" → SelectStoresData
        r.get("/api/v1/cities/{id}/area_stores", CurrentHomeApi::areaStores);
        // PlaceSearchViewModel.sendSearch, PlaceMapViewModel.searchAddress: keyword, city_id → List<SearchData> / List<PoiData>
        r.get("/api/v1/areas/suggestion", q -> {
            String keyword = nz(q.param("keyword")).trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (keyword.isEmpty()) return out;
            for (Map<String, Object> p : points(q.state, city(q, q.integer("city_id", 0)).id)) {
                if (((String) p.get("title")).contains(keyword) || ((String) p.get("address")).contains(keyword)) out.add(p);
            }
            return out;
        });
        // PlaceMapViewModel.sendRim: latitude, longitude → List<PoiData>, the nearest within 5 km
        r.get("/api/v1/areas/recommend", q -> {
            Double lat = q.number("latitude"), lng = q.number("longitude");
            if (lat == null || lng == null) throw ApiError.fail("缺少坐标");
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.City c : q.state.cities) {
                for (Map<String, Object> p : points(q.state, c.id)) {
                    double km = State.km(lat, lng, (Double) p.get("latitude"), (Double) p.get("longitude"));
                    if (km > 5) continue;
                    p.put("_distance", distanceText(km));
                    p.put("km", km);
                    out.add(p);
                }
            }
            out.sort(Comparator.comparingDouble(p -> (Double) p.get("km")));
            for (Map<String, Object> p : out) p.remove("km");
            return out.subList(0, Math.min(20, out.size()));
        });
        // SelectTimeViewModel.sendSelectTime → SelectTimeData: the bookable days (RentDayBook from today) and the hours of a day
        r.get("/api/v1/platform_order/booking_business_time_app", q -> {
            LocalDate today = q.state.now().toLocalDate();
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            List<Map<String, Object>> dates = new ArrayList<>();
            for (int i = 0; i < q.state.baseValues.get("RentDayBook").getAsInt(); i++) {
                LocalDate d = today.plusDays(i);
                boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
                dates.add(obj("date", d.toString(), "day_name", i == 0 ? "今天" : i == 1 ? "明天" : week[d.getDayOfWeek().getValue() - 1],
                        "day_type", weekend ? "weekend" : "workday", "is_able_use", true));
            }
            List<Integer> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) hours.add(h);
            return obj("dates", dates, "hours", hours);
        });
        // StoreDetailsViewModel.sendStoreDetails: page, per_page, all_comments → StoreDetailsData
        r.get("/api/v1/stores/{id}/store_detail", CurrentHomeApi::storeDetail);
        // StoreDetailsViewModel.sendCar: store_id, take_at, back_at → CategoriesData (the store's car categories)
        r.get("/api/v1/stores/car_categories_and_price", q -> {
            State.Store st = store(q, q.param("store_id"));
            State.days(q.required("take_at", "缺少取车时间"), q.required("back_at", "缺少还车时间"));
            List<Map<String, Object>> cars = new ArrayList<>();
            for (State.Category c : q.state.categories) {
                if (!c.store_ids.contains(st.id)) continue;
                Map<String, Object> car = CurrentOrderApi.category(c);
                car.put("vehicle_tag_values", tags(c, st));
                cars.add(car);
            }
            return obj("car_categories", cars);
        });
    }

    // ---- cities, places, stores -------------------------------------------------------------------

    private static JsonObject seed;

    /** The seed's lists this area alone reads ("places", "traffic_restrictions"). */
    static synchronized JsonArray seedList(String name) {
        if (seed == null) {
            try (InputStreamReader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(in).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    static State.City city(Request q, int id) {
        State.City c = q.state.city(id);
        if (c == null) throw ApiError.fail("城市不存在");
        return c;
    }

    static State.Store store(Request q, String id) {
        State.Store st = id == null ? null : q.state.store(id);
        if (st == null) throw ApiError.fail("门店不存在");
        return st;
    }

    static final Map<String, String> PLACE_KINDS = new LinkedHashMap<>();

    static {
        PLACE_KINDS.put("HotArea", "热门地区");
        PLACE_KINDS.put("Airport", "机场");
        PLACE_KINDS.put("RailwayStation", "火车站");
        PLACE_KINDS.put("BusStation", "汽车站");
        PLACE_KINDS.put("SubwayStation", "地铁站");
        PLACE_KINDS.put("City", "行政区");
    }

    /** "850米" or "1.2公里". */
    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "米" : Math.round(km * 10) / 10.0 + "公里";
    }

    /** Everything of a city that can be searched or picked as an address: its places, stores and districts (PoiData / SearchData). */
    static List<Map<String, Object>> points(State s, int cityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("city_id").getAsInt() != cityId) continue;
            out.add(obj("title", p.get("name").getAsString(), "category", PLACE_KINDS.get(p.get("type").getAsString()),
                    "longitude", p.get("lng").getAsDouble(), "latitude", p.get("lat").getAsDouble(), "address", p.get("address").getAsString(), "_distance", ""));
        }
        for (State.Store st : s.stores) {
            if (st.city_id == cityId) out.add(obj("title", st.name, "category", "门店", "longitude", st.lng, "latitude", st.lat, "address", st.address, "_distance", ""));
        }
        for (State.Area a : s.areas) {
            if (a.city_id == cityId) out.add(obj("title", a.name, "category", "行政区", "longitude", a.lng, "latitude", a.lat, "address", a.address, "_distance", ""));
        }
        return out;
    }

    static Map<String, Object> cityAreaInfo(Request q) {
        State.City c = city(q, q.integer("city_id", 0));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (String kind : PLACE_KINDS.keySet()) groups.put(kind, new ArrayList<>());
        for (JsonElement e : seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("city_id").getAsInt() != c.id) continue;
            String kind = p.get("type").getAsString();
            groups.get(kind).add(obj("area", p.get("name").getAsString(), "id", p.get("id").getAsInt(),
                    "lft", p.get("lng").getAsDouble(), "rgt", p.get("lat").getAsDouble(), "type", kind));
        }
        for (State.Area a : q.state.areas) {
            if (a.city_id == c.id) groups.get("City").add(obj("area", a.name, "id", a.id, "lft", a.lng, "rgt", a.lat, "type", "City"));
        }
        List<Map<String, Object>> areas = new ArrayList<>();
        groups.forEach((kind, list) -> {
            if (!list.isEmpty()) areas.add(obj("area_type", kind, "area_type_name", PLACE_KINDS.get(kind), "list", list));
        });
        Map<String, Object> typeInfo = new LinkedHashMap<>();
        PLACE_KINDS.forEach((k, v) -> typeInfo.put(k, v));
        return obj("areas", areas, "type_info", typeInfo);
    }

    /** The evaluations of orders taken at a store (the order area's "evaluations"). */
    static List<Map<String, Object>> evaluations(State s, String storeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.<Map<String, Object>>list("evaluations")) {
            State.Order o = s.orders.get((String) e.get("order_id"));
            if (o != null && storeId.equals(o.take_store_id)) out.add(e);
        }
        return out;
    }

    /** Mean of an evaluation's stars (use_car, car_tidiness, take_return_car, service_efficiency). */
    static double stars(Map<String, Object> e) {
        double sum = 0;
        int n = 0;
        for (String k : new String[]{"use_car", "car_tidiness", "take_return_car", "service_efficiency"}) {
            try {
                sum += Double.parseDouble(String.valueOf(e.get(k)));
                n++;
            } catch (NumberFormatException ignored) {
                // a star not given
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    static double rating(State s, String storeId) {
        List<Map<String, Object>> es = evaluations(s, storeId);
        double sum = 0;
        for (Map<String, Object> e : es) sum += stars(e);
        return es.isEmpty() ? 0 : Math.round(sum / es.size() * 10) / 10.0;
    }

    /** data/bean/Store.kt, with the distance in metres from (lat, lng) when given. */
    static Map<String, Object> storeView(State s, State.Store st, Double lat, Double lng) {
        Map<String, Object> v = CurrentOrderApi.store(s, st);
        v.put("tel", nz(st.phone));
        v.put("comment_count", evaluations(s, st.id).size());
        v.put("ave_overall_rating", String.valueOf(rating(s, st.id)));
        v.put("distance", lat == null || lng == null ? 0 : Math.round(State.km(lat, lng, st.lat, st.lng) * 1000));
        return v;
    }

    /** A city's stores by district; with a coordinate, first "附近门店": the city's stores within 10 km, nearest first. */
    static Map<String, Object> areaStores(Request q) {
        State.City c = city(q, Integer.parseInt(q.path("id")));
        Double lat = null, lng = null;
        String coordinate = q.param("coordinate");
        if (!Json.blank(coordinate) && coordinate.contains(",")) {
            try {
                lng = Double.valueOf(coordinate.split(",")[0].trim());
                lat = Double.valueOf(coordinate.split(",")[1].trim());
            } catch (NumberFormatException e) {
                throw ApiError.fail("坐标格式错误");
            }
            if (lat == 0 && lng == 0) lat = lng = null;
        }
        List<Map<String, Object>> areas = new ArrayList<>();
        if (lat != null) {
            List<Map<String, Object>> near = new ArrayList<>();
            for (State.Store st : q.state.stores) {
                if (st.city_id == c.id && State.km(lat, lng, st.lat, st.lng) <= 10) near.add(storeView(q.state, st, lat, lng));
            }
            near.sort(Comparator.comparingLong(v -> ((Number) v.get("distance")).longValue()));
            if (!near.isEmpty()) areas.add(obj("area_name", "附近门店", "id", 0, "parent_id", c.id, "stores", near));
        }
        for (State.Area a : q.state.areas) {
            if (a.city_id != c.id) continue;
            List<Map<String, Object>> stores = new ArrayList<>();
            for (State.Store st : q.state.stores) if (st.area_id == a.id) stores.add(storeView(q.state, st, lat, lng));
            if (!stores.isEmpty()) areas.add(obj("area_name", a.name, "id", a.id, "parent_id", c.id, "stores", stores));
        }
        return obj("areas", areas);
    }

    /** The tags a car shows at a store (VehicleTagValue): the category's, then the store's. */
    static List<Map<String, Object>> tags(State.Category c, State.Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : c.tags) out.add(obj("car_category_id", c.id, "franchisee_id", st.id, "tag_type_code", "car", "tag_type_name", "车辆配置", "tag_value", t));
        for (String t : st.tags) out.add(obj("car_category_id", c.id, "franchisee_id", st.id, "tag_type_code", "store", "tag_type_name", "门店服务", "tag_value", t));
        return out;
    }

    static Map<String, Object> storeDetail(Request q) {
        State.Store st = store(q, q.path("id"));
        Map<String, Object> d = storeView(q.state, st, null, null);
        d.put("ave_overall_rating", rating(q.state, st.id));
        List<Map<String, Object>> es = evaluations(q.state, st.id), comments = new ArrayList<>();
        int page = Math.max(1, q.integer("page", 1)), per = Math.max(1, q.integer("per_page", 10));
        for (int i = (page - 1) * per; i < Math.min(es.size(), page * per); i++) {
            Map<String, Object> e = es.get(i);
            State.Order o = q.state.orders.get((String) e.get("order_id"));
            State.Member m = q.state.members.get(o.member_id);
            State.Category c = q.state.category(o.category_id);
            comments.add(obj("app_version", "", "car_category_brand_name", c.brand + c.vehicle_name, "car_category_id", c.id,
                    "car_tidiness", nz((String) e.get("car_tidiness")), "created_at", o.returned_at == null ? "" : o.returned_at, "desc", nz((String) e.get("desc")),
                    "index", String.valueOf(i + 1), "is_buy_jwy", false, "member_avatar", nz(m.avatar_url), "overall_rating", stars(e),
                    "phone", Views.mask(m.mobile, 3, 4), "remark", "", "rent_purpose", nz((String) e.get("rent_purpose")),
                    "service_efficiency", nz((String) e.get("service_efficiency")), "software_experience", "", "source", "app", "status", "published",
                    "take_return_car", nz((String) e.get("take_return_car")), "updated_by", Views.mask(m.mobile, 3, 4), "use_car", nz((String) e.get("use_car"))));
        }
        d.putAll(obj("customer_service_phone", q.state.baseValues.get("about_us").getAsJsonObject().get("phone").getAsString(),
                "multiple_tel", java.util.Collections.singletonList(nz(st.phone)),
                "all_comments", obj("ave_overall_rating", String.valueOf(rating(q.state, st.id)), "ave_software_experience", "",
                        "comment_count", String.valueOf(es.size()), "comments", comments, "store_score", String.valueOf(rating(q.state, st.id)))));
        return d;
    }

    static List<Map<String, Object>> messages(Request q) {
        State.Member m = q.member();
        String status = q.param("status"), type = q.param("content_type");
        List<State.Message> found = new ArrayList<>();
        for (State.Message msg : q.state.messages) {
            if (msg.member_id.equals(m.id) && (status == null || status.equals(msg.status)) && (type == null || type.equals(msg.content_type))) found.add(msg);
        }
        found.sort((a, b) -> b.created_at.compareTo(a.created_at));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Message msg : found.subList(0, Math.min(found.size(), Math.max(0, q.integer("number", found.size()))))) out.add(Views.message(msg));
        return out;
    }
}
