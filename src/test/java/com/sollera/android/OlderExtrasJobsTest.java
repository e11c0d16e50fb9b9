/*
 * Robolectric tests that drive the personal-centre screens for violations, the points mall,
 * invitations, delivery addresses and feedback, then check both what the screens show and what the
 * test server's State recorded. Each test signs a member in, reaches its screen through the
 * personal page of MainActivity or through a push handled by ArgUtils_, and waits with
 * OlderTesting.until for asynchronous loads. It then taps views and hands each finished screen's
 * result back to its caller with shadowOf(...).receiveResult. One server is shared by the whole
 * class, so records a test adds to State can still be there in later tests. The helpers at the end
 * find views by their text or class, force RecyclerView layout so that rows exist, and serve fake
 * contacts through a content provider.
 */
package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.main.PersonalFragment;
import com.sollera.android.activity.order.AppEvaluationDialogFragment;
import com.sollera.android.activity.personal.CaptchaActivity;
import com.sollera.android.activity.personal.address.AddressEditActivity;
import com.sollera.android.activity.personal.address.AddressManagerActivity;
import com.sollera.android.activity.personal.address.AddressSelectActivity;
import com.sollera.android.activity.personal.feedback.FeedbackActivity_;
import com.sollera.android.activity.personal.feedback.FeedbackTypeActivity_;
import com.sollera.android.activity.personal.integral.IntegralCenterActivity;
import com.sollera.android.activity.personal.integral.IntegralDetailActivity_;
import com.sollera.android.activity.personal.integral.IntegralGoodDetailActivity_;
import com.sollera.android.activity.personal.integral.IntegralMallGoodsMoreActivity;
import com.sollera.android.activity.personal.integral.IntegralOrderActivity_;
import com.sollera.android.activity.personal.integral.IntegralOrderDetailActivity_;
import com.sollera.android.activity.personal.integral.IntegralOrderEditActivity;
import com.sollera.android.activity.personal.integral.IntegralPayActivity;
import com.sollera.android.activity.personal.integral.IntegralPaySuccessActivity;
import com.sollera.android.activity.personal.integral.IntegralTaskActivity;
import com.sollera.android.activity.personal.peccancy.LicenceAppointmentsActivity;
import com.sollera.android.activity.personal.peccancy.LicenceAppointmentsSuccessActivity;
import com.sollera.android.activity.personal.peccancy.LicenceAppointmentsTimeSelectActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyDetailActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyListActivity_;
import com.sollera.android.activity.personal.peccancy.PeccancyUploadViolationPicActivity;
import com.sollera.android.activity.personal.peccancy.PeccancyUploadViolationSuccessActivity;
import com.sollera.android.activity.personal.profile.PersonalProfileActivity_;
import com.sollera.android.activity.personal.recommend.MobileContactsActivity;
import com.sollera.android.activity.personal.recommend.RecommendActivity;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.activity.personal.recommend.RecommendRecordActivity;
import com.sollera.android.model.JumpViewArg;
import com.sollera.android.utils.ArgUtils_;
import com.sollera.standin.OlderExtrasApi;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * J96–J114: the older personal centre's violations, points mall, invitations, addresses and
 * feedback, from the older start (its personal page) or, for screens nothing inside the older
 * app opens, from a push naming them (utils/ArgUtils); then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderExtrasJobsTest {
    /**
     * Two members with different seeded data: ZHANG has one pending and one handled violation,
     * while MEMBER2 has several pending violations and too few points for good 701.
     */
    private static final String ZHANG = "13800138000", MEMBER2 = "13900139000";

    /**
     * A JUnit rule that runs around every test method.
     */
    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    /**
     * Runs once, before any test in the class, so every test talks to the same server and sees the
     * State that earlier tests left behind.
     */
    @BeforeClass
    public static void startServer() {
        AppTesting.INSTANCE.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTesting.INSTANCE.stopServer();
    }

    // ---- violations --------------------------------------------------------------------------------

    @Test
    public void j96_violationsByProcessingState() {
        PeccancyListActivity_ list = peccancies(ZHANG);
        RecyclerView pending = tab(list, 0), processed = tab(list, 2);
        // rows returns -1 until the adapter is set, so this wait cannot pass on an empty screen
        // before loading; it needs exactly one row in each tab.
        OlderTesting.until("the pending and handled violations", () -> rows(pending) == 1 && rows(processed) == 1);
        View row = row(pending, 0);
        assertEquals("上海市浦东新区世纪大道与浦东南路交叉口", text(row, R.id.peccancy_address_tv));
        assertEquals("￥200", text(row, R.id.find_tv));
        assertEquals("3", text(row, R.id.deduct_tv));
        assertEquals("待处理", text(row, R.id.peccancy_type_tv));
        assertEquals("上海市黄浦区延安东路", text(row(processed, 0), R.id.peccancy_address_tv));
        // A handled violation offers no proof upload, so its upload button must be gone and not
        // merely invisible.
        assertEquals(View.GONE, row(processed, 0).findViewById(R.id.upload_proof_tv).getVisibility());
    }

    @Test
    public void j97_violationDetailAndItsPowerOfAttorney() {
        PeccancyListActivity_ list = peccancies(ZHANG);
        RecyclerView pending = tab(list, 0);
        OlderTesting.until("the pending violation", () -> rows(pending) == 1);
        row(pending, 0).performClick();
        PeccancyDetailActivity detail = OlderTesting.next(list);
        OlderTesting.until("the detail", () -> "沪A12345".equals(OlderTesting.text(detail, R.id.car_no_tv)));
        // The regex keeps only "SO" and its digits and drops any label around them, so
        // "订单号：SO100901" compares as "SO100901".
        assertEquals("SO100901", OlderTesting.text(detail, R.id.order_no_tv).replaceAll(".*(SO\\d+).*", "$1"));
        detail.findViewById(R.id.to_download_peccancy_proxy_pdf_lly).performClick();
        // Opening the power of attorney starts a viewer activity only after the app's own work
        // finishes, so the test polls the queue of started activities; getNextStartedActivity then
        // takes that intent off the queue.
        OlderTesting.until("the PDF opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void j98_uploadViolationPhotos() throws Exception {
        PeccancyListActivity_ list = peccancies(MEMBER2);
        RecyclerView pending = tab(list, 0);
        OlderTesting.until("the pending violations", () -> rows(pending) >= 1);
        int before = rows(pending);
        // MEMBER2 has more than one pending row, so the row is chosen by its address and not by
        // its position.
        rowAt(pending, "上海市黄浦区人民大道").findViewById(R.id.upload_proof_tv).performClick();
        PeccancyUploadViolationPicActivity upload = OlderTesting.next(list);
        RecyclerView pictures = upload.findViewById(R.id.picture_rv);
        // the add tile, the footer after the pictures
        pickFromAlbum(upload, ((android.view.ViewGroup) lastChild(pictures)).getChildAt(0), "proof1.png", "proof2.png");
        upload.findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the upload", upload::isFinishing);
        assertEquals(PeccancyUploadViolationSuccessActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        // The server's record for violation 503 is read directly: a certificate_status of
        // "pending" and a second picture URL under /uploads/ show that both chosen photos were
        // uploaded.
        JsonObject p = peccancy("503");
        assertEquals("pending", p.get("certificate_status").getAsString());
        assertTrue(p.get("violation_pic_2_url").getAsString().contains("/uploads/"));
        // it is now under review, and the list says so
        shadowOf(list).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), null);
        // Moving the violation on means the pending count falls by one from the count taken before
        // the upload, and tab 1 gains that one row.
        OlderTesting.until("the violation under review", () -> rows(pending) == before - 1 && rows(tab(list, 1)) == 1);
    }

    @Test
    public void j99_bookALicenceAppointmentAtAnOfferedTime() {
        PeccancyListActivity_ list = peccancies(ZHANG);
        RecyclerView pending = tab(list, 0);
        OlderTesting.until("the pending violation", () -> rows(pending) == 1);
        row(pending, 0).findViewById(R.id.booking_license_tv).performClick();
        LicenceAppointmentsActivity form = OlderTesting.next(list);
        // The submit button only becomes visible once the offered days have arrived, so its
        // visibility marks the end of loading.
        OlderTesting.until("the offered days", () -> form.findViewById(R.id.submit_btm).getVisibility() == View.VISIBLE);
        Map<String, Object> slot = pickFirstSlot(form);
        form.findViewById(R.id.submit_btm).performClick();
        OlderTesting.until("the booking", form::isFinishing);
        assertEquals(LicenceAppointmentsSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // Exactly one appointment is expected, so this relies on no earlier test in the shared
        // State having booked one.
        List<JsonObject> booked = AppTesting.server.state().list("licence_appointments");
        assertEquals(1, booked.size());
        assertEquals("501", booked.get(0).get("peccancy_id").getAsString());
        // pickFirstSlot gives the first 16 characters of the time shown on the form; the stored
        // expected_take_at must match them exactly.
        assertEquals(slot.get("expected_take_at"), booked.get(0).get("expected_take_at").getAsString());
        // booked once: the row now reads 已预约 and the button refuses another
        OlderTesting.until("the row booked", () -> rows(pending) == 1 && "已预约".equals(text(row(pending, 0), R.id.peccancy_type_tv)));
        row(pending, 0).findViewById(R.id.booking_license_tv).performClick();
        assertEquals("您只能预约一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j99_appointmentCalendarEndsWithTheMonthOfTheLastOfferedDay() {
        LicenceAppointmentsActivity form = nanjingRoadAppointmentForm();
        form.findViewById(R.id.time_select_tv).performClick();
        // The form starts the time screen for a result; the test launches that same intent itself
        // to read the screen's calendar.
        LicenceAppointmentsTimeSelectActivity times = AppTesting.INSTANCE.launch(shadowOf(form).getNextStartedActivityForResult().intent);
        RecyclerView days = times.findViewById(R.id.recyclerView);
        List<String> months = new ArrayList<>();
        // row gives null for positions that are not laid out, so those cells are skipped rather
        // than failing on a null view.
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View cell = row(days, i);
            if (cell != null && cell.findViewById(R.id.section_tv).getVisibility() == View.VISIBLE) months.add(text(cell, R.id.section_tv));
        }
        // the next seven days are offered: one month heading each from the first day's month to the last day's
        LocalDate first = AppTesting.server.state().now().toLocalDate().plusDays(1), last = first.plusDays(6);
        List<String> expected = new ArrayList<>(List.of(first.getMonthValue() + "月"));
        // Seven days can span at most two months, so a second heading is added only when the last
        // day's month differs from the first day's.
        if (last.getMonth() != first.getMonth()) expected.add(last.getMonthValue() + "月");
        assertEquals(expected, months);
    }

    /** MEMBER2's 南京东路 violation: its 预约 form, once the offered days are in. */
    private LicenceAppointmentsActivity nanjingRoadAppointmentForm() {
        PeccancyListActivity_ list = peccancies(MEMBER2);
        RecyclerView pending = tab(list, 0);
        OlderTesting.until("the pending violations", () -> rows(pending) >= 1);
        rowAt(pending, "上海市黄浦区南京东路").findViewById(R.id.booking_license_tv).performClick();
        LicenceAppointmentsActivity form = OlderTesting.next(list);
        OlderTesting.until("the offered days", () -> form.findViewById(R.id.submit_btm).getVisibility() == View.VISIBLE);
        return form;
    }

    @Test
    public void appointmentAtATimeNoLongerOfferedIsRefused() {
        LicenceAppointmentsActivity form = nanjingRoadAppointmentForm();
        // The slot chosen here is tomorrow's first one, worked out against the server clock before
        // that clock is moved.
        pickFirstSlot(form);
        // a day passes before the member sends it: tomorrow's first slot is not offered any more
        State state = AppTesting.server.state();
        // Moving the server clock a day ahead makes the chosen slot fall on the server's "today",
        // which is not offered.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1));
        try {
            form.findViewById(R.id.submit_btm).performClick();
            OlderTesting.until("the refusal", () -> "该时间段不可预约，请重新选择(1)".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The clock is put back in finally because the server is shared, so a failed wait must
            // not leave later tests a day ahead.
            state.clock = Clock.systemDefaultZone();
        }
        assertFalse(form.isFinishing());
        // A refused booking must leave no appointment for violation 504 in the shared list.
        assertTrue(state.list("licence_appointments").stream().noneMatch(a -> ((JsonObject) a).get("peccancy_id").getAsString().equals("504")));
    }

    // ---- points mall -------------------------------------------------------------------------------

    @Test
    public void j100_pointsCentreWithGoodsByCategory() {
        IntegralCenterActivity centre = pointsCentre(ZHANG);
        // The expected score is read from the server, so the test holds whatever points earlier
        // tests left ZHANG with.
        int score = AppTesting.server.state().memberByMobile(ZHANG).score;
        // The score text and the pager adapter arrive separately, so both are waited for together
        // before any tab is read.
        OlderTesting.until("the score and the tabs", () -> (score + "分").equals(OlderTesting.text(centre, R.id.tv_score))
                && ((ViewPager) centre.findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager pager = centre.findViewById(R.id.viewPager);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("租车券", pager.getAdapter().getPageTitle(1));
        assertEquals(5, pager.getAdapter().getCount());
        // The task-count badge must show for ZHANG.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.integral_task_count_tv).getVisibility());
    }

    @Test
    public void j101_pointsHistory() {
        IntegralCenterActivity centre = pointsCentre(ZHANG);
        clickText(centre, "积分明细");
        IntegralDetailActivity_ history = OlderTesting.next(centre);
        OlderTesting.until("the history", () -> ((ViewPager) history.findViewById(R.id.viewPager)).getAdapter() != null);
        // The total in the history screen must equal the member's score held by the server.
        assertEquals(String.valueOf(AppTesting.server.state().memberByMobile(ZHANG).score), OlderTesting.text(history, R.id.totalPoint));
        ViewPager pager = history.findViewById(R.id.viewPager);
        // The pager's first page builds its list only after the main looper runs, so idle comes
        // before reading its ListView.
        AppTesting.INSTANCE.idle();
        ListView all = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
        assertTrue(all.getAdapter().getCount() >= 2);
    }

    @Test
    public void j102_claimAPointsTaskReward() {
        IntegralCenterActivity centre = pointsCentre(MEMBER2);
        int before = AppTesting.server.state().memberByMobile(MEMBER2).score;
        clickText(centre, "积分任务");
        IntegralTaskActivity tasks = OlderTesting.next(centre);
        RecyclerView todo = tasks.findViewById(R.id.task_uncompleted_rv);
        // MEMBER2 starts with four unclaimed tasks; the later rows depend on the first task being
        // done.
        OlderTesting.until("the tasks", () -> todo.getAdapter() != null && todo.getAdapter().getItemCount() == 4);
        // a task whose earlier task is not done is refused
        row(todo, 1).findViewById(R.id.button_name_btn).performClick();
        AppTesting.INSTANCE.idle();
        assertTrue(dialogText().contains("请先完成任务【注册会员】"));
        assertEquals("领取", text(row(todo, 0), R.id.button_name_btn));
        row(todo, 0).findViewById(R.id.button_name_btn).performClick();
        RecyclerView done = tasks.findViewById(R.id.task_completed_rv);
        OlderTesting.until("the task claimed", () -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
        // A claim adds exactly 10 points to the server's score, and the completed list gains the
        // claimed task.
        assertEquals(before + 10, AppTesting.server.state().memberByMobile(MEMBER2).score);
        assertEquals("the claim says what it gained", "领取成功，获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", text(row(done, 0), R.id.button_name_btn));
        // showedToast checks every toast shown during the test, not just the latest, so any
        // navigation failure would show up here.
        assertFalse("a task that opens no screen goes nowhere", ShadowToast.showedToast("跳转失败，请稍后再试"));
    }

    @Test
    public void j103_j104_goodDetailThenExchangeForPoints() {
        State state = AppTesting.server.state();
        // Score, ticket count and stock are taken before the exchange, because the shared State
        // may already hold changes from other tests.
        int before = state.memberByMobile(ZHANG).score, tickets = state.ticketsOf(state.memberByMobile(ZHANG).id).size();
        int stock = good("701").get("stock").getAsInt();
        IntegralGoodDetailActivity_ detail = goodDetail(ZHANG, "701");
        assertEquals("50元租车券", OlderTesting.text(detail, R.id.name_tv));
        assertEquals("20积分", OlderTesting.text(detail, R.id.score_tv));
        detail.findViewById(R.id.submit_btn).performClick();
        confirmExchange(detail);
        // Good 701 costs 20 points: one exchange takes 20 from the score, adds one ticket and
        // lowers the stock by one.
        assertEquals(before - 20, state.memberByMobile(ZHANG).score);
        assertEquals(tickets + 1, state.ticketsOf(state.memberByMobile(ZHANG).id).size());
        assertEquals(stock - 1, good("701").get("stock").getAsInt());
    }

    @Test
    public void j105_orderARealGoodToMyAddress() {
        State state = AppTesting.server.state();
        int before = state.memberByMobile(ZHANG).score;
        // orderForm makes sure ZHANG has a delivery address before opening the form for good 703.
        IntegralOrderEditActivity edit = orderForm("703");
        String id = state.memberByMobile(ZHANG).id;
        // The form shows the stored address with its separators removed, while the server keeps it
        // as "province|city|district|street".
        assertEquals("上海市上海市浦东新区世纪大道100号", OlderTesting.text(edit, R.id.tv_member_address));
        edit.findViewById(R.id.iv_add).performClick();
        OlderTesting.until("two of them", () -> "2".equals(OlderTesting.text(edit, R.id.tv_num)));
        // At two items the total reads 30 points, so good 703 costs 15 points each; the score then
        // falls by 30.
        assertEquals("30积分", OlderTesting.text(edit, R.id.add_up_score_tv));
        edit.findViewById(R.id.submit_btn).performClick();
        confirmExchange(edit);
        assertEquals(before - 30, state.memberByMobile(ZHANG).score);
        Map<String, Object> order = exchangeOf(id, "703");
        // exchangeOf gives the latest exchange of this good by this member, whose fields the
        // server stores as strings.
        assertEquals("2", order.get("exchange_num"));
        assertEquals("上海市|上海市|浦东新区|世纪大道100号", order.get("receiver_address"));
        assertEquals("待发货", order.get("delivery_status"));
    }

    @Test
    public void j106_payTheCashPartOfAGood() {
        State state = AppTesting.server.state();
        int before = state.memberByMobile(ZHANG).score;
        IntegralOrderEditActivity edit = orderForm("704");
        String id = state.memberByMobile(ZHANG).id;
        edit.findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the pay screen", () -> shadowOf(edit).peekNextStartedActivity() != null);
        IntegralPayActivity pay = OlderTesting.next(edit);
        // Good 704 costs points plus 15 yuan; the wait holds until the pay screen has loaded its
        // amounts.
        OlderTesting.until("the amounts", () -> " + 15元".equals(OlderTesting.text(pay, R.id.add_up_money_tv)));
        pay.findViewById(R.id.submit_btn).performClick();
        // The order number is kept in a static field of IntegralPayActivity; the wait also needs
        // the server's exchange record, so the number belongs to an order made in this test.
        OlderTesting.until("the payment asked for", () -> IntegralPayActivity.scoreOrderNo != null && exchangeOf(id, "704") != null);
        String no = IntegralPayActivity.scoreOrderNo;
        // Asking for payment spends no points; they are only taken once the payment notice
        // arrives.
        assertEquals(before, state.memberByMobile(ZHANG).score);
        // the gateway never confirms here; its notice marks it paid, and the pay screen's callback opens the success page
        OlderExtrasApi.paid(state, no);
        assertEquals(before - 30, state.memberByMobile(ZHANG).score);
        // The success page is launched directly with the order number under ARG_ID, as the pay
        // screen's callback would do.
        Intent success = new Intent(pay, IntegralPaySuccessActivity.class).putExtra("ARG_ID", no);
        IntegralPaySuccessActivity done = AppTesting.INSTANCE.launch(success);
        OlderTesting.until("the success page", () -> "30积分".equals(OlderTesting.text(done, R.id.score_tv)));
        assertEquals(" + 15元", OlderTesting.text(done, R.id.money_tv));
    }

    @Test
    public void viewOrderOnASuccessPageWhoseOrderDidNotLoadStaysThere() {
        OlderTesting.signIn(ZHANG);
        // SG000 names no order the success page can load, so its order never arrives.
        Intent success = new Intent(RuntimeEnvironment.getApplication(), IntegralPaySuccessActivity.class).putExtra("ARG_ID", "SG000");
        IntegralPaySuccessActivity done = AppTesting.INSTANCE.launch(success);
        OlderTesting.quiet();
        clickText(done, "查看订单");
        // With no order loaded, tapping "查看订单" must neither open anything nor close the page.
        assertFalse(done.isFinishing());
    }

    @Test
    public void j107_myExchangeOrdersAndOneOrdersDetail() {
        String id = OlderTesting.signIn(ZHANG);
        IntegralGoodDetailActivity_ detail = goodDetail(ZHANG, "701");
        detail.findViewById(R.id.submit_btn).performClick();
        confirmExchange(detail);
        // The order number is read from the server's exchange record, so the list and detail can
        // be compared with it.
        String no = (String) exchangeOf(id, "701").get("score_good_no");

        IntegralCenterActivity centre = AppTesting.INSTANCE.launch(IntegralCenterActivity.class, null);
        clickText(centre, "兑换记录");
        IntegralOrderActivity_ orders = OlderTesting.next(centre);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        OlderTesting.until("the orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        // Row 0 is expected to be the exchange made just above, even when ZHANG exchanged the same
        // good in earlier tests.
        assertEquals("订单号：" + no, text(row(rv, 0), R.id.no_tv));
        row(rv, 0).performClick();
        IntegralOrderDetailActivity_ one = OlderTesting.next(orders);
        OlderTesting.until("the detail", () -> ("订单号：" + no).equals(OlderTesting.text(one, R.id.no_tv)));
        assertEquals("50元租车券", OlderTesting.text(one, R.id.name_tv));
        assertEquals("1份", OlderTesting.text(one, R.id.exchange_num_tv));
    }

    @Test
    public void j108_moreGoodsFromAPush() {
        OlderTesting.signIn(ZHANG);
        // The push names the screen by its class name relative to the app package; pushed resolves
        // it through ArgUtils_.
        IntegralMallGoodsMoreActivity more = pushed("activity.personal.integral.IntegralMallGoodsMoreActivity");
        RecyclerView rv = more.findViewById(R.id.recycler_view);
        // Only one good is expected on the more-goods screen.
        OlderTesting.until("the goods", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals("车型免费升级券", text(row(rv, 0), R.id.name_tv));
    }

    @Test
    public void exchangeOfAGoodAskingForTheSmsCodeWaitsForIt() {
        State state = AppTesting.server.state();
        int before = state.memberByMobile(ZHANG).score;
        IntegralGoodDetailActivity_ detail = goodDetail(ZHANG, "702");
        detail.findViewById(R.id.submit_btn).performClick();
        DialogFragment dialog = dialog(detail, "IntegralExchangeDialogFragment");
        // the host's record of started screens is app-wide: drop those started before this tap
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
        }
        dialog.requireView().findViewById(R.id.submit_tv).performClick();
        OlderTesting.until("the SMS code screen", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent ask = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CaptchaActivity.class.getName(), ask.getComponent().getClassName());
        // nothing is spent before the code is checked
        assertEquals(before, state.memberByMobile(ZHANG).score);
        // Good 702 starts with a stock of 3 here, and it must not fall before the code is checked.
        assertEquals(3, good("702").get("stock").getAsInt());
        CaptchaActivity captcha = AppTesting.INSTANCE.launch(ask);
        // the slider check comes before the code is sent
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        OlderTesting.until("the code sent", () -> state.lastCaptcha(ZHANG) != null);
        ((EditText) captcha.findViewById(R.id.code_et)).setText(state.lastCaptcha(ZHANG));
        OlderTesting.until("the code checked", captcha::isFinishing);
        // The captcha result goes back to the good's screen, and only then does the open exchange
        // dialog carry on to spend 15 points and one unit of stock.
        shadowOf(detail).receiveResult(ask, shadowOf(captcha).getResultCode(), null);
        OlderTesting.until("the exchange", () -> "兑换成功".equals(((TextView) dialog.requireView().findViewById(R.id.content_tv)).getText().toString()));
        assertEquals(before - 15, state.memberByMobile(ZHANG).score);
        assertEquals(2, good("702").get("stock").getAsInt());
    }

    @Test
    public void goodsThatCannotBeExchangedSayWhy() {
        IntegralGoodDetailActivity_ soldOut = goodDetail(ZHANG, "707");
        // Each blocked good says why on its submit button: good 707 is sold out and its button is
        // disabled, good 706 is limited to a member level, and MEMBER2 has too few points for 701.
        assertFalse(soldOut.findViewById(R.id.submit_btn).isEnabled());
        assertEquals("库存不足", ((TextView) soldOut.findViewById(R.id.submit_btn)).getText().toString());
        IntegralGoodDetailActivity_ members = goodDetail(ZHANG, "706");
        assertEquals("仅限轻松租V4会员兑换", ((TextView) members.findViewById(R.id.submit_btn)).getText().toString());
        IntegralGoodDetailActivity_ poor = goodDetail(MEMBER2, "701");
        assertEquals("积分不足", ((TextView) poor.findViewById(R.id.submit_btn)).getText().toString());
    }

    // ---- invitations -------------------------------------------------------------------------------

    @Test
    public void j109_invitePageFromAPush() {
        OlderTesting.signIn(ZHANG);
        RecommendActivity page = pushed("activity.personal.recommend.RecommendActivity");
        // The invite page loads its activity after opening, so the wait is on the notice text.
        OlderTesting.until("the activity", () -> "邀请好友租车，双方各得50元租车券".equals(OlderTesting.text(page, R.id.tv_notice)));
        assertTrue(OlderTesting.text(page, R.id.tv_rule_detail).contains("同一手机号只能被邀请一次"));
        assertEquals("待注册", OlderTesting.text(page, R.id.tv_recommending_status));
    }

    @Test
    public void j110_inviteContactsBySms() {
        // Contacts 2 share an id, so they form one contact with two numbers; the list has 4 items,
        // two initial headings plus two contacts, so position 3 is the second contact.
        MobileContactsActivity contacts = contactsScreen(new Object[][]{{1L, "王五", "13612345678"}, {2L, "赵六", "13512345678"}, {2L, "赵六", "+86 135 1234 0000"}}, 4);
        RecyclerView rv = contacts.findViewById(R.id.rv_mobile_contacts);
        // 赵六 has two numbers: the second, saved with the country code, is chosen as its mobile number
        row(rv, 3).findViewById(R.id.tv_to_recommend).performClick();
        DialogFragment numbers = dialog(contacts, "MobileContactsAdapter");
        RecyclerView phones = numbers.requireView().findViewById(R.id.rv_phones);
        // The number saved as "+86 135 1234 0000" is listed without the country code or spaces.
        assertEquals("13512340000", text(row(phones, 1), R.id.tv_phone));
        row(phones, 1).performClick();
        numbers.requireView().findViewById(R.id.tv_sure).performClick();
        // Confirming the number opens a dialog with the invitation text, and its "确认提醒" sends the
        // invitation; success is checked in the server's invitations list.
        OlderTesting.until("the message", () -> dialogText().contains("送您50元租车券"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提醒");
        OlderTesting.until("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> sent = AppTesting.server.state().list("invitations");
        assertTrue(sent.stream().anyMatch(i -> i.get("mobile").getAsString().equals("13512340000")));
    }

    @Test
    public void invitingSomeoneAlreadyAMemberIsRefused() {
        // One contact whose number is already MEMBER2's gives 2 items: its heading and the contact
        // at position 1.
        MobileContactsActivity contacts = contactsScreen(new Object[][]{{5L, "李四", MEMBER2}}, 2);
        RecyclerView rv = contacts.findViewById(R.id.rv_mobile_contacts);
        row(rv, 1).findViewById(R.id.tv_to_recommend).performClick();
        OlderTesting.until("the message", () -> dialogText().contains("送您50元租车券"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提醒");
        OlderTesting.until("the refusal", () -> "该好友已是会员(1)".equals(ShadowToast.getTextOfLatestToast()));
        // A refused invitation must add no record for that number.
        assertTrue(AppTesting.server.state().<JsonObject>list("invitations").stream().noneMatch(i -> i.get("mobile").getAsString().equals(MEMBER2)));
    }

    @Test
    public void contactsListOnceTheirPermissionIsGrantedAtThePrompt() {
        // Here READ_CONTACTS is not granted first, so opening the screen starts the permission
        // prompt for a result instead of listing contacts.
        MobileContactsActivity contacts = openContacts(new Object[][]{{1L, "王五", "13612345678"}});
        Intent ask = shadowOf(contacts).getNextStartedActivityForResult().intent;
        PermissionsActivity prompt = AppTesting.INSTANCE.launch(ask);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // onRequestPermissionsResult is called directly with request code 0 and a granted result,
        // as the system would call it after the user allows access.
        prompt.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prompt.isFinishing());
        shadowOf(contacts).receiveResult(ask, shadowOf(prompt).getResultCode(), null);
        RecyclerView rv = contacts.findViewById(R.id.rv_mobile_contacts);
        // Two items: one heading and the one contact.
        OlderTesting.until("the contacts", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("王五", text(row(rv, 1), R.id.tv_contact_name));
    }

    @Test
    public void j111_invitationRecordsAndANudge() {
        State state = AppTesting.server.state();
        String id = OlderTesting.signIn(ZHANG);
        JsonObject invite = new JsonObject();
        invite.addProperty("id", "I77");
        invite.addProperty("member_id", id);
        invite.addProperty("mobile", "13311112222");
        invite.addProperty("updated_at", "2026-01-02 10:00");
        invite.addProperty("noticed_on", "");
        // invite keeps a reference to the object in the server's list, so later reading noticed_on
        // from it sees what the server wrote.
        state.list("invitations").add(invite);
        JsonObject second = invite.deepCopy();
        second.addProperty("id", "I78");
        second.addProperty("mobile", "13311114444");
        state.list("invitations").add(0, second);
        // register records a new member under ZHANG's invitation, which counts as one successful
        // invitation.
        state.register("13322223333", ZHANG);
        // 23 waiting and 22 successful: three pages (of 10) of each
        for (int n = 0; n < 21; n++) {
            JsonObject more = invite.deepCopy();
            more.addProperty("id", "I8" + n);
            // %04d pads n to four digits, so n = 0 gives 13400000000 and n = 20 gives 13400000020;
            // each one is inserted at the front of the list.
            more.addProperty("mobile", String.format("1340000%04d", n));
            state.list("invitations").add(0, more);
            state.register(String.format("1350000%04d", n), ZHANG);
        }
        RecommendActivity page = pushed("activity.personal.recommend.RecommendActivity");
        clickText(page, "邀请记录");
        // The size of the request log before the records screen opens marks where this screen's
        // requests start.
        int asked = state.requestLog.size();
        RecommendRecordActivity records = OlderTesting.next(page);
        RecyclerView waiting = records.findViewById(R.id.rv_recommend_waiting);
        OlderTesting.until("the records", () -> rows(waiting) >= 1 && "22人".equals(OlderTesting.text(records, R.id.tv_recommend_success)));
        // laying the list out to its end loads pages 2 and 3, and the list ends at its last row
        OlderTesting.until("all 23 waiting", () -> row(waiting, rows(waiting) - 1) != null && rows(waiting) == 23);
        // Each loop invitation went in at the front, so n = 0 lands at row 20 and is shown masked,
        // as "134****0000". I78 follows at row 21 and I77, appended at the end, is last.
        assertTrue(text(row(waiting, 20), R.id.tv_register_gift).startsWith("134****0000"));
        // There is no row beyond the data, so the list keeps no loading row once its last page is
        // in.
        assertNull(row(waiting, 23));
        assertTrue(text(row(waiting, rows(waiting) - 1), R.id.tv_register_gift).startsWith("133****2222"));
        row(waiting, rows(waiting) - 1).findViewById(R.id.tv_remind).performClick();
        OlderTesting.until("the message", () -> ShadowDialog.getLatestDialog() != null && dialogText().contains("送您50元租车券"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提醒");
        OlderTesting.until("nudged", () -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        // A nudge writes the server's current date into the invitation's noticed_on.
        assertEquals(state.now().toLocalDate().toString(), invite.get("noticed_on").getAsString());
        // once a day
        row(waiting, rows(waiting) - 1).findViewById(R.id.tv_remind).performClick();
        OlderTesting.until("the message again", () -> ShadowDialog.getLatestDialog() != null && dialogText().contains("送您50元租车券"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提醒");
        // A second nudge on the same day is refused, going by that date.
        OlderTesting.until("the refusal", () -> "今天已提醒过该好友(1)".equals(ShadowToast.getTextOfLatestToast()));
        // 22 successful against 23 waiting: the success list pages on to its own count, with no loading row
        clickText(records, "22人");
        RecyclerView success = records.findViewById(R.id.rv_recommend_success);
        OlderTesting.until("all 22 successful", () -> row(success, rows(success) - 1) != null && rows(success) == 22);
        // Successful rows follow the order of registration: the one made before the loop comes
        // first, and n = 20, shown masked as "135****0020", comes last at row 21.
        assertTrue(text(row(success, 0), R.id.tv_register_gift).startsWith("133****3333"));
        assertTrue(text(row(success, 21), R.id.tv_register_gift).startsWith("135****0020"));
        OlderTesting.quiet();
        assertNull(row(success, 22));
        // pages 1 to 3 of each list, each asked once
        synchronized (state) {
            // Three pages of each of the two lists make six requests to the records endpoint since
            // the screen opened, so no page is asked for twice.
            assertEquals(6, state.requestLog.subList(asked, state.requestLog.size()).stream().filter(r -> r.equals("GET /invitation_activities/records.json")).count());
        }
    }

    // ---- addresses ---------------------------------------------------------------------------------

    @Test
    public void j112_addEditAndDeleteAnAddress() {
        String id = OlderTesting.signIn(MEMBER2);
        PersonalProfileActivity_ profile = AppTesting.INSTANCE.launch(PersonalProfileActivity_.class, null);
        // onClickAddress is called with a null view; the manager then opens as the profile's next
        // started activity.
        profile.onClickAddress(null);
        AddressManagerActivity manager = OlderTesting.next(profile);
        clickText(manager, "新增收货地址");
        Intent addIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddressEditActivity add = AppTesting.INSTANCE.launch(addIntent);
        ((EditText) add.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13711112222");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路100号");
        // a tap does nothing until the areas have come back
        OlderTesting.until("the areas", () -> add.findViewById(R.id.tv_city_area).performClick() && ShadowDialog.getLatestDialog() instanceof com.sollera.android.utils.AddressDialog);
        Dialog areas = ShadowDialog.getLatestDialog();
        // Each level of the area dialog is picked by its exact item text, province first, then
        // city, then district.
        for (String name : new String[]{"广东省", "广州市", "天河区"}) pick(areas, name);
        assertEquals("广东省  广州市  天河区", OlderTesting.text(add, R.id.tv_city_area));
        clickText(add, "保存");
        OlderTesting.until("saved", add::isFinishing);
        // mine is the server's live list for this member, so the later edit and delete checks see
        // changes without reading it again.
        List<Map<String, Object>> mine = AppTesting.server.state().list("addresses:" + id);
        assertEquals(1, mine.size());
        // The server joins the chosen areas and the street with "|".
        assertEquals("广东省|广州市|天河区|天河路100号", mine.get(0).get("address"));
        // The add screen's result intent goes back to the manager, which reloads its list.
        shadowOf(manager).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView rv = manager.findViewById(R.id.rv_address);
        OlderTesting.until("the list", () -> rows(rv) == 1);

        // edit it, then delete it
        row(rv, 0).findViewById(R.id.iv_edit).performClick();
        Intent editIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddressEditActivity edit = AppTesting.INSTANCE.launch(editIntent);
        assertEquals("天河路100号", OlderTesting.text(edit, R.id.et_address));
        ((EditText) edit.findViewById(R.id.et_name)).setText("韩梅梅");
        clickText(edit, "保存");
        OlderTesting.until("edited", () -> edit.isFinishing() && "韩梅梅".equals(mine.get(0).get("name")));
        // The edit intent is launched again to open the same address for deleting.
        AddressEditActivity again = AppTesting.INSTANCE.launch(editIntent);
        again.findViewById(R.id.btn_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        OlderTesting.until("deleted", () -> again.isFinishing() && mine.isEmpty());
    }

    @Test
    public void j113_pickADeliveryAddress() {
        State state = AppTesting.server.state();
        String id = OlderTesting.signIn(MEMBER2);
        // Two addresses are put straight into the server's list, so the picker loads them without
        // the manager.
        state.list("addresses:" + id).add(Map.of("id", "B1", "name", "李雷", "mobile", "13711112222", "address", "北京市|北京市|朝阳区|建国路1号"));
        state.list("addresses:" + id).add(Map.of("id", "B2", "name", "韩梅梅", "mobile", "13711113333", "address", "北京市|北京市|海淀区|中关村1号"));
        AddressSelectActivity select = AppTesting.INSTANCE.launch(AddressSelectActivity.class, null);
        RecyclerView rv = select.findViewById(R.id.rv_address);
        OlderTesting.until("the addresses", () -> rows(rv) == 2);
        row(rv, 1).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Choosing row 1 stores its id, B2, in the address service, where later screens can read
        // it.
        assertEquals("B2", com.sollera.android.service.AddressManagerService_.getInstance_(select).getSelectIdIfExist());
    }

    @Test
    public void aFirstAddressAddedInTheManagerShowsInThePicker() {
        State state = AppTesting.server.state();
        // a member of its own: the others' addresses outlive their tests
        String id = OlderTesting.signIn("13600136001");
        AddressSelectActivity select = AppTesting.INSTANCE.launch(AddressSelectActivity.class, null);
        OlderTesting.until("the empty list", () -> select.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        select.findViewById(R.id.btn_manager).performClick();
        Intent manager = shadowOf(select).getNextStartedActivityForResult().intent;
        // added there; the manager closes with OK and no address
        state.list("addresses:" + id).add(Map.of("id", "B1", "name", "李雷", "mobile", "13711112222", "address", "北京市|北京市|朝阳区|建国路1号"));
        // The manager's result has no intent, so the picker must reload the list itself on
        // RESULT_OK to show the new address.
        shadowOf(select).receiveResult(manager, Activity.RESULT_OK, null);
        RecyclerView rv = select.findViewById(R.id.rv_address);
        OlderTesting.until("the new address", () -> rows(rv) == 1);
    }

    @Test
    public void addressOutsideTheServedDistrictsIsRefused() {
        String id = OlderTesting.signIn(MEMBER2);
        AddressEditActivity add = AppTesting.INSTANCE.launch(AddressEditActivity.class, null);
        ((EditText) add.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13711112222");
        ((EditText) add.findViewById(R.id.et_address)).setText("某路1号");
        // the district was typed in by an older build's form, not chosen from the served ones
        ((TextView) add.findViewById(R.id.tv_city_area)).setText("火星");
        clickText(add, "保存");
        OlderTesting.until("the refusal", () -> "请选择正确的省市区(1)".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is stored for the member.
        assertTrue(AppTesting.server.state().list("addresses:" + id).isEmpty());
    }

    // ---- feedback ----------------------------------------------------------------------------------

    @Test
    public void j114_feedbackWithPhotos() throws Exception {
        String id = OlderTesting.signIn(ZHANG);
        FragmentActivity host = AppTesting.INSTANCE.launch(MainActivity.class, null);
        // The rating dialog is shown on MainActivity's fragment manager and then found among its
        // fragments by type.
        AppEvaluationDialogFragment.showDialog(host.getSupportFragmentManager(), false);
        AppTesting.INSTANCE.idle();
        DialogFragment rate = (DialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppEvaluationDialogFragment).findFirst().get();
        rate.requireView().findViewById(R.id.tucao).performClick();
        FeedbackTypeActivity_ types = OlderTesting.next(host);
        ListView list = types.findViewById(R.id.list);
        // Three feedback types are listed; each item is a Map.Entry whose key is the type sent to
        // the server.
        OlderTesting.until("the types", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        int problem = -1;
        // The index of the "problem" type is found by its key, not by its place in the list.
        for (int i = 0; i < 3; i++) if (((Map.Entry<?, ?>) list.getAdapter().getItem(i)).getKey().equals("problem")) problem = i;
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(problem, null, list), problem, problem);
        FeedbackActivity_ form = OlderTesting.next(types);
        ((EditText) form.findViewById(R.id.feedbackText)).setText("还车时找不到停车位");
        // A null tile makes pickFromAlbum open the photo dialog from the form's grid cell 0.
        pickFromAlbum(form, null, "shot.png");
        form.findViewById(R.id.submit).performClick();
        OlderTesting.until("sent", form::isFinishing);
        List<Map<String, Object>> all = AppTesting.server.state().list("feedback");
        // The last feedback record is the one just sent; it must carry the member id, ZHANG's
        // mobile as contact and one picture.
        Map<String, Object> f = all.get(all.size() - 1);
        assertEquals("problem", f.get("feedback_type"));
        assertEquals(id, f.get("member_id"));
        assertEquals(ZHANG, f.get("contact_info"));
        assertEquals(1, ((List<?>) f.get("pics")).size());
    }

    // ---- helpers -------------------------------------------------------------------------------------

    /** The older start's personal page, signed in as mobile. */
    private static PersonalFragment personal(String mobile) {
        // Signs in before launching, so the page loads this member's data.
        OlderTesting.signIn(mobile);
        MainActivity main = AppTesting.INSTANCE.launch(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTesting.INSTANCE.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonalFragment) return (PersonalFragment) f;
        throw new AssertionError("no personal page");
    }

    private static PeccancyListActivity_ peccancies(String mobile) {
        PersonalFragment personal = personal(mobile);
        RecyclerView services = personal.requireView().findViewById(R.id.rv_services);
        OlderTesting.until("the services", () -> rows(services) >= 2);
        // Clicks every services row titled "违章管理" after the list has at least two rows, then takes
        // the screen the hosting activity started.
        for (int i = 0; i < rows(services); i++) if ("违章管理".equals(text(row(services, i), R.id.tv_title))) row(services, i).performClick();
        return OlderTesting.next(personal.requireActivity());
    }

    private static IntegralCenterActivity pointsCentre(String mobile) {
        PersonalFragment personal = personal(mobile);
        personal.requireView().findViewById(R.id.integralLayout).performClick();
        return OlderTesting.next(personal.requireActivity());
    }

    /** A good's detail, tapped in the points centre's 全部 tab. */
    private static IntegralGoodDetailActivity_ goodDetail(String mobile, String goodId) {
        // The centre's pager adapter only exists after loading; idle then lets the goods-list
        // fragment create its view.
        IntegralCenterActivity centre = pointsCentre(mobile);
        OlderTesting.until("the goods", () -> ((ViewPager) centre.findViewById(R.id.viewPager)).getAdapter() != null);
        AppTesting.INSTANCE.idle();
        // The first IntegralGoodsListFragment found is taken as the 全部 tab, which lists every
        // good.
        Fragment all = centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sollera.android.activity.personal.integral.IntegralGoodsListFragment).findFirst().get();
        RecyclerView goods = all.requireView().findViewById(R.id.rv_integral_goods);
        // The good's name is read from the server's record and matched against the name shown in
        // each row.
        String name = good(goodId).get("name").getAsString();
        for (int i = 0; i < rows(goods); i++) if (name.equals(text(row(goods, i), R.id.name_tv))) row(goods, i).performClick();
        IntegralGoodDetailActivity_ detail = OlderTesting.next(centre);
        // The submit button becomes visible once the good has loaded, whatever text it then
        // carries.
        OlderTesting.until("the good", () -> detail.findViewById(R.id.submit_btn).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Confirms in the exchange dialog the screen opened, and waits for its success. */
    private static void confirmExchange(FragmentActivity screen) {
        // Finds the exchange dialog by its fragment tag.
        DialogFragment dialog = dialog(screen, "IntegralExchangeDialogFragment");
        dialog.requireView().findViewById(R.id.submit_tv).performClick();
        // On success the dialog's text turns to "兑换成功" and its button to "查看详情".
        OlderTesting.until("the exchange", () -> "兑换成功".equals(((TextView) dialog.requireView().findViewById(R.id.content_tv)).getText().toString()));
        assertEquals("查看详情", ((TextView) dialog.requireView().findViewById(R.id.submit_tv)).getText().toString());
    }

    /** The order form of a real good, from its detail, with the member's delivery address shown. */
    private static IntegralOrderEditActivity orderForm(String goodId) {
        String id = OlderTesting.signIn(ZHANG);
        // Adds address A9 only when ZHANG has none. The form shows whichever address the server
        // gives, so the wait on the shown name expects A9's name.
        List<Map<String, Object>> addresses = AppTesting.server.state().list("addresses:" + id);
        if (addresses.isEmpty()) addresses.add(Map.of("id", "A9", "name", "张三", "mobile", ZHANG, "address", "上海市|上海市|浦东新区|世纪大道100号"));
        IntegralGoodDetailActivity_ detail = goodDetail(ZHANG, goodId);
        detail.findViewById(R.id.submit_btn).performClick();
        // The order form starts after the detail's work finishes, so the wait covers that delay.
        IntegralOrderEditActivity edit = nextWhenStarted(detail);
        OlderTesting.until("the address", () -> "张三".equals(OlderTesting.text(edit, R.id.tv_member_name)));
        return edit;
    }

    /** The screen a push naming className opens (ArgUtils, as JPushReceiver hands it on). */
    private static <T extends Activity> T pushed(String className) {
        // A bare Activity serves as the push's starting point; the pushed screen is the next one
        // it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpViewArg arg = new JumpViewArg();
        arg.setClass_name(className);
        // The push names a class that ArgUtils_ resolves and starts from the bare activity.
        ArgUtils_.getInstance_(from).startActivityForPush(from, arg);
        return OlderTesting.next(from);
    }

    private static RecyclerView tab(PeccancyListActivity_ list, int index) {
        // Takes the violation list's fragments in the manager's order, so index picks the tab;
        // each tab's list has the same id.
        List<Fragment> pages = list.getSupportFragmentManager().getFragments();
        return pages.get(index).requireView().findViewById(R.id.mRecyclerView);
    }

    private static JsonObject peccancy(String id) {
        // Searches the server's violations for the id and fails the test when none has it.
        for (Object o : AppTesting.server.state().list("peccancies")) if (((JsonObject) o).get("id").getAsString().equals(id)) return (JsonObject) o;
        throw new AssertionError("no violation " + id);
    }

    private static JsonObject good(String id) {
        // Searches the server's goods for the id and fails the test when none has it.
        for (Object o : AppTesting.server.state().list("mall_goods")) if (((JsonObject) o).get("id").getAsString().equals(id)) return (JsonObject) o;
        throw new AssertionError("no good " + id);
    }

    /**
     * Returns the last matching exchange in the server's list, which is the most recent one if the
     * member exchanged the good before, or null if none matches. Callers use null as "not yet".
     */
    private static Map<String, Object> exchangeOf(String memberId, String goodId) {
        Map<String, Object> last = null;
        for (Object o : AppTesting.server.state().list("score_exchanges")) {
            Map<String, Object> x = (Map<String, Object>) o;
            if (x.get("member_id").equals(memberId) && x.get("score_good_id").equals(goodId)) last = x;
        }
        return last;
    }

    /** Picks the first day and its first slot in the time screen, returns there, and gives the slot. */
    private static Map<String, Object> pickFirstSlot(LicenceAppointmentsActivity form) {
        form.findViewById(R.id.time_select_tv).performClick();
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        LicenceAppointmentsTimeSelectActivity times = AppTesting.INSTANCE.launch(ask);
        RecyclerView days = times.findViewById(R.id.recyclerView);
        // Loops until the chosen-day header is filled in; each pass clicks the cell at i only when
        // it reads "可预约", and skips cells that are not laid out.
        for (int i = 0; OlderTesting.text(times, R.id.mm_dd_week_tv).isEmpty(); i++) {
            // Stops with a failure message once every cell has been tried without a day being
            // chosen.
            assertTrue("a day offered", i < days.getAdapter().getItemCount());
            View cell = row(days, i);
            if (cell != null && cell.findViewById(R.id.day_name_tv) != null && "可预约".equals(text(cell, R.id.day_name_tv))) cell.performClick();
        }
        // Opens the slot dialog directly and takes its first item.
        times.onClickHourSelect(null);
        AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
        slots.getListView().performItemClick(slots.getListView(), 0, 0);
        AppTesting.INSTANCE.idle();
        // The done menu item finishes the time screen with its result, which then goes back to the
        // form.
        shadowOf(times).clickMenuItem(R.id.action_done);
        assertTrue(times.isFinishing());
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        AppTesting.INSTANCE.idle();
        String picked = OlderTesting.text(form, R.id.time_select_tv);
        // Keeps the first 16 characters of the time shown on the form, which j99 compares with the
        // stored expected_take_at.
        return Map.of("expected_take_at", picked.substring(0, 16));
    }

    /** Chooses "from the album" in the photo dialog opened by tapping tile (or the form's add cell) and returns the pictures. */
    private static void pickFromAlbum(FragmentActivity screen, View tile, String... names) {
        // With no tile given, the form's own grid cell 0 opens the photo dialog.
        if (tile != null) tile.performClick();
        else {
            android.widget.GridView grid = screen.findViewById(R.id.gridView);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        }
        AppTesting.INSTANCE.idle();
        // The photo dialog is found as the AlertDialog of the TakePhotoTypeDialogFragment attached
        // to the screen.
        AlertDialog choose = (AlertDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sollera.android.activity.base.TakePhotoTypeDialogFragment)
                .map(f -> ((DialogFragment) f).getDialog()).findFirst().get();
        // Item 1 of the dialog is the album choice; it must start an ACTION_GET_CONTENT request.
        choose.getListView().performItemClick(choose.getListView(), 1, 1);
        AppTesting.INSTANCE.idle();
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        Intent data = new Intent();
        android.content.ClipData clip = null;
        // The first file creates the ClipData with an empty label and each later one is added as
        // an item, so one result carries every picture; with no names the clip stays null.
        for (String name : names) {
            // Each name becomes a PNG file made by MineTesting and is passed as a file URI.
            Uri uri = Uri.fromFile(MineTestingKt.png(MineTesting.INSTANCE, name));
            if (clip == null) clip = android.content.ClipData.newRawUri("", uri);
            else clip.addItem(new android.content.ClipData.Item(uri));
        }
        data.setClipData(clip);
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, data);
        AppTesting.INSTANCE.idle();
    }

    /** The SMS invitation screen (from the invite page a push opens) listing the test contacts, {contact id, name, number} rows, in items rows and initials. */
    private static MobileContactsActivity contactsScreen(Object[][] rows, int items) {
        // Granting READ_CONTACTS before opening lets the screen list contacts without the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MobileContactsActivity contacts = openContacts(rows);
        RecyclerView rv = contacts.findViewById(R.id.rv_mobile_contacts);
        // items counts rows in the list, headings included, and the wait holds until that many are
        // there.
        OlderTesting.until("the contacts", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == items);
        return contacts;
    }

    /** The SMS invitation screen as 短信邀请 on the invite page (which a push opens) opens it, over the test contacts. */
    private static MobileContactsActivity openContacts(Object[][] rows) {
        // The rows are set before the provider is registered under the contacts authority, so
        // every contacts query in the app reaches ContactsProvider.
        ContactsProvider.rows = rows;
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        OlderTesting.signIn(ZHANG);
        RecommendActivity page = pushed("activity.personal.recommend.RecommendActivity");
        clickText(page, "短信邀请");
        return OlderTesting.next(page);
    }

    /**
     * Serves contacts from its static rows to whoever queries the contacts authority. Only query
     * returns data; insert, update and delete change nothing.
     */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Static and shared by every query; openContacts replaces it for each test.
         */
        static Object[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) c.addRow(new Object[]{String.valueOf(r[0]), r[1], r[2]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        AppTesting.INSTANCE.idle();
        // Waits for the tag, because a DialogFragment is added to the manager some time after the
        // tap.
        OlderTesting.until("the dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the text of the latest dialog, or "" when no dialog has been shown.
        return d == null ? "" : allText(d.getWindow().getDecorView());
    }

    private static String allText(View v) {
        // Joins the text of every TextView, buttons included, depth first with a newline after
        // each, so contains checks can span several views.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(allText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static void clickText(Activity activity, String label) {
        clickText(activity.getWindow().getDecorView(), label);
    }

    private static void clickText(View root, String label) {
        // Finds the first shown TextView whose whole text equals label, looking depth first;
        // hidden views are passed over. The main looper is run after the click.
        View v = find(root, label);
        if (v == null) throw new AssertionError("no view reads " + label);
        v.performClick();
        AppTesting.INSTANCE.idle();
    }

    private static View find(View v, String label) {
        // isShown also rules out views whose parents are hidden, so a label on a closed page is
        // not matched.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void pick(Dialog d, String name) {
        // Uses the first ListView in the dialog and clicks the item whose data equals name, so
        // items must be Strings.
        ListView lv = find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                AppTesting.INSTANCE.idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // The root itself counts, and the first match in depth-first order is returned.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Rows of data of a BaseQuickAdapter list. */
    private static int rows(RecyclerView rv) {
        // Counts data items only, leaving headers and footers out; any other adapter, or none,
        // gives -1, which keeps waits like rows(...) == 1 false until loading is done.
        return rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : -1;
    }

    private static <T extends Activity> T nextWhenStarted(Activity from) {
        // Waits until a started activity is queued, then hands it to OlderTesting.next.
        OlderTesting.until("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return OlderTesting.next(from);
    }

    /** The view of adapter position i, laid out. */
    private static View row(RecyclerView rv, int i) {
        assertNotNull("a layout manager", rv.getLayoutManager());
        // Measures 1080 pixels wide and up to 20000 high, then lays out at least 2000 high, so
        // holders exist for positions that fit; other positions give null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 2000));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The row of the violation at address. */
    private static View rowAt(RecyclerView rv, String address) {
        // Returns the first row whose address text matches, and fails the test when no row
        // matches.
        for (int i = 0; i < rows(rv); i++) if (address.equals(text(row(rv, i), R.id.peccancy_address_tv))) return row(rv, i);
        throw new AssertionError("no violation at " + address);
    }

    private static View lastChild(RecyclerView rv) {
        // Takes the last adapter position, which, unlike rows, counts footers such as the picture
        // list's add tile.
        return row(rv, rv.getAdapter().getItemCount() - 1);
    }

    private static String text(View row, int id) {
        // Assumes the view with that id is a TextView; the cast fails otherwise.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
