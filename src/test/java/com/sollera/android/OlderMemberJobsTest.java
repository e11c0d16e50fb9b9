/*
 * Robolectric tests that drive the older app's personal centre and the screens reached from it
 * (wallet, pay password, settings, coupons, bank cards, the services grid, profile). They check
 * both what the screens show and what the in-process test server's state holds afterwards. Each
 * test gets its own server from startServer and loses it in stopServer, and every static helper
 * reads that server through state(), so the helpers only work between those two calls. Helpers
 * build on one another: signedInPersonal signs in and opens the personal page, the open* helpers
 * tap an entry there, and next and tap wait until a screen has been started before handing it
 * back. Many tests seed server state directly (pay passwords, ledger records, orders, cards)
 * before opening screens, then assert on that same state.
 */
package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.main.PersonalFragment;
import com.sollera.android.activity.personal.balance.BalanceActivity;
import com.sollera.android.activity.personal.balance.BalanceChangePasswordActivity_;
import com.sollera.android.activity.personal.balance.BalanceIdVerificationActivity_;
import com.sollera.android.activity.personal.balance.BalancePasswordSettingActivity_;
import com.sollera.android.activity.personal.balance.BalanceSetPasswordActivity_;
import com.sollera.android.activity.personal.balance.BalanceSmsVerificationActivity_;
import com.sollera.android.activity.personal.balance.BalanceTopupActivity_;
import com.sollera.android.activity.personal.balance.BalanceTransactionsActivity_;
import com.sollera.android.activity.personal.ChangePasswordActivity;
import com.sollera.android.activity.base.PlainTextOrUrlWebAcitivty;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.order.PaySuccessActivity;
import com.sollera.android.activity.identity.LicenseMessageActivity;
import com.sollera.android.activity.personal.EasyAddOilIndexActivity;
import com.sollera.android.activity.personal.EasyAddOilWebActivity_;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.personal.profile.PersonalProfileActivity_;
import com.sollera.android.activity.personal.balance.BalanceInputPasswordActivity_;
import com.sollera.android.activity.personal.deposit.ShareDepositActivity_;
import com.sollera.android.activity.personal.TicketsListActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.activity.personal.SettingActivity_;
import com.sollera.android.activity.personal.SettingIpActivity_;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.LoginService_;
import com.sollera.standin.Json;
import com.sollera.standin.OlderMemberApi;
import com.sollera.standin.State;
import com.sollera.standin.Views;

import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J61–J67, J74–J95 (but J77, J78): the older personal centre and the screens it leads to, from the
 * older MainActivity's second page (or through utils/ArgUtils where nothing in the older app starts
 * a screen), against the stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMemberJobsTest {

    /**
     * The one shared AppTesting instance. Every launch, settle, idle and open in these tests goes
     * through it.
     */
    private static final AppTesting APP = AppTesting.INSTANCE;

    @Rule
    public final AppTesting.Fresh fresh = new AppTesting.Fresh();

    /** A server a test: what one job stores (a balance, a pay password) is not there for the next. */
    @Before
    public void startServer() {
        APP.startServer();
        // System properties live for the whole JVM. That is why stopServer clears this one: a
        // later test class must not see this test's pay key.
        System.setProperty(OlderMemberApi.PAY_KEY_PROPERTY, OlderMemberApi.payPublicKey());
    }

    @After
    public void stopServer() {
        // Teardown runs in the reverse order of setup: the property is cleared first, then the
        // server is stopped.
        System.clearProperty(OlderMemberApi.PAY_KEY_PROPERTY);
        APP.stopServer();
    }

    private static State state() {
        // Reads the static AppTesting.server field. It only returns this test's state after
        // startServer has run, and each call returns whichever server is current.
        return AppTesting.server.state();
    }

    /** The older start with its second page, the personal centre, chosen by its tab. */
    private static MainActivity openPersonal() {
        MainActivity main = APP.launch(MainActivity.class, null);
        // The personal centre is the second page and is chosen by its tab. settle() is called so
        // the tab switch and the page's first requests take effect before personal() looks up the
        // fragment.
        main.findViewById(R.id.personalTabTv).performClick();
        APP.settle();
        return main;
    }

    private static View personal(MainActivity main) {
        // Scans the support fragment manager for the PersonalFragment and returns its view.
        // requireView throws if the fragment has no view yet. When no such fragment exists, the
        // loop falls through to an AssertionError rather than returning null, so a test fails at
        // the lookup.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonalFragment) return f.requireView();
        throw new AssertionError("no personal centre");
    }

    private static String text(View root, int id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        // getText is turned into a String so assertEquals compares plain text.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j74_personalCentreSignedOutThenIn() {
        // Signed out, the page shows the login prompt and hides the account block. The services
        // grid and the banner still load, because neither needs a member.
        OlderTesting.signOut();
        View page = personal(openPersonal());
        assertEquals(View.VISIBLE, page.findViewById(R.id.login_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.username_ll).getVisibility());
        RecyclerView services = page.findViewById(R.id.rv_services);
        // The expected item count is the length of MyService_v2 in the server's base values, not a
        // fixed number. If the seed gains or loses a service, this check follows it.
        OlderTesting.until("the services grid", () -> services.getAdapter() != null && services.getAdapter().getItemCount() == state().baseValues.getAsJsonArray("MyService_v2").size());
        OlderTesting.until("the member-centre banner", () -> page.findViewById(R.id.banner).getVisibility() == View.VISIBLE);

        OlderTesting.signIn("13800138000");
        // A second MainActivity is launched after signing in instead of refreshing the first one,
        // so `in` belongs to a page built with the member already known.
        View in = personal(openPersonal());
        OlderTesting.until("the account", () -> in.findViewById(R.id.username_ll).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(in, R.id.username_tv));
        assertEquals(View.GONE, in.findViewById(R.id.login_tv).getVisibility());
        // Points, coupon count, balance and card count are the seeded member's values, formatted
        // with their unit suffixes.
        assertEquals("120分", text(in, R.id.integralText));
        assertEquals("2张", text(in, R.id.couponText));
        assertEquals("0元", text(in, R.id.balance_tv));
        assertEquals("0张", text(in, R.id.creditCardNumText));
        // The real-name card is hidden only when both documents are verified. The seeded member
        // has both.
        assertEquals("both documents are verified", View.GONE, in.findViewById(R.id.real_name_cv).getVisibility());
    }

    // ---- balance ----------------------------------------------------------------------------------

    private static final String MOBILE = "13800138000", ID_NUMBER = "310101199001011234";

    /** Signed in as the seed's verified member, on the personal centre. */
    private static MainActivity signedInPersonal() {
        OlderTesting.signIn(MOBILE);
        return openPersonal();
    }

    /** The personal centre's balance entry opens the wallet. */
    private static BalanceActivity openBalance(MainActivity main) {
        personal(main).findViewById(R.id.balance_ll).performClick();
        BalanceActivity balance = next(main);
        // The wallet fills the balance from a server reply. Waiting for non-empty text means the
        // returned screen already shows the amount.
        OlderTesting.until("the balance", () -> !OlderTesting.text(balance, R.id.balance_tv).isEmpty());
        return balance;
    }

    /** The screen from starts once the server has answered. */
    private static <T extends Activity> T next(Activity from) {
        // peekNextStartedActivity reads the pending intent without taking it, so OlderTesting.next
        // can still consume it afterwards. The label carries the starting screen's class name,
        // which makes a timeout readable.
        OlderTesting.until(from.getClass().getSimpleName() + " starting a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return OlderTesting.next(from);
    }

    private static void toastSays(String text) {
        // Only the most recent toast is compared, by exact text. The wait ends once the expected
        // message is the latest one shown.
        OlderTesting.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static State.Member member() {
        // Looked up by mobile on every call, so it returns the member object from this test's
        // server.
        return state().memberByMobile(MOBILE);
    }

    private static boolean hasPayPassword() {
        // Views.account builds the account map as the server would send it. The Boolean cast
        // unboxes, so the map must carry has_pay_pwd.
        return (Boolean) Views.account(state(), member()).get("has_pay_pwd");
    }

    /** The member's pay password as set at the counter (setting one through the screens is J65). */
    private static void givePayPassword(String pwd) {
        // Appends a row straight to the server's pay_passwords list. The row is keyed by member
        // id, and payPassword() later reads that list back.
        state().list("pay_passwords").add(Json.obj("member_id", member().id, "pay_pwd", pwd));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // settle() after setText lets the field's listeners react before the test goes on. The
        // pay-password pads, for example, act on a full six digits.
        APP.settle();
    }

    @Test
    public void j61_balanceHomeShowsStoredValue() {
        // Written on the server's member object before the wallet is opened, so the first balance
        // request already returns it.
        member().stored_value = 86.5;
        BalanceActivity balance = openBalance(signedInPersonal());
        // The amount keeps its decimal and gets the unit suffix, for example 86.5 becomes "86.5元".
        assertEquals("86.5元", OlderTesting.text(balance, R.id.balance_tv));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.top_up_tv).getVisibility());
    }

    @Test
    public void j62_j63_topUpThenSeeItAsIncome() {
        // Without a pay password, topping up stops at a dialog asking to set one (see
        // payPasswordRefusals). Giving one first lets the request reach the server.
        givePayPassword("135790");
        // an earlier top-up, spent on an order: the list holds more rows than this one
        OlderMemberApi.record(state(), member(), "store_value", 100.0, "充值", "余额充值");
        // The +100 and -100 records cancel out, which is why stored_value is still 0 before the
        // gateway notice.
        OlderMemberApi.record(state(), member(), "store_value", -100.0, "订单支付", "订单余额支付");
        MainActivity main = signedInPersonal();
        BalanceActivity balance = openBalance(main);
        Activity topUp = tap(balance, R.id.top_up_tv);
        assertTrue(topUp instanceof BalanceTopupActivity_);
        RecyclerView amounts = topUp.findViewById(R.id.recycler_view);
        // At least three preset rows must be laid out before the second one is tapped. In this
        // seed the second preset is the 200 checked below.
        OlderTesting.until("the preset amounts", () -> amounts.getChildCount() >= 3);
        amounts.getChildAt(1).findViewById(R.id.amount_tv).performClick();
        topUp.findViewById(R.id.alipay_tv).performClick();
        OlderTesting.quiet();
        clickText(topUp, "立即充值");
        // This is the server's live list, so the waiting lambda sees rows added after this line.
        List<Map<String, Object>> topUps = state().list("top_ups");
        OlderTesting.until("the top-up asked for", () -> topUps.size() == 1);
        assertEquals(200.0, topUps.get(0).get("amount"));
        assertEquals("alipay_app", topUps.get(0).get("pay_type"));
        // Asking for a top-up changes nothing. Only topUpPaid, the gateway's notice, credits the
        // member.
        assertEquals("nothing confirms a payment here", 0.0, member().stored_value, 0);
        // the gateway's notice, as the payment company would send it
        OlderMemberApi.topUpPaid(state(), (String) topUps.get(0).get("id"));

        // A fresh BalanceActivity from the same main page, so the balance is fetched again after
        // the notice.
        BalanceActivity again = openBalance(main);
        assertEquals("200元", OlderTesting.text(again, R.id.balance_tv));
        Activity txns = tap(again, R.id.transactions_tv);
        assertTrue(txns instanceof BalanceTransactionsActivity_);
        APP.settle();
        androidx.viewpager.widget.ViewPager pager = txns.findViewById(R.id.view_pager);
        assertEquals("收入", pager.getAdapter().getPageTitle(1).toString());
        // Walks the whole transactions window. The count of three depends on all three pages'
        // lists (all, income, expense) being attached at once.
        List<RecyclerView> tabs = recyclers(txns.getWindow().getDecorView());
        assertEquals(3, tabs.size());
        // The ledger is +100, -100, then the paid +200. That gives 3 rows in all, 2 income rows
        // and 1 expense row.
        OlderTesting.until("the rows", () -> rows(tabs.get(0)).size() == 3 && rows(tabs.get(1)).size() == 2 && rows(tabs.get(2)).size() == 1);
        Object row = rows(tabs.get(0)).get(0);
        // Row 0 is a top-up row, and row 1 (checked below) is the order spend.
        assertEquals("余额充值", ((com.sollera.android.model.BalanceTransactionsEntity.ResultEntity.TransactionsEntity) row).getDesc());
        assertEquals("income", 2, rows(tabs.get(1)).size());
        assertEquals("expense", 1, rows(tabs.get(2)).size());
        // the rows show one under another on one screen, not a screen each
        APP.settle();
        RecyclerView all = tabs.get(0);
        assertEquals("rows laid out on the screen", 3, all.getChildCount());
        assertEquals("订单余额支付", text(all.getChildAt(1), R.id.desc_tv));
        // The spend is shown signed and without decimals, so -100.0 reads "-100".
        assertEquals("-100", text(all.getChildAt(1), R.id.price_tv));
        // The bottom of the second row must fall within the list's height, which means each row is
        // laid out on the same screen rather than filling a page of its own.
        assertTrue("the second row shows whole within the list", all.getChildAt(1).getBottom() <= all.getHeight());
    }

    @Test
    public void aTypedTopUpAmountChangedAfterASubmitIsTheOneAskedFor() {
        givePayPassword("135790");
        Activity topUp = tap(openBalance(signedInPersonal()), R.id.top_up_tv);
        RecyclerView amounts = topUp.findViewById(R.id.recycler_view);
        OlderTesting.until("the preset amounts", () -> amounts.getChildCount() >= 3);
        topUp.findViewById(R.id.alipay_tv).performClick();
        EditText typed = topUp.findViewById(R.id.cus_amount_et);
        typed.setText("300");
        OlderTesting.quiet();
        clickText(topUp, "立即充值");
        List<Map<String, Object>> topUps = state().list("top_ups");
        OlderTesting.until("the first top-up asked for", () -> topUps.size() == 1);
        typed.setText("400");
        clickText(topUp, "立即充值");
        OlderTesting.until("the second top-up asked for", () -> topUps.size() == 2);
        assertEquals(400.0, topUps.get(1).get("amount"));
    }

    private static List<?> rows(RecyclerView rv) {
        // Reads the adapter's data list, so these counts follow the loaded data, not how many rows
        // happen to be laid out. Tests that need laid-out children use getChildCount instead.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** root and every view under it, depth first. */
    private static List<View> views(View root) {
        // Pre-order: root first, then each child's subtree in child order. A leaf view returns a
        // one-element list.
        List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i)));
        }
        return out;
    }

    private static List<RecyclerView> recyclers(View root) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        for (View v : views(root)) if (v instanceof RecyclerView) out.add((RecyclerView) v);
        return out;
    }

    private static View withText(View root, String text) {
        // Returns the first TextView in pre-order whose text equals the given string, or null when
        // none does. contentEquals lets the view's CharSequence be compared without converting it.
        for (View v : views(root)) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    /** Taps the view id of from and returns the screen it starts. */
    private static <T extends Activity> T tap(Activity from, int id) {
        // Clicks, then waits through next() for the screen the click starts, cast to the caller's
        // expected type.
        from.findViewById(id).performClick();
        return next(from);
    }

    private static void clickText(Activity a, String text) {
        // Searches only the activity's own window. A view in a separate dialog window is not found
        // here.
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("a view reading " + text, v);
        v.performClick();
    }

    @Test
    public void j64_j65_setThenChangePayPassword() {
        MainActivity main = signedInPersonal();
        BalanceActivity balance = openBalance(main);
        // With no pay password yet, the settings screen offers only "set": set_password_tv is
        // shown and change_password_tv is gone.
        Activity settings = tap(balance, R.id.pay_password_tv);
        assertTrue(settings instanceof BalancePasswordSettingActivity_);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.set_password_tv).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.change_password_tv).getVisibility());
        Activity id = tap(settings, R.id.set_password_tv);
        assertTrue(id instanceof BalanceIdVerificationActivity_);
        type(id, R.id.id_number_et, ID_NUMBER);
        // The ID number is checked against the member's real-name record. A match moves on to the
        // SMS step.
        id.findViewById(R.id.submit_btn).performClick();
        APP.settle();
        Activity sms = next(id);
        assertTrue(sms instanceof BalanceSmsVerificationActivity_);
        // The SMS screen asks for a code as soon as it opens. The slider captcha has to be passed
        // first, and only then does the server record a code for this mobile.
        passCaptcha();
        String code = state().lastCaptcha(MOBILE);
        assertNotNull("the screen asked for a code on opening", code);
        type(sms, R.id.sms_code_et, code);
        sms.findViewById(R.id.submit_btn).performClick();
        APP.settle();
        Activity set = next(sms);
        assertTrue(set instanceof BalanceSetPasswordActivity_);
        // Consecutive digits such as 654321 are refused with a hint. The next entry, 135790, is
        // taken as the first entry, and the note then asks for it again. The second matching entry
        // completes the setting.
        type(set, R.id.password_gpv, "654321");
        assertEquals(View.VISIBLE, set.findViewById(R.id.continuous_number_tv).getVisibility());
        type(set, R.id.password_gpv, "135790");
        assertEquals("请再次输入，以确认密码", OlderTesting.text(set, R.id.note_tv));
        type(set, R.id.password_gpv, "135790");
        toastSays("支付密码设置成功");
        assertTrue(hasPayPassword());
        // getNextStartedActivity takes the pending intent: after success the flow returns to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        // change it: the current one, an SMS code, the new one twice
        BalanceActivity again = openBalance(main);
        Activity settings2 = tap(again, R.id.pay_password_tv);
        // The server now reports a pay password, so the settings screen shows the change entry.
        assertEquals(View.VISIBLE, settings2.findViewById(R.id.change_password_tv).getVisibility());
        Activity change = tap(settings2, R.id.change_password_tv);
        assertTrue(change instanceof BalanceChangePasswordActivity_);
        // On the change screen, typing the correct current six digits moves straight on to SMS
        // verification without a submit tap.
        type(change, R.id.password_gpv, "135790");
        Activity sms2 = next(change);
        passCaptcha();
        type(sms2, R.id.sms_code_et, state().lastCaptcha(MOBILE));
        sms2.findViewById(R.id.submit_btn).performClick();
        APP.settle();
        Activity set2 = next(sms2);
        type(set2, R.id.password_gpv, "246801");
        type(set2, R.id.password_gpv, "246801");
        toastSays("支付密码修改成功");
        // Checked in the server's pay_passwords rows, not on screen.
        assertEquals("246801", payPassword());
    }

    /** The slider captcha shown before an SMS code is sent, passed as the member does. */
    private static void passCaptcha() {
        // idle() runs pending work so the captcha dialog is showing before it is looked up.
        APP.idle();
        android.app.Dialog captcha = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the captcha is asked first", captcha);
        // button1 is the dialog's positive button. Tapping it passes the slider the way the
        // member's action would.
        captcha.findViewById(android.R.id.button1).performClick();
        // Waits until the server holds a code for this mobile; the caller then reads that code.
        OlderTesting.until("the SMS code sent", () -> state().lastCaptcha(MOBILE) != null);
    }

    private static String payPassword() {
        // Returns the first pay_passwords row with this member's id, or null if the member has
        // none.
        for (Map<String, Object> p : state().<Map<String, Object>>list("pay_passwords")) if (member().id.equals(p.get("member_id"))) return (String) p.get("pay_pwd");
        return null;
    }

    // ---- settings ---------------------------------------------------------------------------------

    private static Activity openSettings(MainActivity main) {
        personal(main).findViewById(R.id.setting_tv).performClick();
        Activity settings = next(main);
        assertTrue(settings instanceof SettingActivity_);
        return settings;
    }

    /** Signed in, the settings row row opens its screen. */
    private static Activity fromSettings(int row) {
        // Signs in first, so rows that are only shown to a signed-in member are present.
        Activity settings = openSettings(signedInPersonal());
        settings.findViewById(row).performClick();
        return next(settings);
    }

    private static void confirmDialog() {
        // The first idle lets the dialog appear. The second lets the work started by the positive
        // click run before the test checks its effects.
        APP.idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a dialog asks first", d);
        d.findViewById(android.R.id.button1).performClick();
        APP.idle();
    }

    @Test
    public void j85_signOutFromSettingsEndsTheServerSession() {
        MainActivity main = signedInPersonal();
        LoginService login = LoginService_.getInstance_(main);
        // The token is read before signing out, so afterwards the same token can be looked up on
        // the server.
        String token = login.getAuthToken();
        assertNotNull(state().memberByToken(token));
        Activity settings = openSettings(main);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.needLoginSetting).getVisibility());
        settings.findViewById(R.id.exit).performClick();
        confirmDialog();
        OlderTesting.until("the screen closing", settings::isFinishing);
        // Sign-out ends the session on the server, on the client's LoginService and in the
        // application-wide token.
        assertNull("the server no longer knows the token", state().memberByToken(token));
        assertFalse(login.isLogin());
        assertNull(ApplicationReocar_.getInstance().getAuthToken());
        View page = personal(main);
        // The main page that is already open switches back to the login prompt without being
        // relaunched.
        assertEquals("the personal centre is signed out", View.VISIBLE, page.findViewById(R.id.login_tv).getVisibility());
    }

    @Test
    public void j85_exitConfirmTurnedWhileOpenCloses() {
        MainActivity main = signedInPersonal();
        personal(main).findViewById(R.id.setting_tv).performClick();
        OlderTesting.until("the settings", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The settings screen is opened through a controller built from the intent the main page
        // tried to start, so the test can recreate it like a configuration change.
        org.robolectric.android.controller.ActivityController<SettingActivity_> screen = APP.open(SettingActivity_.class, shadowOf(main).getNextStartedActivity());
        APP.idle();
        screen.get().findViewById(R.id.exit).performClick();
        APP.idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // turned with the exit confirm open: it closes, rather than staying up with a 确定 that only closes it
        screen.recreate();
        APP.idle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.sollera.android.activity.base.CommonAlertDialogFragment));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginService_.getInstance_(main).isLogin());
    }

    @Test
    public void j86_changeSignInPassword() {
        Activity change = fromSettings(R.id.change_password);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.curPasswordET, "abc123456");
        type(change, R.id.newPasswordET, "xyz789012");
        type(change, R.id.confirmPasswordET, "xyz789012");
        change.findViewById(R.id.submit).performClick();
        toastSays("密码修改成功，请重新登录");
        // The new password is stored on the server's member. The success toast then sends the
        // member to LoginActivity to sign in again.
        assertEquals("xyz789012", member().password);
        assertEquals(LoginActivity.class.getName(), next(change).getClass().getName());
    }

    @Test
    public void j87_switchServerAddressKeepsTheStandIn() {
        Activity ip = fromSettings(R.id.settingIp);
        assertTrue(ip instanceof SettingIpActivity_);
        RecyclerView presets = ip.findViewById(R.id.recyclerView);
        APP.idle();
        // The second preset row is the test environment entry that the tap below chooses.
        assertEquals("测试环境", ((TextView) presets.getChildAt(1).findViewById(R.id.name_btn)).getText().toString());
        // The log size is noted before the tap, so only requests made after the switch are
        // searched through subList.
        int asked = state().requestLog.size();
        presets.getChildAt(1).performClick();
        toastSays("设置成功");
        // The switch rewrites the static MAIN_URL. The finally block puts the default URLs back so
        // later tests in the same JVM do not inherit the switched address.
        try {
            assertEquals("https://test.api.example/", ApplicationReocar.MAIN_URL);
            // Even after the switch, the base-data request shows up in this server's request log.
            assertTrue("the base data came from the stand-in", state().requestLog.subList(asked, state().requestLog.size())
                    .contains("GET /base_services/get_base_value.json"));
            // Switching servers signs the member out and sends the app back to MainActivity.
            assertFalse("the switch signs out", LoginService_.getInstance_(ip).isLogin());
            assertEquals(MainActivity.class.getName(), shadowOf(ip).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ApplicationReocar_.getInstance().setUrl(ApplicationReocar.DEFAULT_MAIN_URL, ApplicationReocar.DEFAULT_M_STAND_URL);
        }
    }

    @Test
    public void j88_aboutUsAndFollowWeChat() {
        OlderTesting.signOut();
        Activity settings = openSettings(openPersonal());
        // Signed out, the settings screen hides the sign-out button but still offers About Us.
        assertEquals("signed out, no sign-out button", View.GONE, settings.findViewById(R.id.exit).getVisibility());
        Activity about = tap(settings, R.id.aboutUs);
        OlderTesting.until("the about text", () -> !OlderTesting.text(about, R.id.updateContent).isEmpty());
        assertEquals("索勒租车，专注短租自驾服务。", OlderTesting.text(about, R.id.updateContent));
        Activity wx = tap(about, R.id.followWXLayout);
        wx.findViewById(R.id.roomLayout).performClick();
        // Read without waiting: the copy and its toast happen within the click.
        assertEquals("复制完成,请打开微信关注", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) wx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds the account name to follow, taken from the shown text.
        assertEquals("demo_wx_0001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- coupons ----------------------------------------------------------------------------------

    private static Activity openCoupons(MainActivity main) {
        personal(main).findViewById(R.id.couponLayout).performClick();
        Activity coupons = next(main);
        assertTrue(coupons instanceof CouponListActivity);
        return coupons;
    }

    /** The coupon tabs' lists, in tab order (unused, used, expired). */
    private static List<RecyclerView> couponTabs(Activity coupons) {
        // Searches only inside the view pager, so other lists on the screen are not counted.
        // Exactly three tab lists are required.
        List<RecyclerView> tabs = recyclers(coupons.findViewById(R.id.viewPager));
        assertEquals(3, tabs.size());
        return tabs;
    }

    @Test
    public void j91_seeCouponsAndRedeemACode() {
        Activity coupons = openCoupons(signedInPersonal());
        List<RecyclerView> tabs = couponTabs(coupons);
        // The seed gives two unused coupons, none used and one expired.
        OlderTesting.until("the coupons", () -> rows(tabs.get(0)).size() == 2 && rows(tabs.get(2)).size() == 1);
        assertEquals(0, rows(tabs.get(1)).size());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.btn_rule).getVisibility());

        ((EditText) tabs.get(0).getRootView().findViewById(R.id.et_activate_num)).setText("save30");
        tabs.get(0).getRootView().findViewById(R.id.tv_activate).performClick();
        OlderTesting.until("the redeemed coupon listed", () -> rows(tabs.get(0)).size() == 3);
        // Three seeded coupons plus the redeemed one make 4 on the server.
        assertEquals(4, state().ticketsOf(member().id).size());

        // "use now" goes to the older home
        APP.idle();
        // idle() lays out the rows first. The first unused coupon's "use now" leads to
        // MainActivity.
        tabs.get(0).getChildAt(0).findViewById(R.id.use_now_tv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j92_giveACouponToAFriend() {
        // Signs in the recipient's mobile on the server side. The transfer below finds that member
        // by mobile and gives the coupon to them.
        state().signIn("13900139000");
        Activity coupons = openCoupons(signedInPersonal());
        RecyclerView unused = couponTabs(coupons).get(0);
        OlderTesting.until("the coupons", () -> rows(unused).size() == 2);
        // The first unused coupon's id is kept so the friend's ticket can be matched to it after
        // the transfer.
        String ticket = ((com.sollera.android.model.CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2) rows(unused).get(0)).getId();
        APP.idle();
        View transfer = unused.getChildAt(0).findViewById(R.id.transfer_tv);
        assertEquals(View.VISIBLE, transfer.getVisibility());
        transfer.performClick();
        APP.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText mobile = null;
        // Keeps the last EditText in the dialog's views, which is the mobile box.
        for (View v : views(dialog.getWindow().getDecorView())) if (v instanceof EditText) mobile = (EditText) v;
        mobile.setText("13900139000");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        toastSays("转赠成功");
        // The given coupon leaves the unused list, 2 down to 1, and the friend holds exactly that
        // ticket.
        OlderTesting.until("the list without it", () -> rows(unused).size() == 1);
        State.Member friend = state().memberByMobile("13900139000");
        assertEquals(1, state().ticketsOf(friend.id).size());
        assertEquals(ticket, state().ticketsOf(friend.id).get(0).id);
    }

    @Test
    public void j93_claimACouponFromTheCouponCentre() {
        Activity coupons = openCoupons(signedInPersonal());
        clickText(coupons, "领券中心");
        Activity centre = next(coupons);
        assertTrue(centre instanceof TicketsListActivity);
        RecyclerView list = centre.findViewById(R.id.rvTikets);
        // The coupon centre lists two claimable coupons. Claiming the first sets its is_draw flag
        // and turns its button from claim into use.
        OlderTesting.until("the claimable coupons", () -> rows(list).size() == 2);
        APP.idle();
        assertEquals("立即领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_take)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_take).performClick();
        toastSays("领取成功");
        OlderTesting.until("the row claimed", () -> ((com.sollera.android.model.DrawTicketEntity.ResultEntity.DrawTicketsEntity) rows(list).get(0)).isIs_draw());
        APP.idle();
        assertEquals("去使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_take)).getText().toString());
        // Three seeded coupons plus the claimed one make 4.
        assertEquals("the member holds one more coupon", 4, state().ticketsOf(member().id).size());
    }

    // ---- bank cards, hotline, privacy, shared deposit --------------------------------------------

    @Test
    public void j67_bindListAndUnbindACreditCard() {
        MainActivity main = signedInPersonal();
        personal(main).findViewById(R.id.bank_card_ll).performClick();
        Activity list = next(main);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        Activity bind = tap(list, R.id.add_card_tv);
        // The number is typed with spaces. cardAndSignInPasswordRefusals types one that differs
        // only in its last digit, and that one is refused.
        type(bind, R.id.card_no_et, "6225 8801 2345 6783");
        bind.findViewById(R.id.submit).performClick();
        toastSays("绑定成功");
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The bind screen's result is handed to the list by hand, using the intent the list
        // started for a result. Only then does the list reload its cards.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        OlderTesting.until("the bound card listed", () -> rows(cards).size() == 1);
        APP.idle();
        // The row shows only the card's last four digits and the bank name.
        assertEquals("6783", ((TextView) cards.getChildAt(0).findViewById(R.id.card_no_tv)).getText().toString());
        assertEquals("银联信用卡", ((TextView) cards.getChildAt(0).findViewById(R.id.bank_name_tv)).getText().toString());

        // Tapping a bound card asks to unbind it. Confirming removes it from both the list and the
        // server's per-member bank_cards key.
        cards.getChildAt(0).performClick();
        confirmDialog();
        OlderTesting.until("the card unbound", () -> rows(cards).isEmpty());
        assertTrue(state().list("bank_cards:" + member().id).isEmpty());
    }

    /** The personal centre's services grid, once base data has filled it. */
    private static RecyclerView services(MainActivity main) {
        RecyclerView grid = personal(main).findViewById(R.id.rv_services);
        // Unlike the item-count check in the first test, this waits for every service to be a
        // laid-out child, because service() searches the children.
        OlderTesting.until("the services grid", () -> grid.getAdapter() != null && grid.getChildCount() == state().baseValues.getAsJsonArray("MyService_v2").size());
        OlderTesting.quiet();
        return grid;
    }

    /** The service of the grid with this title. */
    private static View service(MainActivity main, String title) {
        RecyclerView grid = services(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches the tile title exactly. If no tile carries the title, the loop ends in an
            // AssertionError instead of returning null.
            if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) return grid.getChildAt(i);
        }
        throw new AssertionError("no service " + title);
    }

    @Test
    public void j75_callTheBreakdownHotline() {
        MainActivity main = signedInPersonal();
        View breakdown = service(main, "故障专线");
        assertEquals("故障专线", ((TextView) breakdown.findViewById(R.id.tv_title)).getText().toString());
        breakdown.performClick();
        APP.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The hotline number must appear in the dialog before it is confirmed.
        assertNotNull(withText(dialog.getWindow().getDecorView(), "400-800-1111"));
        confirmDialog();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The app starts ACTION_DIAL, which opens the dialer with the number filled in, rather
        // than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1111", dial.getDataString());
    }

    @Test
    public void j76_readThePrivacyStatement() {
        // Signed out on purpose: the privacy statement is reachable without an account.
        OlderTesting.signOut();
        MainActivity main = openPersonal();
        personal(main).findViewById(R.id.privacy_protection_statement_tv).performClick();
        Activity page = next(main);
        assertTrue(page instanceof PlainTextOrUrlWebAcitivty);
        assertEquals("隐私保护声明", page.getIntent().getStringExtra("title"));
        // The page address is built from this server's base URL.
        assertEquals(AppTesting.server.baseUrl() + "/static/legal/privacy.html", page.getIntent().getStringExtra("plainTextOrUrl"));
    }

    @Test
    public void j94_j95_sharedDepositAndItsTopUp() {
        MainActivity main = signedInPersonal();
        View deposit = service(main, "共享押金");
        deposit.performClick();
        // Before any rental, the shared deposit only answers with a toast.
        toastSays("租车后即可激活该功能哦");

        // once the member has rented, the shared deposit opens
        State.Order o = state().createOrder(member().id, "11", "1001", "1001", "2030-06-01 10:00", "2030-06-02 10:00", null, null);
        state().markPaid(o.id);
        MainActivity again = openPersonal();
        service(again, "共享押金").performClick();
        Activity shared = next(again);
        assertTrue(shared instanceof ShareDepositActivity_);
        OlderTesting.until("the deposit", () -> "0".equals(OlderTesting.text(shared, R.id.cur_deposit_tv)));

        Activity topUp = tap(shared, R.id.top_up_tv);
        RecyclerView amounts = topUp.findViewById(R.id.recyclerView);
        // Four preset amounts; the third one is the 500 checked below.
        OlderTesting.until("the amounts", () -> amounts.getChildCount() == 4);
        amounts.getChildAt(2).performClick();
        assertEquals("WeChat is offered", View.VISIBLE, topUp.findViewById(R.id.pay_type0_tv).getVisibility());
        topUp.findViewById(R.id.pay_type0_tv).performClick();
        topUp.findViewById(R.id.submit_tv).performClick();
        OlderTesting.until("the top-up asked for", () -> state().list("top_ups").size() == 1);
        Map<String, Object> asked = state().<Map<String, Object>>list("top_ups").get(0);
        assertEquals("wechat_app", asked.get("pay_type"));
        // income_type tells a deposit top-up apart from a balance top-up. After the notice, the
        // deposit reads 500 and stored_value stays 0.
        assertEquals("mortgage", asked.get("income_type"));
        assertEquals(500.0, asked.get("amount"));
        OlderMemberApi.topUpPaid(state(), (String) asked.get("id"));

        service(again, "共享押金").performClick();
        Activity after = next(again);
        OlderTesting.until("the new deposit", () -> "500".equals(OlderTesting.text(after, R.id.cur_deposit_tv)));
        assertEquals("the balance is not touched", 0.0, member().stored_value, 0);
    }

    @Test
    public void j66_payAnOrderWithTheBalance() {
        givePayPassword("135790");
        // 2000 covers the order amount, so the balance is offered and can pay the whole order.
        member().stored_value = 2000;
        State.Order o = state().createOrder(member().id, "11", "1001", "1001", "2030-06-01 10:00", "2030-06-03 10:00", null, null);
        Activity pay = payTheUnpaidOrder();
        assertTrue(pay instanceof PayActivity);
        OlderTesting.until("the balance offered", () -> pay.findViewById(R.id.balance_ll).getVisibility() == View.VISIBLE);
        assertEquals("2000元", OlderTesting.text(pay, R.id.balance_tv));
        pay.findViewById(R.id.balance_ll).performClick();
        Activity pad = tap(pay, R.id.submit_ll);
        assertTrue(pad instanceof BalanceInputPasswordActivity_);

        type(pad, R.id.password_gpv, "111111");
        // A wrong password gets a counted refusal, leaves the order unpaid and clears the pad for
        // another try.
        toastSays("支付密码错误，请重新输入(1)");
        assertEquals(State.Order.UNPAID, o.status);
        assertEquals("", OlderTesting.text(pad, R.id.password_gpv));

        type(pad, R.id.password_gpv, "135790");
        OlderTesting.until("the pad closing", pad::isFinishing);
        assertEquals(State.Order.BOOKED, o.status);
        // After the right password, the order is booked and the balance drops by the order's
        // amount, for example 2000 - o.amount. A 0.001 tolerance allows for double rounding.
        assertEquals(2000 - o.amount, member().stored_value, 0.001);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** The personal centre's 待支付, the one unpaid order's 去支付: the pay screen. */
    private Activity payTheUnpaidOrder() {
        MainActivity main = signedInPersonal();
        personal(main).findViewById(R.id.needPayLayout).performClick();
        Activity orders = next(main);
        // The unpaid-orders screen's first RecyclerView holds the single unpaid order, whose pay
        // button leads to the pay screen.
        RecyclerView list = recyclers(orders.getWindow().getDecorView()).get(0);
        OlderTesting.until("the unpaid order", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.pay).performClick();
        return next(orders);
    }

    @Test
    public void j66_payAnOrderWithABoundCardAndThePayPassword() {
        givePayPassword("135790");
        // The card is put straight into the server's bank_cards list for this member, with the
        // fields the pay screen shows.
        state().list("bank_cards:" + member().id).add(Json.obj("id", "C1", "card_no", "6783", "bank_name", "银联信用卡",
                "number", "6225880123456783", "gateway", "unionpay_token"));
        State.Order o = state().createOrder(member().id, "11", "1001", "1001", "2030-06-01 10:00", "2030-06-03 10:00", null, null);
        Activity pay = payTheUnpaidOrder();
        RecyclerView gateways = pay.findViewById(R.id.pay_gateway_rv);
        OlderTesting.until("the bound card offered", () -> withText(gateways, "银联信用卡") != null);
        View card = null;
        // Keeps the last gateway row that contains the card's bank name.
        for (int i = 0; i < gateways.getChildCount(); i++) if (withText(gateways.getChildAt(i), "银联信用卡") != null) card = gateways.getChildAt(i);
        TextView lastDigits = card.findViewById(R.id.bank_card_no_tv);
        assertEquals("the row shows the bound card's last digits", "6783", lastDigits.getText().toString());
        assertEquals(View.VISIBLE, lastDigits.getVisibility());
        card.performClick();
        OlderTesting.quiet(); // the order's detail has come
        Activity pad = tap(pay, R.id.submit_ll);
        assertEquals("请输入支付密码，完成银行卡支付", OlderTesting.text(pad, R.id.meesage_tv));
        type(pad, R.id.password_gpv, "135790");
        // With a card, a correct password only starts the payment. The pad then says the result is
        // being confirmed.
        OlderTesting.until("the card payment under way", () -> "支付结果确认中，请稍后查看订单".equals(OlderTesting.text(pad, R.id.meesage_tv)));
        assertEquals("the bank's notice pays it, not the pad", State.Order.UNPAID, o.status);
    }

    // ---- profile ----------------------------------------------------------------------------------

    private static Activity openProfile() {
        MainActivity main = signedInPersonal();
        personal(main).findViewById(R.id.avatar).performClick();
        Activity profile = next(main);
        assertTrue(profile instanceof PersonalProfileActivity_);
        // Waits until the real-name status has text, the sign that the profile has loaded.
        OlderTesting.until("the profile", () -> !OlderTesting.text(profile, R.id.real_name_verify_tv).isEmpty());
        return profile;
    }

    /** Taps the row of the profile that reads label. */
    private static void row(Activity a, String label) {
        View text = withText(a.getWindow().getDecorView(), label);
        assertNotNull(label, text);
        ((View) text.getParent()).performClick();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j79_j83_profileAndDrivingLicence() {
        Activity profile = openProfile();
        assertEquals("已认证", OlderTesting.text(profile, R.id.real_name_verify_tv));
        assertEquals("已认证", OlderTesting.text(profile, R.id.driving_licence_verify_tv));
        assertEquals("去绑定", OlderTesting.text(profile, R.id.tv_wechat_bind));

        row(profile, "驾照认证");
        Activity licence = next(profile);
        assertTrue(licence instanceof LicenseMessageActivity);
        OlderTesting.until("the licence", () -> !OlderTesting.text(licence, R.id.et_license_value).isEmpty());
        assertEquals("310101199001011234", OlderTesting.text(licence, R.id.et_license_value));
        assertEquals("C1", OlderTesting.text(licence, R.id.tv_car_class));
        assertEquals("2028-05-01", OlderTesting.text(licence, R.id.tv_driver_license_end_at));
        assertEquals("已认证", OlderTesting.text(licence, R.id.tv_driver_license_status));

        // a licence past its end: the orange badge's text stands out from its fill
        State.Member me = AppTesting.server.state().memberByMobile(MOBILE);
        String end = me.driver_license_end_at;
        // The end date is changed and restored while holding the state object's monitor, so the
        // write does not interleave with other code synchronizing on that object.
        synchronized (AppTesting.server.state()) {
            me.driver_license_end_at = "2020-01-01";
        }
        try {
            TextView badge = openProfile().findViewById(R.id.driving_licence_verify_tv);
            assertEquals("已过期", badge.getText().toString());
            android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) badge.getBackground()).getBitmap();
            // Samples the centre pixel of the badge's background bitmap. The fill must be brighter
            // than the text by more than 0.3 luminance. For example, a white fill (1.0) against
            // black text (0.0) gives 1.0.
            int fill = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
            assertTrue(android.graphics.Color.luminance(fill) - android.graphics.Color.luminance(badge.getCurrentTextColor()) > 0.3f);
        } finally {
            synchronized (AppTesting.server.state()) {
                me.driver_license_end_at = end;
            }
        }
    }

    @Test
    public void j81_editEmailAndEmergencyContact() {
        Activity profile = openProfile();
        row(profile, "联系方式");
        Activity contact = next(profile);
        OlderTesting.until("the contact details", () -> "13800138000".equals(OlderTesting.text(contact, R.id.phone_tv)));
        assertEquals("李四", OlderTesting.text(contact, R.id.emergency_contacts_et));

        // the member's own mobile is no emergency contact
        type(contact, R.id.emergency_mobile_et, MOBILE);
        clickText(contact, "保存");
        toastSays("紧急联系人不能是本人(1)");

        type(contact, R.id.email_et, "zs@example.org");
        type(contact, R.id.emergency_contacts_et, "王五");
        type(contact, R.id.emergency_mobile_et, "13600136000");
        // The second save sends email, contact name and mobile together, and all three are checked
        // on the server's member.
        clickText(contact, "保存");
        toastSays("保存成功");
        assertEquals("zs@example.org", member().email);
        assertEquals("王五", member().emergency_contacts);
        assertEquals("13600136000", member().emergency_mobile);
    }

    @Test
    public void j84_myReviewsFromAPushNamingTheScreen() throws Exception {
        // Past dates, then taking and returning the car (with mileage), make a completed order
        // that can hold a review.
        State.Order o = state().createOrder(member().id, "11", "1001", "1001", "2024-05-01 10:00", "2024-05-03 10:00", null, null);
        state().markPaid(o.id);
        state().takeCar(o.id, "沪A12345", 1000, "");
        state().returnCar(o.id, 1200, "");
        // the review as the app's evaluation form leaves it
        state().list("evaluations").add(Json.obj("id", "E1", "order_id", o.id, "member_id", member().id, "evaluate_judge", "good", "desc", "车况很好"));
        OlderTesting.signIn(MOBILE);
        MainActivity main = openPersonal();
        // ArgUtils.getIntent builds the intent from a class path relative to the app package, the
        // way a push names a screen.
        Activity reviews = APP.launch(com.sollera.android.utils.ArgUtils.getIntent(main, "activity.personal.MyEvaluactionActivity", null));
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // Waits for two laid-out children; the review row is the second one.
        OlderTesting.until("the review", () -> list.getAdapter() != null && list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("车况很好", ((TextView) row.findViewById(R.id.comment)).getText().toString());
        assertEquals("订单号：" + o.id, ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        // The seeded evaluate_judge "good" is drawn as a five-star rating.
        assertEquals(5f, ((android.widget.RatingBar) row.findViewById(R.id.rating)).getRating(), 0);
    }

    @Test
    public void j89_smsCodeForAPointsExchange() throws Exception {
        OlderTesting.signIn(MOBILE);
        MainActivity main = openPersonal();
        // the points exchange screens start it for a result
        Activity captcha = APP.launch(com.sollera.android.utils.ArgUtils.getIntent(main, "activity.personal.CaptchaActivity", null));
        passCaptcha();
        OlderTesting.until("the code boxes", () -> captcha.findViewById(R.id.code_fl).getVisibility() == View.VISIBLE);
        OlderTesting.until("where the code went", () -> "验证码已发送至+86 13800138000".equals(OlderTesting.text(captcha, R.id.note_tv)));
        String code = state().lastCaptcha(MOBILE);
        // Typing the full code is enough: the screen checks it and finishes with RESULT_OK, with
        // no submit tap.
        type(captcha, R.id.code_et, code);
        OlderTesting.until("the screen closing", captcha::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
    }

    // ---- rules the jobs rest on -------------------------------------------------------------------

    @Test
    public void payPasswordRefusals() {
        MainActivity main = signedInPersonal();
        BalanceActivity balance = openBalance(main);
        // no pay password yet: topping up asks to set one first, and nothing is asked of the gateway
        Activity topUp = tap(balance, R.id.top_up_tv);
        OlderTesting.until("the preset amounts", () -> ((RecyclerView) topUp.findViewById(R.id.recycler_view)).getChildCount() >= 3);
        ((RecyclerView) topUp.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.amount_tv).performClick();
        OlderTesting.quiet(); // the member's info (has a pay password?) has come
        clickText(topUp, "立即充值");
        APP.idle();
        // With no pay password, the top-up shows the BalanceWithoutPasswordDialogFragment and
        // sends no top-up request.
        assertNotNull(((androidx.fragment.app.FragmentActivity) topUp).getSupportFragmentManager().findFragmentByTag("BalanceWithoutPasswordDialogFragment"));
        assertTrue(state().list("top_ups").isEmpty());

        // someone else's ID number is refused
        Activity id = APP.launch(BalanceIdVerificationActivity_.intent(balance).title("设置支付密码").get());
        type(id, R.id.id_number_et, "110101199001010011");
        id.findViewById(R.id.submit_btn).performClick();
        toastSays("身份证号码与实名信息不符(1)");
        // A refused step starts no next screen.
        assertNull(shadowOf(id).getNextStartedActivity());

        // a wrong SMS code is refused
        type(id, R.id.id_number_et, ID_NUMBER);
        Activity sms = tap(id, R.id.submit_btn);
        passCaptcha();
        String code = state().lastCaptcha(MOBILE);
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(sms, R.id.sms_code_et, "000000".equals(code) ? "111111" : "000000");
        sms.findViewById(R.id.submit_btn).performClick();
        toastSays("验证码错误(1)");
        assertNull(shadowOf(sms).getNextStartedActivity());

        // with a password set, a wrong current one stops a change
        givePayPassword("135790");
        // The change screen is launched only after the pay password is given, so the wrong current
        // password is checked against 135790 and the stored one stays unchanged.
        Activity change = APP.launch(BalanceChangePasswordActivity_.intent(balance).get());
        type(change, R.id.password_gpv, "111222");
        toastSays("支付密码错误，请重新输入(1)");
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("135790", payPassword());
    }

    @Test
    public void couponRefusals() {
        // The transfer below goes to a mobile other than this one, so the server has no member to
        // receive it.
        state().signIn("13900139000");
        Activity coupons = openCoupons(signedInPersonal());
        RecyclerView unused = couponTabs(coupons).get(0);
        OlderTesting.until("the coupons", () -> rows(unused).size() == 2);
        // Each activation waits out the throttle first. An invalid code, an expired code, then a
        // good code once, then the same code again give three refusals and one redemption.
        activate(unused, "NOPE99");
        toastSays("激活码无效(1)");
        activate(unused, "OLD20");
        toastSays("激活码已过期(1)");
        activate(unused, "SAVE30");
        OlderTesting.until("the redeemed coupon", () -> rows(unused).size() == 3);
        activate(unused, "SAVE30");
        toastSays("该激活码已使用(1)");
        // Only the one redemption counts: 3 seeded + 1 = 4.
        assertEquals(4, state().ticketsOf(member().id).size());

        // a coupon goes only to a registered member
        APP.idle();
        unused.getChildAt(0).findViewById(R.id.transfer_tv).performClick();
        APP.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Every EditText in the dialog gets the unregistered mobile.
        for (View v : views(dialog.getWindow().getDecorView())) if (v instanceof EditText) ((EditText) v).setText("13500135000");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        toastSays("该手机号未注册(1)");
        // The refused transfer keeps the member's 4 coupons.
        assertEquals(4, state().ticketsOf(member().id).size());
    }

    /** Types a code into the unused tab's box and taps 激活, which takes one tap in two seconds (of real time). */
    private static void activate(RecyclerView unused, String code) {
        try {
            // 2100 ms of real time is more than the two-second throttle window, so every call, the
            // first included, is accepted. An interrupt is turned into an AssertionError.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((EditText) unused.getRootView().findViewById(R.id.et_activate_num)).setText(code);
        unused.getRootView().findViewById(R.id.tv_activate).performClick();
    }

    @Test
    public void cardAndSignInPasswordRefusals() {
        MainActivity main = signedInPersonal();
        personal(main).findViewById(R.id.bank_card_ll).performClick();
        Activity list = next(main);
        Activity bind = tap(list, R.id.add_card_tv);
        type(bind, R.id.card_no_et, "6225880123456784");
        bind.findViewById(R.id.submit).performClick();
        toastSays("卡号有误，请核对后重新输入(1)");
        // The refused card is not stored on the server.
        assertTrue(state().list("bank_cards:" + member().id).isEmpty());

        // The token is read before the change, so it can be checked on the server once the
        // password has changed.
        String token = LoginService_.getInstance_(main).getAuthToken();
        Activity change = APP.launch(ChangePasswordActivity.class, null);
        type(change, R.id.curPasswordET, "wrong1234");
        type(change, R.id.newPasswordET, "xyz789012");
        type(change, R.id.confirmPasswordET, "xyz789012");
        change.findViewById(R.id.submit).performClick();
        toastSays("原密码错误(1)");
        assertEquals("abc123456", member().password);
        // The new and confirm fields still hold their earlier text, so only the current password
        // needs retyping before submitting again.
        type(change, R.id.curPasswordET, "abc123456");
        change.findViewById(R.id.submit).performClick();
        toastSays("密码修改成功，请重新登录");
        assertNull("a changed password ends the member's sessions", state().memberByToken(token));
    }

    @Test
    public void j90_discountFuel() {
        MainActivity main = signedInPersonal();
        service(main, "优惠加油").performClick();
        Activity fuel = next(main);
        assertTrue(fuel instanceof EasyAddOilIndexActivity);
        RecyclerView partners = fuel.findViewById(R.id.recyclerView);
        // The fuel screen lists one partner, and confirming its dialog opens the web page.
        OlderTesting.until("the partners", () -> partners.getChildCount() == 1);
        assertEquals("惠加油", ((TextView) partners.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        partners.getChildAt(0).performClick();
        confirmDialog();
        Intent web = shadowOf(fuel).getNextStartedActivity();
        assertEquals(EasyAddOilWebActivity_.class.getName(), web.getComponent().getClassName());
        // The web address is this server's base URL plus the partner page, with the member id
        // after an SL prefix and zero coordinates.
        assertEquals(AppTesting.server.baseUrl() + "/static/pages/oil.html?member_id=SL" + member().id + "&latitude=0&longitude=0",
                web.getStringExtra("url"));
    }

    @Test
    public void j80_cropAndUploadAnAvatar() throws Exception {
        MainActivity main = signedInPersonal();
        java.io.File photo = new java.io.File(main.getCacheDir(), "photo.png");
        // A 120 by 120 solid-colour PNG is written to the cache directory to act as the photo.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F7FD9);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // as the profile hands a taken or picked photo on (its own taps need WeChat here)
        Activity crop = APP.launch(com.sollera.android.utils.ArgUtils.getIntent(main, "activity.personal.profile.CropImageActivity",
                "PARAM_PATH=" + photo.getAbsolutePath()));
        assertFalse(crop.isFinishing());
        // Saving from the menu uploads the crop. The screen finishes once the upload is done.
        shadowOf(crop).clickMenuItem(R.id.action_save);
        OlderTesting.until("the avatar uploaded", crop::isFinishing);
        assertNotNull(member().avatar_url);
        // The stored avatar URL starts with the literal "{base}/uploads/" prefix, not a full
        // address.
        assertTrue(member().avatar_url.startsWith("{base}/uploads/"));
    }

    @Test
    public void j82_editDrivingLicenceFromAScreenNamedByThePush() throws Exception {
        OlderTesting.signIn(MOBILE);
        MainActivity main = openPersonal();
        Activity licence = APP.launch(com.sollera.android.utils.ArgUtils.getIntent(main, "activity.personal.profile.DrivingLicenceActivity", null));
        type(licence, R.id.driver_license_et, "310101199001015678");
        // Today's date as yyyy-MM-dd, the form LocalDate.toString gives and the fields show.
        String today = java.time.LocalDate.now().toString();
        // The first-issue and start date pickers both open on today. Tapping OK without changing
        // anything puts today in the field.
        for (int id : new int[]{R.id.first_et, R.id.start_et}) {
            licence.findViewById(id).performClick();
            APP.idle();
            androidx.fragment.app.Fragment picker = null;
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) licence).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.rey.material.app.DialogFragment) picker = f;
            }
            assertNotNull("a date picker", picker);
            View ok = withText(((com.rey.material.app.DialogFragment) picker).getDialog().getWindow().getDecorView(), "OK");
            ok.performClick();
            APP.idle();
            assertEquals("the picker opens on today", today, OlderTesting.text(licence, id));
        }
        licence.findViewById(R.id.submit).performClick();
        toastSays("保存成功");
        assertEquals("310101199001015678", member().driver_license);
        assertEquals(today, member().driving_license_first_get_at);
        assertEquals(today, member().driver_license_start_at);
        // End date was never picked, so it keeps the seeded value.
        assertEquals("an end date not picked is left as it was", "2028-05-01", member().driver_license_end_at);
    }
}
