/*
 * Drives the older app's relet, electronic-invoice and accident/insurance screens under
 * Robolectric against a local test server. Each test seeds orders, coupons, policies or accident
 * fields straight into the server's State, then checks both what the screens show and what State
 * holds afterwards. A test signs in through OlderTesting and opens a screen from the
 * personal-centre grid, the order list or a direct intent, then follows each screen that one
 * starts with next(). Rows are found by laying out RecyclerViews and searching their text, and
 * because the server answers asynchronously every wait polls through until(). Fields of State
 * objects that the server may also touch are read and written inside synchronized (state()).
 */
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
import android.widget.TextView;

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
import com.sollera.android.activity.order.OrderActivity_;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.activity.relet.ReletDetailActivity;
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
    /**
     * The mobile number most tests sign in with; each test looks up the matching member id from
     * State rather than storing it.
     */
    private static final String MOBILE = "13800138000";

    /**
     * One server serves the whole class: it is started before the first test and stopped after the
     * last, so every test talks to the same server instance.
     */
    @BeforeClass
    public static void up() {
        AppTesting.INSTANCE.startServer();
    }

    @AfterClass
    public static void down() {
        AppTesting.INSTANCE.stopServer();
    }

    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    /**
     * The server's live State. Objects taken from it, such as orders, are the same ones the server
     * updates, which is why j59 can read return_at and amount straight off the order after the
     * relet screen submits.
     */
    private static State state() {
        return AppTesting.server.state();
    }

    /** A returned, paid order of the member picked up at the store. */
    private static State.Order returnedOrder(String memberId, String storeId, String takeAt, String returnAt) {
        // Car model "11", picked up and returned at the same store, with the last two arguments
        // left null; the amount charged depends on the days between takeAt and returnAt.
        State.Order o = state().createOrder(memberId, "11", storeId, storeId, takeAt, returnAt, null, null);
        // Paid, taken, then returned, in the order an order goes through. The invoice tests need
        // all three steps, because an order that is not returned is refused for invoicing (see
        // j69).
        state().markPaid(o.id);
        // The plate is built from the order id minus its first two characters, so each order gets
        // its own plate; the car leaves with mileage 1000.
        state().takeCar(o.id, "沪C" + o.id.substring(2), 1000, "");
        // Returned at mileage 1200, which closes the order.
        state().returnCar(o.id, 1200, "");
        return o;
    }

    /** The older start signed in, on its personal centre; taps the service named title. */
    private static MainActivity personalService(String title) {
        // Signs in before MainActivity starts so the personal centre loads the member's data.
        OlderTesting.signIn(MOBILE);
        MainActivity main = AppTesting.INSTANCE.launch(MainActivity.class, null);
        main.findViewById(R.id.personalTabTv).performClick();
        RecyclerView services = main.findViewById(R.id.rv_services);
        // The services grid fills asynchronously, so the named tile is polled for rather than
        // looked up once.
        until("the services grid", () -> row(services, title) != null);
        row(services, title).performClick();
        // Lets the tap's work run so the activity it starts is queued for next(main).
        AppTesting.INSTANCE.idle();
        return main;
    }

    /** The row of a list showing text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Lays the list out 720 px wide and at most 4000 px tall so Robolectric binds its rows;
        // without this the RecyclerView has no children. Rows that would fall below 4000 px are
        // not bound and so are never found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the direct child (the whole row), not the TextView that matched, so callers
            // can find the row's own buttons in it.
            if (contains(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        // Null rather than an error, so callers can poll through until() until the row appears.
        return null;
    }

    /**
     * Depth-first search of a view subtree for a TextView whose text contains the wanted text as a
     * substring; "80元" would also match a row reading "180元".
     */
    private static boolean contains(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (contains(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list; callers use it only after something has been added.
        return list.get(list.size() - 1);
    }

    private static List<Map<String, Object>> invoices(String memberId) {
        // The server keeps electronic invoices per member, under the key "e_invoices:" followed by
        // the member id.
        return state().list("e_invoices:" + memberId);
    }

    // ---- relet -----------------------------------------------------------------------------------

    /** A renting order of the member: picked up a day ago, due back in a day. */
    private static State.Order rentingOrder(String memberId, String storeId) {
        // Today at 10:00 whatever the current time: with a server clock at 15:37, `at` is 10:00
        // today, so the order runs from 10:00 yesterday to 10:00 tomorrow.
        java.time.LocalDateTime at = state().now().withMinute(0).withSecond(0).withNano(0).withHour(10);
        State.Order o = state().createOrder(memberId, "11", storeId, storeId, at.minusDays(1).format(State.MINUTE), at.plusDays(1).format(State.MINUTE), null, null);
        state().markPaid(o.id);
        // Taken at mileage 100 but never returned, so the order stays in the renting state that
        // offers a relet.
        state().takeCar(o.id, "沪C" + o.id.substring(2), 100, "");
        return o;
    }

    private static java.util.Calendar calendar(String at) {
        // clear() zeroes the seconds and milliseconds left over from getInstance(), so two
        // calendars built from the same text compare equal.
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.time.LocalDateTime t = State.time(at);
        c.clear();
        // Calendar months start at 0: "2030-05-02 10:00" sets month 4.
        c.set(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth(), t.getHour(), t.getMinute());
        return c;
    }

    /** Receives what the date picker hands back to the relet screen. */
    public static final class Picked {
        /**
         * Null until the picker posts its event; j60 reads it right after the submit click.
         */
        SelectDateTimeActivity.ReletPostEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void on(SelectDateTimeActivity.ReletPostEvent e) {
            event = e;
        }
    }

    /** Taps the day of the date picker whose date is day. */
    static void tapDay(Activity picker, java.time.LocalDate day) {
        // The whole window is laid out at a fixed 720 by 4000 px so every month grid binds its day
        // cells before they are searched.
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        for (android.widget.GridView grid : grids(root)) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Child i of a GridView shows adapter position firstVisible + i, so the item is
                // looked up there rather than at i.
                Object item = grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i);
                // Cells with no calendar, such as the blanks before the first day of a month, are
                // skipped.
                if (!(item instanceof SelectDateEntryItem) || ((SelectDateEntryItem) item).getCal() == null) continue;
                java.util.Calendar c = ((SelectDateEntryItem) item).getCal();
                // Matches on year and day of year only, so the time of day held in the cell's
                // calendar does not matter.
                if (c.get(java.util.Calendar.YEAR) == day.getYear() && c.get(java.util.Calendar.DAY_OF_YEAR) == day.getDayOfYear()) {
                    // The click goes to the cell's inner R.id.layout view, the one that carries
                    // the listener, not to the grid child itself.
                    grid.getChildAt(i).findViewById(R.id.layout).performClick();
                    return;
                }
            }
        }
        // Reached when no grid shows the day, for example a day outside the range the picker
        // offers.
        throw new AssertionError("no day " + day + " shown");
    }

    /**
     * Collects every GridView in a view tree. It does not look inside a GridView it has already
     * collected, so grids nested inside a grid are not returned.
     */
    static List<android.widget.GridView> grids(View v) {
        List<android.widget.GridView> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.GridView) out.add((android.widget.GridView) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(grids(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void j37_theReletsDiscounts() {
        // a member holding 满300减30元 alone, renting 大众朗逸 with 儿童座椅 (30 a day)
        state().signIn("13600000037");
        // Coupons and orders are attached to the member id, not to the mobile number.
        String me = state().memberByMobile("13600000037").id;
        // Coupon "32", which the test's own comment describes as 30 off once 300 is reached.
        state().giveCoupon(me, "32");
        State.Order o = rentingOrder(me, "1002");
        // Locked because server threads may read the order's additions while the test changes
        // them.
        synchronized (state()) {
            // Addition "23", the child seat charged 30 a day, is added to the renting order.
            o.addition_ids.add("23");
        }
        OlderTesting.signIn("13600000037");
        Activity orders = AppTesting.INSTANCE.launch(OrderActivity_.class, null);
        // The order list loads asynchronously; the row counts only once its relet button is
        // visible.
        until("the renting order's row", () -> reletButton(orders, "人民广场店") != null);
        reletButton(orders, "人民广场店").performClick();
        ReletDetailActivity relet = next(orders);
        until("the coupons offered", () -> relet.findViewById(R.id.discount_ll).getVisibility() == View.VISIBLE);
        // two days: 256 and the child seat's 60; the coupon, ticked as the first listed, is judged on the rent (256) as the list
        // judges it, so nothing is taken off
        relet.findViewById(R.id.duration).performClick();
        Activity picker = next(relet);
        until("the days", () -> !grids(picker.getWindow().getDecorView()).isEmpty());
        // The current return day plus two days, so the lease becomes 2.
        tapDay(picker, State.time(o.return_at).toLocalDate().plusDays(2));
        until("two days", () -> "2".equals(text(picker, R.id.rentingData)));
        picker.findViewById(R.id.submit).performClick();
        until("the two-day price", () -> "2天".equals(text(relet, R.id.duration)));
        OlderTesting.quiet();
        // Two days at 128 is 256, plus the child seat at 2 × 30 = 60, gives 316.
        assertEquals("316元", text(relet, R.id.totalPrice_tv));
        // The coupon is checked against the rent alone, 256, which is below 300, so no discount
        // line shows even though the total of 316 is above 300.
        assertEquals(View.INVISIBLE, relet.findViewById(R.id.tv_relet_discount).getVisibility());
        relet.findViewById(R.id.discount_ll).performClick();
        AppTesting.INSTANCE.idle();
        Activity discounts = next(relet);
        OlderTesting.quiet();
        assertEquals("选择优惠", title(discounts));
        // the member's coupons, listed as coupons under their names
        RecyclerView coupons = discounts.findViewById(R.id.couponRv);
        until("the coupons", () -> coupons.getChildCount() > 0);
        // Only checks that a name is shown, not which one.
        assertTrue(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_name)).getText().length() > 0);
        // greyed as its minimum is not reached, and the summary counts nothing off either
        assertEquals("满300元可用", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_selectable_nor_tip)).getText().toString());
        // Nothing counted off, so the summary text is empty.
        assertEquals("", text(discounts, R.id.infoTv));
        View done = OlderOrderJobsTest.withText(discounts.getWindow().getDecorView(), "确定"), cancel = OlderOrderJobsTest.withText(discounts.getWindow().getDecorView(), "取消");
        // Equal tops place the two buttons on the same row.
        assertTrue("确定 and 取消 side by side", done.isShown() && cancel.isShown() && done.getTop() == cancel.getTop());
        done.performClick();
        // Confirming closes the discount screen and returns to the relet screen.
        assertTrue(discounts.isFinishing());
    }

    @Test
    public void j60_pickTheNewReturnDay() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = rentingOrder(me, "1001");
        OlderTesting.signIn(MOBILE);
        // the relet screen opens it on the order's return time, one day on, within the store's hours and the longest term
        Activity relet = AppTesting.INSTANCE.launch(Activity.class, null);
        // From the order's current return time to one day later, so the picker opens with a lease
        // of 1.
        java.util.Calendar from = calendar(o.return_at), to = calendar(State.time(o.return_at).plusDays(1).format(State.MINUTE));
        // 8 and 20 are passed as the store's opening and closing hours. The latest return allowed
        // is take_at plus the server's RentDayBook base value in days, and the store and order ids
        // go along too.
        relet.startActivity(SelectDateTimeActivity.getIntent(relet, from, to, 8, 20,
                State.time(o.take_at).plusDays(state().baseValues.get("RentDayBook").getAsInt()).format(State.MINUTE), "1001", o.id));
        Activity picker = next(relet);
        until("the days and their prices", () -> !grids(picker.getWindow().getDecorView()).isEmpty());
        assertEquals("1", text(picker, R.id.rentingData));

        Picked picked = new Picked();
        // Registered before the tap so the event posted on submit is caught.
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            // Return day plus three, so the lease becomes 3.
            tapDay(picker, State.time(o.return_at).toLocalDate().plusDays(3));
            until("the lease of the days picked", () -> "3".equals(text(picker, R.id.rentingData)));
            picker.findViewById(R.id.submit).performClick();
            assertTrue(picker.isFinishing());
            assertEquals("3", picked.event.getLease());
            // The event's return time, formatted back to minute text, must equal return_at moved
            // on three days with the same time of day.
            assertEquals(State.time(o.return_at).plusDays(3).format(State.MINUTE),
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(picked.event.getReturnTime().getTime()));
        } finally {
            // Unregistered in finally so a failed assertion cannot leave the subscriber on the
            // shared default bus for later tests.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    public void j59_extendARentalFromTheOrderList_andGoToPay() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = rentingOrder(me, "1002");
        // Kept here because the server overwrites o.return_at once the relet is paid for.
        String returnAt = o.return_at;
        // Kept to check that the relet adds exactly its price to the order.
        double before = o.amount;
        OlderTesting.signIn(MOBILE);
        // the personal centre's "my orders"
        Activity orders = AppTesting.INSTANCE.launch(OrderActivity_.class, null);
        until("the renting order's row", () -> reletButton(orders, "人民广场店") != null);
        reletButton(orders, "人民广场店").performClick();
        ReletDetailActivity relet = next(orders);
        until("the one-day price", () -> relet.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        assertEquals("续租", title(relet));
        assertEquals("1天", text(relet, R.id.duration));
        // One day of rent at 128 with no additions.
        assertEquals("128元", text(relet, R.id.totalPrice_tv));
        // The ticked coupon needs more than 128, so no discount is shown.
        assertEquals("the first coupon listed is ticked, but 128 is below what it needs", View.INVISIBLE, relet.findViewById(R.id.tv_relet_discount).getVisibility());

        // three days instead, picked on the calendar
        relet.findViewById(R.id.duration).performClick();
        Activity picker = next(relet);
        until("the days", () -> !grids(picker.getWindow().getDecorView()).isEmpty());
        assertEquals("选择还车时间", title(picker));
        tapDay(picker, State.time(returnAt).toLocalDate().plusDays(3));
        until("three days", () -> "3".equals(text(picker, R.id.rentingData)));
        picker.findViewById(R.id.submit).performClick();
        // Three days at 128 is 384; the new-member coupon now fits and takes 50 off, leaving 334.
        until("the three-day price, the new-member coupon now fitting", () -> "334元".equals(text(relet, R.id.totalPrice_tv)));
        assertEquals("优惠50元", text(relet, R.id.tv_relet_discount));
        assertEquals("3天", text(relet, R.id.duration));

        relet.findViewById(R.id.submit).performClick();
        // Submitting is asynchronous, so the test polls until the payment screen has been started.
        until("the payment screen", () -> shadowOf(relet).peekNextStartedActivity() != null);
        Intent pay = shadowOf(relet).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Read under the lock because the server thread wrote these fields.
        synchronized (state()) {
            assertEquals(State.time(returnAt).plusDays(3).format(State.MINUTE), o.return_at);
            // The order's amount grows by the discounted 334, not by the 384 list price.
            assertEquals(before + 334, o.amount, 0.001);
            assertNotNull(o.last_continue_at);
        }
    }

    @Test
    public void reletRule_theNewReturnMustBeLaterThanTheCurrentOne() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = rentingOrder(me, "2001");
        String returnAt = o.return_at;
        OlderTesting.signIn(MOBILE);
        // the order's detail offers the relet
        Activity detail = AppTesting.INSTANCE.launch(ShowOrderDetailActivity_.intent(AppTesting.INSTANCE.launch(Activity.class, null)).mOrderId(o.id).get());
        until("the relet operation", () -> "续租".equals(text(detail, R.id.operation_tv)));
        detail.findViewById(R.id.operation_tv).performClick();
        ReletDetailActivity relet = next(detail);
        until("the one-day price", () -> relet.findViewById(R.id.submit).getVisibility() == View.VISIBLE);

        // the return day itself is picked: nothing to extend
        relet.findViewById(R.id.duration).performClick();
        Activity picker = next(relet);
        until("the days", () -> !grids(picker.getWindow().getDecorView()).isEmpty());
        // Picking the current return day gives no days to extend.
        tapDay(picker, State.time(returnAt).toLocalDate());
        // Lets the tap settle before submit is pressed.
        AppTesting.INSTANCE.settle();
        picker.findViewById(R.id.submit).performClick();
        // The picker refuses a zero-day lease with a toast and hands nothing back.
        until("no coupons for no days", () -> ShadowToast.showedToast("还车时间必须晚于取车时间(1)"));
        // The relet screen still shows the old return day in MM-dd form.
        assertEquals(State.time(returnAt).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")), text(relet, R.id.return_day));
        relet.findViewById(R.id.submit).performClick();
        // Submitting the unchanged relet is refused by a second toast.
        until("the refusal", () -> ShadowToast.showedToast("续租结束时间须晚于当前还车时间(1)"));
        synchronized (state()) {
            assertEquals("the order is not extended", returnAt, o.return_at);
            // last_continue_at stays null because no relet was recorded.
            assertEquals(null, o.last_continue_at);
        }
    }

    /** The title the screen's toolbar shows. */
    private static String title(Activity a) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    /** The relet button of the order list's row showing the pick-up store, when shown. */
    private static View reletButton(Activity orders, String store) {
        // Searches every RecyclerView on screen, so the button is found whichever order list is
        // currently shown.
        for (RecyclerView rv : lists(orders.getWindow().getDecorView())) {
            View r = row(rv, store);
            // Returned only when the relet button is visible; otherwise the search goes on, and
            // null lets until() keep polling.
            if (r != null && r.findViewById(R.id.relet).getVisibility() == View.VISIBLE) return r.findViewById(R.id.relet);
        }
        return null;
    }


    private static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        // A RecyclerView that is not shown is not collected. Its children are still searched, but
        // they are not shown either, so no list inside it is added.
        if (v instanceof RecyclerView && v.isShown()) out.add((RecyclerView) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(lists(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    // ---- invoices ----------------------------------------------------------------------------

    @Test
    public void j68_invoiceManagement_opensFromPersonalCentre_withItsRules() {
        MainActivity main = personalService("发票管理");
        // The grid tap started the invoice manager, which next() picks up.
        Activity manager = next(main);
        assertEquals(InvoiceManagerActivity_.class, manager.getClass());
        View rule = manager.findViewById(R.id.invoice_issue_rule_tv);
        // The rule link is shown only once the screen has loaded, so it is polled for.
        until("the rule link", () -> rule.getVisibility() == View.VISIBLE);
        rule.performClick();
        Intent web = shadowOf(manager).getNextStartedActivity();
        assertEquals(ADWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view is handed the server's invoice-rule page; checking the extras' string form
        // avoids depending on the extra's key.
        assertTrue(web.getExtras().toString().contains(AppTesting.server.baseUrl() + "/static/pages/invoice_rule.html"));
    }

    @Test
    public void j69_j70_j71_pickOrders_fillIn_andIssueAnElectronicInvoice() {
        String me = state().memberByMobile(MOBILE).id;
        // May spans two days (256) and June one day (128).
        State.Order may = returnedOrder(me, "1001", "2030-05-02 10:00", "2030-05-04 10:00");
        State.Order june = returnedOrder(me, "1002", "2030-06-01 10:00", "2030-06-02 10:00");
        // Taken but not returned, so it is listed yet cannot be invoiced.
        State.Order renting = state().createOrder(me, "11", "1001", "1001", "2030-07-01 10:00", "2030-07-03 10:00", null, null);
        state().markPaid(renting.id);
        state().takeCar(renting.id, "沪C00001", 100, "");

        Activity manager = next(personalService("发票管理"));
        manager.findViewById(R.id.invoice_issue_tv).performClick();
        InvoiceOrderListActivity list = next(manager);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        until("the orders", () -> row(rv, may.id) != null);
        // The list groups orders under month headers.
        assertNotNull("month headers", row(rv, "2030年6月"));
        // Tapping the unfinished order selects nothing and only shows the refusal toast.
        row(rv, renting.id).performClick();
        assertEquals("订单完成（还车）后才能开票", ShadowToast.getTextOfLatestToast());
        row(rv, may.id).performClick();
        row(rv, june.id).performClick();
        assertEquals("2个", text(list, R.id.order_count_tv));
        // The two returned orders together: 256 + 128 = 384.
        assertEquals("384元", text(list, R.id.total_amount_tv));
        list.findViewById(R.id.submit_tv).performClick();

        Activity form = next(list);
        assertEquals(InvoiceActivity_.class, form.getClass());
        // The form prefills the amount of the orders passed to it, and fills it only after the
        // server answers.
        until("the amount", () -> "384".equals(text(form, R.id.amount_et)));
        ((EditText) form.findViewById(R.id.buyer_name_act)).setText("上海索乐科技有限公司");
        ((EditText) form.findViewById(R.id.buyer_tax_code_et)).setText("91310000MA1FL0XX1A");
        ((EditText) form.findViewById(R.id.email_et)).setText("finance@sollera.example");
        form.findViewById(R.id.remark_ll).performClick();
        AppTesting.INSTANCE.idle();
        // The remark dialog is a DialogFragment, found as the last one the form's fragment manager
        // holds.
        DialogFragment remark = lastDialog((androidx.fragment.app.FragmentActivity) form);
        ((EditText) remark.requireView().findViewById(R.id.remark_et)).setText("五月、六月用车");
        remark.requireView().findViewById(R.id.submit_btn).performClick();
        AppTesting.INSTANCE.idle();
        // After the dialog closes, the form's remark line shows a count of the remark items filled
        // in, not the remark text.
        assertEquals("共3项，已填写1项", text(form, R.id.remark_et));
        form.findViewById(R.id.submit_tv).performClick();
        // Submit opens a confirmation sheet that repeats the amount, and the invoice is issued
        // only from that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("开具电子发票", ((android.widget.TextView) sheet.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("384", ((android.widget.TextView) sheet.findViewById(R.id.priceTv)).getText().toString());
        sheet.findViewById(R.id.submit_tv).performClick();
        // Issuing is asynchronous; the success page is the sign that it has finished.
        until("the success page", () -> shadowOf(form).peekNextStartedActivity() != null);

        Activity success = next(form);
        assertEquals(InvoiceIssueSuccessActvitiy_.class, success.getClass());
        Map<String, Object> issued = last(invoices(me));
        assertEquals("issued", issued.get("status"));
        assertEquals("上海索乐科技有限公司", issued.get("buyer_name"));
        assertEquals("384", issued.get("amount"));
        assertEquals("五月、六月用车", issued.get("remark"));
        // The server lists the order ids with June before May.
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
        // The invoice manager is opened once before the direct request is made.
        AppTesting.INSTANCE.launch(InvoiceManagerActivity_.class, null);
        // an invoice already issued for the order
        issueThroughServer(o.id);

        Activity manager = AppTesting.INSTANCE.launch(InvoiceManagerActivity_.class, null);
        manager.findViewById(R.id.invoice_history_tv).performClick();
        InvoiceHistoryActivity history = next(manager);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // The history loads asynchronously and shows issued invoices marked as issued.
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
        // The PDF dialog is looked up by its fragment tag.
        DialogFragment pdf = (DialogFragment) ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("ViewInvoicesDialog");
        assertNotNull(pdf);
        // The storage permission is granted before the download so the PDF can be written and then
        // opened.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf.requireView().findViewById(R.id.view_tv).performClick();
        // Opening ends with an ACTION_VIEW intent, so the test polls for that.
        until("the PDF opened", () -> {
            Intent open = shadowOf(detail).peekNextStartedActivity();
            return open != null && Intent.ACTION_VIEW.equals(open.getAction());
        });
        // The server's request log proves the PDF of the newest invoice was fetched from its own
        // URL.
        assertTrue(state().requestLog.contains("GET /e_invoices/" + last(invoices(me)).get("id") + "/pdf"));
    }

    @Test
    public void invoiceRules_oneCityPerInvoice_aValidEmail_andAnOrderInvoicedOnce() {
        String me = state().memberByMobile(MOBILE).id;
        // Stores 1001 and 2001 are in different cities, per the test's own comment; each order is
        // one day, 128.
        State.Order shanghai = returnedOrder(me, "1001", "2031-03-02 10:00", "2031-03-03 10:00");
        State.Order beijing = returnedOrder(me, "2001", "2031-03-05 10:00", "2031-03-06 10:00");
        OlderTesting.signIn(MOBILE);

        // orders picked up in two cities cannot share an invoice: the form gets no amount
        Activity form = AppTesting.INSTANCE.launch(InvoiceActivity_.intent(AppTesting.INSTANCE.launch(Activity.class, null))
                .order_ids(shanghai.id + "," + beijing.id + ",").get());
        until("the refusal", () -> ShadowToast.showedToast("不同城市取车的订单不能合并开票(1)"));
        // After refusing to combine orders from two cities, the form leaves the amount empty.
        assertEquals("", text(form, R.id.amount_et));

        // one order alone: a malformed email is refused and nothing is issued
        Activity single = AppTesting.INSTANCE.launch(InvoiceActivity_.intent(form).order_ids(beijing.id + ",").get());
        until("the amount", () -> "128".equals(text(single, R.id.amount_et)));
        // The count before submitting, so it can be shown that the refused attempt issued nothing.
        int issued = invoices(me).size();
        ((EditText) single.findViewById(R.id.buyer_name_act)).setText("北京索乐科技有限公司");
        ((EditText) single.findViewById(R.id.buyer_tax_code_et)).setText("91110000MA01XXXX2B");
        ((EditText) single.findViewById(R.id.email_et)).setText("finance-at-sollera");
        single.findViewById(R.id.submit_tv).performClick();
        // The confirmation sheet's own submit is what sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        until("the email refused", () -> ShadowToast.showedToast("请输入正确的电子邮箱(1)"));
        assertEquals(issued, invoices(me).size());

        // with a good email it is issued, and the order leaves the list of orders to invoice
        ((EditText) single.findViewById(R.id.email_et)).setText("finance@sollera.example");
        single.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        // Issuing adds exactly one invoice.
        until("issued", () -> invoices(me).size() == issued + 1);
        InvoiceOrderListActivity list = AppTesting.INSTANCE.launch(InvoiceOrderListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        until("the orders", () -> row(rv, shanghai.id) != null);
        // An invoiced order is no longer offered for invoicing, while the other order still is.
        assertEquals(null, row(rv, beijing.id));
    }

    @Test
    public void j70_j73_fromTheOrderList_issueThenViewTheInvoice() {
        String me = state().memberByMobile(MOBILE).id;
        State.Order o = returnedOrder(me, "3001", "2031-08-08 10:00", "2031-08-10 10:00");
        OlderTesting.signIn(MOBILE);
        Activity orders = AppTesting.INSTANCE.launch(OrderActivity_.class, null);
        // A returned order's row offers an invoice button with this label.
        until("the returned order's invoice button", () -> invoiceButton(orders, "天河城店", "开具发票") != null);
        invoiceButton(orders, "天河城店", "开具发票").performClick();
        Activity form = next(orders);
        assertEquals(InvoiceActivity_.class, form.getClass());
        // Two days at 128 gives 256.
        until("the amount", () -> "256".equals(text(form, R.id.amount_et)));
        // Switches the buyer to a person, so the form asks for no tax code.
        form.findViewById(R.id.buyer_type_personal_tv).performClick();
        ((EditText) form.findViewById(R.id.buyer_name_act)).setText("张三");
        ((EditText) form.findViewById(R.id.email_et)).setText("zhangsan@example.com");
        form.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        until("issued", () -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> issued = last(invoices(me));
        assertEquals(List.of(o.id), issued.get("order_ids"));
        assertEquals("personal", issued.get("buyer_type"));
        // A personal buyer is stored with no tax code.
        assertEquals(null, issued.get("buyer_tax_code"));

        // the row now offers the invoice itself
        Activity again = AppTesting.INSTANCE.launch(OrderActivity_.class, null);
        // Once issued, the same button reads as a link to view the invoice.
        until("the view-invoice button", () -> invoiceButton(again, "天河城店", "查看发票") != null);
        invoiceButton(again, "天河城店", "查看发票").performClick();
        Activity detail = next(again);
        assertEquals(InvoiceDetailActivity_.class, detail.getClass());
        until("the invoice", () -> "个人/非企业单位".equals(text(detail, R.id.buyer_typer_tv)));
        // The detail hides the tax-code row for a personal buyer.
        assertEquals(View.GONE, detail.findViewById(R.id.buyer_tax_code_ll).getVisibility());
        assertEquals("256", text(detail, R.id.amount_tv));
    }

    /** The invoice button of the order list's row showing the store, when it reads label. */
    private static View invoiceButton(Activity orders, String store, String label) {
        for (RecyclerView rv : lists(orders.getWindow().getDecorView())) {
            View r = row(rv, store);
            // Lists that do not show the store are skipped.
            if (r == null) continue;
            android.widget.TextView b = r.findViewById(R.id.need_inovoice_tv);
            // The button must both be visible and carry the wanted label, because the same view
            // shows either label.
            if (b.getVisibility() == View.VISIBLE && label.equals(b.getText().toString())) return b;
        }
        return null;
    }

    /** Issues an electronic invoice for one order as the form would. */
    private static void issueThroughServer(String orderId) {
        // the member's own request, with the token the older app holds
        try {
            // All fields go in the query string with an empty POST body, and the buyer name is
            // URL-encoded as UTF-8. The member's auth token is read from the running application
            // instance.
            okhttp3.Request req = new okhttp3.Request.Builder()
                    .url(AppTesting.server.baseUrl() + "/e_invoices/issue.json?category=e_invoice&order_ids=" + orderId
                            + "&buyer=" + java.net.URLEncoder.encode("上海索乐科技有限公司", "UTF-8") + "&buyer_type=enterprise&buyer_tax_code=91310000MA1FL0XX1A&email=a%40b.cn")
                    .header("auth_token", ApplicationReocar_.getInstance().getAuthToken())
                    .post(okhttp3.RequestBody.create(new byte[0]))
                    .build();
            // try-with-resources closes the response body after reading.
            try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
                // Checks that the JSON answer reports error code 0.
                assertTrue(res.body().string().contains("\"error_code\":0"));
            }
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of being thrown as a checked exception.
            throw new AssertionError(e);
        }
    }

    // ---- accidents and insurance -------------------------------------------------------------------

    @Test
    public void j144_j145_accidents_detail_express_andInsurer() {
        Activity list = next(personalService("事故管理"));
        assertEquals(AccidentListActivity_.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.rv_accident);
        // The accident row is found by its order number once the list has loaded.
        until("the accident row", () -> row(rv, "SO100901") != null);
        View r = row(rv, "SO100901");
        assertEquals("SO100901", textOf(r, R.id.tv_order_id));
        assertEquals("沪A12345", textOf(r, R.id.tv_car_number));
        assertEquals("待上传资料", textOf(r, R.id.tv_accident_state));
        r.performClick();

        AccidentDetailActivity detail = next(list);
        // The detail counts as loaded once its accident number is shown.
        until("the detail", () -> "SG20240501001".equals(text(detail, R.id.number_tv)));
        assertEquals("陆家嘴店", text(detail, R.id.take_car_store_tv));
        assertEquals("待寄送", text(detail, R.id.express_state_tv));

        detail.findViewById(R.id.express_state_tv).performClick();
        AppTesting.INSTANCE.idle();
        // The express dialog is the last DialogFragment on the detail.
        DialogFragment express = lastDialog(detail);
        ((EditText) express.requireView().findViewById(R.id.express_no_et)).setText("SF1234567890");
        express.requireView().findViewById(R.id.submit_btn).performClick();
        // After the tracking number is submitted, the state line reads as sent by express.
        until("the posted state", () -> "已寄送 | 快递".equals(text(detail, R.id.express_state_tv)));
        // The server stored the tracking number on the accident.
        assertEquals("SF1234567890", accident().get("tracking_no").getAsString());

        detail.findViewById(R.id.insurance_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment insurers = lastDialog(detail);
        RecyclerView companies = insurers.requireView().findViewById(R.id.recyclerView);
        // Tapping an insurer's row dials that insurer.
        row(companies, "平安保险").performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the insurer's number as a tel: URI.
        assertEquals("tel:95511", dial.getDataString());

        detail.findViewById(R.id.flow_tv).performClick();
        // The flow link opens asynchronously.
        until("the accident flow page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent flow = shadowOf(detail).getNextStartedActivity();
        assertEquals(ADWebViewActivity.class.getName(), flow.getComponent().getClassName());
        assertTrue(flow.getExtras().toString().contains(AppTesting.server.baseUrl() + "/static/pages/accident_flow.html"));
    }

    @Test
    public void j145_theExpressFormTurnedWhileOpenKeepsTheDocumentsBroughtIn() {
        OlderTesting.signIn(MOBILE);
        com.google.gson.JsonElement before;
        synchronized (state()) {
            // The previous value is kept so that finally can put the accident back as it was.
            before = accident().get("self_deliver");
            // Marks the documents as delivered in person.
            accident().addProperty("self_deliver", true); // the documents brought to the store
        }
        try {
            // A controller rather than a plain activity, so the screen can be recreated later.
            org.robolectric.android.controller.ActivityController<AccidentDetailActivity> screen =
                    AppTesting.INSTANCE.open(AccidentDetailActivity.class, new Intent().putExtra("ARG_ID", "601"));
            until("the detail", () -> "自送".equals(text(screen.get(), R.id.express_state_tv)));
            screen.get().findViewById(R.id.express_state_tv).performClick();
            AppTesting.INSTANCE.idle();
            // With self-delivery there is no tracking number to ask for, so the field is gone.
            assertEquals(View.GONE, lastDialog(screen.get()).requireView().findViewById(R.id.express_no_et).getVisibility());
            // turned with the form open: still 自送, not a blank tracking number asked for
            screen.recreate();
            until("the detail", () -> "自送".equals(text(screen.get(), R.id.express_state_tv)));
            assertEquals(View.GONE, lastDialog(screen.get()).requireView().findViewById(R.id.express_no_et).getVisibility());
        } finally {
            synchronized (state()) {
                // Removing the field when it was absent before, rather than setting null, leaves
                // the accident as later tests expect to find it.
                if (before == null) accident().remove("self_deliver");
                else accident().add("self_deliver", before);
            }
        }
    }

    @Test
    public void j146_submitAccidentPhotos_andDeleteOne() throws Exception {
        OlderTesting.signIn(MOBILE);
        // ARG_ID selects accident 601.
        AccidentDetailActivity detail = AppTesting.INSTANCE.launch(AccidentDetailActivity.class, new Intent().putExtra("ARG_ID", "601"));
        RecyclerView docs = detail.findViewById(R.id.recycler_view);
        until("the document items", () -> row(docs, "现场照片") != null);
        // Opens the document item for scene photos.
        row(docs, "现场照片").performClick();
        AccidentFileActivity file = next(detail);

        // A temporary .png file to hand back as the picked photo.
        File photo = File.createTempFile("scene", ".png");
        // Fixed bytes, decoded from Base64, are written so the upload has real file content.
        Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        RecyclerView photos = file.findViewById(R.id.photo_rv);
        pick(file, photos, photo);
        until("the uploaded photo", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload adds one document on the server and moves the accident's data status.
        assertEquals(1, docs().size());
        assertEquals("资料审核中", accident().get("data_status").getAsString());

        // The adapter holds the photo plus the add tile, so it counts 2.
        until("the photo shown", () -> photos.getAdapter().getItemCount() == 2);
        // measure(0, 0) is UNSPECIFIED on both axes, so every tile is laid out before the first is
        // tapped.
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 720);
        photos.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        until("the photo deleted", () -> "图片删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(docs().isEmpty());
        // The file screen reports RESULT_OK so the detail knows its documents changed.
        assertEquals(Activity.RESULT_OK, shadowOf(file).getResultCode());
    }

    @Test
    public void j147_orderPolicies_expand_policyPdf_cancelOne_andPay() {
        String me = state().memberByMobile(MOBILE).id;
        java.time.LocalDateTime now = state().now();
        // Taken yesterday and due back in three days: four days in all.
        String take = now.minusDays(1).format(State.MINUTE), back = now.plusDays(3).format(State.MINUTE);
        State.Order o = state().createOrder(me, "11", "1001", "1001", take, back, null, null);
        // Two copies over the whole period: 2 × 4 days × 10 = 80, the figure the list shows, at
        // the 10 a day per copy that j148 shows.
        Map<String, Object> serving = state().insure(o.id, "41", 2, "张三", "310101199001011234", take, back);
        // Paying now settles only what is owed at this point, which includes the first policy.
        state().markPaid(o.id);
        state().takeCar(o.id, "沪C12345", 100, "");
        // Added after payment: one copy from tomorrow to the return, 2 days × 10 = 20, still owed.
        Map<String, Object> later = state().insure(o.id, "41", 1, "李四", "310101199202022345", now.plusDays(1).format(State.MINUTE), back);
        assertEquals("the later policy is owed", 20.0, due(o), 0.001);

        AccidentInsuranceDetailActivity screen = policiesFromTheOrderDetail(o);
        until("the product", () -> "驾乘意外险".equals(text(screen, R.id.tv_insurance_name)));
        RecyclerView rv = screen.findViewById(R.id.rv_insurance);
        // The first record opens expanded; its 80 shows once loaded.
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
        // Tapping the record's tab loads and expands its detail.
        second.findViewById(R.id.lly_tab).performClick();
        until("the later policy's detail", () -> row(rv, "投保记录2") != null && "李四".equals(textOf(row(rv, "投保记录2"), R.id.tv_insurant_name)));
        View cancel = row(rv, "投保记录2").findViewById(R.id.tv_insurance_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until("cancelled", () -> "取消成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.TRUE, later.get("cancelled"));
        // With the unpaid policy cancelled the order owes nothing, so the pay button goes away.
        assertEquals(0.0, due(o), 0.001);
        until("nothing left to pay", () -> screen.findViewById(R.id.btn_pay).getVisibility() == View.GONE);
        // The policy in force is not marked cancelled.
        assertEquals(null, serving.get("cancelled"));
        // opened again, the cancelled policy shows its state now, not the one seen before
        row(rv, "投保记录2").findViewById(R.id.lly_tab).performClick();
        until("the cancelled policy's detail", () -> "已取消".equals(textOf(row(rv, "投保记录2"), R.id.tv_status)));
    }

    @Test
    public void j148_addAnInsuredPersonToABookedOrder() {
        String me = state().memberByMobile(MOBILE).id;
        java.time.LocalDateTime now = state().now();
        // Starts two days from now and lasts two days.
        String take = now.plusDays(2).format(State.MINUTE), back = now.plusDays(4).format(State.MINUTE);
        State.Order o = state().createOrder(me, "12", "1002", "1002", take, back, null, null);
        state().insure(o.id, "41", 1, "张三", "310101199001011234", take, back);
        // Paid but not taken, so the order is booked and not yet started.
        state().markPaid(o.id);
        AccidentInsuranceDetailActivity screen = policiesFromTheOrderDetail(o);
        View add = screen.findViewById(R.id.btn_add_policy_holders);
        until("the add button", () -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The form is started for a result, so the test launches the recorded intent itself.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity form = AppTesting.INSTANCE.launch(started);

        // the period left to insure, and the people already insured under the order
        until("the period", () -> take.equals(text(form, R.id.tv_insurance_begin_at)));
        assertEquals(back, text(form, R.id.tv_insurance_end_at));
        RecyclerView people = form.findViewById(R.id.rv_passengers);
        assertNotNull(row(people, "张三"));

        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_credentials_no)).setText("310101199303033456");
        AppTesting.INSTANCE.later(500);
        until("the cover offered", () -> form.findViewById(R.id.lly_insurance_info).getVisibility() == View.VISIBLE);
        // 10 a day for 2 days for 1 copy.
        assertEquals("(10 元 x 2 天 x 1 份)", text(form, R.id.tv_price_detail));
        form.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(form, R.id.tv_num));
        // Two copies: 10 × 2 × 2 = 40.
        assertEquals("￥40.0", text(form, R.id.tv_total_price));
        form.findViewById(R.id.submit_tv).performClick();
        // Without the read-and-agree box ticked, submitting only shows a toast.
        assertEquals("请勾选已阅读并同意《意外险投保须知》", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) form.findViewById(R.id.cb_read)).setChecked(true);
        form.findViewById(R.id.submit_tv).performClick();
        until("bought", () -> form.isFinishing());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        List<Map<String, Object>> policies = state().list("insurances:" + o.id);
        assertEquals(2, policies.size());
        // The new policy records its two copies and the new insured person's details.
        assertEquals(2, ((Number) last(policies).get("count")).intValue());
        assertEquals("王五", last(policies).get("insurant_name"));
        assertEquals("310101199303033456", last(policies).get("credentials_no"));
        // Hands the form's result back to the policies screen so it reloads its list.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        RecyclerView rv = screen.findViewById(R.id.rv_insurance);
        until("the new policy listed", () -> row(rv, "投保记录2") != null && row(rv, "王五") != null);
    }

    /** Signed in, the order's detail lists the insurance bought; a tap opens its policies. */
    private static AccidentInsuranceDetailActivity policiesFromTheOrderDetail(State.Order o) {
        OlderTesting.signIn(MOBILE);
        Activity detail = AppTesting.INSTANCE.launch(ShowOrderDetailActivity_.intent(AppTesting.INSTANCE.launch(Activity.class, null)).mOrderId(o.id).get());
        RecyclerView bought = detail.findViewById(R.id.insurance_puchased_rv);
        // Waits until the adapter is set and the insurance row is bound.
        until("the insurance bought", () -> bought.getAdapter() != null && row(bought, "驾乘意外险") != null);
        row(bought, "驾乘意外险").findViewById(R.id.to_insurance_detail_lly).performClick();
        return next(detail);
    }

    /** Taps the add tile, picks the album and hands back the photo as the album would. */
    private static void pick(AccidentFileActivity file, RecyclerView photos, File photo) {
        // UNSPECIFIED measuring lays out every tile, so the last child is the add tile.
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 720);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.pic_sdr).performClick();
        AppTesting.INSTANCE.idle();
        // The source chooser is an AlertDialog inside the fragment tagged
        // TakePhotoTypeDialogFragment.
        AlertDialog chooser = (AlertDialog) ((DialogFragment) file.getSupportFragmentManager().findFragmentByTag("TakePhotoTypeDialogFragment")).getDialog();
        ListView items = chooser.getListView();
        // Item 1 is the album choice; the next assertion confirms this through ACTION_GET_CONTENT.
        items.performItemClick(items.getChildAt(1), 1, 1);
        AppTesting.INSTANCE.idle();
        Intent album = shadowOf(file).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Replies as the album would, with the file's URI as the data.
        shadowOf(file).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** What the order still owes. */
    private static double due(State.Order o) {
        // Locked because the server updates amount and paid.
        synchronized (state()) {
            return o.amount - o.paid;
        }
    }

    private static JsonObject accident() {
        // The first accident in the server's list.
        return state().<JsonObject>list("accidents").get(0);
    }

    private static com.google.gson.JsonArray docs() {
        synchronized (state()) {
            // The docs of the first entry of the first required-documents group, read under the
            // lock.
            return accident().getAsJsonArray("required_documents_stats").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("docs");
        }
    }

    private static DialogFragment lastDialog(androidx.fragment.app.FragmentActivity activity) {
        DialogFragment last = null;
        // The last DialogFragment in the manager's list is taken as the one most recently shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) last = (DialogFragment) f;
        assertNotNull("a dialog is shown", last);
        return last;
    }

    private static String textOf(View v, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
