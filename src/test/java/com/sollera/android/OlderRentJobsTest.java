/*
 * Runs the app's older screens under Robolectric against a local HTTP test server, one user
 * journey per test. The journeys cover first start and permissions, the home rent form, deep links
 * and push notices, free rides, store pickers and maps, the car list with promotions and Easy Rent
 * prices, and long-rent requests. The server starts once for the whole class. Tests read and edit
 * its State directly to set up orders, members, promotions and base values, holding a lock on that
 * state while they do. Each test starts signed out, with the app's cached city, store, location
 * and consent cleared. It then opens a screen, taps views and follows each activity the tap
 * starts, using the static helpers further down the class.
 */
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
import com.sollera.android.activity.main.ShareDialogFragment_;
import com.sollera.android.activity.order.OrderConfirmActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.android.activity.renting.OrderDetailActivity_;
import com.sollera.android.activity.renting.time.OrderTimeSelectAdapter;
import com.sollera.android.activity.renting.time.OrderTimeSelectSection;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.db.snappydb.dao.StoreDao_;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.standin.State;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * J01–J31, J128–J132: the older start, home, push, renting, stores, free rides and long rent, from
 * LoadingActivity / MainActivity or as a deep link or push names a screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderRentJobsTest {
    /**
     * The shared AppTesting instance used to open, launch and idle screens. Inside fragment(),
     * whose type parameter is also named T, the call T.idle() still means this field, because Java
     * reads a simple name in front of a dot as a variable before it tries it as a type.
     */
    private static final AppTesting T = AppTesting.INSTANCE;

    @Rule
    public AppTesting.Fresh fresh = new AppTesting.Fresh();

    @BeforeClass
    public static void startServer() {
        // The server is started once for the class, not once per test. Any State change a test
        // makes stays for the tests that run after it, so the tests that change shared lists or
        // base values undo the change in a finally block.
        T.startServer();
    }

    @AfterClass
    public static void stopServer() {
        T.stopServer();
    }

    @Before
    public void signedOut() {
        // Signs out first, because each test chooses its own member with signIn or stays a guest.
        OlderTesting.signOut();
        // the older cache is an app-wide singleton: start with no city or store chosen, as a fresh install
        BaseService base = BaseService_.getInstance_(RuntimeEnvironment.getApplication());
        base.removeDataFromCache(CityDao_.getInstance_(RuntimeEnvironment.getApplication()));
        base.removeDataFromCache(StoreDao_.getInstance_(RuntimeEnvironment.getApplication()));
        // Without the cleared REMIND_CHANGE_CITY value, a test could skip or repeat the
        // city-switch dialog that j10 expects.
        base.removeDataFromCache(PreferenceDao_.getInstance_(RuntimeEnvironment.getApplication()), PreferenceDao.REMIND_CHANGE_CITY);
        // Clearing IS_AGREE_RULE is why LoadingActivity shows the rules dialog again in j01.
        base.removeDataFromCache(PreferenceDao_.getInstance_(RuntimeEnvironment.getApplication()), PreferenceDao.IS_AGREE_RULE);
        // The saved latitude and longitude are removed from the raw cache by key, not through a
        // DAO, so no earlier position can steer the nearby-store choice.
        base.cache.remove(PreferenceDao.LAT);
        base.cache.remove(PreferenceDao.LNG);
        // With no last known location, the tests that need a position (j10 in Beijing, j27 on the
        // map in Shanghai) must set one themselves before opening home.
        LocationClient.setLastKnownLocation(null);
    }

    /** Signs in as the older sign-in screens do, once the older app keeps the member (its cache writes in the background). */
    static String signIn(String mobile) {
        // OlderTesting.signIn returns the member's id. The wait on LoginService.isLogin is there
        // because the older app stores the login in its cache in the background, and screens
        // opened too early would still treat the user as a guest.
        String member = OlderTesting.signIn(mobile);
        until("the member kept", () -> LoginService_.getInstance_(RuntimeEnvironment.getApplication()).isLogin());
        return member;
    }

    private static State state() {
        // The live State of the running server. Tests both read it (request log, stored lists) and
        // change it (orders, base values), which is why the blocks that edit or iterate its lists
        // lock it.
        return AppTesting.server.state();
    }

    /** The older home page: MainActivity opened as LoadingActivity opens it, its rent form filled from the server. */
    static MainActivity home() {
        return homeScreen().get();
    }

    static ActivityController<MainActivity> homeScreen() {
        // The intent carries TYPE 0, the same extra LoadingActivity gives when it opens the home
        // tab. settings() passes 1 to land on the personal tab instead.
        ActivityController<MainActivity> main = T.open(MainActivity.class, new Intent().putExtra(MainActivity.TYPE, 0));
        // The take-store text is only non-empty once the server has answered with a recommended
        // store, so returning earlier would hand tests a form still waiting for data.
        until("the recommended store", () -> text(main.get(), R.id.take_store_tv).length() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, String tag) {
        // Idling first lets pending fragment transactions and posted work finish, so a dialog
        // shown just before this call can already be found. The cast is unchecked: a wrong type
        // parameter only fails where the caller uses the result, and a missing tag returns null.
        T.idle();
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static View click(Activity a, int id) {
        // findViewById returns null for an id that is not in the layout, and the next line then
        // throws.
        View v = a.findViewById(id);
        // performClick returns true only when a click listener handled the tap, so a view with no
        // listener fails the test right here instead of later.
        assertTrue(v.performClick());
        T.idle();
        return v;
    }

    /** Taps the view and opens the screen it starts. */
    static <A extends Activity> A open(Activity from, int id) {
        // The tap must start an activity. OlderTesting.next then takes the started intent from the
        // screen the tap was made on.
        click(from, id);
        return OlderTesting.next(from);
    }

    /** Taps a city in SelectCityActivity once the list holds it. */
    static void pickCity(Activity cities, String name) {
        // The list fills only after the cities arrive from the server, so the condition waits
        // until a row for the name exists.
        until("the cities", () -> cityRow(cities, name) != null);
        // cityRow is called a second time here and builds a fresh row view from the adapter. The
        // click goes to that new view's parent_ll, not to a row already on screen.
        cityRow(cities, name).performClick();
        T.idle();
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView rv, int position) {
        // The list is measured 1080 px wide (exactly) with unconstrained height, then laid out at
        // least 4000 px tall. Rows far down the list therefore get view holders too. For example,
        // 20 rows of 150 px need 3000 px, which fits.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 4000));
        // findViewHolderForAdapterPosition returns null for any position the layout did not bind.
        // Such a position, including -1, throws here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int items(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A list with no adapter yet counts as 0 items, so conditions such as items(...) == 2 stay
        // false until the screen sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    // ---- start, home, push --------------------------------------------------------------------

    @Test
    public void j01_firstStartShowsRulesThenPermissionsThenMain() {
        // LoadingActivity opened with no intent, as a fresh launch. The cleared IS_AGREE_RULE
        // makes it show the rules dialog first.
        LoadingActivity loading = T.open(LoadingActivity.class, null).get();
        until("the rules dialog", () -> loading.getSupportFragmentManager().findFragmentByTag("RuleDialogFragment") != null);
        DialogFragment rules = fragment(loading, "RuleDialogFragment");
        assertEquals("用户协议与隐私政策", ((android.widget.TextView) rules.requireView().findViewById(R.id.title_tv)).getText().toString());
        assertTrue(((android.widget.TextView) rules.requireView().findViewById(R.id.content_tv)).getText().toString().contains("《隐私政策》"));

        rules.requireView().findViewById(R.id.agree_tv).performClick();
        T.idle();
        // Agreeing to the rules triggers the permission request. The names it asked for are kept
        // so they can be granted and passed back as the request's result.
        String[] asked = shadowOf(loading).getLastRequestedPermission().requestedPermissions;
        // Takes the system permission screen off the started-activity queue, so the next started
        // activity read below is MainActivity.
        shadowOf(loading).getNextStartedActivity(); // the system's permission screen
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The result is sent with request code 1 and three grant values. This matches three
        // requested permissions, with WRITE_EXTERNAL_STORAGE first. Granting all of them lets the
        // start go on to MainActivity and finish LoadingActivity.
        loading.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        MainActivity main = OlderTesting.next(loading);
        assertTrue(loading.isFinishing());

        ViewPager pager = main.findViewById(R.id.viewPager);
        // The home pager has two pages, home and personal, and opens on page 0.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
        // With no location and no cached city, the first city the home form shows is 上海市.
        until("the first city", () -> text(main, R.id.city_tv).equals("上海市"));

        // the next start waits on the cached city's welcome picture, which opens its page
        LoadingActivity again = T.open(LoadingActivity.class, null).get();
        // On this second start the rules were already agreed, so the same permission result is
        // sent straight away. The screen then shows the cached city's welcome picture, and tapping
        // it opens that picture's page.
        again.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        com.facebook.drawee.view.SimpleDraweeView picture = again.findViewById(R.id.simpleDraweeView);
        until("the welcome picture", () -> picture.getController() != null);
        assertTrue(picture.performClick());
        // The page opens in ADWebViewActivity, and its ARG_URL extra points at the test server's
        // own base URL.
        Intent page = OlderOrderJobsTest.nextIntent(again, ADWebViewActivity.class);
        assertEquals(AppTesting.server.baseUrl() + "/static/pages/new.html", page.getStringExtra("ARG_URL"));
    }

    @Test
    public void j01_storageGrantedInTheAppSettingsGoesOn() {
        ActivityController<LoadingActivity> screen = T.open(LoadingActivity.class, null);
        LoadingActivity loading = screen.get();
        until("the rules dialog", () -> loading.getSupportFragmentManager().findFragmentByTag("RuleDialogFragment") != null);
        DialogFragment rules = fragment(loading, "RuleDialogFragment");
        rules.requireView().findViewById(R.id.agree_tv).performClick();
        T.idle();
        String[] asked = shadowOf(loading).getLastRequestedPermission().requestedPermissions;
        // storage refused for good: the dialog sends the member to the app's settings
        loading.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // granted there and back on the splash: storage is asked again, and the start goes on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The permissions are granted while the screen is away. The splash then goes through stop
        // and restart, so its resume checks the permissions again.
        screen.pause().stop().restart().start().resume();
        String[] again = shadowOf(loading).getLastRequestedPermission().requestedPermissions;
        // After the restart only the one permission still missing (storage) is requested. Granting
        // it finishes LoadingActivity.
        assertEquals(1, again.length);
        loading.onRequestPermissionsResult(1, again, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(loading.isFinishing());
    }

    @Test
    public void j07_homeFormRecommendsANearbyStoreWithDatesAndDays() {
        MainActivity main = home();
        assertEquals("上海市", text(main, R.id.city_tv));
        assertEquals("陆家嘴店", text(main, R.id.take_store_tv));
        assertEquals("2天", text(main, R.id.duration));
        // The take time shows only whole or half hours: text ending in a space, two digits, a
        // colon, then 00 or 30.
        assertTrue(text(main, R.id.take_hour).matches(".* \\d\\d:(00|30)"));
        // A guest has no orders, so the latest-order tip stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.latestOrderCl).getVisibility());
    }

    @Test
    public void j07_homeShowsTheActivitiesAndOpensOne() {
        MainActivity main = home();
        // The activities section counts as shown only when its list holds exactly one entry from
        // the server.
        until("the activities", () -> items(main, R.id.activities_section_rv) == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.activities_section_ll).getVisibility());
        row(main.findViewById(R.id.activities_section_rv), 0).performClick();
        Intent page = OlderOrderJobsTest.nextIntent(main, ADWebViewActivity.class);
        assertEquals(AppTesting.server.baseUrl() + "/static/pages/weekend.html", page.getStringExtra("ARG_URL"));
    }

    @Test
    public void j02_deepLinkOpensMainAndTheNamedScreen() {
        // The link's path names the screen's class relative to the app package. It is aimed at the
        // dispatcher by an explicit class name, so no intent resolution is involved.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sollera://app/activity.longrent.LongRentListActivity"))
                .setClassName("com.sollera.android", SchemeDispatcherActivity_.class.getName());
        Activity dispatcher = T.open(SchemeDispatcherActivity_.class, link).get();
        // The dispatcher finishes itself once it has started the screens.
        assertTrue(dispatcher.isFinishing());
        // Android starts both, the named screen on top of the older main screen.
        Activity list = OlderTesting.next(dispatcher);
        MainActivity main = OlderTesting.next(dispatcher);
        assertEquals(LongRentListActivity_.class, list.getClass());
        // Five long-rent cars show once the list loads from the server, the same count j131
        // reaches from home.
        until("the long-rent cars", () -> items(list, R.id.recyclerView) == 5);
        assertNotNull(main.findViewById(R.id.viewPager));
    }

    @Test
    public void j02_deepLinkOpensAPageWhoseAddressHasAQuery() {
        String address = AppTesting.server.baseUrl() + "/static/pages/spring.html?from=app&city=310100";
        // The page address is encoded as a single value. Its own query string (from and city) then
        // stays inside ARG_URL and is not split into separate parameters of the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sollera://app/activity.main.ADWebViewActivity?ARG_URL=" + Uri.encode(address)))
                .setClassName("com.sollera.android", SchemeDispatcherActivity_.class.getName());
        Activity page = OlderTesting.next(T.open(SchemeDispatcherActivity_.class, link).get());
        android.view.ViewGroup web = page.findViewById(R.id.container);
        while (!(web instanceof android.webkit.WebView)) web = (android.view.ViewGroup) web.getChildAt(0);
        // The loaded address must equal the original one exactly, query included, which shows the
        // link's encoding was undone only once.
        assertEquals(address, shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
    }

    /** What JPush broadcasts to the app's receiver for a notification (its action and extras). */
    static void push(String action, String message, String extras) {
        // The broadcast is limited to the app's own package. It carries the notification text, the
        // JSON extras naming the target and a notification id of 7, as extras under JPush's names.
        Intent push = new Intent(action).setPackage("com.sollera.android")
                .putExtra("cn.jpush.android.ALERT", message).putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        // The broadcast goes through the application, so the app's receivers registered for that
        // action handle it.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Idling delivers the broadcast and runs whatever it starts or shows before the caller
        // checks the result.
        T.idle();
    }

    @Test
    public void j03_openedPushLandsOnTheScreenItNames() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "顺风车1元起",
                "{\"notice_msg_type\":\"notification_bar\",\"android\":{\"class_name\":\"activity.hitchhiking.HitchhikingActivity\"}}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HitchhikingActivity_.class.getName(), opened.getComponent().getClassName());
        // The started intent is launched so the target screen can be checked to load its two open
        // rides.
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
        // Once its button is pressed, the notice dialog is gone from the fragment manager.
        assertNull(fragment(main, "PublicInfoDialog"));
    }

    // ---- free rides -----------------------------------------------------------------------------

    @Test
    public void j128_freeRidesFilteredByPickUpCity() {
        // The ride list is opened directly, with no intent extras and no member signed in.
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        // Two rides are open overall. Choosing Beijing as the pick-up city below leaves one.
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        Activity cities = open(rides, R.id.take_city_fl);
        pickCity(cities, "北京市");
        // The condition needs both the filtered count and the city label, because one can update
        // before the other.
        until("Beijing's rides", () -> items(rides, R.id.mRecyclerView) == 1 && text(rides, R.id.take_city_tv).equals("北京市"));
    }

    @Test
    public void j130_rideDetailWithItsPickUpStoreAndTerms() {
        // A member with an ID number on file, so booking goes on to the ride's web order page,
        // unlike j130_withoutAnIdNumber below.
        signIn("13800138000");
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        Activity detail = shanghaiToBeijing(rides);
        assertEquals("上海市", text(detail, R.id.take_city_tv));
        assertEquals("北京市", text(detail, R.id.return_city_tv));
        assertEquals("国贸店", text(detail, R.id.return_store_tv));
        // The ride's lease limit is 3 days and its rent is ¥1.
        assertEquals("限租3天", text(detail, R.id.rentingData));
        assertEquals("¥1", text(detail, R.id.rent_tv));
        // another pick-up day, two days on: the return follows at the lease limit
        Activity picker = open(detail, R.id.take_time_ll);
        until("the days", () -> !OlderServiceJobsTest.grids(picker.getWindow().getDecorView()).isEmpty());
        // A pick-up day two days from today is chosen, later than the ride's own start day.
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(2);
        OlderServiceJobsTest.tapDay(picker, day);
        T.idle();
        click(picker, R.id.submit);
        assertTrue(picker.isFinishing());
        java.time.format.DateTimeFormatter md = java.time.format.DateTimeFormatter.ofPattern("MM-dd");
        assertEquals(day.format(md), text(detail, R.id.expectedTakeAt1));
        // The return moves with the pick-up by the 3-day limit. For example, a pick-up on 05-12
        // gives a return on 05-15, both in MM-dd form.
        assertEquals(day.plusDays(3).format(md), text(detail, R.id.expectedReturnAt1));
        // 立即预订: the member's ID number is checked on the server, then the web order page of the ride
        detail.findViewById(R.id.submit).performClick();
        until("the ride's order page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity confirm = OlderTesting.next(detail);
        String url = shadowOf((android.webkit.WebView) confirm.findViewById(R.id.webView)).getLastLoadedUrl();
        // The order page URL must name the ride (701), the pick-up city and store, the return
        // store, the chosen start day and the car class 12.
        assertTrue(url, url.contains("book_car/order_confirm_free_ride?") && url.contains("&free_id=701&cityId=1&shopId=1001&shopIdReturn=2001&startTime=" + day) && url.contains("&carTypes=12"));
    }

    @Test
    public void j130_aRideFromHalfPastIsTakenAtItsOwnTime() {
        // The first free ride in the server state is changed in place. Its begin_at is saved first
        // so the finally block can restore it for the later tests.
        com.google.gson.JsonObject ride = state().<com.google.gson.JsonObject>list("free_rides").get(0);
        String begin = ride.get("begin_at").getAsString();
        synchronized (state()) {
            // The ride now starts at 10:30 tomorrow, a half-hour time, to check that the picker
            // keeps that exact time and does not round it to a whole hour.
            ride.addProperty("begin_at", java.time.LocalDate.now().plusDays(1) + " 10:30");
        }
        try {
            Activity rides = T.launch(HitchhikingActivity_.class, null);
            until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
            Activity detail = shanghaiToBeijing(rides);
            // the picker's own day and time, confirmed as offered
            Activity picker = open(detail, R.id.take_time_ll);
            until("the days", () -> !OlderServiceJobsTest.grids(picker.getWindow().getDecorView()).isEmpty());
            // Confirming the picker without tapping a day keeps the default it offers, which is
            // the ride's own start.
            click(picker, R.id.submit);
            assertTrue(picker.isFinishing());
            // The take label must end with the ride's own 10:30.
            assertTrue(text(detail, R.id.expectedTakeAt2).endsWith(" 10:30"));
        } finally {
            synchronized (state()) {
                ride.addProperty("begin_at", begin);
            }
        }
    }

    @Test
    public void j130_withoutAnIdNumberTheMemberIsSentToRealNameAuth() {
        // A member with no ID number on file. The server's check refuses the booking and the app
        // sends them to real-name verification.
        signIn("13900139130");
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        Activity detail = shanghaiToBeijing(rides);
        detail.findViewById(R.id.submit).performClick();
        until("the next screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("证件号码未填写，请先进行实名认证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // started() waits for the next screen, because it starts only after the server's answer
        // arrives.
        assertEquals(com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity.class.getName(), started(detail));
    }

    /** The first ride of the list (Shanghai → Beijing), opened. */
    static Activity shanghaiToBeijing(Activity rides) {
        // Row 0 is the Shanghai to Beijing ride. The detail screen counts as ready once its take
        // store, 陆家嘴店, is filled in.
        row(rides.findViewById(R.id.mRecyclerView), 0).performClick();
        T.idle();
        Activity detail = OlderTesting.next(rides);
        until("the ride", () -> text(detail, R.id.take_store_tv).equals("陆家嘴店"));
        return detail;
    }

    @Test
    public void j24_pickTheReturnStoreOfARide() {
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        until("the open free rides", () -> items(rides, R.id.mRecyclerView) == 2);
        Activity detail = shanghaiToBeijing(rides);
        Activity stores = open(detail, R.id.return_store_tv);
        // The return-store picker has two lists side by side: Beijing's districts on the left and
        // the selected district's stores on the right.
        android.widget.ListView districts = stores.findViewById(R.id.title_lv), list = stores.findViewById(R.id.content_lv);
        assertEquals(2, districts.getAdapter().getCount());
        // Selects the second district, which holds a single store.
        districts.performItemClick(null, 1, 1);
        assertEquals(1, list.getAdapter().getCount());
        // The store row is built with the adapter's getView and passed to the click. Picking it
        // finishes the picker and sets the ride's return store to 中关村店.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        T.idle();
        assertTrue(stores.isFinishing());
        assertEquals("中关村店", text(detail, R.id.return_store_tv));
    }

    /** The row of a city in SelectCityActivity's list. */
    static View cityRow(Activity cities, String name) {
        // Reads the adapter data, not rows on screen, so a city can be found even when its row is
        // scrolled out of view.
        android.widget.ListView list = cities.findViewById(R.id.listView);
        // Returns null while the city list has no adapter. pickCity waits on exactly this.
        if (list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.sollera.android.model.City c = (com.sollera.android.model.City) list.getAdapter().getItem(i);
            // Entries without an id are skipped, so only a selectable city with the given area
            // name matches.
            if (name.equals(c.getArea()) && c.getId() != null) {
                // The row is inflated fresh with no view to recycle, and its parent_ll is what
                // gets tapped.
                View row = list.getAdapter().getView(i, null, list);
                return row.findViewById(R.id.parent_ll);
            }
        }
        return null;
    }

    // ---- long rent ------------------------------------------------------------------------------

    @Test
    public void j131_longRentOffersAndTheirPackages() {
        MainActivity main = home();
        Activity list = open(main, R.id.longRentFl);
        // The long-rent list loads five cars. Row 0 is the economy class, whose daily price is
        // 128.
        until("the long-rent cars", () -> items(list, R.id.recyclerView) == 5);
        View row = row(list.findViewById(R.id.recyclerView), 0);
        // 经济型 at 128 a day: the month package at 80% is 102 a day, 3060 for 30 days
        assertEquals("102", ((TextView) row.findViewById(R.id.day_price_tv)).getText().toString());
        assertEquals("3060", ((TextView) row.findViewById(R.id.sum_price_tv)).getText().toString());
        row.findViewById(R.id.more_price_tv).performClick();
        // The packages dialog opens from "more prices" and lists two packages: month and quarter.
        DialogFragment packages = fragment((FragmentActivity) list, "LongRentPackageDialog");
        RecyclerView rows = packages.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // the quarter package at 70%: 90 a day, 8100 in all, 38 a day saved
        View quarter = row(rows, 1);
        assertEquals("季租", ((TextView) quarter.findViewById(R.id.package_name_tv)).getText().toString());
        assertEquals("90元", ((TextView) quarter.findViewById(R.id.day_price_tv)).getText().toString());
        assertEquals("省3420元", ((TextView) quarter.findViewById(R.id.save_money_tv)).getText().toString());
        assertEquals("￥8100起", ((TextView) quarter.findViewById(R.id.sum_price_tv)).getText().toString());
    }

    /** An order of the member's own, from the server's state (as the order area books it). */
    static State.Order order(String memberId, String takeAt, String returnAt) {
        // Creates an order for car class 11 at store 1001, taken and returned there. The last two
        // arguments are passed as null.
        return state().createOrder(memberId, "11", "1001", "1001", takeAt, returnAt, null, null);
    }

    static String at(int hoursFromNow) {
        // A time the given number of hours from the server's now, with the minute set to 0, in
        // State.MINUTE form. For example, with now at 14:25, at(3) gives 17:00 and at(-30) gives
        // 08:00 the day before yesterday.
        return state().now().plusHours(hoursFromNow).withMinute(0).format(State.MINUTE);
    }

    @Test
    public void j05_returnReminderOffersToExtend() {
        String member = signIn("13900139051");
        // Taken 30 hours ago and due back in 3 hours. The 33-hour span is what the reminder shows
        // as 2天.
        State.Order o = order(member, at(-30), at(3));
        state().markPaid(o.id);
        // Marked paid and then taken with a plate number and a mileage value, so the order is in
        // its return phase and home shows the return reminder.
        state().takeCar(o.id, "沪A55555", 1200, "");
        MainActivity main = home();
        until("the reminder", () -> main.getSupportFragmentManager().findFragmentByTag("approchingOrderDialog") != null);
        DialogFragment reminder = fragment(main, "approchingOrderDialog");
        View v = reminder.requireView();
        assertEquals("您的还车时间马上到了", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals("陆家嘴店", ((TextView) v.findViewById(R.id.storeName)).getText().toString());
        assertEquals(o.id, ((TextView) v.findViewById(R.id.orderNo)).getText().toString());
        assertEquals("2天", ((TextView) v.findViewById(R.id.rentingData)).getText().toString());
        v.findViewById(R.id.ok).performClick();
        T.idle();
        // The reminder's OK opens ReletDetailActivity for the extension, with the order id in
        // ARG_ID.
        Intent relet = shadowOf(main).getNextStartedActivity();
        assertEquals(ReletDetailActivity.class.getName(), relet.getComponent().getClassName());
        assertEquals(o.id, relet.getStringExtra("ARG_ID"));
    }

    @Test
    public void j05_takenCarIsNotRemindedAgain() {
        String member = signIn("13900139052");
        // Paid but not yet taken, with pick-up in 5 hours. The reminder this time is about taking
        // the car.
        State.Order o = order(member, at(5), at(53));
        state().markPaid(o.id);
        MainActivity main = home();
        until("the reminder", () -> main.getSupportFragmentManager().findFragmentByTag("approchingOrderDialog") != null);
        DialogFragment reminder = fragment(main, "approchingOrderDialog");
        assertEquals("已取车,不再提示", ((TextView) reminder.requireView().findViewById(R.id.cancel)).getText().toString());
        reminder.requireView().findViewById(R.id.cancel).performClick();
        // The cancel button ("已取车,不再提示") closes the dialog and records the order on the server.
        // The next check looks for it in approaching_unremind.
        until("the reminder closed", () -> fragment(main, "approchingOrderDialog") == null);
        // The server's list is read under the state lock, because the app's request may still be
        // updating it.
        synchronized (state()) {
            assertTrue(state().<java.util.Map<String, Object>>list("approaching_unremind").stream().anyMatch(u -> o.id.equals(u.get("order_id"))));
        }
        // A second home screen opened for the same member must not show the reminder again.
        MainActivity again = T.launch(MainActivity.class, null);
        T.settle();
        until("the home form", () -> text(again, R.id.take_store_tv).length() > 0);
        assertNull(fragment(again, "approchingOrderDialog"));
    }

    @Test
    public void j08_latestOrderTipLeadsToPayment() {
        String member = signIn("13900139053");
        // Unpaid, with pick-up in 26 hours. The home tip asks for payment, and its button starts
        // PayActivity with the order id.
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

    // ---- renting, stores ------------------------------------------------------------------------

    @Test
    public void j15_pickAnotherCityAndItsStoreIsRecommended() {
        MainActivity main = home();
        // The city label opens the city picker, and choosing Beijing both closes the picker and
        // changes the recommended store.
        Activity cities = open(main, R.id.city_tv);
        pickCity(cities, "北京市");
        assertTrue(cities.isFinishing());
        until("Beijing's store", () -> text(main, R.id.take_store_tv).equals("国贸店"));
        assertEquals("北京市", text(main, R.id.city_tv));
    }

    /** The store list of the rent form's store picker, at Shanghai's second district (黄浦区). */
    static FragmentActivity huangpuStores(MainActivity main) {
        // The rent form's take store opens the store search. Its district list holds two entries
        // for Shanghai, and row 1 is 黄浦区.
        FragmentActivity search = open(main, R.id.take_store_tv);
        RecyclerView districts = search.findViewById(R.id.district_rv);
        until("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getItemCount() == 2);
        // Tapping the district fills the store list with that district's stores. The first of
        // these is 人民广场店.
        row(districts, 1).performClick();
        T.idle();
        return search;
    }

    @Test
    public void j27_pickAStoreFromTheDistrictList() {
        MainActivity main = home();
        FragmentActivity search = huangpuStores(main);
        View store = row(search.findViewById(R.id.store_rv), 0);
        assertEquals("人民广场店", ((TextView) store.findViewById(R.id.shop_name_tv)).getText().toString());
        store.performClick();
        T.idle();
        assertTrue(search.isFinishing());
        assertEquals("人民广场店", text(main, R.id.take_store_tv));
    }

    /** At 黄浦区, the picker's city changed to Beijing: the list shows 朝阳区's stores, and 朝阳区 is the row marked. */
    @Test
    public void j27_anotherCityMarksItsFirstDistrict() {
        MainActivity main = home();
        FragmentActivity search = huangpuStores(main);
        click(search, R.id.city_tv);
        // The city picker is started for a result. The test launches it from the recorded intent,
        // picks Beijing, and hands its result code and intent back to the search screen with
        // receiveResult.
        Intent asked = shadowOf(search).getNextStartedActivityForResult().intent;
        Activity cities = T.launch(asked);
        pickCity(cities, "北京市");
        shadowOf(search).receiveResult(asked, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        RecyclerView districts = search.findViewById(R.id.district_rv);
        // Beijing has one store in this list. The condition checks both the count and the shop
        // name, because the list could still show the old district's row at the same count.
        until("Beijing's stores", () -> items(search, R.id.store_rv) == 1
                && "国贸店".equals(((TextView) row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.shop_name_tv)).getText().toString()));
        assertEquals("朝阳区", ((TextView) row(districts, 0).findViewById(R.id.district_tv)).getText().toString());
        // The marked district row is drawn in black. The assertion on the next line shows that the
        // second row is drawn in another color.
        assertEquals(android.graphics.Color.BLACK, ((TextView) row(districts, 0).findViewById(R.id.district_tv)).getCurrentTextColor());
        assertTrue(android.graphics.Color.BLACK != ((TextView) row(districts, 1).findViewById(R.id.district_tv)).getCurrentTextColor());
    }

    @Test
    public void j27_theOrdersStoreOnTheMap() throws InterruptedException {
        String member = signIn("13611112227");
        // Created directly in the state for class 11 at 陆家嘴店, picked up tomorrow, so the order
        // detail has a store to show.
        State.Order o = state().createOrder(member, "11", "1001", "1001", at(24), at(72), null, null);
        BDLocation here = new BDLocation(); // the member in Shanghai: the map draws once located
        here.setLocType(BDLocation.TypeNetWorkLocation);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setCity("上海市");
        // A Shanghai network fix is given before home opens, so home settles on the city the map
        // will use.
        LocationClient.setLastKnownLocation(here);
        home(); // the city the map opens in
        // ShowOrderDetailActivity_'s intent builder needs a context. A bare Activity is launched
        // only to provide one.
        Activity detail = T.launch(com.sollera.android.activity.order.ShowOrderDetailActivity_.intent(T.launch(Activity.class, null)).mOrderId(o.id).get());
        until("the store", () -> text(detail, R.id.address).equals("陆家嘴环路1000号"));
        // its address opens the map at 陆家嘴店 (31.2397, 121.4998)
        FragmentActivity search = open(detail, R.id.address);
        com.baidu.mapapi.map.MapView map = search.findViewById(R.id.map);
        // The map's overlays stay empty until the store marker is drawn, so the first overlay read
        // below is that marker.
        until("the store's marker", () -> !map.getMap().getOverlays().isEmpty());
        com.baidu.mapapi.model.LatLng at = ((com.baidu.mapapi.map.Marker) map.getMap().getOverlays().get(0)).getPosition();
        // The marker sits at 陆家嘴店's coordinates, compared to within 1e-6 degrees.
        assertEquals(31.2397, at.latitude, 1e-6);
        assertEquals(121.4998, at.longitude, 1e-6);
        // past the keyword box's 400 ms: the map stays, no store list is laid over it
        Thread.sleep(1000);
        T.idle();
        View list = search.findViewById(R.id.store_rv);
        // The store list either does not exist or is hidden, so the map stays on top and the
        // screen has not finished.
        assertTrue(!search.isFinishing() && (list == null || !list.isShown()));
        // the store's panel under the map: name, address, hours and its four actions, each in words and tappable
        assertEquals("陆家嘴店", text(search, R.id.name));
        assertEquals("陆家嘴环路1000号", text(search, R.id.address));
        assertEquals("08:00-20:00", text(search, R.id.tv_business_time));
        int[] actions = {R.id.more_tv, R.id.navi_tv, R.id.contact_tv, R.id.rent_tv};
        String[] words = {"详情", "导航", "电话", "租车"};
        for (int i = 0; i < actions.length; i++) {
            View action = search.findViewById(actions[i]);
            assertEquals(words[i], ((TextView) action).getText().toString());
            // Each action must be shown, given a non-zero width by layout, and have a click
            // listener attached.
            assertTrue(words[i] + " on screen", action.isShown() && action.getWidth() > 0 && action.hasOnClickListeners());
        }
        Activity store = open(search, R.id.more_tv);
        until("the store's detail", () -> text(store, R.id.address).endsWith("陆家嘴环路1000号"));
        // the box searches the stores' addresses: typed while the map shows, the list holds only the store on 西藏中路
        assertEquals("搜索门店地址", ((TextView) search.findViewById(R.id.keyword_et)).getHint().toString());
        ((TextView) search.findViewById(R.id.keyword_et)).setText("西藏");
        // The 600 ms sleep after typing covers the box's 400 ms delay before the list is checked.
        Thread.sleep(600);
        until("the list", () -> items(search, R.id.store_rv) > 0);
        // Run after the list appears, so any late updates finish before its single row is checked.
        OlderTesting.quiet();
        assertTrue(search.findViewById(R.id.store_rv).isShown());
        assertEquals(1, items(search, R.id.store_rv));
        assertEquals("人民广场店", ((TextView) row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.shop_name_tv)).getText().toString());
        // back to the map by the screen's 列表/地图 switch (as J53 does), a keyword typed there: the list already
        // holds the city's stores, and its filter must not be undone by the switch. Filters run one after another
        // here, so a second one that reset the list would land last every time.
        ((com.sollera.android.activity.store.SearchStoreActivity) search).operation(null);
        T.idle();
        // For this block the io scheduler is replaced by a single-thread scheduler. Filter
        // requests then run one after another, and a later one that reset the list would reliably
        // be the last to land.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.single());
        try {
            ((TextView) search.findViewById(R.id.keyword_et)).setText("陆家嘴");
            Thread.sleep(600);
            until("the list", () -> search.findViewById(R.id.store_rv).isShown());
            OlderTesting.quiet();
        } finally {
            // Setting the io handler back to null restores the default scheduler for later tests,
            // even if a wait above fails.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The district list holds 附近门店 and 浦东新区. Its one store row, 陆家嘴店, matches the keyword,
        // which shows the switch did not undo the filter.
        assertEquals(2, items(search, R.id.district_rv)); // 附近门店 and 浦东新区
        assertEquals(1, items(search, R.id.store_rv));
        assertEquals("陆家嘴店", ((TextView) row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.shop_name_tv)).getText().toString());
    }

    @Test
    public void j28_storeDetailThenRentThere() {
        // The controller is kept so the MainActivity it drives can receive a new intent later.
        ActivityController<MainActivity> screen = homeScreen();
        MainActivity main = screen.get();
        FragmentActivity search = huangpuStores(main);
        // The store row's distance label is what opens the store's detail. The detail lists three
        // cars.
        row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.distance_tv).performClick();
        T.idle();
        Activity detail = OlderTesting.next(search);
        until("the store's cars", () -> items(detail, R.id.recyclerView) == 3);
        assertEquals("上海市黄浦区西藏中路200号", text(detail, R.id.address));
        click(detail, R.id.submit);
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The detail's submit button asks for MainActivity. The intent is handed to the existing
        // home screen with newIntent, which makes the chosen store its take store.
        screen.newIntent(back);
        T.idle();
        assertEquals("人民广场店", text(main, R.id.take_store_tv));
    }

    @Test
    public void j18_chooseACarSeesPricesForTheDays() {
        MainActivity main = home();
        Activity cars = open(main, R.id.select_car_type_btn);
        // 陆家嘴店 holds four of the five classes
        until("the store's cars", () -> items(cars, R.id.car_categories_rv) == 4);
        // The take label begins with the store name followed by a line break, making five
        // characters. The date follows the break.
        assertEquals("陆家嘴店\n", text(cars, R.id.take_tv).substring(0, 5));
        assertEquals("2天", text(cars, R.id.lease_tv));
        View first = row(cars.findViewById(R.id.car_categories_rv), 0);
        assertEquals("大众朗逸", ((TextView) first.findViewById(R.id.category_name_tv)).getText().toString());
        assertEquals("128", ((TextView) first.findViewById(R.id.average_price_tv)).getText().toString());
        assertEquals("每日租金", ((TextView) first.findViewById(R.id.day_rent_tv)).getText().toString());
        // the class tabs of the base value car_category_vehicle_type: SUV alone
        RecyclerView tabs = cars.findViewById(R.id.title_rv);
        // The fourth class tab (index 3) is SUV. It leaves one class in the list, 本田CR-V.
        row(tabs, 3).findViewById(R.id.rootView).performClick();
        T.idle();
        assertEquals(1, items(cars, R.id.car_categories_rv));
        assertEquals("本田CR-V", ((TextView) row(cars.findViewById(R.id.car_categories_rv), 0).findViewById(R.id.category_name_tv)).getText().toString());
    }

    /** 选车 from the home form: 陆家嘴店's four classes for the form's dates. */
    static Activity carList() {
        // Home's default form: 陆家嘴店 with a two-day lease, its four classes loaded.
        MainActivity main = home();
        Activity cars = open(main, R.id.select_car_type_btn);
        until("the store's cars", () -> items(cars, R.id.car_categories_rv) == 4);
        return cars;
    }

    /** 选车's list, a view of the car at row tapped, and the screen it opens. */
    static Activity fromCarList(int row, int id) {
        Activity cars = carList();
        // Taps one view of the car row at the given position. Different views in the same row open
        // different screens: the image opens the car's detail, the day rent opens each day's rent.
        row(cars.findViewById(R.id.car_categories_rv), row).findViewById(id).performClick();
        T.idle();
        return OlderTesting.next(cars);
    }

    /** A class booked out at 陆家嘴店 (its stock of one taken over the home form's dates), and its 更换门店 tapped in 选车. */
    static Activity storeChange(String categoryId, int row) {
        String member = signIn("13800138000");
        // An order in this class at 陆家嘴店 runs from two hours ago to six days ahead. It covers the
        // home form's two days, which with one car in stock makes the class show as full.
        state().createOrder(member, categoryId, "1001", "1001", at(-2), at(24 * 6), null, null);
        Activity cars = carList();
        View car = row(cars.findViewById(R.id.car_categories_rv), row);
        // A full class shows "已满租" as its status, and its day-rent label turns into "更换门店", which
        // opens the store-change list.
        assertEquals("已满租", ((TextView) car.findViewById(R.id.status_tv)).getText().toString());
        assertEquals("更换门店", ((TextView) car.findViewById(R.id.day_rent_tv)).getText().toString());
        car.findViewById(R.id.day_rent_tv).performClick();
        T.idle();
        return OlderTesting.next(cars);
    }

    @Test
    public void j25_carDetailFromTheCarList() {
        Activity car = fromCarList(1, R.id.car_image_sdr);
        until("the car", () -> car.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        // Row 1 is class 12, so its detail must have been loaded from that class's JSON endpoint,
        // which the request log shows.
        assertTrue(AppTesting.server.state().requestLog.contains("GET /car_categories/12.json"));
    }

    @Test
    public void j129_followCitiesAndSeeTheirRides() {
        signIn("13800138000");
        Activity rides = T.launch(HitchhikingActivity_.class, null);
        // The follow screen is opened from the ride list's menu item.
        shadowOf(rides).clickMenuItem(R.id.action_my_follow);
        Activity follow = OlderTesting.next(rides);
        until("the invitation to follow", () -> follow.findViewById(R.id.follow_city_btn).getVisibility() == View.VISIBLE);
        Activity cities = open(follow, R.id.follow_city_btn);
        pickCity(cities, "北京市");
        // Confirming the picked city saves the follow on the server, and the city picker then
        // finishes.
        shadowOf(cities).clickMenuItem(R.id.action_confirm);
        until("the follow saved", () -> cities.isFinishing());
        synchronized (state()) {
            // The server's follow list, as text, must contain Beijing's id, 2.
            assertTrue(state().<java.util.Map<String, Object>>list("free_ride_follows").toString().contains("city_ids=[2]"));
        }
        // The picker's result is handed back to the follow screen as RESULT_OK with no data, so it
        // reloads the rides of the followed cities.
        shadowOf(follow).receiveResult(shadowOf(follow).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        until("Beijing's rides", () -> items(follow, R.id.mRecyclerView) == 1);
        assertEquals("已关注城市：北京市", text(follow, R.id.my_follow_city_tv));
    }

    @Test
    public void j16_pickReturnDayAndTheLeaseFollows() {
        MainActivity main = home();
        Activity times = open(main, R.id.selectDateTimeLayout);
        RecyclerView days = times.findViewById(R.id.recycler_view);
        // The day list counts as loaded once it has more than 90 entries, which are month sections
        // and days.
        until("the bookable days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() > 90);
        List<OrderTimeSelectSection> data = ((OrderTimeSelectAdapter) days.getAdapter()).getData();
        // The take day text is in ISO form, so it can be parsed. The return is four days later.
        String take = text(times, R.id.take_day_tv);
        java.time.LocalDate back = java.time.LocalDate.parse(take).plusDays(4);
        int takeAt = -1, backAt = -1;
        for (int i = 0; i < data.size(); i++) {
            // Entries with no t are month headers. They are skipped, and their positions do not
            // shift the indexes found for the days.
            if (data.get(i).t == null) continue;
            if (data.get(i).t.getDay().equals(take)) takeAt = i;
            if (data.get(i).t.getDay().equals(back.toString())) backAt = i;
        }
        // Tapping the take day and then the return day sets the span. If either day were not
        // found, its index would stay -1 and row() would fail.
        row(days, takeAt).performClick();
        row(days, backAt).performClick();
        T.idle();
        until("the lease", () -> text(times, R.id.lease_tv).equals("4天"));
        click(times, R.id.submit_btn);
        assertTrue(times.isFinishing());
        assertEquals("4天", text(main, R.id.duration));
        // The home form shows the new four-day lease and the return day in MM-dd form.
        assertEquals(back.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")), text(main, R.id.return_day));
    }

    @Test
    public void j10_locatedInAnotherCitySwitchesToIt() {
        BDLocation beijing = new BDLocation();
        beijing.setLocType(BDLocation.TypeNetWorkLocation);
        beijing.setLatitude(39.92);
        beijing.setLongitude(116.44);
        beijing.setCity("北京市");
        // A Beijing network fix, while the app's city is still Shanghai, makes home offer to
        // switch.
        LocationClient.setLastKnownLocation(beijing);
        MainActivity main = home();
        until("the offer to switch", () -> main.getSupportFragmentManager().findFragmentByTag("remindChangeCityDialog") != null);
        DialogFragment offer = fragment(main, "remindChangeCityDialog");
        // The switch button names the located city. Pressing it changes the city and its
        // recommended store, 国贸店.
        assertEquals("切换到北京市", ((TextView) offer.requireView().findViewById(R.id.submit)).getText().toString());
        offer.requireView().findViewById(R.id.submit).performClick();
        until("Beijing's store", () -> text(main, R.id.take_store_tv).equals("国贸店"));
        assertEquals("北京市", text(main, R.id.city_tv));
    }

    /** The personal page's settings, as the personal tab opens them. */
    static Activity settings() {
        // TYPE 1 opens home on the personal tab, whose settings entry opens the settings screen.
        MainActivity main = T.launch(MainActivity.class, new Intent().putExtra(MainActivity.TYPE, 1));
        View setting = main.findViewById(R.id.setting_tv);
        setting.performClick();
        T.idle();
        return OlderTesting.next(main);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j06_updatePromptFromSettings() {
        FragmentActivity setting = (FragmentActivity) settings();
        // The update button appears only once the server's version check offers a newer release.
        until("the update offered", () -> setting.findViewById(R.id.updateBtn).getVisibility() == View.VISIBLE);
        click(setting, R.id.updateBtn);
        DialogFragment update = fragment(setting, "updateDialog");
        View v = update.requireView();
        assertEquals("最新版本：V6.0.3", ((TextView) v.findViewById(R.id.versionText)).getText().toString());
        assertEquals("新版本大小：32.5M", ((TextView) v.findViewById(R.id.sizeText)).getText().toString());
        // The "以后再说" (later) button is shown, so the update can be put off.
        assertEquals(View.VISIBLE, v.findViewById(R.id.off).getVisibility());
        assertTrue("以后再说 on one line", oneLine(v.findViewById(R.id.off)));
    }

    @Test
    public void j12_rentalGuidePage() {
        MainActivity main = home();
        // The intent is built only for its component, to compare with the activity the guide
        // button starts.
        Intent guide = ADWebViewActivity.getIntent(main, "");
        click(main, R.id.guideLl);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(guide.getComponent(), opened.getComponent());
        // The guide page's address asks for the guide with api_refer=android.
        assertTrue(opened.getStringExtra("ARG_URL").contains("guide?api_refer=android"));
        T.launch(opened);
    }

    @Test
    public void j12_pageJumpsToAScreenOnlyFromTheAppsOwnSite() throws Exception {
        MainActivity main = home();
        Activity page = open(main, R.id.guideLl);
        android.view.ViewGroup web = page.findViewById(R.id.container);
        while (!(web instanceof android.webkit.WebView)) web = (android.view.ViewGroup) web.getChildAt(0);
        android.webkit.WebView view = (android.webkit.WebView) web;
        Object js = shadowOf(view).getJavascriptInterface("AppShareInterface");
        // The page's JavaScript object is reached through the WebView shadow. Its JumpToView
        // method is called by reflection, as a page script would call it.
        java.lang.reflect.Method jump = js.getClass().getMethod("JumpToView", String.class);
        jump.setAccessible(true);
        // the guide, from the app's mobile site, opens the long-rent list
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        jump.invoke(js, "{\"class_name\":\"activity.longrent.LongRentListActivity\"}");
        // From the app's site, the jump starts the long-rent list named in the JSON.
        assertEquals(LongRentListActivity_.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // a page of another site that the guide links to opens nothing
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://ads.example.net/offer.html", null);
        jump.invoke(js, "{\"class_name\":\"activity.longrent.LongRentListActivity\"}");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void j31_favouriteStoresListedAndRemoved() {
        String member = signIn("13800138000");
        // The favourite is added straight to the server's mark_stores list under the state lock,
        // because none of the older screens can add one.
        synchronized (state()) {
            // marked earlier (members/mark_store.json; no older screen adds one)
            state().<java.util.Map<String, Object>>list("mark_stores").add(new java.util.HashMap<>(java.util.Map.of(
                    "id", "9", "member_id", member, "store_id", "1002", "created_at", "2026-01-01 10:00")));
        }
        Activity setting = settings();
        Activity favourites = open(setting, R.id.favorite_store);
        android.widget.ListView list = favourites.findViewById(R.id.listView);
        // The list counts as loaded once its adapter holds the one favourite.
        until("the favourite", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("人民广场店", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The long-press listener is called directly with the row, at position 0, and opens a
        // confirm dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        T.idle();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the favourite from the list and, as the next check shows, from the
        // server's mark_stores.
        until("the favourite removed", () -> list.getAdapter().getCount() == 0);
        synchronized (state()) {
            assertTrue(state().list("mark_stores").isEmpty());
        }
    }

    /**
     * The long-rent request form from the home page, filled in through its own pickers: the city, today
     * (the date picker's OK), the period-th RentPeriod, the first car of the brand-th of brands.
     */
    static FragmentActivity longRentForm(String city, int period, int brands, int brand) {
        MainActivity main = home();
        // From home to the long-rent list, and on to the request form.
        FragmentActivity form = open(open(main, R.id.longRentFl), R.id.request_long_rent);
        pickCity(open(form, R.id.city_tv), city);
        click(form, R.id.take_day_tv);
        // The date picker is the first fragment of the rey.material DialogFragment type. Its
        // positive action accepts the default day, which is today.
        Fragment date = form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.rey.material.app.DialogFragment).findFirst().get();
        ((DialogFragment) date).getDialog().findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        T.idle();
        click(form, R.id.tenancy_tv);
        android.app.Dialog periods = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((net.simonvt.numberpicker.NumberPicker) periods.findViewById(R.id.np_hour)).setValue(period);
        periods.findViewById(R.id.ok).performClick();
        Activity cars = open(form, R.id.car_type_tv);
        // The brand list's count is given by the caller. For example, 4 brands in Guangzhou and 5
        // in Shanghai.
        until("the brands", () -> items(cars, R.id.recyclerViewLeft) == brands);
        // Picks the chosen brand on the left, then the first car of that brand on the right.
        row(cars.findViewById(R.id.recyclerViewLeft), brand).performClick();
        row(cars.findViewById(R.id.recyclerViewRight), 0).performClick();
        T.idle();
        return form;
    }

    @Test
    public void j132_requestALongRental() {
        // In 广州市, with period index 2 and brand index 2 out of 4, the form gets "7天以上" and 本田CR-V.
        FragmentActivity form = longRentForm("广州市", 2, 4, 2);
        assertEquals("广州市", text(form, R.id.city_tv));
        assertEquals(java.time.LocalDate.now().toString(), text(form, R.id.take_day_tv));
        assertEquals("7天以上", text(form, R.id.tenancy_tv));
        assertEquals("本田CR-V", text(form, R.id.car_type_tv));
        ((TextView) form.findViewById(R.id.name_et)).setText("王五");
        ((TextView) form.findViewById(R.id.phone_et)).setText("13600136000");
        // Submitting with a valid phone sends the request, and the form finishes once the server
        // accepts it.
        click(form, R.id.submit_tv);
        until("the request sent", form::isFinishing);
        synchronized (state()) {
            // The stored request maps the form's choices to ids: city 3, car class 13, period
            // more_seven.
            java.util.Map<String, Object> apply = state().<java.util.Map<String, Object>>list("long_rent_applies").get(0);
            assertEquals(3, apply.get("city_id"));
            assertEquals("13", apply.get("car_category_id"));
            assertEquals("more_seven", apply.get("rental_period"));
            assertEquals("王五", apply.get("user_name"));
        }
    }

    @Test
    public void j20_aFullCarIsOfferedAtAnotherStore() {
        // 陆家嘴店 has one 凯美瑞
        Activity change = storeChange("12", 1);
        until("the other store", () -> items(change, R.id.recyclerView) == 1);
        View other = row(change.findViewById(R.id.recyclerView), 0);
        assertEquals("人民广场店", ((TextView) other.findViewById(R.id.store_name_tv)).getText().toString());
        assertEquals("¥228", ((TextView) other.findViewById(R.id.store_average_price_tv)).getText().toString());
        other.performClick();
        // Choosing the other store goes on to the order form.
        assertEquals(OrderConfirmActivity.class.getName(), started(change));
    }

    @Test
    public void j19_eachDaysRentOfACar() {
        // Row 0's day rent opens that class's day-by-day rents.
        Activity days = fromCarList(0, R.id.day_rent_tv);
        until("the days' rents", () -> days.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        assertEquals("128元", text(days, R.id.tv_day_rent));
        // The deposit is 3000 and the daily rent is 128.
        assertEquals("预授权：3000元", text(days, R.id.pre_auth_price_tv));
        // the week's seven heads, blanks up to the pick-up's weekday, then the form's two days at the daily price
        RecyclerView grid = days.findViewById(R.id.gridView);
        // The cells are 7 weekday heads, then blanks up to the pick-up's weekday with Sunday
        // first, then the lease's two days. For a Wednesday pick-up (getValue 3), that gives 7 + 3
        // + 2 = 12 cells. A Sunday gives 7 % 7 = 0 blanks.
        int cells = grid.getAdapter().getItemCount();
        assertEquals("日", ((TextView) row(grid, 0).findViewById(R.id.title)).getText().toString());
        List<? extends java.util.Map.Entry<String, ?>> data = ((com.sollera.android.adapter.renting.EveryDayRentAdapter) grid.getAdapter()).getData();
        // The last two cells are the lease days. The first lease day is read from the adapter's
        // data, and the day after it must follow.
        java.time.LocalDate first = java.time.LocalDate.parse(data.get(cells - 2).getKey());
        assertEquals(7 + first.getDayOfWeek().getValue() % 7 + 2, cells);
        assertEquals(first.plusDays(1).toString(), data.get(cells - 1).getKey());
        assertEquals("¥128", ((TextView) row(grid, cells - 1).findViewById(R.id.price)).getText().toString());
        assertTrue(state().requestLog.contains("GET /orders/compute_price.json"));
    }

    /** Whether the text view shows its whole text on one line, not cut by its window. */
    static boolean oneLine(View v) {
        // The text must fit in the width left after the total left and right padding, measured
        // with the view's paint.
        TextView t = (TextView) v;
        android.graphics.Rect shown = new android.graphics.Rect();
        // The view must also be fully visible on screen: its global visible rect must match the
        // view's width and height, so no part is cut off by its window.
        return t.getPaint().measureText(t.getText().toString()) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight()
                && t.getGlobalVisibleRect(shown) && shown.width() == t.getWidth() && shown.height() == t.getHeight();
    }

    /** The class of the screen from started next, once it starts it (the order form starts after the base values come). */
    static String started(Activity from) {
        // The condition only peeks, so the intent stays queued until it is read below.
        until("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static DialogFragment promotionDialog(Activity cars, int row) {
        // The first chip in the first promotion line of the car row. The promotion seeded on the
        // server is 3 days' rent with 50 off.
        View chip = row(row(cars.findViewById(R.id.car_categories_rv), row).findViewById(R.id.promotion_first_line_rv), 0).findViewById(R.id.name_tv);
        assertEquals("租3天减50", ((TextView) chip).getText().toString());
        chip.performClick();
        T.idle();
        // The promotion's available times come from the server. The request log is read under the
        // state lock, because the request may still be being recorded.
        until("the promotion's answer", () -> { synchronized (state()) { return state().requestLog.contains("GET /promotions/promotions_available_time.json"); } });
        // Allows up to 300 for the dialog after the answer. The fragment is then returned even
        // when none is shown, which anEndedPromotionIsRefused relies on.
        T.waitUntil(300, () -> fragment((FragmentActivity) cars, "CarCategoryPromotionDialogFragment") != null);
        return fragment((FragmentActivity) cars, "CarCategoryPromotionDialogFragment");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j21_aPromotionsRecommendedTimes() {
        signIn("13800138000");
        Activity cars = carList();
        assertEquals("2天", text(cars, R.id.lease_tv));
        View dialog = promotionDialog(cars, 0).requireView();
        // 3 days of 大众朗逸 at 128 less 50, from the form's pick-up
        assertEquals("租3天减50", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        // The promotion's total is 3 days at 128, 384, less 50, which makes 334.
        assertEquals("总价334元/省50元", ((TextView) dialog.findViewById(R.id.money_tv)).getText().toString());
        assertEquals("3天", ((TextView) dialog.findViewById(R.id.rentingData_tv)).getText().toString());
        assertTrue("the title and the pick-up day each on one line", oneLine(dialog.findViewById(R.id.title_tv)) && oneLine(dialog.findViewById(R.id.takeTime1_tv)));
        dialog.findViewById(R.id.selectDateTimeLayout).performClick();
        T.idle();
        // The pick-up field in the dialog opens the date picker screen.
        assertEquals(com.sollera.android.activity.renting.OrderTimeSelectActivity.class.getName(), started(cars));
        // The count of car-price requests before the promotion is applied. Applying it must cause
        // exactly one more.
        long asked = prices();
        dialog.findViewById(R.id.submit_tv).performClick();
        T.idle();
        assertEquals("3天", text(cars, R.id.lease_tv));
        // Once the promotion is applied, the lease is 3 days. The prices are fetched once more,
        // and the four classes come back.
        until("the prices for three days", () -> prices() == asked + 1 && items(cars, R.id.car_categories_rv) == 4);
        assertNull(fragment((FragmentActivity) cars, "CarCategoryPromotionDialogFragment"));
        // booked for them: 384 and 基础保障服务 (40 × 3), less the promotion and the coupon taking most off (新人立减50元)
        row(cars.findViewById(R.id.car_categories_rv), 0).findViewById(R.id.submit_ll).performClick();
        Activity form = orderForm(cars);
        // 384 rent plus 120 basic cover (40 × 3) is 504. Taking off the promotion's 50 and the
        // coupon's 50 leaves ¥404.
        until("the price less the promotion", () -> "¥404".equals(text(form, R.id.total_price_tv)));
    }

    @Test
    public void j21_thePromotionTurnedWhileOpenCloses() {
        signIn("13800138000");
        MainActivity main = home();
        click(main, R.id.select_car_type_btn);
        ActivityController<com.sollera.android.activity.renting.SelectCarCategoriesActivity> screen =
                T.open(com.sollera.android.activity.renting.SelectCarCategoriesActivity.class, shadowOf(main).getNextStartedActivity());
        until("the store's cars", () -> items(screen.get(), R.id.car_categories_rv) == 4);
        assertNotNull(promotionDialog(screen.get(), 0));
        // turned with the promotion open: it closes, rather than showing none and a 确定 that applies none
        screen.recreate();
        until("the store's cars", () -> items(screen.get(), R.id.car_categories_rv) == 4);
        assertNull(fragment(screen.get(), "CarCategoryPromotionDialogFragment"));
    }

    /** The order form the car list started, opened. */
    static Activity orderForm(Activity cars) {
        until("the order form", () -> shadowOf(cars).peekNextStartedActivity() != null);
        Activity form = T.launch(shadowOf(cars).getNextStartedActivity());
        assertEquals(OrderConfirmActivity.class, form.getClass());
        return form;
    }

    @Test
    public void anEndedPromotionIsRefused() {
        Activity cars = carList();
        synchronized (state()) {
            // The seeded promotion's end is moved into the past. The finally block sets it back to
            // a far-off end, so later tests still see it.
            state().<com.google.gson.JsonObject>list("promotions").get(0).addProperty("end_at", "2026-01-01 00:01");
        }
        try {
            // An ended promotion shows no dialog, so promotionDialog returns null.
            assertNull(promotionDialog(cars, 0));
        } finally {
            synchronized (state()) {
                state().<com.google.gson.JsonObject>list("promotions").get(0).addProperty("end_at", "2099-12-31 23:59");
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j22_anEasyRentCarOffersTheNormalPriceOrTheUpgrade() {
        String member = signIn("13800138000");
        // a V1 member, below V2
        synchronized (state()) {
            // A V1 Easy Rent membership is added to the server state for this member. The finally
            // block clears the list again.
            state().list("easy_rent_members").add(com.sollera.standin.Json.obj("member_id", member, "level_code", "v1", "is_new", true, "status", "active",
                    "term_end_at", state().now().toLocalDate().plusMonths(6).toString(), "deposit", 199.0));
        }
        try {
            Activity cars = carList();
            // 本田CR-V is Easy Rent V2's own: its V2 price (268 × 0.9) beside the normal one
            View suv = row(cars.findViewById(R.id.car_categories_rv), 2);
            assertEquals("V2专享", ((TextView) suv.findViewById(R.id.easy_rent_badge_tv)).getText().toString());
            // The V2 price is 268 × 0.9, which is 241.2 and shows as 241, next to the normal ¥268
            // a day.
            assertEquals("241", ((TextView) suv.findViewById(R.id.average_price_tv)).getText().toString());
            assertEquals("¥268/天", ((TextView) suv.findViewById(R.id.easy_rent_origin_avgerage_price_tv)).getText().toString());
            suv.findViewById(R.id.submit_ll).performClick();
            // For a V1 member, booking opens a dialog offering the normal price or an upgrade.
            View dialog = fragment((FragmentActivity) cars, "CarCategoryEasyRentUpgradeDialogFragment").requireView();
            assertEquals("该车型为轻松租V2专享", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
            assertEquals("普通会员租车 ¥ 268/天", ((TextView) dialog.findViewById(R.id.normal_price_btn)).getText().toString());
            assertTrue("the description and the normal price in full", oneLine(dialog.findViewById(R.id.desc_tv)) && oneLine(dialog.findViewById(R.id.normal_price_btn)));
            dialog.findViewById(R.id.normal_price_btn).performClick();
            T.idle();
            // the normal price less V1's 95折 on the rent, in whole yuan as the breakdown lists it: 536 + 80 − 27 − 50 (新人立减50元) = 539
            Activity form = orderForm(cars);
            until("the price", () -> !text(form, R.id.total_price_tv).isEmpty());
            // Run after the total appears, so the price detail opened next lists the final
            // breakdown.
            OlderTesting.quiet();
            form.findViewById(R.id.price_detail_tv).performClick();
            T.idle();
            List<String> detail = OlderOrderJobsTest.texts(OlderOrderJobsTest.dialogFragmentOf((FragmentActivity) form).requireView());
            assertTrue(detail.toString(), detail.containsAll(java.util.Arrays.asList("车辆租金", "536元", "基础保障服务", "80元", "银卡租金9.5折", "-27元",
                    "新人立减50元", "-50元", "¥539")));
            assertEquals("¥539", text(form, R.id.total_price_tv));
            // or the upgrade
            suv.findViewById(R.id.submit_ll).performClick();
            fragment((FragmentActivity) cars, "CarCategoryEasyRentUpgradeDialogFragment").requireView().findViewById(R.id.upgrade_btn).performClick();
            T.idle();
            assertEquals(com.sollera.android.activity.easyrent.EasyRentActivity_.class.getName(), started(cars));
            assertNull(fragment((FragmentActivity) cars, "CarCategoryEasyRentUpgradeDialogFragment"));
        } finally {
            synchronized (state()) {
                state().list("easy_rent_members").clear();
            }
        }
    }

    @Test
    public void aV2MemberRentsTheEasyRentCarStraightAway() {
        String member = signIn("13800138000");
        synchronized (state()) {
            // A V2 member books the V2-only class straight away: no badge is shown and no upgrade
            // dialog opens.
            state().list("easy_rent_members").add(com.sollera.standin.Json.obj("member_id", member, "level_code", "v2", "is_new", true, "status", "active",
                    "term_end_at", state().now().toLocalDate().plusMonths(6).toString(), "deposit", 399.0));
        }
        try {
            Activity cars = carList();
            View suv = row(cars.findViewById(R.id.car_categories_rv), 2);
            assertTrue(!suv.findViewById(R.id.easy_rent_badge_tv).isShown());
            // the V2 price, the normal one struck through
            assertEquals("241", ((TextView) suv.findViewById(R.id.average_price_tv)).getText().toString());
            assertEquals("¥268/天", ((TextView) suv.findViewById(R.id.easy_rent_origin_avgerage_price_tv)).getText().toString());
            suv.findViewById(R.id.submit_ll).performClick();
            T.idle();
            assertNull(fragment((FragmentActivity) cars, "CarCategoryEasyRentUpgradeDialogFragment"));
            // and charged: 2 days at 241 and 基础保障服务 (40 × 2), less the coupon taking most off (新人立减50元)
            Activity form = orderForm(cars);
            // 2 days at 241 is 482. Adding 80 basic cover gives 562, less the 50 coupon: ¥512.
            until("the V2 price charged", () -> "¥512".equals(text(form, R.id.total_price_tv)));
        } finally {
            synchronized (state()) {
                state().list("easy_rent_members").clear();
            }
        }
    }

    @Test
    public void j26_webOrderPageWhenTheServerAsksForIt() {
        signIn("13800138000");
        synchronized (state()) {
            // This base value makes the car list open the web order page in place of the native
            // order form. The finally block removes it again.
            state().baseValues.addProperty("is_app_show_order_confirm_h5", true);
        }
        try {
            Activity cars = carList();
            // returned at 人民广场店, another store of the city
            click(cars, R.id.edit_ll);
            // The edit popup is the application's latest popup window. Its return-store entry
            // opens the store picker.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.return_store_ll).performClick();
            T.idle();
            Activity stores = OlderTesting.next(cars);
            android.widget.ListView districts = stores.findViewById(R.id.title_lv), list = stores.findViewById(R.id.content_lv);
            until("the districts", () -> districts.getAdapter().getCount() == 2);
            // The second district's first store is 人民广场店, whose id is 1002.
            districts.performItemClick(null, 1, 1);
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            T.idle();
            // The condition waits for both the return label and a reload of the four classes for
            // that return store.
            until("the cars returned there", () -> text(cars, R.id.return_tv).startsWith("人民广场店") && items(cars, R.id.car_categories_rv) == 4);
            row(cars.findViewById(R.id.car_categories_rv), 0).findViewById(R.id.submit_ll).performClick();
            until("the order page", () -> shadowOf(cars).peekNextStartedActivity() != null);
            Activity page = OlderTesting.next(cars);
            assertEquals(OrderDetailActivity_.class, page.getClass());
            String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            // The order page URL carries the city, the take store 1001, the return store 1002 and
            // the car class 11.
            assertTrue(url, url.contains("orders/check_order?") && url.contains("&cityId=1&cityName=上海市&shopId=1001&shopIdReturn=1002") && url.contains("&carTypes=11"));
        } finally {
            synchronized (state()) {
                state().baseValues.remove("is_app_show_order_confirm_h5");
            }
        }
    }

    @Test
    public void j29_storeReviews() throws Exception {
        String member = signIn("13800138000");
        // Taken 50 hours ago and returned 2 hours ago, so the order is finished and can be
        // reviewed.
        State.Order o = order(member, at(-50), at(-2));
        state().markPaid(o.id);
        state().takeCar(o.id, "沪A66666", 1000, "");
        state().returnCar(o.id, 1300, "");
        // the member reviewed it from the current app
        java.net.http.HttpResponse<String> sent = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create(AppTesting.server.baseUrl() + "/api/v1/orders/" + o.id + "/evaluate"))
                .header("auth_token", state().signIn("13800138000")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("evaluate_judge=good&rent_purpose=travel&use_car=5&car_tidiness=4&take_return_car=5&service_efficiency=4&desc="
                        + java.net.URLEncoder.encode("车很干净，取车很快", "UTF-8"))).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        // The server accepts the review with error_code 0.
        assertTrue(sent.body(), sent.body().contains("\"error_code\":0"));
        MainActivity main = home();
        FragmentActivity search = open(main, R.id.take_store_tv);
        RecyclerView districts = search.findViewById(R.id.district_rv);
        until("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getItemCount() == 2);
        // The first store in the default district list, opened by its distance label.
        row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.distance_tv).performClick();
        T.idle();
        Activity detail = OlderTesting.next(search);
        until("the store's review", () -> detail.findViewById(R.id.more).isShown());
        Activity reviews = open(detail, R.id.more);
        until("the reviews", () -> items(reviews, R.id.mRecyclerView) >= 1);
        assertEquals("(1条)", text(reviews, R.id.num));
        View review = row(reviews.findViewById(R.id.mRecyclerView), 0);
        assertEquals("车很干净，取车很快", ((TextView) review.findViewById(R.id.comment)).getText().toString());
        // The four scores sent, 5, 4, 5 and 4, have a mean of 4.5, which is the rating the review
        // row shows.
        assertEquals(4.5f, ((android.widget.RatingBar) review.findViewById(R.id.rating)).getRating(), 0.01);
    }

    @Test
    public void j11_shareTheAppToWeChat() {
        MainActivity main = home();
        click(main, R.id.share_iv);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        // The share sheet is a child of the home fragment, and it is the only child at this point.
        DialogFragment share = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(ShareDialogFragment_.class, share.getClass());
        share.requireView().findViewById(R.id.wx_session).performClick();
        T.idle();
        // the SDK hands the page to WeChat and the sheet closes
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm/.plugin.base.stub.WXEntryActivity", wechat.getComponent().flattenToShortString());
        assertTrue(home.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void j30_navigateToAStoreWithTheMapApp() {
        // Both Baidu Maps and Amap are installed in the package manager, so the navigation sheet
        // offers both.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MainActivity main = home();
        FragmentActivity search = huangpuStores(main);
        row(search.findViewById(R.id.store_rv), 0).findViewById(R.id.distance_tv).performClick();
        T.idle();
        Activity detail = OlderTesting.next(search);
        until("the store", () -> text(detail, R.id.address).length() > 0);
        click(detail, R.id.address);
        // both map apps: a sheet names each, and 百度地图 opens Baidu's
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] buttons = {R.id.baiDuMap, R.id.aMap, R.id.cancel};
        String[] words = {"百度地图", "高德地图", "取消"};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = sheet.findViewById(buttons[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(words[i] + " on screen", button.isShown() && button.getWidth() > 0);
        }
        sheet.findViewById(R.id.baiDuMap).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The Baidu Maps link places a marker at 人民广场店's coordinates, with the store name
        // percent-encoded as its title.
        assertEquals("baidumap://map/marker?location=31.2304,121.4737&title=%E4%BA%BA%E6%B0%91%E5%B9%BF%E5%9C%BA%E5%BA%97&traffic=on&src=com.reocar", map.getData().toString());
    }

    // ---- rules and refusals ---------------------------------------------------------------------

    @Test
    public void fullCarWithNoOtherStoreNearby() {
        // 陆家嘴店 has one 别克GL8 and no other Shanghai store has the class
        Activity change = storeChange("14", 3);
        until("nothing nearby", () -> change.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        assertEquals("附近暂时没有可租门店", text(change, R.id.empty_tv));
        // The empty view's button widens the search. When nothing is found there either, its text
        // points to other classes.
        click(change, R.id.empty_btn);
        until("nothing farther", () -> text(change, R.id.empty_tv).equals("该车型都租满了，看看其他车型吧"));
    }

    @Test
    public void longRentRequestWithABadPhoneIsRefused() {
        // In 上海市 with period index 1, with five brands in the list, and the first brand's first
        // car.
        FragmentActivity form = longRentForm("上海市", 1, 5, 0);
        ((TextView) form.findViewById(R.id.name_et)).setText("王五");
        ((TextView) form.findViewById(R.id.phone_et)).setText("1360013");
        click(form, R.id.submit_tv);
        // the server refuses it (手机号码格式错误): the form stays, nothing is kept
        until("the answer", () -> { synchronized (state()) { return state().requestLog.contains("POST /long_rent_applies.json"); } });
        // The condition is never true, so the checks below run only after this wait has passed.
        T.waitUntil(300, () -> false);
        assertTrue(!form.isFinishing());
        synchronized (state()) {
            // Nothing was stored, and the form stays open.
            assertTrue(state().list("long_rent_applies").isEmpty());
        }
    }

    @Test
    public void j17_theOlderDatePickerWhenTheServerAsksForIt() {
        synchronized (state()) {
            // This base value makes the car list's time change open the older date picker. It is
            // removed again in finally.
            state().baseValues.addProperty("is_app_show_old_order_time_select", true);
        }
        try {
            Activity cars = carList();
            // The take label is the store name, a line break, then the day in MM-dd form.
            String take = text(cars, R.id.take_tv);
            click(cars, R.id.edit_ll);
            android.widget.PopupWindow change = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            change.getContentView().findViewById(R.id.take_time_ll).performClick();
            T.idle();
            Activity picker = OlderTesting.next(cars);
            until("the days", () -> !OlderServiceJobsTest.grids(picker.getWindow().getDecorView()).isEmpty());
            // The year is not shown, so the current year is used. A day that would fall before
            // today is moved to the next year. For example, 01-02 read on 12-30 becomes 01-02 of
            // next year.
            java.time.LocalDate takeDay = java.time.LocalDate.parse(java.time.Year.now() + "-" + take.substring(take.indexOf('\n') + 1, take.indexOf('\n') + 6));
            if (takeDay.isBefore(java.time.LocalDate.now())) takeDay = takeDay.plusYears(1);
            OlderServiceJobsTest.tapDay(picker, takeDay);
            T.idle();
            // The take day and then the day three days later are tapped, so the picker counts 3
            // days.
            OlderServiceJobsTest.tapDay(picker, takeDay.plusDays(3));
            T.idle();
            until("three days", () -> "3".equals(text(picker, R.id.rentingData)));
            long asked = prices();
            click(picker, R.id.submit);
            assertTrue(picker.isFinishing());
            assertEquals("3天", text(cars, R.id.lease_tv));
            // After the change, the lease reads 3天 and the prices are fetched exactly once more
            // for the four classes.
            until("the prices for three days", () -> prices() == asked + 1 && items(cars, R.id.car_categories_rv) == 4);
        } finally {
            synchronized (state()) {
                state().baseValues.remove("is_app_show_old_order_time_select");
            }
        }
    }

    static long prices() {
        synchronized (state()) {
            // Counts the car-price requests in the server's request log, under the state lock.
            // Tests compare the count before and after a change to see one new fetch.
            return state().requestLog.stream().filter(r -> r.equals("GET /stores/car_categories_and_price.json")).count();
        }
    }
}
