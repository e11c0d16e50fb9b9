// Stand-in for the rental company's API server (used by tests and the start command): the in-memory state, seeded from seed.json.
package com.sollera.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows. Handlers run one at a time under this object's lock; tests that
 * change it while the app runs should do so inside synchronized (state) or through the synchronized hooks below.
 * Field names of the entity classes are the seed file's keys.
 */
public final class State {
    public static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static final class City { public int id; public String name, pinyin, py; public boolean popular; public double lat, lng; }

    /** A district of a city (the app's "area"). */
    public static final class Area { public int id, city_id; public String name, address; public double lat, lng; }

    public static final class Store {
        public String id, code, name, address, open_time, close_time, phone, store_type, traffic_guide;
        public int city_id, area_id;
        public double lat, lng;
        public List<String> tags = new ArrayList<>();
    }

    public static final class Category {
        public String id, name, brand, vehicle_name, sedan_name, gear_name, displacement, year_model_name, image_url;
        public int seat_qty;
        public double daily_price;
        public List<String> tags = new ArrayList<>(), store_ids = new ArrayList<>(), addition_ids = new ArrayList<>();
    }

    /** An add-on service; good_price_rule "per_day" (price × days) or "per_order" (price once). */
    public static final class Addition {
        public String id, item_code, item_name, desc, good_price_rule;
        public double price;
        public boolean is_default_option, single_selection;
    }

    /** A coupon kind: amount off when the rent at the daily price reaches min_amount, between the two dates. */
    public static final class Coupon {
        public String id, code, name, description, promotion_type, effective_begin_at, effective_end_at;
        public double amount, min_amount;
    }

    /** One coupon held by one member. */
    public static final class Ticket { public String id, coupon_id, member_id, order_id; public boolean used; }

    public static final class Page {
        public String slug, name, page_type, group, intro, show_cover_pic_url, outer_url, start_at, end_at;
        public int index;
        public boolean is_youhui;
        /** Empty: every city. */
        public List<Integer> city_ids = new ArrayList<>();
    }

    public static final class Member {
        public String id, mobile, password, name, gender, email, avatar_url, id_type, id_number, id_begin_at, id_end_at,
                driver_license, driver_license_level, driver_license_start_at, driver_license_end_at, driving_license_first_get_at,
                emergency_contacts, emergency_mobile, referrer_mobile, created_at;
        public boolean real_name_validated, driver_license_validated;
        public int score;
        public double stored_value;
        /** Seed only: coupons the member holds at start. */
        public List<String> ticket_coupon_ids = new ArrayList<>();
    }

    /** status "pending" (unread) or "read"; content is kept as the app reads it (a JSON text for the current app). */
    public static final class Message {
        public String id, member_id, title, content_type, notice_msg_type, status, created_at, image_url, extended;
        public JsonElement content;
    }

    public static final class Order {
        public static final String UNPAID = "unpaid", BOOKED = "booked", RENTING = "renting", RETURNED = "returned", CANCELLED = "cancelled";
        public String id, member_id, category_id, take_store_id, return_store_id, take_at, return_at, ticket_id, status, created_at, paid_at, remark;
        public List<String> addition_ids = new ArrayList<>();
        public int days;
        public double car_amount, addition_amount, discount, amount;
        public boolean commented;
        /** Priced with what the older screens offer (quote's offers); level_code: the level whose rental discount took level_discount off. */
        public boolean offers;
        public String level_code;
        public double level_discount;
        /** Set by the order area and the store-side hooks below. */
        public String cancel_reason, car_no, taken_at, returned_at, last_continue_at, comment_id;
        public double paid;
    }

    /** A computed price: daily price × days + add-ons − offers − coupon. lines: {name, unit_price, count, amount} per charge. */
    public static final class Quote {
        public int days;
        public double car_amount, addition_amount, discount, amount, level_discount;
        public String ticket_id, level_code;
        public List<Map<String, Object>> lines = new ArrayList<>();
    }

    static final class Seed {
        int default_city_id;
        JsonObject business_hours, default_rent, app_version, base_values;
        List<City> cities;
        List<Area> areas;
        List<Store> stores;
        List<Category> car_categories;
        List<Addition> addition_services;
        List<Coupon> coupons;
        List<Page> pages;
        List<Member> members;
        List<Message> messages;
        /** Named lists (see list(name)) to start with, e.g. "peccancies", "accidents". */
        Map<String, List<JsonObject>> lists;
    }

    public final int defaultCityId;
    public final JsonObject businessHours, defaultRent, appVersion, baseValues;
    public final List<City> cities;
    public final List<Area> areas;
    public final List<Store> stores;
    public final List<Category> categories;
    public final List<Addition> additions;
    public final List<Coupon> coupons;
    public final List<Page> pages;
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** token → member id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile → last captcha issued and not yet used. */
    public final Map<String, String> captchas = new HashMap<>();
    /** "METHOD path" of every request served, oldest first. */
    public final List<String> requestLog = new ArrayList<>();
    /** The server's "now"; tests may replace it. */
    public Clock clock = Clock.systemDefaultZone();
    /** The server's base URL, put in for {base} in answers. */
    public volatile String baseUrl = "";

    private final Map<String, List<Object>> lists = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(Seed s) {
        defaultCityId = s.default_city_id;
        businessHours = s.business_hours;
        defaultRent = s.default_rent;
        appVersion = s.app_version;
        baseValues = s.base_values;
        cities = s.cities;
        areas = s.areas;
        stores = s.stores;
        categories = s.car_categories;
        additions = s.addition_services;
        coupons = s.coupons;
        pages = s.pages;
        for (Member m : s.members) {
            members.put(m.id, m);
            for (String c : m.ticket_coupon_ids) giveCoupon(m.id, c);
        }
        for (Message m : s.messages) {
            m.id = nextId("message");
            messages.add(m);
        }
        if (s.lists != null) s.lists.forEach((name, items) -> list(name).addAll(items));
    }

    /** Reads com/sollera/standin/seed.json from the class path. */
    public static State load() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("com/sollera/standin/seed.json is not on the class path");
            return new State(Json.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The captcha last issued to mobile and not yet used, or null. */
    public synchronized String lastCaptcha(String mobile) {
        return captchas.get(mobile);
    }

    /** Signs mobile in as the app would (registering it when new) and returns the token. */
    public synchronized String signIn(String mobile) {
        Member m = memberByMobile(mobile);
        return newToken(m != null ? m : register(mobile, null));
    }

    /** Books an order for a member as the order endpoints do; additionIds and ticketId may be null. */
    public synchronized Order createOrder(String memberId, String categoryId, String takeStoreId, String returnStoreId,
                                         String takeAt, String returnAt, Collection<String> additionIds, String ticketId) {
        return createOrder(memberId, categoryId, takeStoreId, returnStoreId, takeAt, returnAt, additionIds, ticketId, false);
    }

    /** The same; with offers, priced as the older order screens book it (quote's offers). */
    public synchronized Order createOrder(String memberId, String categoryId, String takeStoreId, String returnStoreId,
                                         String takeAt, String returnAt, Collection<String> additionIds, String ticketId, boolean offers) {
        if (!members.containsKey(memberId)) throw ApiError.fail("会员不存在");
        for (String s : new String[]{takeStoreId, returnStoreId}) {
            if (store(s) == null) throw ApiError.fail("门店不存在");
        }
        Category c = category(categoryId);
        if (c == null || !c.store_ids.contains(takeStoreId)) throw ApiError.fail("该门店暂无此车型");
        Quote q = quote(categoryId, takeAt, returnAt, additionIds, memberId, ticketId, offers);
        Order o = new Order();
        o.id = "SO" + (100000 + Long.parseLong(nextId("order")));
        o.member_id = memberId;
        o.category_id = categoryId;
        o.take_store_id = takeStoreId;
        o.return_store_id = returnStoreId;
        o.take_at = takeAt;
        o.return_at = returnAt;
        if (additionIds != null) o.addition_ids.addAll(additionIds);
        o.ticket_id = q.ticket_id;
        o.days = q.days;
        o.car_amount = q.car_amount;
        o.addition_amount = q.addition_amount;
        o.discount = q.discount;
        o.amount = q.amount;
        o.offers = offers;
        o.level_code = q.level_code;
        o.level_discount = q.level_discount;
        o.status = Order.UNPAID;
        o.created_at = now().format(MINUTE);
        for (Ticket t : tickets) {
            if (t.id.equals(q.ticket_id)) {
                t.used = true;
                t.order_id = o.id;
            }
        }
        orders.put(o.id, o);
        return o;
    }

    /** What a confirmed payment would do; only tests call it, no endpoint ever does. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (Order.UNPAID.equals(o.status)) o.status = Order.BOOKED;
        o.paid_at = now().format(MINUTE);
        o.paid = o.amount;
    }

    // ---- members, captchas, tokens ----------------------------------------------------------

    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public synchronized String issueCaptcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(mobile, code);
        captchaIssuedAt.put(mobile, now());
        return code;
    }

    /** True when code is the captcha last issued to mobile and not expired; a matching captcha is used up. */
    public synchronized boolean useCaptcha(String mobile, String code) {
        if (code == null || !code.equals(captchas.get(mobile)) || captchaExpired(mobile)) return false;
        captchas.remove(mobile);
        return true;
    }

    public synchronized Member memberByMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    public synchronized Member register(String mobile, String referrerMobile) {
        Member m = new Member();
        long max = 10000;
        for (String id : members.keySet()) max = Math.max(max, Long.parseLong(id));
        m.id = String.valueOf(max + 1);
        m.mobile = mobile;
        m.name = "";
        m.referrer_mobile = referrerMobile;
        m.created_at = now().format(MINUTE);
        members.put(m.id, m);
        return m;
    }

    public synchronized String newToken(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m.id);
        return t;
    }

    public synchronized Member memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    // ---- look-ups -----------------------------------------------------------------------------

    public City city(int id) {
        for (City c : cities) if (c.id == id) return c;
        return null;
    }

    public Area area(int id) {
        for (Area a : areas) if (a.id == id) return a;
        return null;
    }

    public Store store(String id) {
        for (Store s : stores) if (s.id.equals(id)) return s;
        return null;
    }

    public Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    public Addition addition(String id) {
        for (Addition a : additions) if (a.id.equals(id) || a.item_code.equals(id)) return a;
        return null;
    }

    public Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    public synchronized Ticket giveCoupon(String memberId, String couponId) {
        Ticket t = new Ticket();
        t.id = "T" + nextId("ticket");
        t.coupon_id = couponId;
        t.member_id = memberId;
        tickets.add(t);
        return t;
    }

    public synchronized List<Ticket> ticketsOf(String memberId) {
        List<Ticket> out = new ArrayList<>();
        for (Ticket t : tickets) if (t.member_id.equals(memberId)) out.add(t);
        return out;
    }

    public synchronized List<Order> ordersOf(String memberId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.member_id.equals(memberId)) out.add(o);
        return out;
    }

    /** A named list for what other areas store (invoice titles, addresses, feedback, ...), created empty on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> list(String name) {
        return (List<T>) lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 1, 2, 3, ... per kind. */
    public synchronized String nextId(String kind) {
        return String.valueOf(counters.merge(kind, 1L, Long::sum));
    }

    // ---- time, places, prices -------------------------------------------------------------------

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public static LocalDateTime time(String s) {
        try {
            return LocalDateTime.parse(s.trim().length() > 16 ? s.trim().substring(0, 16) : s.trim(), MINUTE);
        } catch (RuntimeException e) {
            throw ApiError.fail("时间格式错误：" + s);
        }
    }

    /** Default pick-up and return: now + lead, up to the next half hour, moved into business hours; return = pick-up + days. */
    public String[] defaultTimes() {
        LocalDateTime t = now().plusMinutes(defaultRent.get("lead_minutes").getAsInt()).withSecond(0).withNano(0);
        if (t.getMinute() % 30 != 0) t = t.plusMinutes(30 - t.getMinute() % 30);
        LocalTime open = LocalTime.parse(businessHours.get("open").getAsString()), close = LocalTime.parse(businessHours.get("close").getAsString());
        if (t.toLocalTime().isBefore(open)) t = t.with(open);
        else if (t.toLocalTime().isAfter(close)) t = t.plusDays(1).with(open);
        return new String[]{t.format(MINUTE), t.plusDays(defaultRent.get("days").getAsInt()).format(MINUTE)};
    }

    /** Rental days: started 24-hour periods, at least 1. */
    public static int days(String takeAt, String returnAt) {
        long minutes = Duration.between(time(takeAt), time(returnAt)).toMinutes();
        if (minutes <= 0) throw ApiError.fail("还车时间必须晚于取车时间");
        return (int) Math.max(1, (minutes + 1439) / 1440);
    }

    /** Kilometres between two points. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    public Area nearestArea(double lat, double lng) {
        Area best = null;
        for (Area a : areas) if (best == null || km(lat, lng, a.lat, a.lng) < km(lat, lng, best.lat, best.lng)) best = a;
        return best;
    }

    /** The city of the nearest district, or the default city when no point is given. */
    public City cityAt(Double lat, Double lng) {
        return lat == null || lng == null ? city(defaultCityId) : city(nearestArea(lat, lng).city_id);
    }

    /** True when the member's ticket can go on an order of this subtotal now. */
    public boolean usable(Ticket t, double subtotal) {
        Coupon c = coupon(t.coupon_id);
        String now = now().format(MINUTE);
        return !t.used && c != null && subtotal >= c.min_amount
                && now.compareTo(c.effective_begin_at) >= 0 && now.compareTo(c.effective_end_at) <= 0;
    }

    /** Price of a booking; ticketId (a Ticket id, or a Coupon id the member holds) may be null for no coupon. */
    public synchronized Quote quote(String categoryId, String takeAt, String returnAt, Collection<String> additionIds, String memberId, String ticketId) {
        return quote(categoryId, takeAt, returnAt, additionIds, memberId, ticketId, false);
    }

    /** The same; with offers, also what the older screens offer (OlderRentApi.dailyPrice and OlderRentApi.offers). */
    public synchronized Quote quote(String categoryId, String takeAt, String returnAt, Collection<String> additionIds, String memberId, String ticketId, boolean offers) {
        Category c = category(categoryId);
        if (c == null) throw ApiError.fail("车型不存在");
        Quote q = new Quote();
        q.days = days(takeAt, returnAt);
        double daily = offers ? OlderRentApi.dailyPrice(this, c, memberId) : c.daily_price;
        q.car_amount = daily * q.days;
        q.lines.add(Json.obj("name", "车辆租金", "code", "car", "unit_price", daily, "count", q.days, "amount", q.car_amount));
        if (additionIds != null) {
            for (String id : additionIds) {
                Addition a = addition(id);
                if (a == null) throw ApiError.fail("增值服务不存在：" + id);
                int count = "per_day".equals(a.good_price_rule) ? q.days : 1;
                q.addition_amount += a.price * count;
                q.lines.add(Json.obj("name", a.item_name, "code", a.item_code, "unit_price", a.price, "count", count, "amount", a.price * count));
            }
        }
        double subtotal = q.car_amount + q.addition_amount;
        if (offers) OlderRentApi.offers(this, c, q, memberId);
        if (!Json.blank(ticketId)) {
            Ticket found = null;
            for (Ticket t : tickets) {
                if (t.member_id.equals(memberId) && (t.id.equals(ticketId) || t.coupon_id.equals(ticketId)) && (found == null || found.used)) found = t;
            }
            // judged on the rent at the daily price, as the coupon list judges it (CurrentBookingApi.available)
            if (found == null || !usable(found, c.daily_price * q.days)) throw ApiError.fail("该优惠券不可用");
            q.ticket_id = found.id;
            double off = Math.min(coupon(found.coupon_id).amount, subtotal - q.discount);
            q.discount += off;
            q.lines.add(Json.obj("name", coupon(found.coupon_id).name, "code", "coupon", "unit_price", -off, "count", 1, "amount", -off));
        }
        q.amount = subtotal - q.discount;
        return q;
    }

    // ---- store-side hooks: what the store's staff do (no app endpoint does it; tests call them) ----

    private Order storeOrder(String orderId, String status) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (status != null && !status.equals(o.status)) throw new IllegalStateException("order " + orderId + " is " + o.status);
        return o;
    }

    /** Vehicle check records of an order ("vehicle_checks:<orderId>"): kind take|return, car_no, km, at, comment. */
    private void check(Order o, String kind, int km, String comment) {
        list("vehicle_checks:" + o.id).add(Json.obj("kind", kind, "car_no", o.car_no, "category_id", o.category_id, "km", km,
                "at", now().format(MINUTE), "comment", comment));
    }

    /** The member takes the car at the store: a booked (paid) order becomes renting, with the car and its pick-up check. */
    public synchronized void takeCar(String orderId, String carNo, int km, String comment) {
        Order o = storeOrder(orderId, Order.BOOKED);
        o.status = Order.RENTING;
        o.car_no = carNo;
        o.taken_at = now().format(MINUTE);
        check(o, "take", km, comment);
    }

    /** The car comes back: a renting order becomes returned, with the return check. */
    public synchronized void returnCar(String orderId, int km, String comment) {
        Order o = storeOrder(orderId, Order.RENTING);
        o.status = Order.RETURNED;
        o.returned_at = now().format(MINUTE);
        check(o, "return", km, comment);
    }

    /** The store swaps the car of a renting order for one of another category ("car_changes:<orderId>"). */
    public synchronized void changeCar(String orderId, String categoryId, String carNo, int km) {
        Order o = storeOrder(orderId, Order.RENTING);
        if (category(categoryId) == null) throw new IllegalArgumentException("no category " + categoryId);
        String now = now().format(MINUTE);
        List<Map<String, Object>> changes = list("car_changes:" + orderId);
        check(o, "return", km, "换车");
        list("car_changes:" + orderId).add(Json.obj("old_car_category_name", category(o.category_id).name,
                "old_begin_at", changes.isEmpty() ? o.taken_at : changes.get(changes.size() - 1).get("begin_at"), "old_end_at", now,
                "car_category_name", category(categoryId).name, "begin_at", now, "end_at", o.return_at));
        o.category_id = categoryId;
        o.car_no = carNo;
        check(o, "take", km, "换车");
    }

    /** The store takes money off an order (商家减免, "offsets:<orderId>"). */
    public synchronized void offsetFee(String orderId, String name, double money, String reason, String by) {
        Order o = storeOrder(orderId, null);
        list("offsets:" + orderId).add(Json.obj("name", name, "money", money, "offset_reason", reason, "comment", "", "created_by", by));
        o.amount -= money;
    }

    /** The store answers the order's latest complaint ("complaints:<memberId>" records: tracks, status). */
    @SuppressWarnings("unchecked")
    public synchronized void replyComplaint(String orderId, String reply) {
        Order o = storeOrder(orderId, null);
        Map<String, Object> last = null;
        for (Map<String, Object> c : this.<Map<String, Object>>list("complaints:" + o.member_id)) if (orderId.equals(c.get("order_id"))) last = c;
        if (last == null) throw new IllegalStateException("no complaint on " + orderId);
        ((List<Map<String, Object>>) last.get("tracks")).add(Json.obj("title", "门店回复", "content", reply, "pics", new ArrayList<>()));
        last.put("status", "replied");
    }

    // ---- captcha expiry -------------------------------------------------------------------------

    /** Minutes an issued captcha stays valid. */
    public static final int CAPTCHA_MINUTES = 5;
    private final Map<String, LocalDateTime> captchaIssuedAt = new HashMap<>();

    /** True when mobile holds an unused captcha issued more than CAPTCHA_MINUTES ago. */
    public synchronized boolean captchaExpired(String mobile) {
        LocalDateTime at = captchaIssuedAt.get(mobile);
        return captchas.containsKey(mobile) && at != null && now().isAfter(at.plusMinutes(CAPTCHA_MINUTES));
    }

    // ---- Easy Rent --------------------------------------------------------------------------------

    /** What the payment notice of an Easy Rent membership top-up does (a level's price paid); only tests call it. */
    public synchronized void easyRentPaid(String memberId, double amount) {
        OlderEasyRentApi.paid(this, memberId, amount);
    }

    // ---- older relet, invoices, accidents, insurance: a policy bought at the counter ------------------

    /** Insures a person under an order as the purchase endpoints do (OlderServiceApi.insure); its price is added to what the order owes. */
    public synchronized Map<String, Object> insure(String orderId, String productId, int quantity, String name, String credentialsNo, String beginAt, String endAt) {
        return OlderServiceApi.insure(this, storeOrder(orderId, null), productId, quantity, name, credentialsNo, beginAt, endAt);
    }

    // ---- an order's deposit ------------------------------------------------------------------------

    /** What the payment notice of an order's deposit (orders/pay_deposit.json) does: that request is paid; only tests call it. */
    public synchronized void depositPaid(String orderId, String transactionNumber) {
        for (Map<String, Object> r : this.<Map<String, Object>>list("auth_requests:" + orderId)) {
            if (transactionNumber.equals(r.get("transaction_number"))) r.put("status", "paid");
        }
    }
}
