// Stand-in for the rental company's API server (used by tests and the start command): current API, orders tab.
package com.sollera.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * data/api/OrderService.kt and the complaint calls of MineService.kt: order list by status and tip,
 * detail, add-ons, deposit and pre-authorisation requests, cancel, relet, evaluate, vehicle checks,
 * the contract and inspection-sheet PDFs, complaints, IM availability, refunds.
 * Records: orders in State.orders; per member "refunds:", "complaints:"; per order "vehicle_checks:",
 * "car_changes:", "offsets:", "auth_requests:"; "evaluations". Nothing here confirms a payment.
 */
final class CurrentOrderApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // ChildOrderViewModel.sendOrder: status (0 all, 18 to travel, 11 to return, 15 to evaluate, 5 returned), page, per_page → OrderListData
        r.get("/api/v1/orders/order_list", CurrentOrderApi::orderList);
        // ChildOrderViewModel.sendOrderTip → OrderTipData
        r.post("/api/v1/orders/latest_order_tips", q -> obj("data", tip(q.state, q.member())));
        // OrderDetailViewModel.sendOrderDetail → OrderDetailData
        r.get("/api/v1/orders/{id}", q -> detail(q.state, order(q)));
        // The detail's qr_code_url: the pick-up code, the order's number as a QR picture (loaded by Glide, with no token)
        r.get("/api/v1/orders/{id}/qr_code", CurrentOrderApi::qrCode);
        // OrderDetailViewModel.sendAdded: {addition_ids} → buys add-ons for an order not yet taken
        r.post("/api/v1/orders/{id}/add_additions", CurrentOrderApi::addAdditions);
        // OrderDetailViewModel.sendPayAuthorize: pay_type wechat_app|alipay_app, id → We/AliAuthorizeData (deposit payment request)
        r.get("/api/v1/orders/pay_deposit", CurrentOrderApi::payDeposit);
        // OrderDetailViewModel.sendZmAuthorize: app_id, amount, order_id → ZmAuthorizeData (Zhima credit freeze request)
        r.get("/api/v1/payments/alipay_fund_auth_freeze", CurrentOrderApi::fundAuthFreeze);
        // OrderViewModel.sendCancelOrder: cancel_option (a value of app_order_cancel_reason)
        r.put("/api/v1/orders/{id}/cancel", CurrentOrderApi::cancel);
        // OrderViewModel.sendRelet: relet_end_at, promotion_codes → ReletPriceData
        r.get("/api/v1/orders/{id}/compute_relet_price", q -> reletPrice(q, order(q)).view);
        // OrderViewModel.sendReletOrder: relet_end_at, promotion_codes, selected_ticket_ids → ReletResultData
        r.post("/api/v1/orders/{id}/relet", CurrentOrderApi::relet);
        // ChildOrderViewModel.createEvaluate: OrderEvaluateBody
        r.post("/api/v1/orders/{id}/evaluate", CurrentOrderApi::evaluate);
        // OrderViewModel.sendVerifyCars: checkable_id → VehiclesData
        r.get("/api/v1/vehicle_checks", CurrentOrderApi::vehicleChecks);
        // FileActivity: the rental contract and the vehicle inspection sheet, as PDF
        r.get("/api/v1/orders/{id}/contract", q -> pdf(contract(q.state, order(q))));
        r.get("/api/v1/orders/{id}/vehicle_examination_sign_form", CurrentOrderApi::inspectionSheet);
        // ChildOrderViewModel.sendChat → ChatData
        r.get("/api/v1/orders/{id}/can_use_im", CurrentOrderApi::canUseIm);
        // OrderViewModel.sendComplaints → ProblemsData; createComplaint: {order_id, category, content, pics}
        r.get("/api/v1/complaints/form", q -> obj("category", complaintCategories(q.state)));
        r.post("/api/v1/complaints", CurrentOrderApi::createComplaint);
        // MineViewModel.sendComplaint → List<ComplaintData>; sendComplaintReply: status ok|not_ok, order_id[, need_platform]
        r.get("/api/v1/complaints", CurrentOrderApi::complaints);
        r.post("/api/v1/handle_evaluate", CurrentOrderApi::handleEvaluate);
        // ChildOrderViewModel.sendRefund: page, per_page → RefundsData; sendRefundDetail → RefundDetailData
        r.get("/api/v1/refunds", CurrentOrderApi::refunds);
        r.get("/api/v1/refunds/{id}", CurrentOrderApi::refund);
    }

    // ---- statuses -------------------------------------------------------------------------------

    /** order_status_code as OrderAdapter / OrderDetailActivity read it. */
    static int code(State.Order o) {
        switch (o.status) {
            case State.Order.UNPAID: return 0;
            case State.Order.BOOKED: return 9;
            case State.Order.RENTING: return 2;
            case State.Order.RETURNED: return 3;
            case State.Order.CANCELLED: return 4;
            default: return -1;
        }
    }

    static String statusText(State.Order o) {
        switch (o.status) {
            case State.Order.UNPAID: return "待支付";
            case State.Order.BOOKED: return "待取车";
            case State.Order.RENTING: return "租赁中";
            case State.Order.RETURNED: return o.commented ? "已完成" : "待评价";
            case State.Order.CANCELLED: return "已取消";
            default: return o.status;
        }
    }

    /** Which orders a tab's status query lists: 0 all, 18 to travel (unpaid or booked), 11 renting, 15 returned and not evaluated, 5 returned; 8 unpaid, 9 booked. */
    static boolean listed(State.Order o, int status) {
        switch (status) {
            case 0: return true;
            case 18: return State.Order.UNPAID.equals(o.status) || State.Order.BOOKED.equals(o.status);
            case 11: return State.Order.RENTING.equals(o.status);
            case 15: return State.Order.RETURNED.equals(o.status) && !o.commented;
            case 5: return State.Order.RETURNED.equals(o.status);
            case 8: return State.Order.UNPAID.equals(o.status); // the older app's 待支付 and 待取车 tabs
            case 9: return State.Order.BOOKED.equals(o.status);
            default: throw ApiError.fail("订单状态参数错误：" + status);
        }
    }

    static boolean cancellable(State.Order o) {
        return State.Order.UNPAID.equals(o.status) || State.Order.BOOKED.equals(o.status);
    }

    /** The pre-authorisation way the order was booked with (its "order_info:" credit_auth_type), or "". */
    static String authType(State s, State.Order o) {
        List<Map<String, Object>> info = s.list("order_info:" + o.id);
        return info.isEmpty() ? "" : nz((String) info.get(0).get("credit_auth_type"));
    }

    /** The member's order named by the path's {id}. */
    static Router.Raw qrCode(Request q) throws Exception {
        State.Order o = q.state.orders.get(q.path("id"));
        if (o == null) throw new ApiError(404, ApiError.FAIL, "订单不存在");
        BitMatrix bits = new QRCodeWriter().encode(o.id, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bits.getHeight(); y++)
            for (int x = 0; x < bits.getWidth(); x++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Router.Raw("image/png", png.toByteArray());
    }

    static State.Order order(Request q) {
        return order(q, q.path("id"));
    }

    static State.Order order(Request q, String id) {
        State.Member m = q.member();
        State.Order o = id == null ? null : q.state.orders.get(id);
        if (o == null || !o.member_id.equals(m.id)) throw ApiError.fail("订单不存在");
        return o;
    }

    static double dueIn(State.Order o) {
        return State.Order.CANCELLED.equals(o.status) ? 0 : o.amount - o.paid;
    }

    /** Latest allowed return: pick-up + RentDayBook days. */
    static String maxReturnAt(State s, State.Order o) {
        return State.time(o.take_at).plusDays(s.baseValues.get("RentDayBook").getAsInt()).format(State.MINUTE);
    }

    // ---- views ----------------------------------------------------------------------------------

    /** data/bean/CarCategory.kt. */
    static Map<String, Object> category(State.Category c) {
        return obj("average_price", c.daily_price, "brand", c.brand, "category_name", c.name, "cdl", false, "displacement", c.displacement,
                "gear_name", c.gear_name, "id", c.id, "is_able_use", true, "preview_image_url", c.image_url, "preview_new_image_url", c.image_url,
                "seat_qty", c.seat_qty, "sedan_name", c.sedan_name, "vehicle_name", c.vehicle_name, "vehicle_tag_values", new ArrayList<>(),
                "year_model_name", c.year_model_name, "isShowTime", false, "is_recommended", false, "occupancy", 0, "usage_num", 0);
    }

    /** data/bean/Store.kt; the store's service account in IM is "store_<id>". */
    static Map<String, Object> store(State s, State.Store st) {
        State.City city = s.city(st.city_id);
        State.Area area = s.area(st.area_id);
        return obj("address", st.address, "area_id", st.area_id, "area_name", area == null ? "" : area.name, "ave_car_tidiness", "",
                "ave_overall_rating", "", "ave_service_efficiency", "", "ave_software_experience", "", "ave_take_return_car", "", "ave_use_car", "",
                "booking_end_time", st.close_time, "booking_start_time", st.open_time, "business_data_code", "", "business_data_id", "",
                "business_data_name", "", "city", city == null ? "" : city.name, "city_id", st.city_id, "city_name", city == null ? "" : city.name,
                "close_time", st.close_time, "comment_count", 0, "coordinate", st.lat + "," + st.lng, "distance", 0, "id", st.id,
                "is_recommended", false, "lat", st.lat, "lng", st.lng, "name", st.name, "night_end_time", "", "night_start_time", "",
                "open_time", st.open_time, "parent_id", "", "parent_store_name", "", "phone", nz(st.phone), "second_close_time", "",
                "second_district_area", "", "second_open_time", "", "store_tag", st.tags, "store_type", st.store_type, "tel", "",
                "title", st.name, "im_user_id", "store_" + st.id, "im_user_name", st.name + "客服", "traffic_guide", nz(st.traffic_guide),
                "category", false, "code", st.code, "store_name", st.name);
    }

    static int count(State.Addition a, State.Order o) {
        return "per_day".equals(a.good_price_rule) ? o.days : 1;
    }

    /** data/bean/Order.kt: one row of the order list. */
    static Map<String, Object> listItem(State s, State.Order o) {
        State.Member m = s.members.get(o.member_id);
        State.Category c = s.category(o.category_id);
        List<Map<String, Object>> services = new ArrayList<>();
        for (String id : o.addition_ids) {
            State.Addition a = s.addition(id);
            services.add(obj("good_name", a.item_name, "total_price", Math.round(a.price * count(a, o)), "comment", a.desc, "price", Math.round(a.price)));
        }
        boolean open = cancellable(o);
        return obj("actual_pre_authorization", 0, "additional_service_price", fmt(o.addition_amount), "additional_services", services,
                "booking_at", o.created_at, "booking_by", nz(m.name), "booking_credentials_no", Views.mask(m.id_number, 4, 4),
                "booking_credentials_type", nz(m.id_type), "booking_tel", m.mobile, "can_pay_deposit", open && !"easy_rent".equals(authType(s, o)), "can_resume_order", false,
                "can_take_car", State.Order.BOOKED.equals(o.status), "can_transfer_to_long_term_mortgage", false,
                "car", obj("car_no", nz(o.car_no), "color", "", "engine_no", "", "id", nz(o.car_no), "license_no", nz(o.car_no), "name", c.vehicle_name),
                "car_category", category(c), "car_price", fmt(o.car_amount), "comment_id", nz(o.comment_id), "deposit", 0, "deposit_status", "",
                "discount_price", Math.round(o.discount), "display_lease", "¥" + fmt(c.daily_price) + "/天", "due_in", dueIn(o),
                "last_continue_at", nz(o.last_continue_at), "expected_return_at", o.return_at, "expected_take_at", o.take_at,
                "front_order_status", statusText(o), "have_pay_price", Math.round(o.paid), "id", o.id, "is_easy_rent", false, "is_pre_pay", true,
                "max_relet_at", maxReturnAt(s, o), "need_deposit_amount", 0,
                "notices", obj("order_notice_attached_rule", Arrays.asList(s.baseValues.get("orderCommitSuccessText2").getAsString())),
                "one_more_order", !open, "order_group", obj("amount", Math.round(o.amount), "due_payment", Math.round(dueIn(o)),
                        "paid_amount", Math.round(o.paid), "permit_cancel", open),
                "order_group_no", "", "order_no", o.id, "order_source", "app", "order_source_name", "APP", "order_status", statusText(o),
                "order_status_code", code(o), "order_tag_name", "", "order_version", "1", "pay_status", o.paid >= o.amount && o.paid > 0,
                "permit_cancel", open, "permit_relet", State.Order.RENTING.equals(o.status), "pre_authorization", 0,
                "pre_pay_config", new ArrayList<>(), "price_lease", c.daily_price, "qr_code_url", "{base}/api/v1/orders/" + o.id + "/qr_code",
                "relet_status", Json.blank(o.last_continue_at) ? "" : "relet", "rent_day", String.valueOf(o.days), "renter_sign_data_uploaded", false,
                "renting_by", nz(m.name), "renting_credentials_no", Views.mask(m.id_number, 4, 4), "renting_credentials_type", nz(m.id_type),
                "renting_tel", m.mobile, "return_car_sign_upload", false, "return_car_store", store(s, s.store(o.return_store_id)),
                "skip_take_car_pre_auth", false, "store", store(s, s.store(o.take_store_id)), "take_car_sign_upload", false,
                "take_car_validate_flow_finished", o.taken_at != null, "total_price", o.amount, "traffic_restriction_notice", "",
                "transfer_easy_rent_money", 0, "user_remark", nz(o.remark));
    }

    /** data/bean/AddedData.kt for an add-on (isPay: whether the app offers to buy it). */
    static Map<String, Object> added(State.Addition a, int count, boolean isPay) {
        return obj("good_name", a.item_name, "good_price_rule", a.good_price_rule, "id", a.id, "is_default_option", a.is_default_option,
                "item_code", a.item_code, "item_desc", a.desc, "item_id", a.id, "item_name", a.item_name, "mark", "", "price", a.price,
                "total_price", fmt(a.price * count), "comment", a.desc, "single_selection", a.single_selection, "sub_mark", "", "summary", a.desc,
                "isCheck", true, "tags", new ArrayList<>(), "isPay", isPay);
    }

    /** data/bean/OrderDetailData.kt. */
    static Map<String, Object> detail(State s, State.Order o) {
        Map<String, Object> d = listItem(s, o);
        State.Member m = s.members.get(o.member_id);
        State.Category c = s.category(o.category_id);
        boolean taken = o.taken_at != null;
        String way = authType(s, o);
        List<Map<String, Object>> services = new ArrayList<>(), prices = new ArrayList<>(), bills = new ArrayList<>(), promotions = new ArrayList<>();
        prices.add(obj("code", "car", "name", "车辆租金", "value", o.car_amount, "price_per_day", c.daily_price));
        bills.add(bill("车辆租金", o.car_amount, "¥" + fmt(c.daily_price) + "×" + o.days + "天", null));
        for (String id : o.addition_ids) {
            State.Addition a = s.addition(id);
            services.add(added(a, count(a, o), false));
            prices.add(obj("code", a.item_code, "name", a.item_name, "value", a.price * count(a, o), "price_per_day", a.price));
            bills.add(bill(a.item_name, a.price * count(a, o), "¥" + fmt(a.price) + "×" + count(a, o), null));
        }
        if (o.ticket_id != null) {
            for (State.Ticket t : s.tickets) {
                if (!t.id.equals(o.ticket_id)) continue;
                State.Coupon cp = s.coupon(t.coupon_id);
                promotions.add(obj("id", t.id, "start_cover_date", cp.effective_begin_at, "end_cover_date", cp.effective_end_at,
                        "translate_pay_effect_in", "", "name", cp.name, "money", fmt(cp.amount), "description", nz(cp.description)));
            }
            bills.add(bill("优惠券抵扣", -o.discount, "", null));
        }
        List<Map<String, Object>> offsets = s.list("offsets:" + o.id);
        if (!offsets.isEmpty()) {
            double sum = 0;
            for (Map<String, Object> f : offsets) sum += (Double) f.get("money");
            bills.add(bill("商家减免", sum, "", Arrays.asList(obj("total_money", sum, "name", "商家减免", "code", "merchant_offset", "details", offsets))));
        }
        List<Map<String, Object>> changes = s.list("car_changes:" + o.id);
        double refunded = 0;
        List<Map<String, Object>> refundRows = new ArrayList<>();
        for (Map<String, Object> rf : s.<Map<String, Object>>list("refunds:" + o.member_id)) {
            if (!o.id.equals(rf.get("order_id"))) continue;
            refunded += (Double) rf.get("amount");
            refundRows.add(obj("money", rf.get("amount"), "name", rf.get("category_cn"), "refund_at", rf.get("refund_at")));
        }
        JsonElement pre = s.baseValues.get("pre_auth_amount");
        double takeCarAuth = pre.getAsJsonObject().get("take_car").getAsDouble(), violationAuth = pre.getAsJsonObject().get("violation").getAsDouble();
        Map<String, Object> easyRent = auth("轻松租", "轻松租会员，免押金租车", takeCarAuth, violationAuth);
        easyRent.putAll(obj("take_car_pre_auth_status", "discounted", "take_car_pre_auth_hint", "已免押")); // the level waives the take-car deposit
        d.put("additional_services", services);
        d.put("car_price", Math.round(o.car_amount));
        d.put("rent_day", o.days);
        d.put("have_pay_price", o.paid);
        d.putAll(obj("accidents", new ArrayList<>(), "actual_take_car_auth_amount", 0, "actual_violation_auth_amount", 0,
                "actual_rent_day", taken && o.returned_at != null ? (int) Math.max(1, (java.time.Duration.between(State.time(o.taken_at), State.time(o.returned_at)).toMinutes() + 1439) / 1440) : 0,
                "actual_return_at", nz(o.returned_at), "actual_take_at", nz(o.taken_at), "can_change_store", false,
                "can_skip_take_car_pre_auth_through_zmxy", false, "can_use_pre_auth_discount_through_xbxy", false,
                "can_show_rental_bond_form", taken, "can_show_check_car_list", !s.list("vehicle_checks:" + o.id).isEmpty(),
                "can_show_return_car_form", taken, "can_show_complaint", taken, "car_no", nz(o.car_no),
                "commit_hint", obj("order_commit_success_text1", s.baseValues.get("orderCommitSuccessText1").getAsString(),
                        "order_commit_success_text2", s.baseValues.get("orderCommitSuccessText2").getAsString()),
                "credit_auth_type", way, "has_complaint", !complaintsOf(s, o).isEmpty(), "has_jwy", false, "has_pay_pwd", false, "has_zcu", false,
                "is_free_ride", false, "is_holiday_order", false, "last_bank", "", "night_service_money", 0, "online_pay_title", "在线支付",
                "other_cost", 0, "other_info", new ArrayList<>(), "peccancies", new ArrayList<>(), "peccancy_pre_auth_price", Math.round(violationAuth),
                "pre_authorization_price", "easy_rent".equals(way) ? 0 : takeCarAuth, "prepay_prompt", "", "prepay_time_limit", "", "price_detail", prices, "promotions", promotions,
                "relet_logs", new ArrayList<>(), "remain_to_transact", 0, "stored_value", 0, "use_place_type", "self",
                "renter_detail", renter(m), "change_car_info", obj("details", changes, "has_change_car", !changes.isEmpty()),
                "bill_list", bills, "bill_refund_list", refundRows.isEmpty() ? null : obj("name", "退款", "refund_money", refunded, "details", refundRows),
                "available_auth_types", obj("zmxy", auth("芝麻信用", "信用分650以上可免押金", takeCarAuth, violationAuth),
                        "wechat_depost", auth("微信支付押金", "取车前支付，还车后原路退回", takeCarAuth, violationAuth),
                        "alipay_deposit", auth("支付宝支付押金", "取车前支付，还车后原路退回", takeCarAuth, violationAuth),
                        // the older order form's ways, under the names it offers them (OlderOrderApi)
                        "credit_card", auth("信用卡", "取车时冻结信用卡额度¥" + fmt(takeCarAuth), takeCarAuth, violationAuth),
                        "xbxy", auth("小白信用", "小白信用分达标可免押金", takeCarAuth, violationAuth),
                        "easy_rent", easyRent)));
        return d;
    }

    static Map<String, Object> bill(String name, double money, String lease, List<Map<String, Object>> offsets) {
        return obj("name", name, "money", money, "lease", lease, "offset_details", offsets == null ? new ArrayList<>() : offsets);
    }

    static Map<String, Object> auth(String name, String desc, double takeCar, double violation) {
        return obj("name", name, "available", true, "authorized", false, "need_to_authorize", true, "take_car_pre_auth_label", "取车押金",
                "peccancy_pre_auth_label", "违章押金", "has_take_car_pre_auth", false, "has_peccancy_pre_auth", false,
                "take_car_pre_auth_status", "unauthorized", "take_car_pre_auth_hint", "未授权", "take_car_pre_auth_amount", takeCar,
                "peccancy_pre_auth_status", "unauthorized", "peccancy_pre_auth_hint", "未授权", "peccancy_pre_auth_amount", violation,
                "icon_url", "", "desc", desc);
    }

    static Map<String, Object> renter(State.Member m) {
        return obj("contract_begin_at", "", "contract_end_at", "", "credentials_begin_at", nz(m.id_begin_at), "credentials_end_at", nz(m.id_end_at),
                "credentials_no", Views.mask(m.id_number, 4, 4), "credentials_type", nz(m.id_type), "driver_license_validated", m.driver_license_validated,
                "driving_license_end_at", nz(m.driver_license_end_at), "driving_license_lifetime", 0, "driving_license_no", Views.mask(m.driver_license, 4, 4),
                "easy_rent", false, "emergency_contact", nz(m.emergency_contacts), "emergency_contact_telphone", nz(m.emergency_mobile),
                "full_credentials_no", nz(m.id_number), "full_driving_license_no", nz(m.driver_license), "guarantor_credentials_begin_at", "",
                "guarantor_credentials_end_at", "", "guarantor_credentials_no", "", "guarantor_credentials_type", "", "guarantor_id", "",
                "has_monthly_discount_card", false, "id", m.id, "id_validated", m.real_name_validated, "is_avatar_upload", false,
                "is_contract_upload", false, "is_credential_upload", m.real_name_validated, "is_first_rent_credit_upload", false,
                "is_person_car_upload", false, "is_person_credential_upload", false, "is_upload_images", m.real_name_validated, "member_id", m.id,
                "member_tags", new ArrayList<>(), "name", nz(m.name), "real_name_validated", m.real_name_validated, "renter_sign_data_uploaded", false,
                "sex", nz(m.gender), "telphone", m.mobile, "validate_license_list", new ArrayList<>());
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    // ---- list, tip ------------------------------------------------------------------------------

    static Map<String, Object> orderList(Request q) {
        State.Member m = q.member();
        int status = q.integer("status", 0), page = Math.max(1, q.integer("page", 1)), per = Math.max(1, q.integer("per_page", 10));
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : q.state.ordersOf(m.id)) if (listed(o, status)) found.add(o);
        found.sort((a, b) -> b.created_at.equals(a.created_at) ? b.id.compareTo(a.id) : b.created_at.compareTo(a.created_at));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(found.size(), page * per); i++) rows.add(listItem(q.state, found.get(i)));
        return obj("orders", rows, "page", String.valueOf(page), "per_page", String.valueOf(per), "total", found.size());
    }

    /**
     * data/bean/Data.kt: the one thing the member should do next, first of: pay an unpaid order, verify
     * identity before a booked pick-up, pick up a booked car, return or extend a renting one,
     * evaluate a returned one. msg is null when there is nothing.
     */
    static Map<String, Object> tip(State s, State.Member m) {
        State.Order unpaid = null, booked = null, renting = null, toEvaluate = null;
        for (State.Order o : s.ordersOf(m.id)) {
            if (State.Order.UNPAID.equals(o.status) && unpaid == null) unpaid = o;
            if (State.Order.BOOKED.equals(o.status) && (booked == null || o.take_at.compareTo(booked.take_at) < 0)) booked = o;
            if (State.Order.RENTING.equals(o.status) && (renting == null || o.return_at.compareTo(renting.return_at) < 0)) renting = o;
            if (State.Order.RETURNED.equals(o.status) && !o.commented && toEvaluate == null) toEvaluate = o;
        }
        State.Order o;
        String tag, msg, button;
        if (unpaid != null) {
            o = unpaid; tag = "pay"; button = "去支付";
            msg = "您有一笔订单待支付，待付¥" + fmt(dueIn(o)) + "，请尽快完成支付";
        } else if (booked != null && !m.real_name_validated) {
            o = booked; tag = "id_validated"; button = "去认证";
            msg = "取车前请先完成实名认证";
        } else if (booked != null) {
            o = booked; tag = "order_detail"; button = "查看";
            msg = "请于" + o.take_at + "到" + s.store(o.take_store_id).name + "取车";
        } else if (renting != null) {
            o = renting; tag = "relet"; button = "去续租";
            msg = "您的订单将于" + o.return_at + "到期，如需继续用车请及时续租";
        } else if (toEvaluate != null) {
            o = toEvaluate; tag = "evaluate"; button = "去评价";
            msg = "您有一笔订单待评价";
        } else {
            return obj("expected_return_at", "", "return_car_store_name", "", "msg", null, "order_id", "", "tag", "", "take_car_store_name", "");
        }
        return obj("expected_return_at", o.return_at, "return_car_store_name", s.store(o.return_store_id).name, "msg", obj("button_text", button, "msg", msg),
                "order_id", o.id, "tag", tag, "take_car_store_name", s.store(o.take_store_id).name);
    }

    // ---- add-ons, deposit, cancel -----------------------------------------------------------------

    static Object addAdditions(Request q) {
        State.Order o = order(q);
        if (!cancellable(o)) throw ApiError.fail("当前订单状态不可追加服务");
        List<String> ids = strings(q.jsonObject().get("addition_ids"));
        if (ids.isEmpty()) throw ApiError.fail("请选择增值服务");
        State.Category c = q.state.category(o.category_id);
        for (String id : ids) {
            State.Addition a = q.state.addition(id);
            if (a == null || !c.addition_ids.contains(a.id)) throw ApiError.fail("该车型不提供此服务");
            if (o.addition_ids.contains(a.id)) throw ApiError.fail(a.item_name + "已购买");
        }
        for (String id : ids) {
            State.Addition a = q.state.addition(id);
            o.addition_ids.add(a.id);
            o.addition_amount += a.price * count(a, o);
            o.amount += a.price * count(a, o);
        }
        return obj("order_id", o.id, "due_in", dueIn(o));
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) out.add(x.getAsString());
        else if (e != null && e.isJsonPrimitive()) for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Records a payment request for the deposit (what the payment gateway would be asked); nothing marks it paid. */
    static Map<String, Object> authRequest(Request q, State.Order o, String kind, double amount) {
        if (!cancellable(o)) throw ApiError.fail("当前订单无需授权押金");
        String no = "AUTH" + o.id + "-" + q.state.nextId("auth_request");
        Map<String, Object> rec = obj("transaction_number", no, "kind", kind, "amount", amount, "status", "pending", "created_at", q.state.now().format(State.MINUTE));
        q.state.list("auth_requests:" + o.id).add(rec);
        return rec;
    }

    static Map<String, Object> payDeposit(Request q) {
        State.Order o = order(q, q.required("id", "缺少订单号"));
        String type = q.required("pay_type", "请选择支付方式");
        double amount = q.state.baseValues.get("pre_auth_amount").getAsJsonObject().get("take_car").getAsDouble();
        if ("wechat_app".equals(type)) {
            Map<String, Object> rec = authRequest(q, o, type, amount);
            String no = (String) rec.get("transaction_number");
            // The pay_info values are fixed strings rather than a prepay order issued by WeChat
            // Pay. The appid, partnerid and prepayid are made up, and sign is the literal
            // "unsigned", so the WeChat app SDK cannot complete a payment with them; a real prepay
            // order is signed with the merchant key. The timestamp is the start of the current
            // date in epoch seconds, not the current second.
            return obj("code", "SUCCESS", "is_html", false, "charset", "utf-8", "transaction_number", no,
                    "pay_info", obj("appid", "wx-standin", "noncestr", no, "package", "Sign=WXPay", "partnerid", "standin",
                            "prepayid", "prepay-" + no, "sign", "unsigned", "timestamp", String.valueOf(q.state.now().toLocalDate().toEpochDay() * 86400)));
        }
        if ("alipay_app".equals(type)) {
            Map<String, Object> rec = authRequest(q, o, type, amount);
            String no = (String) rec.get("transaction_number");
            // The order string holds only the trade number, the amount and the subject, with no
            // app_id and no sign parameter. A real Alipay app-pay string is signed by the merchant
            // server and carries both, so the Alipay SDK cannot pay with this one.
            return obj("code", "SUCCESS", "is_html", false, "charset", "utf-8", "transaction_number", no,
                    "pay_info", "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + fmt(amount) + "\",\"subject\":\"租车押金\"}&method=alipay.trade.app.pay");
        }
        throw ApiError.fail("不支持的支付方式：" + type);
    }

    static Map<String, Object> fundAuthFreeze(Request q) {
        if (Json.blank(q.param("order_id"))) return CurrentBookingApi.freezeBeforeOrder(q);
        State.Order o = order(q, q.required("order_id", "缺少订单号"));
        Double amount = q.number("amount");
        if (amount == null || amount <= 0) throw ApiError.fail("授权金额错误");
        String no = (String) authRequest(q, o, "zmxy", amount).get("transaction_number");
        // Like the deposit string, this freeze request carries no app_id and no sign, so Alipay
        // cannot carry out the fund-authorisation freeze it names. The request is only recorded in
        // auth_requests.
        return obj("src", "biz_content={\"out_order_no\":\"" + no + "\",\"amount\":\"" + fmt(amount) + "\",\"order_title\":\"租车预授权\"}&method=alipay.fund.auth.order.app.freeze",
                "not_necessary", "false", "transaction_number", no);
    }

    static Object cancel(Request q) {
        State.Order o = order(q);
        if (!cancellable(o)) throw ApiError.fail("当前订单状态不可取消");
        String option = q.param("cancel_option"), reason = null;
        for (JsonElement e : q.state.baseValues.get("app_order_cancel_reason").getAsJsonArray()) {
            if (e.getAsJsonObject().get("value").getAsString().equals(option)) reason = e.getAsJsonObject().get("text").getAsString();
        }
        if (reason == null) throw ApiError.fail("请选择取消原因");
        o.status = State.Order.CANCELLED;
        o.cancel_reason = reason;
        for (State.Ticket t : q.state.tickets) {
            if (t.id.equals(o.ticket_id)) {
                t.used = false;
                t.order_id = null;
            }
        }
        if (o.paid > 0) {
            String now = q.state.now().format(State.MINUTE);
            q.state.list("refunds:" + o.member_id).add(obj("id", "R" + q.state.nextId("refund"), "order_id", o.id, "amount", o.paid,
                    "category", "cancel_order", "category_cn", "取消订单退款", "status", "退款中", "status_code", "refunding",
                    "apply_at", now, "verify_at", now, "refund_at", "", "gateway", "原支付渠道"));
        }
        return obj("order_id", o.id, "order_status", statusText(o));
    }

    // ---- relet ----------------------------------------------------------------------------------

    static final class ReletQuote {
        State.Quote quote;
        Map<String, Object> view;
    }

    /** Price of extending a renting order to relet_end_at: daily price and per-day add-ons × the extra days, less a coupon given by code. */
    static ReletQuote reletPrice(Request q, State.Order o) {
        if (!State.Order.RENTING.equals(o.status)) throw ApiError.fail("当前订单不可续租");
        String end = q.required("relet_end_at", "请选择续租结束时间");
        if (State.time(end).compareTo(State.time(o.return_at)) <= 0) throw ApiError.fail("续租结束时间须晚于当前还车时间");
        if (State.time(end).isAfter(State.time(maxReturnAt(q.state, o)))) throw ApiError.fail("续租时间超出最长租期");
        List<String> perDay = new ArrayList<>();
        for (String id : o.addition_ids) if ("per_day".equals(q.state.addition(id).good_price_rule)) perDay.add(id);
        String couponId = null;
        for (String code : nz(q.param("promotion_codes")).split(",")) {
            for (State.Coupon c : q.state.coupons) if (c.code.equals(code.trim())) couponId = c.id;
            if (couponId != null) break;
        }
        ReletQuote r = new ReletQuote();
        r.quote = q.state.quote(o.category_id, o.return_at, end, perDay, o.member_id, couponId);
        List<Map<String, Object>> days = new ArrayList<>(), details = new ArrayList<>();
        double daily = r.quote.amount / r.quote.days;
        for (int i = 0; i < r.quote.days; i++) {
            java.time.LocalDate day = State.time(o.return_at).plusDays(i).toLocalDate();
            days.add(obj("date", day.toString(), "money", daily, "day_name", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA),
                    "is_able_use", true));
        }
        for (Map<String, Object> line : r.quote.lines) {
            details.add(obj("code", line.get("code"), "name", line.get("name"), "value", line.get("amount"), "price_per_day", line.get("unit_price")));
        }
        r.view = obj("total", r.quote.amount, "relet_discount", r.quote.discount, "detail", days, "price_detail", details);
        return r;
    }

    static Map<String, Object> relet(Request q) {
        State.Order o = order(q);
        ReletQuote r = reletPrice(q, o);
        State.Quote quote = r.quote;
        for (State.Ticket t : q.state.tickets) {
            if (t.id.equals(quote.ticket_id)) {
                t.used = true;
                t.order_id = o.id;
            }
        }
        o.return_at = q.param("relet_end_at").trim();
        o.days += quote.days;
        o.car_amount += quote.car_amount;
        o.addition_amount += quote.addition_amount;
        o.discount += quote.discount;
        o.amount += quote.amount;
        o.last_continue_at = q.state.now().format(State.MINUTE);
        return obj("relet_status", true, "message", "续租成功，请支付续租费用¥" + fmt(quote.amount));
    }

    // ---- evaluate, vehicle checks, files -----------------------------------------------------------

    static Object evaluate(Request q) {
        State.Order o = order(q);
        if (!State.Order.RETURNED.equals(o.status)) throw ApiError.fail("还车后才能评价");
        if (o.commented) throw ApiError.fail("该订单已评价");
        String judge = q.param("evaluate_judge");
        if (!Arrays.asList("bad", "middle", "good").contains(judge)) throw ApiError.fail("请选择评价");
        String purpose = q.required("rent_purpose", "请选择租车用途");
        boolean known = false;
        for (JsonElement e : q.state.baseValues.get("order_comment_config").getAsJsonObject().get("rent_purpose").getAsJsonArray()) {
            known |= e.getAsJsonObject().get("value").getAsString().equals(purpose);
        }
        if (!known) throw ApiError.fail("请选择租车用途");
        Map<String, Object> rec = obj("id", "E" + q.state.nextId("evaluation"), "order_id", o.id, "member_id", o.member_id, "evaluate_judge", judge,
                "rent_purpose", purpose, "use_car", q.param("use_car"), "car_tidiness", q.param("car_tidiness"),
                "take_return_car", q.param("take_return_car"), "service_efficiency", q.param("service_efficiency"), "desc", nz(q.param("desc")));
        q.state.list("evaluations").add(rec);
        o.commented = true;
        o.comment_id = (String) rec.get("id");
        return rec.get("id");
    }

    /** data/bean/VehiclesData.kt: one group per car the order used, each with its pick-up and return checks. */
    static Map<String, Object> vehicleChecks(Request q) {
        State.Order o = order(q, q.required("checkable_id", "缺少订单号"));
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> ck : q.state.<Map<String, Object>>list("vehicle_checks:" + o.id)) {
            String carNo = (String) ck.get("car_no");
            Map<String, Object> g = groups.computeIfAbsent(carNo, k -> obj("car_id", carNo, "car_no", carNo, "check_at", ck.get("at"),
                    "take_car_vehicle_check", null, "return_car_vehicle_check", null));
            boolean take = "take".equals(ck.get("kind"));
            State.Category c = q.state.category((String) ck.get("category_id"));
            g.put(take ? "take_car_vehicle_check" : "return_car_vehicle_check", obj("name", take ? "取车检查" : "还车检查",
                    "code", take ? "take_car" : "return_car", "checkable_id", o.id, "car_id", carNo, "car_no", carNo, "car_category_name", c.name,
                    "year_model_name", c.year_model_name, "current_km", String.valueOf(ck.get("km")), "check_at", ck.get("at"), "result_type", "合格",
                    "comment", nz((String) ck.get("comment")), "items", new ArrayList<>(), "desc_items", new ArrayList<>()));
            g.put("check_at", ck.get("at"));
        }
        return obj("vehicle_check_groups", new ArrayList<>(groups.values()));
    }

    static List<String> contract(State s, State.Order o) {
        if (o.taken_at == null) throw ApiError.fail("取车后才能查看合同");
        State.Member m = s.members.get(o.member_id);
        State.Category c = s.category(o.category_id);
        return Arrays.asList("Vehicle Rental Contract", "Order: " + o.id, "Renter: member " + m.id + ", mobile " + m.mobile,
                "Car: " + nz(o.car_no) + " (category " + c.id + ")", "Pick-up store: " + o.take_store_id + ", return store: " + o.return_store_id,
                "Period: " + o.take_at + " - " + o.return_at + " (" + o.days + " days)", "Taken at: " + o.taken_at,
                "Total: " + fmt(o.amount) + " CNY, paid: " + fmt(o.paid) + " CNY");
    }

    static Object inspectionSheet(Request q) {
        State.Order o = order(q);
        String want = "return_car".equals(q.param("examination_type")) ? "return" : "take_car".equals(q.param("examination_type")) ? "take" : null;
        List<String> lines = new ArrayList<>(Arrays.asList("Vehicle Inspection Sheet", "Order: " + o.id));
        for (Map<String, Object> ck : q.state.<Map<String, Object>>list("vehicle_checks:" + o.id)) {
            if (want != null && !want.equals(ck.get("kind"))) continue;
            lines.add(("take".equals(ck.get("kind")) ? "Pick-up" : "Return") + " check " + ck.get("at") + ": car " + ck.get("car_no") + ", " + ck.get("km") + " km");
        }
        if (lines.size() == 2) throw ApiError.fail("暂无验车单");
        return pdf(lines);
    }

    /** A one-page PDF of the lines (Helvetica, ASCII), for PDFViewPager. */
    static Router.Raw pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Router.Raw("application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    // ---- IM, complaints ---------------------------------------------------------------------------

    /** data/bean/ChatData.kt: the store's service account may be asked about any order not cancelled. */
    static Map<String, Object> canUseIm(Request q) {
        State.Order o = order(q);
        State.Store st = q.state.store(o.take_store_id);
        boolean can = !State.Order.CANCELLED.equals(o.status);
        return obj("can_im", can, "msg", can ? "" : "订单已取消，如有疑问请致电门店", "store_tel", nz(st.phone));
    }

    static List<Map<String, Object>> complaintCategories(State s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : s.baseValues.get("complaint_category").getAsJsonArray()) {
            out.add(obj("name", e.getAsJsonObject().get("name").getAsString(), "human", e.getAsJsonObject().get("human").getAsString(), "isSel", false));
        }
        return out;
    }

    static List<Map<String, Object>> complaintsOf(State s, State.Order o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.<Map<String, Object>>list("complaints:" + o.member_id)) if (o.id.equals(c.get("order_id"))) out.add(c);
        return out;
    }

    static Object createComplaint(Request q) {
        State.Order o = order(q, q.required("order_id", "缺少订单号"));
        if (o.taken_at == null) throw ApiError.fail("取车后才能投诉");
        String category = q.required("category", "请选择投诉问题");
        String human = null;
        for (Map<String, Object> c : complaintCategories(q.state)) if (c.get("name").equals(category)) human = (String) c.get("human");
        if (human == null) throw ApiError.fail("请选择投诉问题");
        String content = q.required("content", "请填写投诉内容");
        for (Map<String, Object> c : complaintsOf(q.state, o)) {
            if (!"resolved".equals(c.get("status"))) throw ApiError.fail("该订单的投诉正在处理中");
        }
        List<Object> pics = new ArrayList<>(strings(q.jsonObject().get("pics")));
        Map<String, Object> rec = obj("id", "C" + q.state.nextId("complaint"), "order_id", o.id, "category", category, "category_zh", human,
                "content", content, "pics", pics, "status", "pending", "created_at", q.state.now().format(State.MINUTE), "tracks", new ArrayList<>());
        q.state.list("complaints:" + o.member_id).add(rec);
        return rec.get("id");
    }

    static String complaintStatus(Object status) {
        switch (String.valueOf(status)) {
            case "pending": return "待处理";
            case "replied": return "已回复";
            case "resolved": return "已解决";
            case "platform": return "平台处理中";
            default: return String.valueOf(status);
        }
    }

    /** data/bean/ComplaintData.kt, newest first; tracks: the complaint itself, then each reply (the last one may be evaluated while the status is replied). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> complaints(Request q) {
        State.Member m = q.member();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : q.state.<Map<String, Object>>list("complaints:" + m.id)) {
            State.Order o = q.state.orders.get((String) c.get("order_id"));
            List<Map<String, Object>> tracks = new ArrayList<>();
            tracks.add(obj("title", c.get("category_zh"), "content", obj("content", c.get("content"), "pics", c.get("pics")), "is_finish", true, "can_evaluate", false));
            List<Map<String, Object>> replies = (List<Map<String, Object>>) c.get("tracks");
            for (int i = 0; i < replies.size(); i++) {
                Map<String, Object> t = replies.get(i);
                boolean last = i == replies.size() - 1;
                tracks.add(obj("title", t.get("title"), "content", obj("content", t.get("content"), "pics", t.get("pics")),
                        "is_finish", !last || !"replied".equals(c.get("status")), "can_evaluate", last && "replied".equals(c.get("status"))));
            }
            out.add(0, obj("category", c.get("category_zh"), "content", c.get("content"), "member_mobile", m.mobile, "member_name", nz(m.name),
                    "order_id", o.id, "order_no", o.id, "pics", c.get("pics"), "status_zh", complaintStatus(c.get("status")),
                    "store_name", q.state.store(o.take_store_id).name, "isShowTreat", false, "tracks", tracks));
        }
        return out;
    }

    /** The member's verdict on the store's reply: ok closes the complaint, not_ok hands it to the platform. */
    static Object handleEvaluate(Request q) {
        State.Order o = order(q, q.required("order_id", "缺少订单号"));
        String status = q.param("status");
        if (!"ok".equals(status) && !"not_ok".equals(status)) throw ApiError.fail("请选择是否满意");
        Map<String, Object> open = null;
        for (Map<String, Object> c : complaintsOf(q.state, o)) if ("replied".equals(c.get("status"))) open = c;
        if (open == null) throw ApiError.fail("暂无可评价的回复");
        open.put("status", "ok".equals(status) ? "resolved" : "platform");
        open.put("need_platform", "not_ok".equals(status));
        return complaintStatus(open.get("status"));
    }

    // ---- refunds --------------------------------------------------------------------------------

    static Map<String, Object> refunds(Request q) {
        State.Member m = q.member();
        int page = Math.max(1, q.integer("page", 1)), per = Math.max(1, q.integer("per_page", 10));
        List<Map<String, Object>> all = q.state.list("refunds:" + m.id), rows = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * per; i >= 0 && i > all.size() - 1 - page * per; i--) {
            Map<String, Object> rf = all.get(i);
            State.Order o = q.state.orders.get((String) rf.get("order_id"));
            rows.add(obj("car_category", category(q.state.category(o.category_id)), "refund_id", rf.get("id"), "order_no", o.id, "order_id", o.id,
                    "store_name", q.state.store(o.take_store_id).name, "expected_take_at", o.take_at, "expected_return_at", o.return_at,
                    "category", rf.get("category"), "category_cn", rf.get("category_cn"), "amount", rf.get("amount"), "status", rf.get("status"),
                    "status_code", rf.get("status_code")));
        }
        return obj("orders", rows);
    }

    static Map<String, Object> refund(Request q) {
        State.Member m = q.member();
        for (Map<String, Object> rf : q.state.<Map<String, Object>>list("refunds:" + m.id)) {
            if (!rf.get("id").equals(q.path("id"))) continue;
            return obj("amount", rf.get("amount"), "category", rf.get("category"), "category_cn", rf.get("category_cn"), "status", rf.get("status"),
                    "status_code", rf.get("status_code"), "apply_at", rf.get("apply_at"), "verify_at", rf.get("verify_at"), "refund_at", rf.get("refund_at"),
                    "refund_details", Arrays.asList(obj("gateway", rf.get("gateway"), "amount", rf.get("amount"), "refund_predict", "预计1-3个工作日原路退回")));
        }
        throw ApiError.fail("退款记录不存在");
    }
}
