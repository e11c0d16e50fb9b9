package com.sollera.android;

import static com.sollera.android.OlderTesting.text;
import static com.sollera.android.OlderTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.activity.hitchhiking.HitchhikingActivity_;
import com.sollera.android.activity.longrent.LongRentListActivity_;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.main.LoadingActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.main.MainFragment;
import com.sollera.android.activity.main.SchemeDispatcherActivity_;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J01–J31, J128–J132: the older start, home, push, renting, stores, free rides and long rent, from
 * LoadingActivity / MainActivity or as a deep link or push names a screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderRentJobsTest {
    private static final AppTesting T = AppTesting.INSTANCE;

    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    @BeforeClass
    public static void startServer() {
        T.startServer();
    }

    @AfterClass
    public static void stopServer() {
        T.stopServer();
    }

    @Before
    public void signedOut() {
        OlderTesting.signOut();
    }

    private static State state() {
        return AppTesting.server.state();
    }

    /** The older home page: MainActivity opened as LoadingActivity opens it, its rent form filled from the server. */
    static MainActivity home() {
        MainActivity main = T.launch(MainActivity.class, new Intent().putExtra(MainActivity.TYPE, 0));
        until("the recommended store", () -> text(main, R.id.take_store_tv).length() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, String tag) {
        T.idle();
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static View click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        T.idle();
        return v;
    }

    static int items(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    // ---- B.1 start, home, push ----------------------------------------------------------------

    @Test
    public void j01_firstStartShowsRulesThenPermissionsThenMain() {
        LoadingActivity loading = T.open(LoadingActivity.class, null).get();
        until("the rules dialog", () -> loading.getSupportFragmentManager().findFragmentByTag("RuleDialogFragment") != null);
        DialogFragment rules = fragment(loading, "RuleDialogFragment");
        assertEquals("用户协议与隐私政策", ((android.widget.TextView) rules.requireView().findViewById(R.id.title_tv)).getText().toString());
        assertTrue(((android.widget.TextView) rules.requireView().findViewById(R.id.content_tv)).getText().toString().contains("《隐私政策》"));

        rules.requireView().findViewById(R.id.agree_tv).performClick();
        T.idle();
        String[] asked = shadowOf(loading).getLastRequestedPermission().requestedPermissions;
        shadowOf(loading).getNextStartedActivity(); // the system's permission screen
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        loading.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // with a city kept from before, the welcome image stays 3 seconds
        until("the main screen", () -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = OlderTesting.next(loading);
        assertTrue(loading.isFinishing());

        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
        until("the first city", () -> text(main, R.id.city_tv).equals("上海市"));
    }

    @Test
    public void j07_homeFormRecommendsANearbyStoreWithDatesAndDays() {
        MainActivity main = home();
        assertEquals("上海市", text(main, R.id.city_tv));
        assertEquals("陆家嘴店", text(main, R.id.take_store_tv));
        assertEquals("2天", text(main, R.id.duration));
        assertTrue(text(main, R.id.take_hour).matches(".* \\d\\d:(00|30)"));
        assertEquals(View.GONE, main.findViewById(R.id.latestOrderCl).getVisibility());
    }

    @Test
    public void j02_deepLinkOpensMainAndTheNamedScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sollera://app/activity.longrent.LongRentListActivity"))
                .setClassName("com.sollera.android", SchemeDispatcherActivity_.class.getName());
        Activity dispatcher = T.open(SchemeDispatcherActivity_.class, link).get();
        assertTrue(dispatcher.isFinishing());
        // Android starts both, the named screen on top of the older main screen.
        Activity list = OlderTesting.next(dispatcher);
        MainActivity main = OlderTesting.next(dispatcher);
        assertEquals(LongRentListActivity_.class, list.getClass());
        until("the long-rent cars", () -> items(list, R.id.recyclerView) == 5);
        assertNotNull(main.findViewById(R.id.viewPager));
    }

    /** What JPush broadcasts to the app's receiver for a notification (its action and extras). */
    static void push(String action, String message, String extras) {
        Intent push = new Intent(action).setPackage("com.sollera.android")
                .putExtra("cn.jpush.android.ALERT", message).putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        T.idle();
    }

    @Test
    public void j03_openedPushLandsOnTheScreenItNames() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "顺风车1元起",
                "{\"notice_msg_type\":\"notification_bar\",\"android\":{\"class_name\":\"activity.hitchhiking.HitchhikingActivity\"}}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HitchhikingActivity_.class.getName(), opened.getComponent().getClassName());
        Activity rides = T.launch(opened);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
    }

    @Test
    public void j04_pushedNoticeShowsOnMainAndOpensItsPage() {
        MainActivity main = home();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "春节期间门店营业时间调整",
                "{\"notice_msg_type\":\"notification_bar\",\"android\":{\"class_name\":\"" + AppTesting.server.baseUrl() + "/static/pages/spring.html\"}}");
        DialogFragment notice = fragment(main, "PublicInfoDialog");
        assertEquals("春节期间门店营业时间调整", ((TextView) notice.requireView().findViewById(R.id.message)).getText().toString());
        notice.requireView().findViewById(R.id.submit).performClick();
        T.idle();
        Activity page = OlderTesting.next(main);
        assertEquals(ADWebViewActivity.class, page.getClass());
        assertNull(fragment(main, "PublicInfoDialog"));
    }

    // ---- B.17 free rides ------------------------------------------------------------------------

    @Test
    public void j128_freeRidesFilteredByPickUpCity() {
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        click(rides, R.id.take_city_fl);
        Activity cities = OlderTesting.next(rides);
        until("the cities", () -> cityRow(cities, "北京市") != null);
        cityRow(cities, "北京市").performClick();
        T.idle();
        until("Beijing's rides", () -> items(rides, R.id.mRecyclerView) == 1 && text(rides, R.id.take_city_tv).equals("北京市"));
    }

    @Test
    public void j130_rideDetailWithItsPickUpStoreAndTerms() {
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        RecyclerView list = rides.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        T.idle();
        Activity detail = OlderTesting.next(rides);
        until("the ride", () -> text(detail, R.id.take_store_tv).equals("陆家嘴店"));
        assertEquals("上海市", text(detail, R.id.take_city_tv));
        assertEquals("北京市", text(detail, R.id.return_city_tv));
        assertEquals("国贸店", text(detail, R.id.return_store_tv));
        assertEquals("限租3天", text(detail, R.id.rentingData));
        assertEquals("¥1", text(detail, R.id.rent_tv));
    }

    /** The row of a city in SelectCityActivity's list. */
    static View cityRow(Activity cities, String name) {
        android.widget.ListView list = cities.findViewById(R.id.listView);
        if (list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.sollera.android.model.City c = (com.sollera.android.model.City) list.getAdapter().getItem(i);
            if (name.equals(c.getArea()) && c.getId() != null) {
                View row = list.getAdapter().getView(i, null, list);
                return row.findViewById(R.id.parent_ll);
            }
        }
        return null;
    }

    // ---- B.18 long rent -------------------------------------------------------------------------

    @Test
    public void j131_longRentOffersAndTheirPackages() {
        MainActivity main = home();
        click(main, R.id.longRentFl);
        Activity list = OlderTesting.next(main);
        until("the long-rent cars", () -> items(list, R.id.recyclerView) == 5);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // 经济型 at 128 a day: the month package at 80% is 102 a day, 3060 for 30 days
        assertEquals("102", ((TextView) row.findViewById(R.id.day_price_tv)).getText().toString());
        assertEquals("3060", ((TextView) row.findViewById(R.id.sum_price_tv)).getText().toString());
        row.findViewById(R.id.more_price_tv).performClick();
        assertNotNull(fragment((FragmentActivity) list, "LongRentPackageDialog"));
    }

    /** An order of the member's own, from the server's state (as the order area books it). */
    static State.Order order(String memberId, String takeAt, String returnAt) {
        return state().createOrder(memberId, "11", "1001", "1001", takeAt, returnAt, null, null);
    }

    static String at(int hoursFromNow) {
        return state().now().plusHours(hoursFromNow).withMinute(0).format(State.MINUTE);
    }

    @Test
    public void j05_returnReminderOffersToExtend() {
        String member = OlderTesting.signIn("13800138000");
        State.Order o = order(member, at(-30), at(3));
        state().markPaid(o.id);
        state().takeCar(o.id, "沪A55555", 1200, "");
        MainActivity main = home();
        until("the reminder", () -> main.getSupportFragmentManager().findFragmentByTag("approchingOrderDialog") != null);
        DialogFragment reminder = fragment(main, "approchingOrderDialog");
        View v = reminder.requireView();
        assertEquals("张三,您的还车时间马上到了", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals("陆家嘴店", ((TextView) v.findViewById(R.id.storeName)).getText().toString());
        assertEquals(o.id, ((TextView) v.findViewById(R.id.orderNo)).getText().toString());
        assertEquals("2天", ((TextView) v.findViewById(R.id.rentingData)).getText().toString());
        v.findViewById(R.id.ok).performClick();
        T.idle();
        Intent relet = shadowOf(main).getNextStartedActivity();
        assertEquals(ReletDetailActivity.class.getName(), relet.getComponent().getClassName());
        assertEquals(o.id, relet.getStringExtra("ARG_ID"));
    }

    @Test
    public void j05_takenCarIsNotRemindedAgain() {
        String member = OlderTesting.signIn("13800138000");
        State.Order o = order(member, at(5), at(53));
        state().markPaid(o.id);
        MainActivity main = home();
        until("the reminder", () -> main.getSupportFragmentManager().findFragmentByTag("approchingOrderDialog") != null);
        DialogFragment reminder = fragment(main, "approchingOrderDialog");
        assertEquals("已取车,不再提示", ((TextView) reminder.requireView().findViewById(R.id.cancel)).getText().toString());
        reminder.requireView().findViewById(R.id.cancel).performClick();
        until("the reminder closed", () -> fragment(main, "approchingOrderDialog") == null);
        synchronized (state()) {
            assertTrue(state().<java.util.Map<String, Object>>list("approaching_unremind").stream().anyMatch(u -> o.id.equals(u.get("order_id"))));
        }
        MainActivity again = T.launch(MainActivity.class, null);
        T.settle();
        until("the home form", () -> text(again, R.id.take_store_tv).length() > 0);
        assertNull(fragment(again, "approchingOrderDialog"));
    }

    @Test
    public void j08_latestOrderTipLeadsToPayment() {
        String member = OlderTesting.signIn("13800138000");
        State.Order o = order(member, at(26), at(74));
        MainActivity main = home();
        until("the tip", () -> main.findViewById(R.id.latestOrderCl).getVisibility() == View.VISIBLE);
        assertEquals("您有一笔订单待支付，请尽快完成支付", text(main, R.id.latestOrderDescTv));
        assertEquals("陆家嘴店 " + o.take_at, text(main, R.id.latestOrderStoreAndTimeTv));
        assertEquals("去支付", text(main, R.id.latestOrderBtn));
        click(main, R.id.latestOrderBtn);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.id, pay.getStringExtra(PayActivity.ORDER_ID));
    }
}
