/*
 * Drives the older app's order screens under Robolectric and reads each outcome back from the
 * server State that AppTesting starts once for the class: orders, payment requests, refunds,
 * deposit and freeze requests, and saved renters. Before each test a new member is signed in with
 * the seeded member's profile and two coupons, so no test sees another's orders. Tests reach a
 * screen as a user would, through the helpers at the end: confirm goes through the car list,
 * orderList and detailFromList go through a tab of the order list, and started and nextIntent turn
 * the intent a screen asked for into a launched activity. Payments never complete by themselves,
 * so a test marks the order paid in State and, where a screen waits on an SDK, hands it the SDK's
 * answer directly.
 */
package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.activity.creditcard.CreditCardListActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.order.OrderActivity;
import com.sollera.android.activity.order.OrderActivity_;
import com.sollera.android.activity.order.OrderCancelActivity_;
import com.sollera.android.activity.order.OrderConfirmActivity;
import com.sollera.android.activity.order.OrderRemarkActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.order.PaySuccessActivity;
import com.sollera.android.activity.order.SelectPreAuthorizationActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.activity.zhimacredit.JdCreditApplyActivity_;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.Store;
import com.sollera.android.utils.JacksonMapper;
import com.sollera.android.wxapi.WXPayEntryActivity;
import com.sollera.standin.State;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * J32–J58: the older generation's order screens, from the order confirm that the car list
 * opens, the order list that the personal centre opens, and the order detail the list opens,
 * against the stand-in server; then the rules they rest on. Payment SDKs never confirm: a test
 * marks an order paid through the server's state, as a payment notice would.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderOrderJobsTest {
    /**
     * Mobile of the seeded member whose public fields signedIn copies onto each new member; this
     * number is only looked up, never signed in.
     */
    private static final String MOBILE = "13800138000";

    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    /**
     * The member key the app's sign-in returns, and the key every State call here takes: ordersOf,
     * createOrder, and per-member lists such as renters:, refunds: and bank_cards:.
     */
    private String member;
    /**
     * Static, so the count survives the new instance JUnit creates for each test and no two tests
     * share a mobile.
     */
    private static int members;

    @BeforeClass
    public static void startServer() {
        // One server for the whole class, so whatever one test leaves in State is still there for
        // the next; this is why every test works under a member of its own.
        AppTesting.INSTANCE.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test of the class.
        AppTesting.INSTANCE.stopServer();
    }

    /** Each test signs in a member of its own, verified as the seed's member 张三 is and holding the same two coupons. */
    @Before
    public void signedIn() throws IllegalAccessException {
        // The State is changed before the app signs in, so the profile and coupons are already in
        // place when the app first loads them.
        State state = AppTesting.server.state();
        // The pre-increment makes the first test's mobile 13700000000 + 1 = 13700000001 and the
        // second's 13700000002; long arithmetic keeps the eleven-digit sum out of int range.
        String mobile = String.valueOf(13700000000L + ++members);
        // The member has to exist at the server before memberByMobile can find it, so the
        // server-side signIn comes first.
        state.signIn(mobile);
        State.Member m = state.memberByMobile(mobile), verified = state.memberByMobile(MOBILE);
        // Copies every public field of the seeded member by reflection, so verification and
        // profile data match. It skips id and mobile, which keep the new member distinct, and
        // ticket_coupon_ids, so the seeded member's coupons are not inherited. Field.set on a
        // field it cannot write throws IllegalAccessException, hence the throws clause.
        for (java.lang.reflect.Field f : State.Member.class.getFields()) {
            if (!Arrays.asList("id", "mobile", "ticket_coupon_ids").contains(f.getName())) f.set(m, f.get(verified));
        }
        // The coupons are given after the field copy, so the ticket_coupon_ids skip above does not
        // undo them; the tests refer to the two coupons by their titles 新人立减50元 and 满300减30元.
        state.giveCoupon(m.id, "31");
        state.giveCoupon(m.id, "32");
        // Signs the app in with the new mobile; from here on the app and State both refer to the
        // same member.
        member = OlderTesting.signIn(mobile);
    }

    // ---- order confirm -------------------------------------------------------------------------------

    @Test
    public void j32_confirmAndCreateOrder() {
        // A three-day lease at 陆家嘴店 for the 经济型 class, reached through the car list as a user
        // would reach it.
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        assertEquals("大众朗逸", OlderTesting.text(confirm, R.id.category_name_tv));
        assertEquals("芝麻信用", OlderTesting.text(confirm, R.id.auth_name_tv));
        // 128 × 3 days and the store's default add-on (基础保障服务, 40 × 3), less the car list's 租3天减50 (3 days reached) and the coupon
        // taking most off (新人立减50元), chosen for the member
        assertEquals("¥404", OlderTesting.text(confirm, R.id.total_price_tv));
        // the seed's accident insurance, ticked: 10 yuan a day for 3 days
        RecyclerView insurances = confirm.findViewById(R.id.insurance_recommand_rv);
        // Row 0 is the seed's only insurance. Its check is tapped, not the row, so 30 is added and
        // 404 becomes 434.
        assertEquals("驾乘意外险", ((TextView) insurances.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        insurances.getChildAt(0).findViewById(R.id.check_iv).performClick();
        // The total is polled rather than read straight after the click, because the new price may
        // not be shown at once.
        OlderTesting.until("the price with insurance", () -> "¥434".equals(OlderTesting.text(confirm, R.id.total_price_tv)));
        // each add-on a row of its own: 儿童座椅 ticked, 30 a day for 3 days
        RecyclerView addOns = confirm.findViewById(R.id.addition_services_rv);
        rowWithText(addOns, "儿童座椅").findViewById(R.id.check_iv).performClick();
        // 434 + 30 × 3 = 524, which is rent 384, add-on 120, insurance 30 and child seat 90, less
        // 50 and 50.
        OlderTesting.until("the price with the child seat", () -> "¥524".equals(OlderTesting.text(confirm, R.id.total_price_tv)));

        // createOrder first chooses 暂不选择, so the button places the order and opens PayActivity
        // instead of sending a Zhima freeze.
        PayActivity pay = createOrder(confirm);
        State.Order order = lastOrder();
        assertEquals("11", order.category_id);
        assertEquals(524, order.amount, 0.001);
        // 21 is the default 基础保障服务 and 23 the child seat ticked above, in that order.
        assertEquals(Arrays.asList("21", "23"), order.addition_ids);
        // The order keeps a ticket id rather than a coupon id, so the ticket is looked up in State
        // to prove it came from coupon 31.
        assertEquals("31", AppTesting.server.state().tickets.stream().filter(t -> t.id.equals(order.ticket_id)).findFirst().get().coupon_id);
        assertEquals("unpaid", order.status);
        assertEquals(order.id, pay.getIntent().getStringExtra(PayActivity.ORDER_ID));
        // The ticked insurance is stored as one policy under the new order's id.
        assertEquals(1, AppTesting.server.state().list("insurances:" + order.id).size());

        // two days more, the new-member coupon now on that order: 256 and 基础保障服务 (40 × 2); 满300减30元 is judged on the rent
        // (256), as the coupon list judges it, so the form neither lists it nor takes it off, and the order is what the form shows
        OrderConfirmActivity again = confirm("2027-03-05 10:00", "2027-03-07 10:00");
        // Waits until the discount line reaches its 可选 text, so the three fields are read together
        // once loaded.
        OlderTesting.until("the discounts", () -> OlderTesting.text(again, R.id.discount_price_tv).startsWith("可选"));
        // 336 is 256 rent plus 80 add-on with nothing off: two days do not reach 租3天减50, and
        // coupon 31 already sits on the first order.
        assertEquals(Arrays.asList("已选0项", "可选1项", "¥336"), Arrays.asList(OlderTesting.text(again, R.id.discount_selected_size_tv),
                OlderTesting.text(again, R.id.discount_price_tv), OlderTesting.text(again, R.id.total_price_tv)));
        createOrder(again);
        // The placed order matches the form, 336 with no discount.
        assertEquals(336, lastOrder().amount, 0.001);
    }

    /**
     * Opens the breakdown of the same three-day lease j32 starts from, before any insurance or
     * child seat is added.
     */
    @Test
    public void j33_priceBreakdown() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        confirm.findViewById(R.id.price_detail_tv).performClick();
        // idle lets the dialog fragment be committed before the fragment list is searched.
        AppTesting.INSTANCE.idle();
        // The first DialogFragment attached to the confirm is taken as the breakdown; if there is
        // none, the orElse null fails the assert below.
        DialogFragment dialog = (DialogFragment) confirm.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull("the price breakdown opens", dialog);
        List<String> texts = texts(dialog.requireView());
        // 384 is 128 × 3 rent and 120 is 40 × 3 add-on. -50元 covers both the activity and the
        // coupon, so the total is 404, as in j32 before insurance.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("车辆租金", "384元", "基础保障服务", "120元", "租3天减50", "新人立减50元", "-50元", "¥404", "3000元", "2000元")));
    }

    @Test
    public void j34_orderRemark() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        confirm.findViewById(R.id.orderRemarkTv).performClick();
        // The remark screen is asked for with a result. Its intent is launched on its own, and its
        // result is handed back with receiveResult, because the shadow does not pass results
        // between activities.
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        OrderRemarkActivity remark = AppTesting.INSTANCE.launch(asked);
        ((EditText) remark.findViewById(R.id.remark_et)).setText("需要儿童座椅");
        // The counter reads the remark length over its limit: 需要儿童座椅 is six characters against 50.
        assertEquals("6/50", OlderTesting.text(remark, R.id.remark_lenght_tv));
        clickText(remark, "确定");
        shadowOf(confirm).receiveResult(asked, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("需要儿童座椅", OlderTesting.text(confirm, R.id.orderRemarkTv));

        createOrder(confirm);
        // The remark typed on the confirm reaches the server with the new order.
        assertEquals("需要儿童座椅", lastOrder().remark);
    }

    @Test
    public void j36_choosePreAuthorization() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        confirm.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectPreAuthorizationActivity ways = AppTesting.INSTANCE.launch(asked);
        // 未绑定 on the card row shows that the ways have loaded for a member with no card.
        OlderTesting.until("the ways", () -> "未绑定".equals(OlderTesting.text(ways, R.id.tv_to_credit_card)));
        assertEquals("芝麻信用", OlderTesting.text(ways, R.id.tv_zmxy_name));
        // no Easy Rent membership: shown with its reason, not choosable
        assertEquals("暂未开通轻松租", OlderTesting.text(ways, R.id.tv_easy_rent_need_auth_reason));
        // A way without an Easy Rent membership is not even clickable, so a tap there cannot
        // return it.
        assertFalse(ways.findViewById(R.id.lly_easy_rent).isClickable());
        // no card bound yet: the card list opens to bind one
        ways.findViewById(R.id.lly_credit_card).performClick();
        // getNextStartedActivity pops the card list's intent, so later searches of this screen's
        // started activities do not find it.
        assertEquals(CreditCardListActivity.class.getName(), shadowOf(ways).getNextStartedActivity().getComponent().getClassName());

        // 暂不选择 sends back no way, so the confirm shows its no-deposit label and the plain 提交订单
        // text instead of 免押预定.
        clickText(ways, "暂不选择");
        shadowOf(confirm).receiveResult(asked, shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());
        assertEquals("免取车和违章押金", OlderTesting.text(confirm, R.id.auth_name_tv));
        assertEquals("提交订单", OlderTesting.text(confirm, R.id.create_order_btn));

        // once the member holds an Easy Rent level (V1 paid for), Easy Rent is the way chosen
        AppTesting.server.state().easyRentPaid(member, 199);
        // A second visit starts a fresh ways screen, which loads the membership recorded just
        // above; 199 matches the 1银卡会员 price listed in j56.
        confirm.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent again = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectPreAuthorizationActivity levelWays = AppTesting.INSTANCE.launch(again);
        OlderTesting.until("Easy Rent choosable", () -> levelWays.findViewById(R.id.lly_easy_rent).isClickable());
        // the way's text does not ask a level holder to join
        assertEquals("轻松租会员，免押金租车", OlderTesting.text(levelWays, R.id.tv_easy_rent_desc));
        // Clicking the now clickable Easy Rent row sets the result that is handed back to the
        // confirm.
        levelWays.findViewById(R.id.lly_easy_rent).performClick();
        shadowOf(confirm).receiveResult(again, shadowOf(levelWays).getResultCode(), shadowOf(levelWays).getResultIntent());
        assertEquals("轻松租", OlderTesting.text(confirm, R.id.auth_name_tv));

        // booked so, the order asks no deposit: none to take the car, no 支付押金 in the detail's menu
        confirm.findViewById(R.id.create_order_btn).performClick();
        // With Easy Rent chosen the button places the order directly and opens the payment screen.
        started(confirm, PayActivity.class);
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        // The booked order's pick-up deposit reads 0元, the figure that follows from the Easy Rent
        // way.
        assertEquals("0元", OlderTesting.text(detail, R.id.take_car_auth_price_tv));
        assertEquals("轻松租", OlderTesting.text(detail, R.id.auth_type_tv));
        assertEquals(View.GONE, menu(detail).findViewById(R.id.pay_deposit_tv).getVisibility());
        // under 取车押金 0元 the deposit reads as waived, a mark with nothing to tap, not a 未授权 button
        TextView waived = detail.findViewById(R.id.take_car_go_auth_tv);
        // The waived mark sits where the 未授权 button would be, but carries no click listener.
        assertEquals("已免押", waived.getText().toString());
        assertFalse(waived.hasOnClickListeners());
    }

    /** A card bound from the ways' card list: back on the ways, the card is the way chosen, with no second tap. */
    @Test
    public void j36_cardChosenOnceBound() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        confirm.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // open returns the controller, so the screen can later be paused and resumed as if the
        // card list had returned to it.
        ActivityController<SelectPreAuthorizationActivity> shown = AppTesting.INSTANCE.open(SelectPreAuthorizationActivity.class, asked);
        SelectPreAuthorizationActivity ways = shown.get();
        OlderTesting.until("the ways", () -> "未绑定".equals(OlderTesting.text(ways, R.id.tv_to_credit_card)));
        ways.findViewById(R.id.lly_credit_card).performClick();
        // The card is put straight into the member's bank_cards list, the list a binding would
        // fill.
        AppTesting.server.state().list("bank_cards:" + member).add(Map.of("id", "C1", "card_no", "1111"));
        // pause then resume replays leaving for the card list and coming back. Coming back is what
        // makes the ways finish with the card chosen, with no further tap.
        shown.pause().resume();
        OlderTesting.until("the card chosen", ways::isFinishing);
        shadowOf(confirm).receiveResult(asked, shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());
        // The card way shows on the confirm as 信用卡.
        assertEquals("信用卡", OlderTesting.text(confirm, R.id.auth_name_tv));
    }

    @Test
    public void j35_zhimaPreAuthorization() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        // Zhima credit is the way chosen first: the button books without a deposit
        assertEquals("免押预定", OlderTesting.text(confirm, R.id.create_order_btn));
        confirm.findViewById(R.id.create_order_btn).performClick();
        // The Zhima way sends a freeze request before any order exists, so it is filed under the
        // member's auth_requests list, not an order's.
        OlderTesting.until("the fund freeze request", () -> !AppTesting.server.state().list("auth_requests:member:" + member).isEmpty());
        Map<String, Object> freeze = AppTesting.server.state().<Map<String, Object>>list("auth_requests:member:" + member).get(0);
        // The freeze asks for 3000, the figure the breakdown lists, and stays pending because
        // nothing confirms it.
        assertEquals(Arrays.asList("zmxy", 3000.0, "pending"), Arrays.asList(freeze.get("kind"), freeze.get("amount"), freeze.get("status")));
        // Alipay never confirms the freeze here, so no order is placed
        AppTesting.INSTANCE.later(1000);
        // Checked only after later(1000), so an order placed with a delay would still be caught.
        assertTrue(AppTesting.server.state().ordersOf(member).isEmpty());
    }

    /** Xiaobai credit: unauthorised, the tap goes to JD's authorisation page; once authorised, it is chosen, booked and named. */
    @Test
    public void j36_xbxyChosenOnceAuthorised() {
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        confirm.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // The same start is also recorded as a plain started activity; popping it here keeps it
        // out of the later search for PayActivity on this screen.
        shadowOf(confirm).getNextStartedActivity();
        ActivityController<SelectPreAuthorizationActivity> shown = AppTesting.INSTANCE.open(SelectPreAuthorizationActivity.class, asked);
        SelectPreAuthorizationActivity ways = shown.get();
        // 去授权 on the row shows that the member has no xbxy authorisation yet.
        OlderTesting.until("the ways", () -> "去授权".equals(OlderTesting.text(ways, R.id.tv_to_xbxy)));
        ways.findViewById(R.id.lly_xbxy).performClick();
        OlderTesting.until("the authorisation page", () -> shadowOf(ways).peekNextStartedActivity() != null);
        // An unauthorised xbxy row leads to the JD credit page, not back to the confirm.
        assertEquals(JdCreditApplyActivity_.class.getName(), shadowOf(ways).getNextStartedActivity().getComponent().getClassName());

        // JD's notice records the authorisation; back from its page, the row no longer asks for it and the tap chooses it
        AppTesting.server.state().list("xbxy_auths").add(Map.of("member_id", member));
        // Coming back from the JD page, replayed as pause then resume, is what makes the ways see
        // the authorisation recorded above.
        shown.pause().resume();
        // Once authorised, the row's 去授权 label is gone and a tap returns the way.
        OlderTesting.until("the row authorised", () -> ways.findViewById(R.id.tv_to_xbxy).getVisibility() == View.GONE);
        ways.findViewById(R.id.lly_xbxy).performClick();
        shadowOf(confirm).receiveResult(asked, shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());
        assertEquals("小白信用", OlderTesting.text(confirm, R.id.auth_name_tv));

        confirm.findViewById(R.id.create_order_btn).performClick();
        started(confirm, PayActivity.class);
        // The order's info at the server records xbxy as its credit authorisation type.
        assertEquals("xbxy", AppTesting.server.state().<Map<String, Object>>list("order_info:" + lastOrder().id).get(0).get("credit_auth_type"));
        // The detail names the way in Chinese, as the confirm did.
        assertEquals("小白信用", OlderTesting.text(detailFromList(OrderActivity.OrderType.BOOKING), R.id.auth_type_tv));
    }

    /** One coupon an order: the one taking most off is chosen first; another can be chosen only once it is let go. */
    @Test
    public void oneCouponPerOrder() {
        // Counted before the confirm opens, so the wait below counts only requests this screen
        // makes.
        long asked = discountRequests();
        OrderConfirmActivity confirm = confirm("2027-03-01 10:00", "2027-03-04 10:00");
        RecyclerView coupons = confirm.findViewById(R.id.couponRv);
        // Waits for both coupon rows and two new GET /promotions/available.json requests, so the
        // check of which coupons fit the default choice has come back before any row is tapped.
        OlderTesting.until("the coupons, and which go with the one chosen", () -> coupons.getChildCount() == 2
                && discountRequests() >= asked + 2);
        assertEquals("已选1项", OlderTesting.text(confirm, R.id.discount_selected_size_tv));
        // 100 is 新人立减50元 plus 租3天减50, the larger coupon chosen by default.
        assertEquals("the coupon and 租3天减50", "优惠100元", OlderTesting.text(confirm, R.id.discount_price_tv));
        rowWithText(coupons, "满300减30元").performClick();
        AppTesting.INSTANCE.idle();
        // A second coupon tapped while one is chosen is refused with this dialog, and the
        // selection stays.
        assertEquals("该优惠券不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the chosen coupon lets it go: 504 − 50 for the activity alone gives 454.
        rowWithText(coupons, "新人立减50元").performClick();
        OlderTesting.until("no coupon", () -> "¥454".equals(OlderTesting.text(confirm, R.id.total_price_tv)));
        OlderTesting.until("the other selectable", () -> "已选0项".equals(OlderTesting.text(confirm, R.id.discount_selected_size_tv)));
        OlderTesting.quiet();
        rowWithText(coupons, "满300减30元").performClick();
        // The rent of 384 reaches 300, so 满300减30元 applies: 454 − 30 = 424.
        OlderTesting.until("the price less 30", () -> "¥424".equals(OlderTesting.text(confirm, R.id.total_price_tv)));
    }

    /** The ID and licence must be valid until the return: a licence ending before it is flagged before the order is placed. */
    @Test
    public void licenceEndingBeforeReturnIsFlagged() {
        // The order count before the tap; it must be the same afterwards, which proves no order
        // was placed.
        int before = AppTesting.server.state().ordersOf(member).size();
        // A five-day lease whose return falls after the end of the licence copied from the seeded
        // member.
        OrderConfirmActivity confirm = confirm("2028-04-28 10:00", "2028-05-03 10:00");
        // 暂不选择 makes the button go to order placement rather than to a Zhima freeze, so the
        // licence check is what stops it.
        choosePreAuth(confirm, "暂不选择");
        confirm.findViewById(R.id.create_order_btn).performClick();
        OlderTesting.until("the reminder", () -> "您的驾驶证已过期，请更新驾驶证信息".equals(dialogMessage()));
        assertEquals(before, AppTesting.server.state().ordersOf(member).size());
    }

    // ---- order list ----------------------------------------------------------------------------------

    @Test
    public void j39_ordersByStatus() {
        State.Order unpaid = order("2027-03-01 10:00", "2027-03-03 10:00");
        State.Order renting = order("2027-04-01 10:00", "2027-04-03 10:00");
        // Paid and then taken, the second order lists as 租赁中 while the first stays 待支付.
        AppTesting.server.state().markPaid(renting.id);
        AppTesting.server.state().takeCar(renting.id, "沪A12345", 1000, "");

        RecyclerView list = orderList(OrderActivity.OrderType.ALL);
        // Rows are found by status text, not by position, so the list's order does not matter.
        View first = rowWithText(list, "租赁中"), second = rowWithText(list, "待支付");
        // 336 is 256 rent plus 80 for 基础保障服务 over two days. The renting row offers 续租 and labels
        // its sum 总额, but offers no 去支付.
        assertTrue(visible(first).containsAll(Arrays.asList("陆家嘴店", "续租", "总额：", "336元")));
        assertFalse(visible(first).contains("去支付"));
        // Only the unpaid row offers 去支付 and 取消订单, and it labels its sum 待收.
        assertTrue(visible(second).containsAll(Arrays.asList("陆家嘴店", "去支付", "取消订单", "待收：", "336元")));
        // the store name carries the pick-up QR code
        second.findViewById(R.id.shop_name_tv).performClick();
        AppTesting.INSTANCE.idle();
        // The list's context is the OrderActivity hosting the tab fragments, so the QR dialog is
        // committed to its fragment manager.
        assertTrue(dialogFragmentOf((OrderActivity) list.getContext()) instanceof com.sollera.android.adapter.order.OrderDetailQRCodeDialogFragment);

        // the 待支付 tab lists the unpaid one only
        OrderActivity orders = (OrderActivity) list.getContext();
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // page looks the tab up by the position argument its fragment carries; index 1 is the 待支付
        // tab.
        RecyclerView unpaidTab = page(orders, 1);
        OlderTesting.until("the unpaid tab", () -> unpaidTab.getChildCount() == 1);
        assertTrue(visible(unpaidTab.getChildAt(0)).contains("待支付"));
        // Reads the adapter's data rather than the row text, to prove the one row is the unpaid
        // order and not the renting one.
        assertEquals(unpaid.id, ((com.sollera.android.model.Order.ResultEntity.OrdersEntity)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) unpaidTab.getAdapter()).getData().get(0)).getId());
    }

    @Test
    public void j41_cancelOrder() {
        // Unpaid, so 取消订单 goes straight to the reasons screen without any refund notice.
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        RecyclerView list = orderList(OrderActivity.OrderType.BOOKING);
        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        FragmentActivity orders = (FragmentActivity) list.getContext();
        Activity cancel = started(orders, OrderCancelActivity_.class);
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        // The four cancellation reasons have to load before one can be picked.
        OlderTesting.until("the reasons", () -> reasons.getChildCount() == 4);
        rowWithText(reasons, "价格不合适").performClick();
        // 确定 is an options menu item, so it is clicked through the shadow rather than found as a
        // view.
        shadowOf(cancel).clickMenuItem(R.id.action_confirm);
        // order is the State object itself, so its status is polled in place until the server
        // applies the cancel.
        OlderTesting.until("the order cancelled", () -> "cancelled".equals(order.status));
        assertEquals("价格不合适", order.cancel_reason);
    }

    /** A paid order may still be cancelled: the notice first says what is refunded, and the refund is recorded. */
    @Test
    public void paidOrderCancelTellsOfTheRefund() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        AppTesting.server.state().markPaid(order.id);
        // A paid order that has not been taken lists under the DEAL tab.
        RecyclerView list = orderList(OrderActivity.OrderType.DEAL);
        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        // The notice names the 336 paid for two days before anything is cancelled.
        OlderTesting.until("the notice", () -> "取消后已付¥336将原路退回".equals(dialogMessage()));
        // Only 确认 on the notice goes on to the reasons screen.
        clickText(ShadowDialog.getLatestDialog(), "确认");
        Activity cancel = started((Activity) list.getContext(), OrderCancelActivity_.class);
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        OlderTesting.until("the reasons", () -> reasons.getChildCount() == 4);
        rowWithText(reasons, "行程有变，不需要用车了").performClick();
        shadowOf(cancel).clickMenuItem(R.id.action_confirm);
        OlderTesting.until("the order cancelled", () -> "cancelled".equals(order.status));
        // The refund is recorded under the member, for the full 336.
        assertEquals(336.0, (Double) AppTesting.server.state().<Map<String, Object>>list("refunds:" + member).get(0).get("amount"), 0.001);
    }

    /** An order paid meanwhile (elsewhere) takes no second payment: the check refuses and nothing is asked of a gateway. */
    @Test
    public void paidMeanwhileIsNotPaidAgain() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        // The payment screen is opened while the order is still unpaid, and only then is the order
        // marked paid in State.
        PayActivity pay = payFromList();
        AppTesting.server.state().markPaid(order.id);
        pay.findViewById(R.id.submit_ll).performClick();
        // Waits for a toast and for check_pay_status.json as the last request logged, which shows
        // the screen checked and went no further.
        OlderTesting.until("the refusal", () -> !MineTesting.INSTANCE.lastToast().isEmpty()
                && AppTesting.server.state().requestLog.get(AppTesting.server.state().requestLog.size() - 1).endsWith("/check_pay_status.json"));
        // No payment request was stored for the order.
        assertTrue(AppTesting.server.state().list("payments:" + order.id).isEmpty());
    }

    @Test
    public void j58_orderAgain() {
        // The home screen is kept as a controller so that 再来一单's intent can be delivered to it
        // with newIntent.
        ActivityController<MainActivity> home = OlderRentJobsTest.homeScreen();
        // It starts in 上海市, so the switch to 北京市 below can only come from the order.
        assertEquals("上海市", OlderTesting.text(home.get(), R.id.city_tv));
        // Created in State at store 2002 for both take and return; the assertions below show that
        // store as 中关村店 in 北京市.
        State.Order order = AppTesting.server.state().createOrder(member, "11", "2002", "2002", "2027-03-01 10:00", "2027-03-03 10:00", Arrays.asList("21"), null);
        AppTesting.server.state().markPaid(order.id);
        AppTesting.server.state().takeCar(order.id, "沪A12345", 1000, "");
        AppTesting.server.state().returnCar(order.id, 1200, "");
        // Paid, taken and returned, the order lists under CAR_RETURN with 去评价, 开具发票 and 再来一单.
        RecyclerView list = orderList(OrderActivity.OrderType.CAR_RETURN);
        View row = list.getChildAt(0);
        assertTrue(visible(row).containsAll(Arrays.asList("去评价", "开具发票", "再来一单")));
        row.findViewById(R.id.orderAgainTv).performClick();
        // 再来一单 asks for MainActivity; its intent is taken from the list screen's started
        // activities.
        Intent again = nextIntent((Activity) list.getContext(), MainActivity.class);
        // the rent form shows the order's store in its own city
        home.newIntent(again);
        // quiet is called before reading, so the home screen has finished handling the new intent.
        OlderTesting.quiet();
        assertEquals("北京市", OlderTesting.text(home.get(), R.id.city_tv));
        assertEquals("中关村店", OlderTesting.text(home.get(), R.id.take_store_tv));
    }

    // ---- pay -----------------------------------------------------------------------------------------

    @Test
    public void j42_payOrder_runsToTheSdk() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        PayActivity pay = payFromList();
        // 336 for a two-day booking, as in the list.
        assertEquals("336元", OlderTesting.text(pay, R.id.total_amount_tv));
        RecyclerView gateways = pay.findViewById(R.id.pay_gateway_rv);
        // The short list shows Alipay and WeChat; more_iv reveals all six gateways, as j44 shows.
        assertTrue(visible(gateways).toString(), visible(gateways).containsAll(Arrays.asList("支付宝支付(推荐)", "微信支付(快捷)")));
        // With no gateway tapped, Alipay is the one sent.
        pay.findViewById(R.id.submit_ll).performClick();
        OlderTesting.until("the payment request", () -> !AppTesting.server.state().list("payments:" + order.id).isEmpty());
        Map<String, Object> request = AppTesting.server.state().<Map<String, Object>>list("payments:" + order.id).get(0);
        assertEquals("alipay_app", request.get("pay_type"));
        // The request carries the full order amount.
        assertEquals(336.0, (Double) request.get("amount"), 0.001);
        // the Alipay SDK never reports the payment here: the order stays unpaid and the screen stays
        AppTesting.INSTANCE.later(1000);
        // After later(1000) the order is still unpaid and the screen still up, so nothing treated
        // a missing SDK answer as a payment.
        assertEquals("unpaid", order.status);
        assertFalse(pay.isFinishing());
        // WeChat: test code stands for the payment service, then WeChat answers the app as its SDK does
        rowWithText(gateways, "微信支付(快捷)").performClick();
        pay.findViewById(R.id.submit_ll).performClick();
        OlderTesting.quiet();
        // Index 1 is the second payment request for this order, WeChat's.
        assertEquals("wechat_app", AppTesting.server.state().<Map<String, Object>>list("payments:" + order.id).get(1).get("pay_type"));
        AppTesting.server.state().markPaid(order.id);
        // The order is marked paid before WeChat's answer reaches the app.
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // A successful answer opens the success page from the payment screen.
        PaySuccessActivity success = started(pay, PaySuccessActivity.class);
        OlderTesting.until("the amount paid", () -> "336元".equals(OlderTesting.text(success, R.id.amount)));
    }

    /** The gateway chosen stays the one paid with once "more" shows every gateway. */
    @Test
    public void j42_chosenGatewayKeptByMore() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        PayActivity pay = payFromList();
        // WeChat is picked before more_iv widens the list; the request below shows the choice
        // survived.
        rowWithText(pay.findViewById(R.id.pay_gateway_rv), "微信支付(快捷)").performClick();
        pay.findViewById(R.id.more_iv).performClick();
        pay.findViewById(R.id.submit_ll).performClick();
        OlderTesting.until("the payment request", () -> !AppTesting.server.state().list("payments:" + order.id).isEmpty());
        // The first request for this order is WeChat's, not the Alipay default.
        assertEquals("wechat_app", AppTesting.server.state().<Map<String, Object>>list("payments:" + order.id).get(0).get("pay_type"));
    }

    @Test
    public void j44_paySuccess() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        PayActivity pay = payFromList();
        pay.findViewById(R.id.more_iv).performClick();
        RecyclerView gateways = pay.findViewById(R.id.pay_gateway_rv);
        // more_iv shows all six gateways.
        OlderTesting.until("all gateways", () -> gateways.getChildCount() == 6);
        rowWithText(gateways, "京东支付(快捷)").performClick();
        pay.findViewById(R.id.submit_ll).performClick();
        OlderTesting.until("the payment request", () -> !AppTesting.server.state().list("payments:" + order.id).isEmpty());
        // test code stands for the payment service: the order is paid and the JD Pay SDK reports success to the screen
        AppTesting.server.state().markPaid(order.id);
        // onActivityResult is protected, so it is called by reflection with the codes and the
        // jdpay_Result JSON passed as the SDK's result.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(pay, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 1024),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("jdpay_Result", "{\"payStatus\":\"JDP_PAY_SUCCESS\"}")));
        // The reported success opens the success page.
        PaySuccessActivity success = started(pay, PaySuccessActivity.class);
        OlderTesting.until("the amount paid", () -> "336元".equals(OlderTesting.text(success, R.id.amount)));
        // The success page of a paid order offers the pick-up validation flow.
        assertEquals(View.VISIBLE, success.findViewById(R.id.take_car_validate_flow_btn).getVisibility());
    }

    @Test
    public void j46_rateTheApp() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        AppTesting.server.state().markPaid(order.id);
        // the success page PayActivity opens once paid; its "订单详情" opens the detail asking for a rating
        Activity from = AppTesting.INSTANCE.open(FragmentActivity.class, null).get();
        PaySuccessActivity.startActivity(from, order.id);
        PaySuccessActivity success = started(from, PaySuccessActivity.class);
        // The 订单详情 item is in the options menu.
        shadowOf(success).clickMenuItem(R.id.action_show_order_detail);
        FragmentActivity detail = started(success, ShowOrderDetailActivity_.class);
        OlderTesting.until("the rating dialog", () -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.sollera.android.activity.order.AppEvaluationDialogFragment));
        // dialog returns the last DialogFragment that shows as a dialog, which here is the rating
        // one.
        DialogFragment rate = dialog(detail);
        assertTrue(visible(rate.requireView()).containsAll(Arrays.asList("给个好评", "我要吐槽", "残忍拒绝")));
        // 我要吐槽 opens the feedback type screen, matched by its class name as a string.
        rate.requireView().findViewById(R.id.tucao).performClick();
        assertEquals("com.sollera.android.activity.personal.feedback.FeedbackTypeActivity_",
                nextIntent(detail, "com.sollera.android.activity.personal.feedback.FeedbackTypeActivity_").getComponent().getClassName());
    }

    @Test
    public void j45_evaluateOrder() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        AppTesting.server.state().markPaid(order.id);
        AppTesting.server.state().takeCar(order.id, "沪A12345", 1000, "");
        AppTesting.server.state().returnCar(order.id, 1200, "");
        // Returned orders wait for a rating on the EVALUATE tab.
        RecyclerView list = orderList(OrderActivity.OrderType.EVALUATE);
        list.getChildAt(0).findViewById(R.id.evaluate).performClick();
        Activity evaluate = started((Activity) list.getContext(), com.sollera.android.activity.order.OrderEvaluateActivity_.class);
        // webView is a private field of the rating screen, read by reflection to see what it
        // loaded.
        android.webkit.WebView web = org.robolectric.util.ReflectionHelpers.getField(evaluate, "webView");
        String url = shadowOf(web).getLastLoadedUrl();
        // The rating page comes from the app's M_STAND_URL, for this order, with the member's
        // auth_token added as a query parameter.
        assertTrue(url, url.startsWith(ApplicationReocar.M_STAND_URL + "orders/" + order.id + "/evaluate?auth_token="));
    }

    @Test
    public void j43_payOnTheBanksPage() throws Exception {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        PayActivity pay = payFromList();
        // The bank gateway opens a web page screen instead of an SDK.
        rowWithText((RecyclerView) pay.findViewById(R.id.pay_gateway_rv), "广州农商银行(网银)").performClick();
        pay.findViewById(R.id.submit_ll).performClick();
        Activity bank = started(pay, com.sollera.android.activity.order.GRCPayWebViewActivity_.class);
        android.webkit.WebView web = org.robolectric.util.ReflectionHelpers.getField(bank, "webView");
        String url = shadowOf(web).getLastLoadedUrl();
        // transaction_number is PAY followed by the order id, sent to the test server's static
        // bank page.
        assertTrue(url, url.startsWith(AppTesting.server.baseUrl() + "/static/pay/bank.html?gateway=grcbank_app&transaction_number=PAY" + order.id));
        // The amount 336 ends the URL.
        assertTrue(url.endsWith("&amount=336"));
        // the page the bank serves (a stand-in: nothing is paid there)
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(page.body().string().contains("网银支付"));
        // test code stands for the bank: the order is paid and its page reports success to the screen
        AppTesting.server.state().markPaid(order.id);
        // JSInterface is an inner class, so it is built by reflection with the bank screen as its
        // enclosing instance.
        Object bridge = org.robolectric.util.ReflectionHelpers.callConstructor(
                Class.forName("com.sollera.android.activity.order.GRCPayWebViewActivity$JSInterface"),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(com.sollera.android.activity.order.GRCPayWebViewActivity.class, bank));
        // payState(true) is the page's success callback, after which the screen opens the success
        // page.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(bridge, "payState", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        started(bank, PaySuccessActivity.class);
    }

    // ---- order detail ----------------------------------------------------------------------------------

    @Test
    public void j40_orderDetail() {
        order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        // Reads every visible text of the detail window at once.
        List<String> shown = visible(detail.getWindow().getDecorView());
        // The texts of a two-day booking: 256 rent, 80 add-on and 336 total, the renter's name
        // copied from the seeded member, 3000元 and 2000元 as on the breakdown, and 去支付 because it
        // is unpaid.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("经济型", "陆家嘴店", "336元", "张三", "3000元", "2000元", "去支付",
                "车辆租金", "256元", "增值服务", "80元")));
        // The order number is shown with an SO prefix.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("订单号：SO")));
    }

    @Test
    public void j47_orderQrCode() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        // 出示取车二维码 opens a dialog fragment that carries the QR code's URL in its arguments.
        clickText(detail, "出示取车二维码");
        DialogFragment qr = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull(qr);
        // The URL is the order's qr_code endpoint under /api/v1.
        assertTrue(qr.requireArguments().getString("ARG_URL").endsWith("/api/v1/orders/" + order.id + "/qr_code"));
    }

    @Test
    public void j48_rentalContractPdf() throws Exception {
        Activity detail = rentingDetail();
        // The rental contract entry of the menu asks a viewer to open the downloaded PDF.
        File pdf = openFromMenu(detail, R.id.view_rent_doc_tv);
        // Read as ISO-8859-1 so that each byte maps to one char and the ASCII text can be searched
        // within binary PDF content.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Vehicle Rental Contract"));
    }

    @Test
    public void j49_examinationPdf() throws Exception {
        Activity detail = rentingDetail();
        File pdf = openFromMenu(detail, R.id.view_examination_doc_tv);
        // The pick-up check document is read the same way as the contract in j48.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Pick-up check"));
    }

    @Test
    public void j50_vehicleExaminationDetail() {
        Activity detail = rentingDetail();
        // The menu's examination entry opens the check detail screen.
        menu(detail).findViewById(R.id.view_vehicle_examination_detail_tv).performClick();
        Activity exam = started(detail, com.sollera.android.activity.order.VehicleExaminationDetailActivity_.class);
        RecyclerView items = exam.findViewById(R.id.recyclerView);
        // Three rows: the plate, the mileage and the scratch, all recorded by rentingDetail's
        // takeCar.
        OlderTesting.until("the checks", () -> items.getChildCount() == 3);
        List<String> shown = visible(items);
        // 1000公里 is the take-up mileage, and the noted scratch shows as 异常.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("沪A12345", "取车-车辆信息-里程", "1000公里", "取车-外观-车况", "异常")));
    }

    @Test
    public void j51_buyAddOn() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        RecyclerView addOns = detail.findViewById(R.id.addition_services_rv);
        OlderTesting.until("the add-ons", () -> addOns.getChildCount() > 0);
        // the class's add-ons the order does not hold yet (it has 基础保障服务), each a row of its own
        List<String> names = new ArrayList<>();
        // Collects the names in row order, so the assertion below also checks their order.
        for (int i = 0; i < addOns.getChildCount(); i++) names.add(((TextView) addOns.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        // The order already holds 21, so only the class's other three add-ons are offered.
        assertEquals(Arrays.asList("优享保障服务", "儿童座椅", "免洗车服务"), names);
        rowWithText(addOns, "儿童座椅").findViewById(R.id.buy_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment dialog = dialog((FragmentActivity) detail);
        // The fee is 30 a day over the two-day lease.
        assertEquals("费用 ：30*2=60", ((TextView) dialog.requireView().findViewById(R.id.fee_tv)).getText().toString());
        dialog.requireView().findViewById(R.id.submit_tv).performClick();
        // 23 is the child seat's id, as in j32; the order object changes in place.
        OlderTesting.until("the add-on bought", () -> order.addition_ids.contains("23"));
        assertEquals(336 + 30 * 2, order.amount, 0.001);
        // 336 + 60 = 396 once the detail reloads.
        OlderTesting.until("the detail reloaded", () -> visible(detail.getWindow().getDecorView()).contains("396元"));

        // a taken order can no longer change: none is offered on it
        Activity renting = rentingDetail();
        OlderTesting.quiet();
        // quiet comes before the read, so an empty list means nothing was offered, not that it had
        // not loaded yet.
        assertTrue(visible(renting.findViewById(R.id.addition_services_rv)).isEmpty());
    }

    @Test
    public void j52_buyInsurance() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        RecyclerView insurances = detail.findViewById(R.id.insurance_recommand_rv);
        OlderTesting.until("the insurance", () -> insurances.getChildCount() > 0);
        // The first insurance row's buy button opens the purchase dialog.
        insurances.getChildAt(0).findViewById(R.id.buy_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment dialog = dialog((FragmentActivity) detail);
        ((android.widget.SeekBar) dialog.requireView().findViewById(R.id.count_sb)).setProgress(2);
        // Setting the seek bar to 2 picks two copies.
        assertEquals("2份", ((TextView) dialog.requireView().findViewById(R.id.count_tv)).getText().toString());
        AppTesting.INSTANCE.idle();
        // The cover shown follows the copy count.
        assertTrue(visible(dialog.requireView()).toString(), visible(dialog.requireView()).contains("40.0万元"));
        dialog.requireView().findViewById(R.id.submit_tv).performClick();
        OlderTesting.until("the policy", () -> !AppTesting.server.state().list("insurances:" + order.id).isEmpty());
        Map<String, Object> policy = AppTesting.server.state().<Map<String, Object>>list("insurances:" + order.id).get(0);
        // The policy stores the count as the integer 2.
        assertEquals(2, policy.get("count"));
        // 10 yuan a copy a day, 2 copies, 2 days
        assertEquals(336 + 40, order.amount, 0.001);
    }

    @Test
    public void j53_changeStore() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        // The menu's change-store entry opens the store search.
        menu(detail).findViewById(R.id.change_store_tv).performClick();
        com.sollera.android.activity.store.SearchStoreActivity search = started(detail, com.sollera.android.activity.store.SearchStoreActivity.class);
        search.operation(null); // from the map to the list
        AppTesting.INSTANCE.idle();
        RecyclerView districts = search.findViewById(R.id.district_rv);
        // Waits for the adapter to hold two districts; index 1 holds 人民广场店.
        OlderTesting.until("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getItemCount() == 2);
        districts.getChildAt(1).performClick();
        AppTesting.INSTANCE.idle();
        RecyclerView stores = search.findViewById(R.id.store_rv);
        OlderTesting.until("the stores", () -> visible(stores).contains("人民广场店"));
        rowWithText(stores, "人民广场店").performClick();
        AppTesting.INSTANCE.idle();
        // A confirmation dialog names the chosen store, and button1 is its positive button.
        assertEquals("人民广场店", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Both take and return store move to 1002, polled on the State order itself.
        OlderTesting.until("the order moved", () -> "1002".equals(order.take_store_id));
        assertEquals("1002", order.return_store_id);
        // the detail that opens is this order's, now at 人民广场店
        Activity moved = started(search, ShowOrderDetailActivity_.class);
        OlderTesting.until("the moved order", () -> "人民广场店".equals(((TextView) moved.findViewById(R.id.shop_name)).getText().toString()));
    }

    @Test
    public void j55_payDeposit() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        DialogFragment dialog = depositDialog();
        // This order's deposit is 3000.
        assertEquals("3000元", ((TextView) dialog.requireView().findViewById(R.id.amount_tv)).getText().toString());
        dialog.requireView().findViewById(R.id.alipay_tv).performClick();
        OlderTesting.until("the deposit request", () -> !AppTesting.server.state().list("auth_requests:" + order.id).isEmpty());
        Map<String, Object> request = AppTesting.server.state().<Map<String, Object>>list("auth_requests:" + order.id).get(0);
        // The Alipay deposit is filed under the order with kind alipay_app and stays pending until
        // a notice.
        assertEquals(Arrays.asList("alipay_app", 3000.0, "pending"), Arrays.asList(request.get("kind"), request.get("amount"), request.get("status")));
    }

    @Test
    public void j55_payDepositByWechat() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        DialogFragment dialog = depositDialog();
        dialog.requireView().findViewById(R.id.wechat_tv).performClick();
        // WeChat files its deposit request under the order too, before any answer arrives.
        OlderTesting.until("the deposit request", () -> !AppTesting.server.state().list("auth_requests:" + order.id).isEmpty());
        // a cancelled payment leaves the dialog up; a paid one closes it, as Alipay's does
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled answer leaves the dialog showing, so the member can try again.
        assertTrue(dialog.getDialog().isShowing());
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // A successful answer toasts 支付成功 and removes the dialog fragment.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
    }

    /** The booked order's detail, its menu's 支付押金 tapped: the deposit dialog. */
    private DialogFragment depositDialog() {
        // Opens the booked tab, on which the new unpaid order is the first row.
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        menu(detail).findViewById(R.id.pay_deposit_tv).performClick();
        // idle lets the dialog be committed before dialog looks for it.
        AppTesting.INSTANCE.idle();
        return dialog((FragmentActivity) detail);
    }

    @Test
    public void j54_changeDates() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        AppTesting.server.state().markPaid(order.id);
        // Three days from the fifth, so the lease label must read 3天 before 确定 is pressed.
        Activity times = changeDates("2027-03-05", "2027-03-08", "3天");
        OlderTesting.until("the new times", () -> "2027-03-05 10:00".equals(order.take_at));
        assertEquals("2027-03-08 10:00", order.return_at);
        // priced as a booking: 128 × 3 days and 基础保障服务 40 × 3; 336 paid, 168 to pay
        assertEquals(504, order.amount, 0.001);
        // The time screen closes itself once the change is saved.
        OlderTesting.until("the screen closed", times::isFinishing);
        // 504 − 336 = 168 is the sum still to pay.
        assertEquals("用车时间已修改为2027-03-05 10:00至2027-03-08 10:00，请支付¥168", MineTesting.INSTANCE.lastToast());
        // The paid order is found on the DEAL tab, showing the new total.
        Activity again = detailFromList(OrderActivity.OrderType.DEAL);
        assertTrue(visible(again.getWindow().getDecorView()).toString(), visible(again.getWindow().getDecorView()).contains("504元"));
    }

    /** A change that shortens a paid booking refunds the difference; a coupon of the order stays on it. */
    @Test
    public void changeDatesRefundsTheDifference() {
        // A four-day booking with add-on 21 and coupon 31 applied.
        State.Order order = AppTesting.server.state().createOrder(member, "11", "1001", "1001", "2027-03-01 10:00", "2027-03-05 10:00",
                Arrays.asList("21"), "31");
        AppTesting.server.state().markPaid(order.id);
        // paid is read before the change, because the order object changes in place.
        double paid = order.paid;
        changeDates("2027-03-01", "2027-03-03", "2天");
        OlderTesting.until("the new return", () -> "2027-03-03 10:00".equals(order.return_at));
        // 672 − 50 paid for 4 days; 2 days cost 336 − 50 (新人立减50元 kept), the other 336 goes back
        assertEquals(622, paid, 0.001);
        assertEquals(286, order.amount, 0.001);
        assertEquals(286, order.paid, 0.001);
        Map<String, Object> refund = AppTesting.server.state().<Map<String, Object>>list("refunds:" + member).get(0);
        // 622 − 286 = 336 goes back as a refund.
        assertEquals(336, (Double) refund.get("amount"), 0.001);
    }

    @Test
    public void j56_depositToEasyRent() {
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        Activity detail = detailFromList(OrderActivity.OrderType.BOOKING);
        View menu = menu(detail);
        // no deposit paid yet, none to move
        assertEquals(View.GONE, menu.findViewById(R.id.deposit_change_easyrent_tv).getVisibility());
        // The deposit has to be paid before the move to Easy Rent is offered.
        menu.findViewById(R.id.pay_deposit_tv).performClick();
        AppTesting.INSTANCE.idle();
        dialog((FragmentActivity) detail).requireView().findViewById(R.id.alipay_tv).performClick();
        OlderTesting.until("the deposit request", () -> !AppTesting.server.state().list("auth_requests:" + order.id).isEmpty());
        Map<String, Object> request = AppTesting.server.state().<Map<String, Object>>list("auth_requests:" + order.id).get(0);
        // Alipay's notice: the 3000 deposit is paid
        AppTesting.server.state().depositPaid(order.id, (String) request.get("transaction_number"));

        // The detail is reopened so that its menu reflects the deposit paid through the
        // depositPaid call above.
        Activity again = detailFromList(OrderActivity.OrderType.BOOKING);
        menu(again).findViewById(R.id.deposit_change_easyrent_tv).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment move = dialog((FragmentActivity) again);
        RecyclerView levels = move.requireView().findViewById(R.id.recyclerView);
        // Waits until the level rows have loaded.
        OlderTesting.until("the levels", () -> levels.getChildCount() == 3);
        assertTrue(visible(levels).toString(), visible(levels).containsAll(Arrays.asList("(1银卡会员)", "199元", "(2金卡会员)", "399元")));
        // Tapping the title of the 399元 row chooses 2金卡会员.
        rowWithText(levels, "399元").findViewById(R.id.title_tv).performClick();
        AppTesting.INSTANCE.idle();
        move.requireView().findViewById(R.id.submit_btn).performClick();
        // Submitting before agreeing is refused with a toast and creates no membership.
        assertEquals("请先同意《轻松租使用协议》", MineTesting.INSTANCE.lastToast());
        move.requireView().findViewById(R.id.agreement_ll).performClick();
        move.requireView().findViewById(R.id.submit_btn).performClick();
        // With the agreement ticked, submit leads on to the Easy Rent screen.
        nextIntent(again, com.sollera.android.activity.easyrent.EasyRentActivity_.class);
        Map<String, Object> membership = AppTesting.server.state().<Map<String, Object>>list("easy_rent_members").stream()
                .filter(m -> member.equals(m.get("member_id"))).findFirst().get();
        // An active v2 membership with a 399 deposit, and the deposit request records 399 as
        // transferred.
        assertEquals(Arrays.asList("v2", 399.0, "active"), Arrays.asList(membership.get("level_code"), membership.get("deposit"), membership.get("status")));
        assertEquals(399.0, request.get("transferred"));
        assertEquals("转轻松租押金成功", MineTesting.INSTANCE.lastToast());
    }

    // ---- renters -------------------------------------------------------------------------------------

    @Test
    public void j38_savedRenters() throws Exception {
        // nothing in the older app starts the list: a push or web page naming it does
        Intent intent = com.sollera.android.utils.ArgUtils.getIntent(RuntimeEnvironment.getApplication(),
                "com.sollera.android.activity.order.MemberRenterListActivity", null);
        // The list is launched from ArgUtils' intent built from the class name, the way a push
        // would start it.
        Activity list = AppTesting.INSTANCE.launch(intent);
        clickText(list, "添加租车人");
        // 添加租车人 asks the edit screen for a result, and the result is handed back by hand below.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity edit = AppTesting.INSTANCE.launch(asked);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((android.widget.Spinner) edit.findViewById(R.id.id_type_spinner)).setSelection(1);
        ((EditText) edit.findViewById(R.id.et_id_number)).setText("E12345678");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13911112222");
        // Spinner position 1 is saved as 护照.
        clickText(edit, "保存");
        // Waits for the edit screen to set its result intent.
        OlderTesting.until("the renter returned", () -> shadowOf(edit).getResultIntent() != null);
        Map<String, Object> saved = AppTesting.server.state().<Map<String, Object>>list("renters:" + member).get(0);
        assertEquals(Arrays.asList("李四", "护照", "E12345678"), Arrays.asList(saved.get("name"), saved.get("id_type"), saved.get("id_number")));
        shadowOf(list).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The list hands the new renter back to its own caller as the rentMember extra.
        assertEquals("李四", ((com.sollera.android.model.OrderConfirmRentMembersEntity.ResultEntity)
                shadowOf(list).getResultIntent().getSerializableExtra("rentMember")).getName());

        // listed on the next visit, with its ID type
        Activity again = AppTesting.INSTANCE.launch(intent);
        RecyclerView rows = again.findViewById(R.id.rv_member_renters);
        OlderTesting.until("the renter", () -> rows.getChildCount() == 1);
        // The mobile is listed masked as 139****2222.
        assertTrue(visible(rows).containsAll(Arrays.asList("李四", "护照", "139****2222")));
    }

    /** A saved renter opened for editing shows its ID number and mobile, so a new name alone can be saved. */
    @Test
    public void j38_savedRenterEdited() throws Exception {
        List<Map<String, Object>> renters = AppTesting.server.state().list("renters:" + member);
        // Copied into a HashMap because Map.of is immutable, which lets the saved entry be changed
        // in place.
        renters.add(new java.util.HashMap<>(Map.of("id", "MR900", "name", "李四", "mobile", "13911112222", "encryptMobile", "139****2222",
                "id_type", "护照", "id_number", "E12345678", "selected", false, "is_edit", true)));
        Activity list = AppTesting.INSTANCE.launch(com.sollera.android.utils.ArgUtils.getIntent(RuntimeEnvironment.getApplication(),
                "com.sollera.android.activity.order.MemberRenterListActivity", null));
        RecyclerView rows = list.findViewById(R.id.rv_member_renters);
        OlderTesting.until("the renter", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.edit_iv).performClick();
        // The edit button asks the edit screen for a result, and that intent is launched here.
        Activity edit = AppTesting.INSTANCE.launch(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("E12345678", OlderTesting.text(edit, R.id.et_id_number));
        assertEquals("13911112222", OlderTesting.text(edit, R.id.et_mobile));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李思");
        clickText(edit, "保存");
        OlderTesting.until("the renter returned", () -> shadowOf(edit).getResultIntent() != null);
        // The same map object is read back, so the save changed it in place rather than adding
        // another renter.
        Map<String, Object> saved = renters.get(0);
        assertEquals(Arrays.asList("李思", "护照", "E12345678", "13911112222"),
                Arrays.asList(saved.get("name"), saved.get("id_type"), saved.get("id_number"), saved.get("mobile")));
    }

    /** A renter's ID card number must be one; the same ID is saved once. */
    @Test
    public void renterIdChecked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.sollera.android.activity.order.EditMemberRenterActivity.class);
        // Launched with no extras, so the edit screen starts empty.
        Activity edit = AppTesting.INSTANCE.launch(intent);
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_id_number)).setText("1234");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13911113333");
        // 1234 is too short to be an ID card number.
        clickText(edit, "保存");
        // The refusal is a toast, and nothing reaches the server.
        OlderTesting.until("the refusal", () -> MineTesting.INSTANCE.lastToast().contains("身份证号格式错误"));
        assertTrue(AppTesting.server.state().list("renters:" + member).isEmpty());
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    /** The detail of a car taken at the store (its pick-up check: 1000 km, a scratch noted), opened from the 待还车 tab. */
    private Activity rentingDetail() {
        // A two-day booking, paid, then taken with 1000 km and a scratch noted.
        State.Order order = order("2027-03-01 10:00", "2027-03-03 10:00");
        AppTesting.server.state().markPaid(order.id);
        AppTesting.server.state().takeCar(order.id, "沪A12345", 1000, "左前门划痕");
        // The storage permission is granted before the detail opens, so the PDF tests that start
        // from this detail are not held up by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A taken car lists under NEED_RETURN.
        return detailFromList(OrderActivity.OrderType.NEED_RETURN);
    }

    /** The detail's "修改" menu, opened from the top bar. */
    private View menu(Activity detail) {
        // The menu is a PopupWindow held in the detail's private popupWindow field, so it is
        // fetched by reflection after the action is clicked.
        shadowOf(detail).clickMenuItem(R.id.action_change);
        android.widget.PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(detail, "popupWindow");
        // Fails here if the action did not open the menu.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps a file entry of the menu and returns the PDF the viewer is asked to open. */
    private File openFromMenu(Activity detail, int entry) {
        menu(detail).findViewById(entry).performClick();
        // An ACTION_VIEW intent has no component, so nextIntent matches it by action.
        Intent view = nextIntent(detail, Intent.ACTION_VIEW);
        assertEquals("application/pdf", view.getType());
        // The file is found in the app's PDF folder under the last path segment of the viewer's
        // URI.
        return new File(com.sollera.android.utils.FileUtils.getPdfPath() + view.getData().getLastPathSegment());
    }

    /** From the booked order's detail (待取车), 修改时间: taps the two days on the calendar and, once the lease shows, 确定. */
    private Activity changeDates(String takeDay, String returnDay, String lease) {
        // DEAL tab: the tests calling this helper have marked their order paid.
        Activity detail = detailFromList(OrderActivity.OrderType.DEAL);
        menu(detail).findViewById(R.id.change_date_tv).performClick();
        Activity times = started(detail, com.sollera.android.activity.renting.OrderTimeSelectActivity.class);
        RecyclerView days = times.findViewById(R.id.recycler_view);
        // More than 90 items shows the calendar's days have loaded.
        OlderTesting.until("the bookable days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() > 90);
        List<com.sollera.android.activity.renting.time.OrderTimeSelectSection> data =
                ((com.sollera.android.activity.renting.time.OrderTimeSelectAdapter) days.getAdapter()).getData();
        for (String day : Arrays.asList(takeDay, returnDay)) {
            // Each day is found in the adapter's data; items with a null t are skipped. The take
            // day is tapped first and the return day second, and every item for that day is
            // tapped.
            for (int i = 0; i < data.size(); i++) if (data.get(i).t != null && data.get(i).t.getDay().equals(day)) OlderRentJobsTest.row(days, i).performClick();
        }
        AppTesting.INSTANCE.idle();
        // Waits until the lease label reads the expected length before pressing 确定.
        OlderTesting.until("the lease", () -> lease.equals(OlderTesting.text(times, R.id.lease_tv)));
        times.findViewById(R.id.submit_btn).performClick();
        // The time screen is returned so the caller can wait for it to finish.
        return times;
    }

    /**
     * The order confirm as the rent form opens it: the car list (SelectCarCategoriesActivity, started as MainFragment's
     * 选车 does, for 陆家嘴店 in 上海) and a tap on 经济型's row (大众朗逸).
     */
    static OrderConfirmActivity confirm(String takeAt, String returnAt) {
        // Checked exceptions from JSON and date parsing are turned into an AssertionError, so
        // callers need no throws clause.
        try {
            // The store is built through the app's JacksonMapper; id 1001 is also the store
            // order() books at.
            Store store = JacksonMapper.getInstance().readValue("{\"id\":\"1001\",\"name\":\"陆家嘴店\",\"store_type\":\"direct\",\"city_id\":\"1\",\"city_name\":\"上海\"}", Store.class);
            // Parsed in the default time zone, the same zone as the Calendar instances below.
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            java.util.Calendar take = java.util.Calendar.getInstance(), back = java.util.Calendar.getInstance();
            take.setTime(f.parse(takeAt));
            back.setTime(f.parse(returnAt));
            // A bare FragmentActivity launches the car list.
            Activity from = AppTesting.INSTANCE.open(FragmentActivity.class, null).get();
            // City 1, 上海, with the lease length in days as State.days counts them, passed as a
            // string.
            com.sollera.android.activity.renting.SelectCarCategoriesActivity.startActivity(from,
                    new com.sollera.android.model.City().setId("1").setArea("上海"), take, back, store, String.valueOf(State.days(takeAt, returnAt)));
            Activity cars = started(from, com.sollera.android.activity.renting.SelectCarCategoriesActivity.class);
            RecyclerView list = cars.findViewById(R.id.car_categories_rv);
            // Waits until the car list shows 大众朗逸.
            OlderTesting.until("the cars", () -> visible(list).contains("大众朗逸"));
            // submit_ll on 大众朗逸's row picks the class.
            rowWithText(list, "大众朗逸").findViewById(R.id.submit_ll).performClick();
            OrderConfirmActivity confirm = started(cars, OrderConfirmActivity.class);
            // A non-empty total shows that the price has loaded.
            OlderTesting.until("the price", () -> !OlderTesting.text(confirm, R.id.total_price_tv).isEmpty());
            return confirm;
        } catch (java.io.IOException | java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses a pre-authorisation way on SelectPreAuthorization by the text of its row. */
    private void choosePreAuth(OrderConfirmActivity confirm, String row) {
        // Used by createOrder and licenceEndingBeforeReturnIsFlagged, both of which pass 暂不选择.
        confirm.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // Pops the plain started record of the same start, so it is not found again when the
        // confirm later searches for PayActivity.
        shadowOf(confirm).getNextStartedActivity();
        SelectPreAuthorizationActivity ways = AppTesting.INSTANCE.launch(asked);
        // A non-empty Zhima name shows that the ways have loaded before a row is tapped.
        OlderTesting.until("the ways", () -> !OlderTesting.text(ways, R.id.tv_zmxy_name).isEmpty());
        clickText(ways, row);
        // The way picked on the ways screen reaches the confirm only through this handed-back
        // result.
        shadowOf(confirm).receiveResult(asked, shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());
    }

    /** Submits without a deposit way (Zhima's freeze is never confirmed here) and follows to the payment screen. */
    private PayActivity createOrder(OrderConfirmActivity confirm) {
        choosePreAuth(confirm, "暂不选择");
        confirm.findViewById(R.id.create_order_btn).performClick();
        // The order is already placed by the time PayActivity is found.
        return started(confirm, PayActivity.class);
    }

    /** An order booked for the member at the counter (经济型 with 基础保障服务 at 陆家嘴店). */
    private State.Order order(String takeAt, String returnAt) {
        // Created directly in State, not through the app, with add-on 21 and no coupon; a two-day
        // lease costs 128 × 2 + 40 × 2 = 336.
        return AppTesting.server.state().createOrder(member, "11", "1001", "1001", takeAt, returnAt, Arrays.asList("21"), null);
    }

    /**
     * Counts GET /promotions/available.json lines in the server's request log, which
     * oneCouponPerOrder uses as the confirm's promotion checks.
     */
    private static long discountRequests() {
        // The log is read while holding the State's monitor, so the stream does not run while a
        // writer that also synchronizes on the State is adding to it.
        synchronized (AppTesting.server.state()) {
            return AppTesting.server.state().requestLog.stream().filter(r -> r.equals("GET /promotions/available.json")).count();
        }
    }

    /**
     * Takes the last entry of the member's orders, which the tests read right after placing an
     * order; an empty list throws.
     */
    private State.Order lastOrder() {
        List<State.Order> orders = AppTesting.server.state().ordersOf(member);
        return orders.get(orders.size() - 1);
    }

    /** The order list as the personal centre opens it on a tab, and that tab's rows once loaded. */
    private RecyclerView orderList(OrderActivity.OrderType tab) {
        // currentItem picks the tab to open, and the same enum's ordinal is used as the page's
        // position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity_.class).putExtra("currentItem", tab);
        OrderActivity orders = AppTesting.INSTANCE.launch(intent);
        RecyclerView list = page(orders, tab.ordinal());
        // Waits until at least one row shows; a tab that stays empty times out here.
        OlderTesting.until("the orders", () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Finds the tab fragment whose position argument equals position. The default -1 never matches
     * a tab, and get throws if no page for that position exists yet.
     */
    private RecyclerView page(OrderActivity orders, int position) {
        androidx.fragment.app.Fragment f = orders.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getArguments() != null && x.getArguments().getInt("position", -1) == position).findFirst().get();
        // Each tab's rows live in its fragment's mRecyclerView.
        return f.requireView().findViewById(R.id.mRecyclerView);
    }

    /** WeChat's answer to a payment, handed to the app's WXPayEntryActivity as WeChat sends it (what the SDK's handleIntent reads). */
    private static void wechatAnswers(int errCode) {
        // The answer is serialised with PayResp.toBundle, giving the extras WXPayEntryActivity
        // receives.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // content, SDK version and WeChat's package go into the message extras, and the checksum
        // extra is computed over those same three values.
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        // WXPayEntryActivity is launched with the whole message as its intent.
        AppTesting.INSTANCE.launch(WXPayEntryActivity.class, new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat)));
    }

    /**
     * Opens the booked tab and taps 去支付 on its first row.
     */
    private PayActivity payFromList() {
        RecyclerView list = orderList(OrderActivity.OrderType.BOOKING);
        list.getChildAt(0).findViewById(R.id.pay).performClick();
        PayActivity pay = started((Activity) list.getContext(), PayActivity.class);
        // Waits until the submit button shows and at least one gateway row exists, so taps land on
        // a loaded list.
        OlderTesting.until("the gateways", () -> pay.findViewById(R.id.submit_ll).getVisibility() == View.VISIBLE
                && ((RecyclerView) pay.findViewById(R.id.pay_gateway_rv)).getChildCount() > 0);
        return pay;
    }

    private Activity detailFromList(OrderActivity.OrderType tab) {
        RecyclerView list = orderList(tab);
        // Taps the first row of the tab, so the order wanted has to be first.
        list.getChildAt(0).performClick();
        Activity detail = started((Activity) list.getContext(), ShowOrderDetailActivity_.class);
        // The scroll view turns visible once the detail has loaded.
        OlderTesting.until("the detail", () -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Opens the screen of that class that from (or a screen before it) asked for, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        // The cast is unchecked because launch returns a general Activity; the class must match
        // the intent found.
        return (T) AppTesting.INSTANCE.launch(nextIntent(from, cls));
    }

    /**
     * Matches explicit intents by the class's full name.
     */
    static Intent nextIntent(Activity from, Class<?> cls) {
        return nextIntent(from, cls.getName());
    }

    /** The next screen asked for whose class (or, for an implicit intent, action) is target. */
    static Intent nextIntent(Activity from, String target) {
        // found is a one-element array so the polling lambda can set it.
        Intent[] found = {null};
        OlderTesting.until(target, () -> {
            Intent i;
            // Each poll pops started intents until one matches. Intents popped that do not match
            // are dropped, so a later search on the same screen will not see them.
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                // An intent with a component is matched by class name, and one without is matched
                // by action, as with openFromMenu's ACTION_VIEW.
                if (i.getComponent() != null ? i.getComponent().getClassName().equals(target) : target.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        // Non-null: the until wait only returns once found[0] has been set.
        return found[0];
    }

    /**
     * Taps the first view whose text starts with prefix, searching depth first from the window's
     * decor view.
     */
    static void clickText(Activity activity, String prefix) {
        View v = withText(activity.getWindow().getDecorView(), prefix);
        if (v == null) throw new AssertionError("no \"" + prefix + "\" on " + activity.getClass().getSimpleName());
        v.performClick();
        // idle runs the work queued by the tap before the caller reads the screen.
        AppTesting.INSTANCE.idle();
    }

    /**
     * Depth first, returning the first TextView whose text starts with prefix. Only that view's
     * own visibility is checked, not its parents'.
     */
    static View withText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches a row when the text equals one of its visible texts exactly, not as a prefix; a
     * missing row fails with the list's visible texts.
     */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (visible(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row with " + text + " in " + visible(list));
    }

    /** The texts of the visible text views under v, in order. */
    static List<String> visible(View v) {
        List<String> out = new ArrayList<>();
        // Any view that is not VISIBLE ends its whole subtree, so hidden rows and GONE labels add
        // nothing.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped, so a blank label takes no place in the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        // Children are read in index order, so the output runs top to bottom in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visible(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * The same as visible; used where a dialog's texts are read.
     */
    static List<String> texts(View v) {
        return visible(v);
    }

    /**
     * The last DialogFragment in the manager's list, whether or not it shows as a dialog; null if
     * there is none.
     */
    static androidx.fragment.app.Fragment dialogFragmentOf(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Searches the dialog's own window, since a dialog's views are not under the activity's decor
     * view.
     */
    static void clickText(Dialog dialog, String prefix) {
        View v = withText(dialog.getWindow().getDecorView(), prefix);
        if (v == null) throw new AssertionError("no \"" + prefix + "\" on the dialog");
        v.performClick();
        AppTesting.INSTANCE.idle();
    }

    /**
     * Only fragments that show as a dialog count, and the last one added wins; the assert fails
     * when none is found.
     */
    static DialogFragment dialog(FragmentActivity activity) {
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getShowsDialog()).reduce((a, b) -> b).orElse(null);
        assertNotNull("a dialog is shown", d);
        return d;
    }

    static String dialogMessage() {
        // The latest dialog Robolectric saw; a dismissed one returns null rather than stale text.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        // An AlertDialog keeps its text in android.R.id.message.
        TextView m = d.findViewById(android.R.id.message);
        if (m != null) return m.getText().toString();
        List<String> all = visible(d.getWindow().getDecorView());
        // Other dialogs give their second visible text, skipping the first; with fewer than two
        // texts the result is null.
        return all.size() > 1 ? all.get(1) : null;
    }
}
