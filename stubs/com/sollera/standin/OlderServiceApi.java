// Stand-in for the rental company's API server (used by tests and the start command): older API, relet, invoices, accidents, insurance.
package com.sollera.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.sollera.standin.Json.nz;
import static com.sollera.standin.Json.obj;

/**
 * network/ApiService.java paths of the older relet, invoice, accident and accident-insurance screens, on the same
 * orders, coupons, invoice titles and accidents as the current API (CurrentOrderApi, CurrentMineApi).
 * Records: per member "e_invoices:<id>" (issued invoices); per order OlderOrderApi's "insurances:<orderId>" (policies,
 * see insure) of the seed's "ota_insurances" products; the seeded "accidents" (documents kept in required_documents_stats).
 */
final class OlderServiceApi implements Router.Routes {
    @Override
    public void register(Router r) {
        // ReletService.getReletPrice: relet_end_at, promotion_codes, insurance_order (JSON array) → ReletPrice
        r.get("/orders/{id}/compute_relet_price.json", q -> reletPrice(q, CurrentOrderApi.order(q)));
        // ReletService.relet: relet_end_at, promotion_codes; body {"insurance_order": [...]} or empty → Relet
        r.post("/orders/{id}/relet.json", OlderServiceApi::relet);
        // getStoreAdditionServices / getStoreAdditionServicesGroup (auto_group): {id} a store → the add-ons its cars offer
        r.get("/addition_services/{id}/find.json", OlderServiceApi::storeAdditions);
        // invoices
        r.get("/e_invoices/order_list.json", OlderServiceApi::invoiceOrders);
        r.get("/e_invoices/check_combine.json", OlderServiceApi::checkCombine);
        r.get("/e_invoices/companies.json", OlderServiceApi::companies);
        r.post("/e_invoices/issue.json", OlderServiceApi::issue);
        r.get("/e_invoices/list.json", OlderServiceApi::invoiceList);
        r.get("/e_invoices/detail.json", q -> invoiceDetail(q, invoice(q, q.required("id", "缺少发票id"))));
        r.get("/e_invoices/{id}/pdf", q -> invoicePdf(q, invoice(q, q.path("id"))));
        // accidents
        r.get("/accidents.json", OlderServiceApi::accidents);
        r.get("/accidents/{id}.json", q -> accident(q, CurrentMineApi.own(q, "accidents", q.path("id"), "事故记录不存在")));
        r.patch("/accidents/{id}.json", OlderServiceApi::express);
        r.post("/documents.json", OlderServiceApi::upload);
        r.delete("/documents/{id}.json", OlderServiceApi::deleteDocument);
        // accident insurance of an order
        r.get("/insurance_orders/list_details.json", OlderServiceApi::insuranceList);
        r.get("/insurance_orders/{id}.json", q -> insuranceDetail(q.state, policy(q.state, q.member(), q.path("id"))));
        r.get("/insurance_orders/{id}/policy", OlderServiceApi::policyPdf);
        r.patch("/insurance_orders/{id}/cancel.json", OlderServiceApi::cancelPolicy);
        r.get("/insurance_orders/append_insurants_info.json", OlderServiceApi::appendInfo);
    }

    // ---- relet ----------------------------------------------------------------------------------

    /** The chosen insurance of a relet: product → quantity, from insurance_order ([{id, quantity, mode}] or {"insurance_order": [...]}). */
    static Map<JsonObject, Integer> chosenInsurance(Request q) {
        Map<JsonObject, Integer> out = new LinkedHashMap<>();
        String raw = q.param("insurance_order");
        if (Json.blank(raw)) return out;
        JsonElement e = JsonParser.parseString(raw);
        if (e.isJsonObject()) e = e.getAsJsonObject().get("insurance_order");
        for (JsonElement item : e.getAsJsonArray()) {
            JsonObject product = product(q.state, item.getAsJsonObject().get("id").getAsString());
            int quantity = item.getAsJsonObject().get("quantity").getAsInt();
            if (quantity < 1 || quantity > product.get("quantity_max").getAsInt()) throw ApiError.fail("投保份数须在1到" + product.get("quantity_max").getAsInt() + "之间");
            out.put(product, quantity);
        }
        return out;
    }

    /**
     * The relet screen ticks the first coupon listed whether or not it fits; a code the member cannot use on this
     * relet's rent is not applied, so promotion_codes keeps only the usable ones.
     */
    static void usableCodesOnly(Request q, State.Order o) {
        String codes = q.param("promotion_codes");
        if (Json.blank(codes)) return;
        q.params.remove("promotion_codes");
        double subtotal = CurrentOrderApi.reletPrice(q, o).quote.car_amount;
        List<String> keep = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (State.Ticket t : q.state.ticketsOf(o.member_id)) {
                State.Coupon c = q.state.coupon(t.coupon_id);
                if (c != null && c.code.equals(code.trim()) && q.state.usable(t, subtotal) && !keep.contains(c.code)) keep.add(c.code);
            }
        }
        q.params.put("promotion_codes", String.join(",", keep));
    }

    /** CurrentOrderApi's relet price (extra days × daily price and per-day add-ons, less the coupon), plus chosen insurance × days. */
    static Map<String, Object> reletPrice(Request q, State.Order o) {
        usableCodesOnly(q, o);
        CurrentOrderApi.ReletQuote r = CurrentOrderApi.reletPrice(q, o);
        double insurance = 0;
        for (Map.Entry<JsonObject, Integer> e : chosenInsurance(q).entrySet()) {
            insurance += e.getKey().get("price_per_day").getAsDouble() * e.getValue() * r.quote.days;
        }
        Map<String, Object> view = new LinkedHashMap<>(r.view);
        view.put("total", CurrentOrderApi.fmt(r.quote.amount + insurance));
        view.put("relet_discount", r.quote.discount > 0 ? CurrentOrderApi.fmt(r.quote.discount) : "");
        return view;
    }

    /** Extends the order as the current app's relet does, and insures the member for the added days with what was chosen. */
    static Map<String, Object> relet(Request q) {
        State.Order o = CurrentOrderApi.order(q);
        // OrderTimeSelectActivity (change_date) sends the new pick-up too: a booking not yet taken moves to new times
        if (!State.Order.RENTING.equals(o.status) && !Json.blank(q.param("expected_take_at"))) return OlderRentApi.changeTime(q, o);
        usableCodesOnly(q, o);
        Map<JsonObject, Integer> chosen = chosenInsurance(q);
        String from = o.return_at;
        Map<String, Object> result = CurrentOrderApi.relet(q);
        State.Member m = q.state.members.get(o.member_id);
        for (Map.Entry<JsonObject, Integer> e : chosen.entrySet()) {
            insure(q.state, o, e.getKey().get("id").getAsString(), e.getValue(), m.name, m.id_number, from, o.return_at);
        }
        double due = CurrentOrderApi.dueIn(o);
        result.put("message", "续租成功，请支付¥" + CurrentOrderApi.fmt(due));
        return result;
    }

    /**
     * model/StoreAdditionServicesEntity (or, with auto_group, StoreAdditionServicesGroupEntity: a group, so a row, for each): add-ons
     * of the store's cars; for an order (reocar_order_id), those of its class it does not hold yet, while it can still change.
     */
    static Object storeAdditions(Request q) {
        State.Store st = q.state.store(q.path("id"));
        if (st == null) throw ApiError.fail("门店不存在");
        State.Order o = Json.blank(q.param("reocar_order_id")) ? null : CurrentOrderApi.order(q, q.param("reocar_order_id"));
        Set<String> ids = new LinkedHashSet<>();
        for (State.Category c : q.state.categories) {
            if (o != null ? c.id.equals(o.category_id) : c.store_ids.contains(st.id) && (Json.blank(q.param("car_category_id")) || c.id.equals(q.param("car_category_id")))) {
                ids.addAll(c.addition_ids);
            }
        }
        if (o != null) ids.removeAll(o.addition_ids);
        if (o != null && !CurrentOrderApi.cancellable(o)) ids.clear();
        List<Map<String, Object>> flat = new ArrayList<>(), groups = new ArrayList<>();
        for (State.Addition a : q.state.additions) {
            if (!ids.contains(a.id)) continue;
            boolean once = !"per_day".equals(a.good_price_rule);
            Map<String, Object> v = obj("item_id", a.id, "item_code", a.item_code, "item_name", a.item_name, "good_name", a.item_name,
                    "item_desc", a.desc, "summary", a.desc, "mark", "", "sub_mark", a.item_name, "price", a.price, "tags", new ArrayList<>(),
                    "is_default_option", a.is_default_option, "goodPriceRuleOnce", once,
                    "pricePerDayDesc", CurrentOrderApi.fmt(a.price) + (once ? "元/次" : "元/天"));
            flat.add(v);
            groups.add(obj("single_selection", a.single_selection, "additions", List.of(v)));
        }
        return "true".equals(q.param("auto_group")) ? groups : flat;
    }

    // ---- invoices -------------------------------------------------------------------------------

    /** An order's invoice, or null while none has been asked for. */
    static Map<String, Object> invoiceOf(State s, State.Order o) {
        for (Map<String, Object> inv : s.<Map<String, Object>>list("e_invoices:" + o.member_id)) {
            if (((List<?>) inv.get("order_ids")).contains(o.id)) return inv;
        }
        return null;
    }

    /** Why an order cannot be invoiced, or null when it can: returned, paid, not invoiced before. */
    static String notInvoiceable(State s, State.Order o) {
        if (!State.Order.RETURNED.equals(o.status)) return "订单完成（还车）后才能开票";
        if (o.paid <= 0) return "该订单没有实付金额，无需开票";
        if (invoiceOf(s, o) != null) return "该订单已开票";
        return null;
    }

    /** model/InvoiceOrderListEntity: the member's paid, returned or renting orders not yet invoiced, newest pick-up first. */
    static Map<String, Object> invoiceOrders(Request q) {
        State.Member m = q.member();
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : q.state.ordersOf(m.id)) {
            if (o.paid > 0 && !State.Order.CANCELLED.equals(o.status) && invoiceOf(q.state, o) == null) found.add(o);
        }
        found.sort((a, b) -> b.take_at.compareTo(a.take_at));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Order o : found) {
            String why = notInvoiceable(q.state, o);
            rows.add(obj("order_id", o.id, "order_no", o.id, "take_at", o.take_at, "take_store", q.state.store(o.take_store_id).name,
                    "amount", CurrentOrderApi.fmt(o.paid), "can_issue", why == null, "issue_notice", nz(why), "check", false));
        }
        return obj("orders", rows);
    }

    /** The member's orders named in order_ids (commas), each invoiceable, all picked up in one city (one seller). */
    static List<State.Order> combinable(Request q) {
        List<State.Order> out = new ArrayList<>();
        for (String id : q.required("order_ids", "请选择开票订单").split(",")) {
            if (id.trim().isEmpty()) continue;
            State.Order o = CurrentOrderApi.order(q, id.trim());
            String why = notInvoiceable(q.state, o);
            if (why != null) throw ApiError.fail("订单" + o.id + "：" + why);
            if (!out.isEmpty() && q.state.store(o.take_store_id).city_id != q.state.store(out.get(0).take_store_id).city_id) {
                throw ApiError.fail("不同城市取车的订单不能合并开票");
            }
            out.add(o);
        }
        if (out.isEmpty()) throw ApiError.fail("请选择开票订单");
        return out;
    }

    static double paidTotal(List<State.Order> orders) {
        double sum = 0;
        for (State.Order o : orders) sum += o.paid;
        return sum;
    }

    /** model/InvoiceCheckOrderCombineEntity: the amount, and the last invoice's buyer (else the member's default invoice title) to fill the form. */
    static Map<String, Object> checkCombine(Request q) {
        State.Member m = q.member();
        List<State.Order> orders = combinable(q);
        Map<String, Object> lastE = null, lastPaper = null;
        for (Map<String, Object> inv : q.state.<Map<String, Object>>list("e_invoices:" + m.id)) {
            Map<String, Object> buyer = obj("buyer_name", inv.get("buyer_name"), "buyer_tax_code", inv.get("buyer_tax_code"), "email", inv.get("email"),
                    "buyer_type", inv.get("buyer_type"), "type", inv.get("type"), "tel_no", inv.get("tel_no"), "address", inv.get("address"),
                    "receiver", inv.get("receiver"));
            if ("e_invoice".equals(inv.get("type"))) lastE = buyer;
            else lastPaper = buyer;
        }
        for (Map<String, Object> title : q.state.<Map<String, Object>>list("invoices:" + m.id)) {
            if (lastE == null && Boolean.TRUE.equals(title.get("is_default"))) {
                lastE = obj("buyer_name", title.get("buyer"), "buyer_tax_code", title.get("buyer_tax_code"), "email", title.get("email"),
                        "buyer_type", title.get("buyer_type"), "type", "e_invoice");
            }
        }
        return obj("amount", CurrentOrderApi.fmt(paidTotal(orders)), "freight_prepaid", false,
                "invoice_tips", obj("freight_prepaid", "运费由平台承担", "freight_collect", "运费到付", "express_time_tips", "纸质发票将在开具后7个工作日内寄出",
                        "lawful_content", "发票内容为“租车服务费”，开票金额为订单实付金额"),
                "last_e_invoice", lastE, "last_paper_invoice", lastPaper, "vat_invoice_msg", "",
                "num_notice", "共" + orders.size() + "个订单，合计" + CurrentOrderApi.fmt(paidTotal(orders)) + "元");
    }

    /** model/InvoiceTaxCodeEntity: [tax code, name] of the enterprise titles the member keeps and has invoiced to, whose name holds name. */
    static Map<String, Object> companies(Request q) {
        State.Member m = q.member();
        String name = nz(q.param("name")).trim();
        Map<String, List<String>> found = new LinkedHashMap<>();
        for (Map<String, Object> t : q.state.<Map<String, Object>>list("invoices:" + m.id)) {
            if ("enterprise".equals(t.get("buyer_type"))) found.put((String) t.get("buyer"), Arrays.asList((String) t.get("buyer_tax_code"), (String) t.get("buyer")));
        }
        for (Map<String, Object> inv : q.state.<Map<String, Object>>list("e_invoices:" + m.id)) {
            if ("enterprise".equals(inv.get("buyer_type"))) found.put((String) inv.get("buyer_name"), Arrays.asList((String) inv.get("buyer_tax_code"), (String) inv.get("buyer_name")));
        }
        List<List<String>> out = new ArrayList<>();
        for (List<String> c : found.values()) if (!name.isEmpty() && c.get(1).contains(name)) out.add(c);
        return obj("companies", out);
    }

    /** Issues an invoice for the orders: an electronic one is issued at once (with its PDF), a paper one waits to be posted. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> issue(Request q) {
        State.Member m = q.member();
        String type = q.required("category", "请选择发票类型");
        boolean paper = "paper_invoice".equals(type);
        if (!paper && !"e_invoice".equals(type)) throw ApiError.fail("发票类型错误");
        List<State.Order> orders = combinable(q);
        String buyerType = q.param("buyer_type", "enterprise");
        if (!"enterprise".equals(buyerType) && !"personal".equals(buyerType)) throw ApiError.fail("开票单位类型错误");
        if (paper && !"enterprise".equals(buyerType)) throw ApiError.fail("专用发票只能开给企业单位");
        Map<String, Object> inv = obj("id", q.state.nextId("e_invoice"), "type", type, "invoice_category", paper ? "special" : "normal",
                "buyer_name", q.required("buyer", "发票抬头不能为空"), "buyer_type", buyerType,
                "buyer_tax_code", "enterprise".equals(buyerType) ? q.required("buyer_tax_code", "企业单位开票时税号不能为空") : null,
                "email", paper ? null : q.required("email", "电子邮件不能为空"),
                "receiver", paper ? q.required("receiver", "配送地址不能为空") : null, "tel_no", paper ? q.required("tel_no", "配送地址不能为空") : null,
                "address", paper ? q.required("address", "配送地址不能为空") : null,
                "registered_address", paper ? q.required("registered_address", "注册地址不能为空") : null,
                "registered_tel", paper ? q.required("registered_tel", "注册电话不能为空") : null,
                "deposit_bank", paper ? q.required("deposit_bank", "开户银行不能为空") : null,
                "deposit_account", paper ? q.required("deposit_account", "银行账号不能为空") : null,
                "remark", q.param("remark"), "address_tel", q.param("address_tel"), "bank_info", q.param("bank_info"),
                "amount", CurrentOrderApi.fmt(paidTotal(orders)), "status", paper ? "issuing" : "issued",
                "created_at", q.state.now().format(State.MINUTE), "order_ids", new ArrayList<String>());
        if (!paper && !((String) inv.get("email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("请输入正确的电子邮箱");
        for (State.Order o : orders) ((List<String>) inv.get("order_ids")).add(o.id);
        inv.put("pdf_url", paper ? "" : "{base}/e_invoices/" + inv.get("id") + "/pdf");
        q.state.list("e_invoices:" + m.id).add(inv);
        return obj("type", type, "e_invoice", obj("id", inv.get("id"), "status", inv.get("status"), "invoice_type", type, "pdf_url", inv.get("pdf_url"),
                "buyer_name", inv.get("buyer_name"), "buyer_tax_code", inv.get("buyer_tax_code"), "buyer_type", buyerType, "email", inv.get("email"),
                "total_amount", inv.get("amount"), "member_id", m.id, "created_at", inv.get("created_at")));
    }

    static Map<String, Object> invoice(Request q, String id) {
        for (Map<String, Object> inv : q.state.<Map<String, Object>>list("e_invoices:" + q.member().id)) if (inv.get("id").equals(id)) return inv;
        throw ApiError.fail("发票不存在");
    }

    /** model/InvoiceHistoryEntity: newest first, page of per_page. */
    static Map<String, Object> invoiceList(Request q) {
        List<Map<String, Object>> all = new ArrayList<>(q.state.<Map<String, Object>>list("e_invoices:" + q.member().id)), rows = new ArrayList<>();
        java.util.Collections.reverse(all);
        for (Map<String, Object> inv : CurrentMineApi.page(q, all)) {
            rows.add(obj("id", inv.get("id"), "created_at", inv.get("created_at"), "type", inv.get("type"), "invoice_category", inv.get("invoice_category"),
                    "amount", inv.get("amount"), "status", inv.get("status")));
        }
        return obj("invoices", rows, "count", all.size());
    }

    /** model/InvoiceDetailEntity. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> invoiceDetail(Request q, Map<String, Object> inv) {
        Map<String, Object> v = new LinkedHashMap<>(inv);
        v.remove("order_ids");
        v.put("invoice_tips", obj("express_time_tips", "纸质发票将在开具后7个工作日内寄出"));
        v.put("express_company", null);
        v.put("express_number", null);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String id : (List<String>) inv.get("order_ids")) {
            State.Order o = q.state.orders.get(id);
            orders.add(obj("order_id", o.id, "order_no", o.id, "take_at", o.take_at, "take_store", q.state.store(o.take_store_id).name,
                    "amount", CurrentOrderApi.fmt(o.paid)));
        }
        return obj("invoice", v, "orders", orders);
    }

    @SuppressWarnings("unchecked")
    static Router.Raw invoicePdf(Request q, Map<String, Object> inv) {
        if (!"issued".equals(inv.get("status")) || Json.blank((String) inv.get("pdf_url"))) throw ApiError.fail("发票尚未开具");
        List<String> lines = new ArrayList<>(Arrays.asList("Electronic Invoice No. " + inv.get("id"), "Issued: " + inv.get("created_at"),
                "Buyer tax code: " + nz((String) inv.get("buyer_tax_code")), "Amount: " + inv.get("amount") + " CNY"));
        for (String id : (List<String>) inv.get("order_ids")) lines.add("Order: " + id);
        return CurrentOrderApi.pdf(lines);
    }

    // ---- accidents ------------------------------------------------------------------------------

    /** Accident documents may be uploaded up to this many per item. */
    static int documentLimit(State s) {
        return s.baseValues.getAsJsonObject("accident").get("document_count_limit").getAsInt();
    }

    /** JSON:API resource references of an accident: its car (by number), its order, its insurer. */
    static Map<String, Object> ref(String type, String id) {
        return obj("data", id == null ? null : obj("type", type, "id", id));
    }

    static Map<String, Object> included(State s, JsonObject a) {
        State.Order o = s.orders.get(a.get("order_no").getAsString());
        State.Store st = s.store(o == null ? a.get("store_id").getAsString() : o.take_store_id);
        return obj("order", obj("type", "order", "id", a.get("order_no").getAsString(), "attributes", obj("order_no", a.get("order_no").getAsString(),
                        "take_car_store", st == null ? "" : st.name, "expected_take_at", o == null ? "" : o.take_at, "expected_return_at", o == null ? "" : o.return_at)),
                "car", obj("type", "car", "id", a.get("car_no").getAsString(), "attributes", obj("car_no", a.get("car_no").getAsString())),
                "insurer", obj("type", "insurance_company", "id", "IC" + a.get("id").getAsString(), "attributes", obj("name", a.get("insurance_company_name").getAsString(),
                        "telephone", a.get("insurance_company_telephone").getAsString(), "category", "交强险")));
    }

    /** model/AccidentListEntity: the member's accidents, page of per_page, with their cars and orders included. */
    static Map<String, Object> accidents(Request q) {
        List<Object> data = new ArrayList<>(), inc = new ArrayList<>();
        for (JsonObject a : CurrentMineApi.page(q, CurrentMineApi.mine(q, "accidents"))) {
            Map<String, Object> i = included(q.state, a);
            data.add(obj("id", a.get("id").getAsString(), "type", "accident", "attributes", obj("accident_date", a.get("accident_date").getAsString(),
                    "data_status", a.get("data_status").getAsString()), "relationships", obj("car", ref("car", a.get("car_no").getAsString()),
                    "order", ref("order", a.get("order_no").getAsString()))));
            inc.add(i.get("car"));
            inc.add(i.get("order"));
        }
        return obj("data", data, "included", inc);
    }

    /** model/AccidentDetailEntity; the member's documents are theirs to delete until the accident is closed. */
    static Map<String, Object> accident(Request q, JsonObject a) {
        Map<String, Object> i = included(q.state, a);
        JsonObject at = a.deepCopy();
        for (String k : new String[]{"id", "member_id", "store_id", "order_no", "car_no", "insurance_company_name", "insurance_company_telephone"}) at.remove(k);
        if (!at.has("self_deliver")) at.addProperty("self_deliver", false);
        if (!at.has("tracking_no")) at.add("tracking_no", null);
        at.addProperty("document_count_limit", documentLimit(q.state));
        at.addProperty("injury_info_notice", q.state.baseValues.getAsJsonObject("accident").get("injury_info_notice").getAsString());
        return obj("data", obj("id", a.get("id").getAsString(), "type", "accident", "attributes", at,
                "relationships", obj("car", ref("car", a.get("car_no").getAsString()), "order", ref("order", a.get("order_no").getAsString()),
                        "insurance_company", ref("insurance_company", "IC" + a.get("id").getAsString()), "commercial_insurance_company", ref("insurance_company", null))),
                "included", Arrays.asList(i.get("car"), i.get("order"), i.get("insurer")));
    }

    /** tracking_no, self_deliver: how the paper documents go to the store (posted with a tracking number, or brought in). */
    static Map<String, Object> express(Request q) {
        JsonObject a = CurrentMineApi.own(q, "accidents", q.path("id"), "事故记录不存在");
        boolean self = "true".equals(q.param("self_deliver"));
        String no = q.param("tracking_no");
        if (!self && Json.blank(no)) throw ApiError.fail("快递单号不能为空");
        a.addProperty("self_deliver", self);
        if (self) a.add("tracking_no", null);
        else a.addProperty("tracking_no", no.trim());
        return accident(q, a);
    }

    /** The document item of an accident: named by document_type and name. */
    static JsonObject documentItem(JsonObject a, String type, String name) {
        for (JsonElement stat : a.getAsJsonArray("required_documents_stats")) {
            if (!stat.getAsJsonObject().get("document_type").getAsString().equals(type)) continue;
            for (JsonElement l : stat.getAsJsonObject().getAsJsonArray("list")) {
                if (l.getAsJsonObject().get("name").getAsString().equals(name)) return l.getAsJsonObject();
            }
        }
        throw ApiError.fail("该事故无需此类资料");
    }

    /** model/AccidentFileEntity: the item's documents after the change. */
    static Map<String, Object> documents(JsonObject item) {
        List<Object> out = new ArrayList<>();
        for (JsonElement d : item.getAsJsonArray("docs")) {
            JsonObject doc = d.getAsJsonObject();
            out.add(obj("id", doc.get("id").getAsString(), "type", "document", "attributes", doc));
        }
        return obj("data", out);
    }

    /** files[] with relation_id (the accident), name and document_type: the pictures join that item, up to the limit. */
    static Map<String, Object> upload(Request q) {
        if (!"PgAccident".equals(q.param("relation_type"))) throw ApiError.fail("不支持的资料类型");
        JsonObject a = CurrentMineApi.own(q, "accidents", q.required("relation_id", "缺少事故id"), "事故记录不存在");
        JsonObject item = documentItem(a, q.param("document_type", "base"), q.param("name", ""));
        if (q.files.isEmpty()) throw ApiError.fail("请上传事故附件");
        if (item.getAsJsonArray("docs").size() + q.files.size() > documentLimit(q.state)) throw ApiError.fail("每项资料最多上传" + documentLimit(q.state) + "张");
        List<String> urls = CurrentMineApi.save(q, null);
        for (String url : urls) {
            item.getAsJsonArray("docs").add(Json.GSON.toJsonTree(obj("id", q.state.nextId("document"), "category", item.get("name").getAsString(),
                    "pic_url", url, "deletable", true)));
        }
        a.getAsJsonArray("accident_flows").add(Json.GSON.toJsonTree(obj("step", "资料上传", "remark", "客户上传" + item.get("name").getAsString() + urls.size() + "张",
                "created_at", q.state.now().format(State.MINUTE), "pics", urls)));
        a.addProperty("data_status", "资料审核中");
        return documents(item);
    }

    /** {id} a document of the accident relation_id that the member uploaded. */
    static Map<String, Object> deleteDocument(Request q) {
        JsonObject a = CurrentMineApi.own(q, "accidents", q.required("relation_id", "缺少事故id"), "事故记录不存在");
        for (JsonElement stat : a.getAsJsonArray("required_documents_stats")) {
            for (JsonElement l : stat.getAsJsonObject().getAsJsonArray("list")) {
                JsonArray docs = l.getAsJsonObject().getAsJsonArray("docs");
                for (int i = 0; i < docs.size(); i++) {
                    JsonObject doc = docs.get(i).getAsJsonObject();
                    if (!doc.get("id").getAsString().equals(q.path("id"))) continue;
                    if (!doc.has("deletable") || !doc.get("deletable").getAsBoolean()) throw ApiError.fail("该资料已审核，不能删除");
                    docs.remove(i);
                    return documents(l.getAsJsonObject());
                }
            }
        }
        throw ApiError.fail("资料不存在");
    }

    // ---- accident insurance -------------------------------------------------------------------------

    /** An OTA insurance product of the seed's "ota_insurances" (the products OlderOrderApi sells with an order). */
    static JsonObject product(State s, String id) {
        return OlderOrderApi.insurance(s, id);
    }

    /** A policy record of "insurances:<orderId>" (OlderOrderApi.buyInsurance's fields) with its order. */
    static final class Policy {
        final State.Order order;
        final Map<String, Object> rec;

        Policy(State.Order order, Map<String, Object> rec) {
            this.order = order;
            this.rec = rec;
        }

        /** Bought with the order, a policy insures the renter for the rental; added later, whom and when it says. */
        String get(String key, String withOrder) {
            Object v = rec.get(key);
            return v == null ? withOrder : String.valueOf(v);
        }

        String insurant(State s) {
            return get("insurant_name", s.members.get(order.member_id).name);
        }

        String credentialsNo(State s) {
            return get("credentials_no", s.members.get(order.member_id).id_number);
        }

        String begin() {
            return get("begin_at", order.take_at);
        }

        String end() {
            return get("end_at", order.return_at);
        }

        int days() {
            return rec.containsKey("days") ? ((Number) rec.get("days")).intValue() : order.days;
        }

        int count() {
            return ((Number) rec.get("count")).intValue();
        }

        double amount() {
            return ((Number) rec.get("amount")).doubleValue();
        }

        boolean cancelled() {
            return Boolean.TRUE.equals(rec.get("cancelled"));
        }
    }

    static List<Policy> policies(State s, State.Order o) {
        List<Policy> out = new ArrayList<>();
        for (Map<String, Object> rec : s.<Map<String, Object>>list("insurances:" + o.id)) out.add(new Policy(o, rec));
        return out;
    }

    /**
     * Insures one person under an order from beginAt to endAt: quantity shares of the product, priced
     * price_per_day × days × quantity and added to what the order owes, as a purchase with the order is. For the
     * relet and for a policy bought at the counter.
     */
    static Map<String, Object> insure(State s, State.Order o, String productId, int quantity, String name, String credentialsNo, String beginAt, String endAt) {
        JsonObject p = product(s, productId);
        if (quantity < 1 || quantity > p.get("quantity_max").getAsInt()) throw ApiError.fail("投保份数须在1到" + p.get("quantity_max").getAsInt() + "之间");
        int days = State.days(beginAt, endAt);
        double amount = p.get("price_per_day").getAsDouble() * days * quantity;
        Map<String, Object> rec = obj("id", "I" + s.nextId("insurance_order"), "insurance_id", productId, "insurance_type", p.get("insurance_type").getAsString(),
                "insurance_type_zh", p.get("name").getAsString(), "count", quantity, "amount", amount, "created_at", s.now().format(State.MINUTE),
                "insurant_name", name, "credentials_no", credentialsNo, "begin_at", beginAt, "end_at", endAt, "days", days);
        s.list("insurances:" + o.id).add(rec);
        o.addition_amount += amount;
        o.amount += amount;
        return rec;
    }

    /** Whether what the order's payments cover, after the rental itself, reaches this policy (policies are paid for in the order bought). */
    static boolean paid(State s, Policy p) {
        List<Policy> live = new ArrayList<>();
        double policies = 0;
        for (Policy x : policies(s, p.order)) {
            if (x.cancelled()) continue;
            live.add(x);
            policies += x.amount();
        }
        double left = p.order.paid - (p.order.amount - policies);
        for (Policy x : live) {
            left -= x.amount();
            if (x.rec == p.rec) return left >= -0.005;
        }
        return false;
    }

    /** unpaid until paid for, then pending until it begins, serving until it ends, expired after; or cancelled. */
    static String status(State s, Policy p) {
        String now = s.now().format(State.MINUTE);
        if (p.cancelled()) return "cancelled";
        if (!paid(s, p)) return "unpaid";
        if (now.compareTo(p.begin()) < 0) return "pending";
        return now.compareTo(p.end()) <= 0 ? "serving" : "expired";
    }

    static String statusZh(String status) {
        switch (status) {
            case "unpaid": return "待支付";
            case "pending": return "未生效";
            case "serving": return "已生效";
            case "expired": return "已过期";
            default: return "已取消";
        }
    }

    /** A policy by id: of the member's orders, or (member null) of any order. */
    static Policy policy(State s, State.Member m, String id) {
        for (State.Order o : m == null ? s.orders.values() : s.ordersOf(m.id)) {
            for (Policy p : policies(s, o)) if (p.rec.get("id").equals(id)) return p;
        }
        throw new ApiError(m == null ? 404 : 200, ApiError.FAIL, "保单不存在");
    }

    static boolean cancelable(State s, Policy p) {
        String st = status(s, p);
        return "unpaid".equals(st) || "pending".equals(st);
    }

    /** model/AccidentInsuranceListEntity: the order's policies of one insurance type. */
    static Map<String, Object> insuranceList(Request q) {
        State.Order o = CurrentOrderApi.order(q, q.required("reocar_order_id", "缺少订单号"));
        String type = q.required("insurance_type", "缺少保险类型");
        JsonObject product = null;
        for (JsonObject p : q.state.<JsonObject>list("ota_insurances")) if (p.get("insurance_type").getAsString().equals(type)) product = p;
        if (product == null) throw ApiError.fail("保险类型不存在");
        List<Object> data = new ArrayList<>();
        double due = 0;
        for (Policy p : policies(q.state, o)) {
            if (!type.equals(p.rec.get("insurance_type"))) continue;
            String status = status(q.state, p);
            if ("unpaid".equals(status)) due += p.amount();
            data.add(obj("id", p.rec.get("id"), "type", "insurance_order", "attributes", obj("status", status, "status_zh", statusZh(status),
                    "insurant_info", obj("name", p.insurant(q.state)), "cancelable", cancelable(q.state, p))));
        }
        return obj("insurance_type_zh", product.get("name").getAsString(), "insured_amount_zh", product.get("insured_amount_zh").getAsString(),
                "provider_name", product.get("provider").getAsString(), "data", data, "due_payment", Math.round(due),
                "can_append_insurants", State.Order.BOOKED.equals(o.status) || State.Order.RENTING.equals(o.status),
                "help_info", obj("coverage_url", "{base}/static/pages/insurance_coverage.html",
                        "flow_url", q.state.baseValues.getAsJsonObject("accident").get("flow_url").getAsString()));
    }

    /** model/AccidentInsuranceDetailEntity. */
    static Map<String, Object> insuranceDetail(State s, Policy p) {
        JsonObject product = product(s, (String) p.rec.get("insurance_id"));
        String status = status(s, p);
        boolean issued = "pending".equals(status) || "serving".equals(status) || "expired".equals(status);
        return obj("data", obj("id", p.rec.get("id"), "type", "insurance_order", "attributes", obj("e_policy_url", issued ? "{base}/insurance_orders/" + p.rec.get("id") + "/policy" : "",
                "begin_at", p.begin(), "end_at", p.end(), "day", String.valueOf(p.days()), "quantity", String.valueOf(p.count()),
                "insurant_info", obj("name", p.insurant(s)), "status_zh", statusZh(status),
                "fee_info", obj("formula", CurrentOrderApi.fmt(product.get("price_per_day").getAsDouble()) + "元 x " + p.days() + "天 x " + p.count() + "份",
                        "amount", CurrentOrderApi.fmt(p.amount()) + "元"),
                "insured_info", Arrays.asList(obj("name", "保障额度", "value", product.get("insured_amount_zh").getAsString()),
                        obj("name", "保险公司", "value", product.get("provider").getAsString())))));
    }

    /** The e-policy of a policy in force, by its id (fetched by the download manager, with no token). */
    static Router.Raw policyPdf(Request q) {
        Policy p = policy(q.state, null, q.path("id"));
        String status = status(q.state, p);
        if ("unpaid".equals(status) || "cancelled".equals(status)) throw ApiError.fail("保单尚未生效");
        return CurrentOrderApi.pdf(Arrays.asList("Accident Insurance Policy " + p.rec.get("id"), "Order: " + p.order.id,
                "Period: " + p.begin() + " - " + p.end(), "Shares: " + p.count()));
    }

    /** Cancels a policy not yet in force: the order owes its price no more; what was paid for it is refunded. */
    static Map<String, Object> cancelPolicy(Request q) {
        Policy p = policy(q.state, q.member(), q.path("id"));
        if (!cancelable(q.state, p)) throw ApiError.fail("保单已生效，不能取消");
        State.Order o = p.order;
        p.rec.put("cancelled", true);
        o.addition_amount -= p.amount();
        o.amount -= p.amount();
        if (o.paid > o.amount) {
            String now = q.state.now().format(State.MINUTE);
            q.state.list("refunds:" + o.member_id).add(obj("id", "R" + q.state.nextId("refund"), "order_id", o.id, "amount", o.paid - o.amount,
                    "category", "cancel_insurance", "category_cn", "取消保险退款", "status", "退款中", "status_code", "refunding",
                    "apply_at", now, "verify_at", now, "refund_at", "", "gateway", "原支付渠道"));
            o.paid = o.amount;
        }
        return obj("id", p.rec.get("id"), "status", "cancelled");
    }

    /** model/AppendInsurantsInfoEntity: the people already insured under the order (the renter first), and the period left to insure. */
    static Map<String, Object> appendInfo(Request q) {
        State.Order o = CurrentOrderApi.order(q, q.required("reocar_order_id", "缺少订单号"));
        if (!State.Order.BOOKED.equals(o.status) && !State.Order.RENTING.equals(o.status)) throw ApiError.fail("当前订单不能增加投保人");
        State.Member m = q.state.members.get(o.member_id);
        Map<String, Object> people = new LinkedHashMap<>();
        if (!Json.blank(m.id_number)) people.put(m.id_number, obj("attributes", obj("name", m.name, "credentials_no", m.id_number)));
        for (Policy p : policies(q.state, o)) {
            people.putIfAbsent(p.credentialsNo(q.state), obj("attributes", obj("name", p.insurant(q.state), "credentials_no", p.credentialsNo(q.state))));
        }
        String now = q.state.now().format(State.MINUTE);
        return obj("passengers", new ArrayList<>(people.values()), "begin_at", now.compareTo(o.take_at) > 0 ? now : o.take_at, "end_at", o.return_at);
    }
}
