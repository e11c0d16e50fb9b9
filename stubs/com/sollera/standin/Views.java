// Stand-in for the rental company's API server (used by tests and the start command): answers shared by both APIs.
package com.sollera.standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/** Field names are those of data/bean/*.kt (current app) and model/*.java (older app); where both read one answer it carries both sets. */
public final class Views {
    private Views() {
    }

    /** data/bean/LoginData.kt; the older app's User.result reads the same names. */
    public static Map<String, Object> login(State.Member m, String token, boolean registered) {
        return obj("action_type", registered ? "register" : "login", "activated_member", true, "auth_token", token,
                "avatar_url", nz(m.avatar_url), "can_order", m.real_name_validated, "card_no", cardNo(m), "email", nz(m.email),
                "id_date_from", nz(m.id_begin_at), "id_date_to", nz(m.id_end_at), "id_number", nz(m.id_number), "id_type", nz(m.id_type),
                "member_id", m.id, "member_name", nz(m.name), "mobile", m.mobile, "share_app_url", "{base}/share?member_id=" + m.id);
    }

    public static String cardNo(State.Member m) {
        return "SL" + m.id;
    }

    /** data/bean/UserData.kt (GET /api/v1/members/account) and model/PersonalCenter.java (GET members/account.json). */
    public static Map<String, Object> account(State s, State.Member m) {
        int all = 0, unpaid = 0, booked = 0, renting = 0, toComment = 0, commented = 0, returned = 0;
        for (State.Order o : s.ordersOf(m.id)) {
            all++;
            switch (o.status) {
                case State.Order.UNPAID: unpaid++; break;
                case State.Order.BOOKED: booked++; break;
                case State.Order.RENTING: renting++; break;
                case State.Order.RETURNED: returned++; if (o.commented) commented++; else toComment++; break;
                default: break;
            }
        }
        int tickets = 0;
        for (State.Ticket t : s.ticketsOf(m.id)) if (s.usable(t, Double.MAX_VALUE)) tickets++;
        boolean hasLicence = !Json.blank(m.driver_license);
        Map<String, Object> a = obj("activated_member", true, "all_orders", all, "all_tickets", tickets, "avatar_url", nz(m.avatar_url),
                "bank_card_total", s.list("bank_cards:" + m.id).size(), "can_issue_invoice_count", returned, "comment_count", commented,
                "current_score", m.score, "driver_license", nz(m.driver_license), "driver_lience", nz(m.driver_license),
                "driver_license_end_at", nz(m.driver_license_end_at), "driver_license_level", nz(m.driver_license_level),
                "driver_license_outdated", hasLicence && nz(m.driver_license_end_at).compareTo(s.now().toLocalDate().toString()) < 0,
                "driver_license_validated", m.driver_license_validated, "driving_license_first_get_at", nz(m.driving_license_first_get_at),
                "driving_license_start_at", nz(m.driver_license_start_at), "email", nz(m.email),
                "emergency_contact_validated", !Json.blank(m.emergency_mobile), "emergency_contacts", nz(m.emergency_contacts),
                "emergency_mobile", nz(m.emergency_mobile), "encrypt_id_number", mask(m.id_number, 4, 4), "encrypt_phone", mask(m.mobile, 3, 4),
                "gender", nz(m.gender), "has_pay_pwd", OlderMemberApi.payPassword(s, m) != null, "id_begin_at", nz(m.id_begin_at), "id_end_at", nz(m.id_end_at),
                "id_number", nz(m.id_number), "id_number_outdated", !Json.blank(m.id_end_at) && m.id_end_at.compareTo(s.now().toLocalDate().toString()) < 0,
                "id_type", nz(m.id_type), "is_need_get_wechat_info", false, "long_term_mortgage", 0, "member_log_info", "",
                "member_name", nz(m.name), "mobile", m.mobile, "need_comment", toComment, "need_e_invoice", 0, "need_pay", unpaid,
                "need_return_car", renting, "need_take_car", booked, "order_channels", new ArrayList<>(), "paid_booking", booked,
                "real_name", obj("id_validate_finished", m.real_name_validated, "id_validate_method", m.real_name_validated ? "manual" : null,
                        "update_info_finished", !Json.blank(m.name), "upload_images_finished", m.real_name_validated, "validated", m.real_name_validated),
                "rent_first_time", all == 0, "share_app_url", "{base}/share?member_id=" + m.id, "stored_value", m.stored_value,
                "wechat_info", obj("is_bind_unionid", false));
        // older app (model/PersonalCenter.java) only
        a.putAll(obj("card_no", cardNo(m), "member_id", m.id, "thirdparty_member_id", cardNo(m), "peccancies", 0, "can_use_share_mortgage", booked + renting + returned > 0, "has_long_term_mortgage", false,
                "available_top_up_types", obj("long_term_mortgage", false), "is_new_easy_rent", false, "is_easy_rent_expired", false,
                "can_upgrade_easy_rent", false, "can_continue_easy_rent", false, "can_share_easy_rent", false, "can_apply_easy_rent_refund", false));
        a.putAll(OlderEasyRentApi.account(s, m)); // Easy Rent membership (memberships, easy_rent_info, ...)
        return a;
    }

    static String mask(String s, int head, int tail) {
        if (Json.blank(s) || s.length() <= head + tail) return nz(s);
        return s.substring(0, head) + "*".repeat(s.length() - head - tail) + s.substring(s.length() - tail);
    }

    /** data/bean/LocationCityData.kt. */
    public static Map<String, Object> city(State.City c) {
        return obj("id", c.id, "area", c.name, "city_pinyin", c.pinyin, "city_py", c.py, "is_popular_city", c.popular);
    }

    /** data/bean/BannerData.kt and model/GuangGao.java's ResultEntity. */
    public static Map<String, Object> page(State.Page p, String now) {
        return obj("app_extend", new LinkedHashMap<>(), "city", "", "duration", 0, "end_at", p.end_at, "group", nz(p.group), "headline_type", "",
                "index", p.index, "intro", nz(p.intro), "is_banner", "banner".equals(p.page_type), "is_youhui", p.is_youhui, "name", p.name,
                "outer_url", nz(p.outer_url), "overdue", now.compareTo(p.end_at) > 0, "page_type", p.page_type, "popup_freq", "once",
                "show_cover_pic_url", nz(p.show_cover_pic_url), "show_merchant_pic_url", "", "show_official_site_banner_pic_url", "",
                "show_popup_page", "", "slug", p.slug, "start_at", p.start_at, "visit_statistics", 0, "wechat_share", null);
    }

    /** Pages of one type (all types when null) showing now in the city (any city when null), by index. */
    public static List<Map<String, Object>> pages(State s, String type, Integer cityId) {
        String now = s.now().format(State.MINUTE);
        List<State.Page> found = new ArrayList<>();
        for (State.Page p : s.pages) {
            if ((type == null || type.equals(p.page_type)) && now.compareTo(p.start_at) >= 0 && now.compareTo(p.end_at) <= 0
                    && (cityId == null || p.city_ids.isEmpty() || p.city_ids.contains(cityId))) found.add(p);
        }
        found.sort((a, b) -> Integer.compare(a.index, b.index));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Page p : found) out.add(page(p, now));
        return out;
    }

    /** The base values named in keys (comma separated) that the state holds, by key. */
    public static Map<String, Object> baseValues(State s, String keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : nz(keys).split(",")) {
            JsonElement v = s.baseValues.get(k.trim());
            if (v != null) out.put(k.trim(), v.deepCopy());
        }
        return out;
    }

    /** data/bean/MessageData.kt. */
    public static Map<String, Object> message(State.Message m) {
        JsonElement c = m.content;
        return obj("id", m.id, "title", nz(m.title), "content", c == null || c.isJsonNull() ? "" : c.isJsonPrimitive() ? c.getAsString() : c.toString(),
                "content_type", nz(m.content_type), "notice_msg_type", nz(m.notice_msg_type), "created_at", nz(m.created_at),
                "extended", nz(m.extended), "image_url", nz(m.image_url), "status", m.status, "isOpen", false);
    }
}
