// Stand-in for the rental company's API server (used by tests and the start command): current API, home tab.
package com.sollera.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** HomeFragment's first requests (HomeViewModel): default times, city and address by coordinate, location city, message centre. */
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
