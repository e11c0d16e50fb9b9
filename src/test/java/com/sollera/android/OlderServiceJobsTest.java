package com.sollera.android;

import static com.sollera.android.OlderTesting.next;
import static com.sollera.android.OlderTesting.text;
import static com.sollera.android.OlderTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollera.android.activity.accident.AccidentDetailActivity;
import com.sollera.android.activity.accident.AccidentFileActivity;
import com.sollera.android.activity.accident.AccidentListActivity_;
import com.sollera.android.activity.insurance.AccidentInsuranceDetailActivity;
import com.sollera.android.activity.invoices.InvoiceActivity_;
import com.sollera.android.activity.invoices.InvoiceDetailActivity_;
import com.sollera.android.activity.invoices.InvoiceHistoryActivity;
import com.sollera.android.activity.invoices.InvoiceIssueSuccessActvitiy_;
import com.sollera.android.activity.invoices.InvoiceManagerActivity_;
import com.sollera.android.activity.invoices.InvoiceOrderListActivity;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.renting.SelectDateTimeActivity;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The older relet, invoice and accident/insurance jobs (J59–J60, J68–J73, J144–J148), from the
 * personal centre of the older start or as their callers start them, against the stand-in server;
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderServiceJobsTest {
    private static final String MOBILE = "13800138000";

    @BeforeClass
    public static void up() {
        AppTesting.INSTANCE.startServer();
    }

    @AfterClass
    public static void down() {
        AppTesting.INSTANCE.stopServer();
    }

    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    private static State state() {
        return AppTesting.server.state();
    }

    /** A returned, paid order of the member picked up at the store. */
    private static State.Order returnedOrder(String memberId, String storeId, String takeAt, String returnAt) {
        State.Order o = state().createOrder(memberId, "11", storeId, storeId, takeAt, returnAt, null, null);
        state().markPaid(o.id);
        state().takeCar(o.id, "沪C" + o.id.substring(2), 1000, "");
        state().returnCar(o.id, 1200, "");
        return o;
    }

    /** The older start signed in, on its personal centre; taps the service named title. */
    private static MainActivity personalService(String title) {
        OlderTesting.signIn(MOBILE);
        MainActivity main = AppTesting.INSTANCE.launch(MainActivity.class, null);
        main.findViewById(R.id.personalTabTv).performClick();
        RecyclerView services = main.findViewById(R.id.rv_services);
        // the personal centre's layout is p14's part; until it names the grid's layout manager, lay the rows out in one column
        if (services.getLayoutManager() == null) services.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        until("the services grid", () -> row(services, title) != null);
        row(services, title).performClick();
        AppTesting.INSTANCE.idle();
        return main;
    }

    /** The row of a list showing text, or null. */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (contains(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    private static boolean contains(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (contains(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private static List<Map<String, Object>> invoices(String memberId) {
        return state().list("e_invoices:" + memberId);
    }

    // ---- B.5 relet -------------------------------------------------------------------------------

    /** A renting order of the member: picked up a day ago, due back in a day. */
    private static State.Order rentingOrder(String memberId) {
        java.time.LocalDateTime at = state().now().withMinute(0).withSecond(0).withNano(0).withHour(10);
        State.Order o = state().createOrder(memberId, "11", "1001", "1001", at.minusDays(1).format(State.MINUTE), at.plusDays(1).format(State.MINUTE), null, null);
        state().markPaid(o.id);
        state().takeCar(o.id, "沪C" + o.id.substring(2), 100, "");
        return o;
    }

    private static java.util.Calendar calendar(String at) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.time.LocalDateTime t = State.time(at);
        c.clear();
        c.set(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth(), t.getHour(), t.getMinute());
        return c;
    }

    /** Receives what the date picker hands back to the relet screen. */
    public static final class Picked {
        SelectDateTimeActivity.ReletPostEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void on(SelectDateTimeActivity.ReletPostEvent e) {
            event = e;
        }
    }

    /** Taps the day of the date picker whose date is day. */
    static void tapDay(Activity picker, java.time.LocalDate day) {
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        for (android.widget.GridView grid : grids(root)) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Object item = grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i);
                if (!(item instanceof SelectDateEntryItem) || ((SelectDateEntryItem) item).getCal() == null) continue;
                java.util.Calendar c = ((SelectDateEntryItem) item).getCal();
                if (c.get(java.util.Calendar.YEAR) == day.getYear() && c.get(java.util.Calendar.DAY_OF_YEAR) == day.getDayOfYear()) {
                    grid.getChildAt(i).findViewById(R.id.layout).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day + " shown");
    }

    static List<android.widget.GridView> grids(View v) {
        List<android.widget.GridView> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.GridView) out.add((android.widget.GridView) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(grids(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void j60_pickTheNewReturnDay() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = rentingOrder(me);
        OlderTesting.signIn(MOBILE);
        // the relet screen opens it on the order's return time, one day on, within the store's hours and the longest term
        Activity relet = AppTesting.INSTANCE.launch(Activity.class, null);
        java.util.Calendar from = calendar(o.return_at), to = calendar(State.time(o.return_at).plusDays(1).format(State.MINUTE));
        relet.startActivity(SelectDateTimeActivity.getIntent(relet, from, to, 8, 20,
                State.time(o.take_at).plusDays(state().baseValues.get("RentDayBook").getAsInt()).format(State.MINUTE), "1001", o.id));
        Activity picker = next(relet);
        until("the days and their prices", () -> !grids(picker.getWindow().getDecorView()).isEmpty());
        assertEquals("1", text(picker, R.id.rentingData));

        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            tapDay(picker, State.time(o.return_at).toLocalDate().plusDays(3));
            until("the lease of the days picked", () -> "3".equals(text(picker, R.id.rentingData)));
            picker.findViewById(R.id.submit).performClick();
            assertTrue(picker.isFinishing());
            assertEquals("3", picked.event.getLease());
            assertEquals(State.time(o.return_at).plusDays(3).format(State.MINUTE),
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(picked.event.getReturnTime().getTime()));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
    }

    // ---- B.7 invoices ------------------------------------------------------------------------

    @Test
    public void j68_invoiceManagement_opensFromPersonalCentre_withItsRules() {
        MainActivity main = personalService("发票管理");
        Activity manager = next(main);
        assertEquals(InvoiceManagerActivity_.class, manager.getClass());
        View rule = manager.findViewById(R.id.invoice_issue_rule_tv);
        until("the rule link", () -> rule.getVisibility() == View.VISIBLE);
        rule.performClick();
        Intent web = shadowOf(manager).getNextStartedActivity();
        assertEquals(ADWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(AppTesting.server.baseUrl() + "/static/pages/invoice_rule.html"));
    }

    @Test
    public void j69_j70_j71_pickOrders_fillIn_andIssueAnElectronicInvoice() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order may = returnedOrder(me, "1001", "2030-05-02 10:00", "2030-05-04 10:00");
        State.Order june = returnedOrder(me, "1002", "2030-06-01 10:00", "2030-06-02 10:00");
        State.Order renting = state().createOrder(me, "11", "1001", "1001", "2030-07-01 10:00", "2030-07-03 10:00", null, null);
        state().markPaid(renting.id);
        state().takeCar(renting.id, "沪C00001", 100, "");

        Activity manager = next(personalService("发票管理"));
        manager.findViewById(R.id.invoice_issue_tv).performClick();
        InvoiceOrderListActivity list = next(manager);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        until("the orders", () -> row(rv, may.id) != null);
        assertNotNull("month headers", row(rv, "2030年6月"));
        row(rv, renting.id).performClick();
        assertEquals("订单完成（还车）后才能开票", ShadowToast.getTextOfLatestToast());
        row(rv, may.id).performClick();
        row(rv, june.id).performClick();
        assertEquals("2个", text(list, R.id.order_count_tv));
        assertEquals("384元", text(list, R.id.total_amount_tv));
        list.findViewById(R.id.submit_tv).performClick();

        Activity form = next(list);
        assertEquals(InvoiceActivity_.class, form.getClass());
        until("the amount", () -> "384".equals(text(form, R.id.amount_et)));
        ((EditText) form.findViewById(R.id.buyer_name_act)).setText("上海索乐科技有限公司");
        ((EditText) form.findViewById(R.id.buyer_tax_code_et)).setText("91310000MA1FL0XX1A");
        ((EditText) form.findViewById(R.id.email_et)).setText("finance@sollera.example");
        form.findViewById(R.id.remark_ll).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment remark = lastDialog((androidx.fragment.app.FragmentActivity) form);
        ((EditText) remark.requireView().findViewById(R.id.remark_et)).setText("五月、六月用车");
        remark.requireView().findViewById(R.id.submit_btn).performClick();
        AppTesting.INSTANCE.idle();
        assertEquals("共3项，已填写1项", text(form, R.id.remark_et));
        form.findViewById(R.id.submit_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("开具电子发票", ((android.widget.TextView) sheet.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("384", ((android.widget.TextView) sheet.findViewById(R.id.priceTv)).getText().toString());
        sheet.findViewById(R.id.submit_tv).performClick();
        until("the success page", () -> shadowOf(form).peekNextStartedActivity() != null);

        Activity success = next(form);
        assertEquals(InvoiceIssueSuccessActvitiy_.class, success.getClass());
        Map<String, Object> issued = last(invoices(me));
        assertEquals("issued", issued.get("status"));
        assertEquals("上海索乐科技有限公司", issued.get("buyer_name"));
        assertEquals("384", issued.get("amount"));
        assertEquals("五月、六月用车", issued.get("remark"));
        assertEquals(List.of(june.id, may.id), issued.get("order_ids"));
        success.findViewById(R.id.view_detail_tv).performClick();
        Activity detail = next(success);
        assertEquals(InvoiceDetailActivity_.class, detail.getClass());
    }

    @Test
    public void j72_j73_invoiceHistory_detail_andItsPdf() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = returnedOrder(me, "1001", "2030-05-02 10:00", "2030-05-03 10:00");
        OlderTesting.signIn(MOBILE);
        AppTesting.INSTANCE.launch(InvoiceManagerActivity_.class, null);
        // an invoice already issued for the order
        issueThroughServer(o.id);

        Activity manager = AppTesting.INSTANCE.launch(InvoiceManagerActivity_.class, null);
        manager.findViewById(R.id.invoice_history_tv).performClick();
        InvoiceHistoryActivity history = next(manager);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        until("the history row", () -> row(rv, "已开票") != null);
        assertNotNull(row(rv, "电子发票"));
        row(rv, "已开票").performClick();
        Activity detail = next(history);
        until("the detail", () -> "上海索乐科技有限公司".equals(text(detail, R.id.buyer_name_tv)));
        assertEquals("电子发票已开票", text(detail, R.id.desc_tv));
        RecyclerView orders = detail.findViewById(R.id.order_rv);
        assertNotNull(row(orders, o.id));
        View view = detail.findViewById(R.id.view_tv);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment pdf = (DialogFragment) ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("ViewInvoicesDialog");
        assertNotNull(pdf);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf.requireView().findViewById(R.id.view_tv).performClick();
        until("the PDF opened", () -> {
            Intent open = shadowOf(detail).peekNextStartedActivity();
            return open != null && Intent.ACTION_VIEW.equals(open.getAction());
        });
        assertTrue(state().requestLog.contains("GET /e_invoices/" + last(invoices(me)).get("id") + "/pdf"));
    }

    @Test
    public void invoiceRules_oneCityPerInvoice_aValidEmail_andAnOrderInvoicedOnce() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order shanghai = returnedOrder(me, "1001", "2031-03-02 10:00", "2031-03-03 10:00");
        State.Order beijing = returnedOrder(me, "2001", "2031-03-05 10:00", "2031-03-06 10:00");
        OlderTesting.signIn(MOBILE);

        // orders picked up in two cities cannot share an invoice: the form gets no amount
        Activity form = AppTesting.INSTANCE.launch(InvoiceActivity_.intent(AppTesting.INSTANCE.launch(Activity.class, null))
                .order_ids(shanghai.id + "," + beijing.id + ",").get());
        until("the refusal", () -> ShadowToast.showedToast("不同城市取车的订单不能合并开票(1)"));
        assertEquals("", text(form, R.id.amount_et));

        // one order alone: a malformed email is refused and nothing is issued
        Activity single = AppTesting.INSTANCE.launch(InvoiceActivity_.intent(form).order_ids(beijing.id + ",").get());
        until("the amount", () -> "128".equals(text(single, R.id.amount_et)));
        int issued = invoices(me).size();
        ((EditText) single.findViewById(R.id.buyer_name_act)).setText("北京索乐科技有限公司");
        ((EditText) single.findViewById(R.id.buyer_tax_code_et)).setText("91110000MA01XXXX2B");
        ((EditText) single.findViewById(R.id.email_et)).setText("finance-at-sollera");
        single.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        until("the email refused", () -> ShadowToast.showedToast("请输入正确的电子邮箱(1)"));
        assertEquals(issued, invoices(me).size());

        // with a good email it is issued, and the order leaves the list of orders to invoice
        ((EditText) single.findViewById(R.id.email_et)).setText("finance@sollera.example");
        single.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        until("issued", () -> invoices(me).size() == issued + 1);
        InvoiceOrderListActivity list = AppTesting.INSTANCE.launch(InvoiceOrderListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        until("the orders", () -> row(rv, shanghai.id) != null);
        assertEquals(null, row(rv, beijing.id));
    }

    /** Issues an electronic invoice for one order as the form would. */
    private static void issueThroughServer(String orderId) {
        // the member's own request, with the token the older app holds
        try {
            okhttp3.Request req = new okhttp3.Request.Builder()
                    .url(AppTesting.server.baseUrl() + "/e_invoices/issue.json?category=e_invoice&order_ids=" + orderId
                            + "&buyer=" + java.net.URLEncoder.encode("上海索乐科技有限公司", "UTF-8") + "&buyer_type=enterprise&buyer_tax_code=91310000MA1FL0XX1A&email=a%40b.cn")
                    .header("auth_token", ApplicationReocar_.getInstance().getAuthToken())
                    .post(okhttp3.RequestBody.create(new byte[0]))
                    .build();
            try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
                assertTrue(res.body().string().contains("\"error_code\":0"));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- B.21 accidents and insurance --------------------------------------------------------------

    @Test
    public void j144_j145_accidents_detail_express_andInsurer() {
        Activity list = next(personalService("事故管理"));
        assertEquals(AccidentListActivity_.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_accident);
        until("the accident row", () -> row(rv, "SO100901") != null);
        View r = row(rv, "SO100901");
        assertEquals("SO100901", textOf(r, R.id.tv_order_id));
        assertEquals("沪A12345", textOf(r, R.id.tv_car_number));
        assertEquals("待上传资料", textOf(r, R.id.tv_accident_state));
        r.performClick();

        AccidentDetailActivity detail = next(list);
        until("the detail", () -> "SG20240501001".equals(text(detail, R.id.number_tv)));
        assertEquals("陆家嘴店", text(detail, R.id.take_car_store_tv));
        assertEquals("待寄送", text(detail, R.id.express_state_tv));

        detail.findViewById(R.id.express_state_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment express = lastDialog(detail);
        ((EditText) express.requireView().findViewById(R.id.express_no_et)).setText("SF1234567890");
        express.requireView().findViewById(R.id.submit_btn).performClick();
        until("the posted state", () -> "已寄送 | 快递".equals(text(detail, R.id.express_state_tv)));
        assertEquals("SF1234567890", accident().get("tracking_no").getAsString());

        detail.findViewById(R.id.insurance_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment insurers = lastDialog(detail);
        RecyclerView companies = insurers.requireView().findViewById(R.id.recyclerView);
        row(companies, "平安保险").performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95511", dial.getDataString());
    }

    @Test
    public void j146_submitAccidentPhotos_andDeleteOne() throws Exception {
        OlderTesting.signIn(MOBILE);
        AccidentDetailActivity detail = AppTesting.INSTANCE.launch(AccidentDetailActivity.class, new Intent().putExtra("ARG_ID", "601"));
        RecyclerView docs = detail.findViewById(R.id.recycler_view);
        until("the document items", () -> row(docs, "现场照片") != null);
        row(docs, "现场照片").performClick();
        AccidentFileActivity file = next(detail);

        File photo = File.createTempFile("scene", ".png");
        Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        RecyclerView photos = file.findViewById(R.id.photo_rv);
        pick(file, photos, photo);
        until("the uploaded photo", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, docs().size());
        assertEquals("资料审核中", accident().get("data_status").getAsString());

        until("the photo shown", () -> photos.getAdapter().getItemCount() == 2);
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 720);
        photos.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        until("the photo deleted", () -> "图片删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(docs().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(file).getResultCode());
    }

    @Test
    public void j147_orderPolicies_expand_policyPdf_cancelOne_andPay() {
        String me = state().memberByMobile(MOBILE).id;
        java.time.LocalDateTime now = state().now();
        String take = now.minusDays(1).format(State.MINUTE), back = now.plusDays(3).format(State.MINUTE);
        State.Order o = state().createOrder(me, "11", "1001", "1001", take, back, null, null);
        Map<String, Object> serving = state().insure(o.id, "41", 2, "张三", "310101199001011234", take, back);
        state().markPaid(o.id);
        state().takeCar(o.id, "沪C12345", 100, "");
        Map<String, Object> later = state().insure(o.id, "41", 1, "李四", "310101199202022345", now.plusDays(1).format(State.MINUTE), back);
        assertEquals("the later policy is owed", 20.0, due(o), 0.001);

        // the order's detail (and the pay-success page) start it with the order and the insurance type
        OlderTesting.signIn(MOBILE);
        Activity caller = AppTesting.INSTANCE.launch(Activity.class, null);
        AccidentInsuranceDetailActivity.startActivityWithExtras(caller, o.id, "eak");
        AccidentInsuranceDetailActivity screen = next(caller);
        until("the product", () -> "驾乘意外险".equals(text(screen, R.id.tv_insurance_name)));
        RecyclerView rv = screen.findViewById(R.id.rv_insurance);
        until("the serving policy's detail", () -> row(rv, "80元") != null);
        View first = row(rv, "投保记录1");
        assertEquals("已生效", textOf(first, R.id.tv_status));
        assertEquals("2份", textOf(first, R.id.tv_quantity));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_insurance_pdf).getVisibility());
        assertEquals("a policy in force cannot be cancelled", View.GONE, first.findViewById(R.id.tv_insurance_cancel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_add_policy_holders).getVisibility());

        // the later policy, not yet paid, is cancelled
        View second = row(rv, "投保记录2");
        assertEquals("( 待支付 )", textOf(second, R.id.tv_tag_status));
        second.findViewById(R.id.lly_tab).performClick();
        until("the later policy's detail", () -> row(rv, "李四") != null && row(rv, "取消保单") != null);
        View cancel = row(rv, "投保记录2").findViewById(R.id.tv_insurance_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until("cancelled", () -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.TRUE, later.get("cancelled"));
        assertEquals(0.0, due(o), 0.001);
        until("nothing left to pay", () -> screen.findViewById(R.id.btn_pay).getVisibility() == View.GONE);
        assertEquals(null, serving.get("cancelled"));
    }

    /** Taps the add tile, picks the album and hands back the photo as the album would. */
    private static void pick(AccidentFileActivity file, RecyclerView photos, File photo) {
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 720);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.pic_sdr).performClick();
        AppTesting.INSTANCE.idle();
        AlertDialog chooser = (AlertDialog) ((DialogFragment) file.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment")).getDialog();
        ListView items = chooser.getListView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        AppTesting.INSTANCE.idle();
        Intent album = shadowOf(file).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(file).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** What the order still owes. */
    private static double due(State.Order o) {
        synchronized (state()) {
            return o.amount - o.paid;
        }
    }

    private static JsonObject accident() {
        return state().<JsonObject>list("accidents").get(0);
    }

    private static com.google.gson.JsonArray docs() {
        synchronized (state()) {
            return accident().getAsJsonArray("required_documents_stats").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("docs");
        }
    }

    private static DialogFragment lastDialog(androidx.fragment.app.FragmentActivity activity) {
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) last = (DialogFragment) f;
        assertNotNull("a dialog is shown", last);
        return last;
    }

    private static String textOf(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
