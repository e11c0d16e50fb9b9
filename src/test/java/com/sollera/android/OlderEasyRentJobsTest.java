/*
 * Drives the older Easy Rent membership, real-name and identity, and credit screens under
 * Robolectric, each opened from a route string the way ArgUtils turns a push or web target into an
 * intent. The server is shared and its State is seeded and read back directly by the tests. The
 * rule gives each test what AppTesting.Fresh prepares, the server starts once per class, and each
 * test begins signed out with no toast left. Tests sign members in with newMember, put
 * memberships, orders or captchas straight into State, click through screens and dialogs, and wait
 * with quiet (no new request for 300 ms) or OlderTesting.until. photograph and recognised answer
 * camera captures by writing a JPEG and delivering the result, and ocrSwitch turns a server base
 * value on or off.
 */
package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.activity.easyrent.EasyRentActivity_;
import com.sollera.android.activity.easyrent.EasyRentPayActivity;
import com.sollera.android.activity.easyrent.EasyRentRefundApplySuccessActivity;
import com.sollera.android.activity.easyrent.EasyRentShareAccountActivity_;
import com.sollera.android.activity.easyrent.MonthlyRentBenefitDetailActivity;
import com.sollera.android.activity.identity.CameraRectangleActivity;
import com.sollera.android.activity.personal.CreditAuthIndexActivity;
import com.sollera.android.activity.realnameauth.RealNameStepActivity;
import com.sollera.android.activity.zhimacredit.ZhimaDispatcherActivity_;
import com.sollera.android.activity.zhimacredit.CreditAuthApplySuccessActivity_;
import com.sollera.android.activity.zhimacredit.JdCreditApplyActivity_;
import com.sollera.android.utils.ArgUtils;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.List;
import java.util.Map;

/**
 * J115–J127, J133–J143: the older generation's Easy Rent membership, real-name and identity, and
 * credit authorisation, started as a push or web page naming the screen would (utils/ArgUtils),
 * against the stand-in server; then the rules these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderEasyRentJobsTest {

    /**
     * JUnit creates this rule for each test, so whatever AppTesting.Fresh sets up and tears down
     * is done around every test.
     */
    @Rule
    public AppTesting.Fresh app = new AppTesting.Fresh();

    @BeforeClass
    public static void startServer() {
        // Started once and shared by every test in the class; tests keep their data apart by
        // giving each member its own phone number, such as 13511110001 in j117 and 13511110009 in
        // j115.
        AppTesting.INSTANCE.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTesting.INSTANCE.stopServer();
    }

    @Before
    public void signedOut() {
        // Toasts are cleared too, because toast() reads the latest one and would otherwise still
        // show a message from an earlier test.
        OlderTesting.signOut();
        MineTesting.INSTANCE.clearToasts();
    }

    private static State state() {
        // The server's live State: tests seed it (members, orders, lists) and read back what the
        // app's requests wrote into it.
        return AppTesting.server.state();
    }

    /** Opens the screen a push names ("activity.personal.X?key=value"), as ArgUtils does. */
    private static <T extends Activity> T push(String target) {
        // The same as pushed, for tests that have no use for the controller.
        return OlderEasyRentJobsTest.<T>pushed(target).get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> pushed(String target) {
        try {
            // The target is split at the first '?':
            // "activity.easyrent.EasyRentUpgradeActivity?ARG_NEED_UPGRADE_LEVEL=v2" gives the path
            // "activity.easyrent.EasyRentUpgradeActivity" and the query
            // "ARG_NEED_UPGRADE_LEVEL=v2"; with no '?' the query passed is null.
            int q = target.indexOf('?');
            Intent intent = ArgUtils.getIntent(RuntimeEnvironment.getApplication(), q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1));
            // The class to open is taken from the component ArgUtils put in the intent; the
            // unchecked cast lets callers assign the activity to the type they expect, and a wrong
            // expectation shows up as a ClassCastException where the result is assigned.
            ActivityController<T> screen = AppTesting.INSTANCE.open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            // The screen's first requests have been answered by the time the caller looks at it.
            quiet();
            return screen;
        } catch (ClassNotFoundException e) {
            // A route naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the screens' requests be answered and shown: the older client also calls on its own
     * threads, out of AppTesting's sight, so this waits until the server has seen no request for a while.
     */
    private static void quiet() {
        // seen starts at -1, so the first reading always counts as a change and restarts the 300
        // ms window.
        int seen = -1;
        long stableSince = System.currentTimeMillis();
        // The loop ends only after the request log's size has stayed the same for 300 ms; each
        // change resets stableSince, so a chain of requests keeps it waiting.
        while (System.currentTimeMillis() - stableSince < 300) {
            AppTesting.INSTANCE.settle();
            int now;
            // The size is read while holding the State's monitor, the same lock ocrSwitch takes
            // when it changes the server's base values.
            synchronized (state()) {
                now = state().requestLog.size();
            }
            if (now != seen) {
                seen = now;
                stableSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String toast() {
        // The latest toast as MineTesting records it; signedOut clears it for every test.
        return MineTesting.INSTANCE.lastToast();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list is measured at exactly 720 px wide and at most 2000 px tall, then laid out at
        // that size, so the layout manager binds its rows; findViewByPosition returns null for a
        // position that did not fit in those 2000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static View byText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches text that merely contains the label, ignoring case, so the
        // loop keeps only a clickable view whose whole text equals it; each match is cast to
        // TextView.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isClickable() && text.equals(((TextView) v).getText().toString())) return v;
        throw new AssertionError("no view says " + text);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String newMember(String mobile, boolean withProfile) {
        // Returns the member id signIn gives for the phone; the same id keys state().members
        // below.
        String id = OlderTesting.signIn(mobile);
        // With a profile, name, ID number and ID type are written straight into the server's
        // member record.
        if (withProfile) {
            State.Member m = state().members.get(id);
            m.name = "王五";
            m.id_number = "110101199203031234";
            m.id_type = "身份证";
        }
        // Signing in again opens the session the test goes on with only after the profile was
        // written; without a profile it just repeats the first sign-in.
        OlderTesting.signIn(mobile);
        return id;
    }

    // ---- Easy Rent --------------------------------------------------------------------------------

    @Test
    public void j117_payMembershipThenCentreShowsLevel() {
        String id = newMember("13511110001", true);
        EasyRentPayActivity pay = push("activity.easyrent.EasyRentPayActivity");
        RecyclerView levels = pay.findViewById(R.id.member_level_rv);
        // The adapter is set only once the levels have loaded.
        OlderTesting.until("the levels", () -> levels.getAdapter() != null);
        // Three levels are offered, and the first is selected on opening, so the amount reads ￥
        // 199.0 before any tap.
        assertEquals(3, levels.getAdapter().getItemCount());
        assertEquals("￥ 199.0", OlderTesting.text(pay, R.id.pay_amount_tv));
        // Tapping the second row (position 1) switches the amount to 399.0 and the level name to
        // 普通会员.
        row(pay, R.id.member_level_rv, 1).performClick();
        assertEquals("￥ 399.0", OlderTesting.text(pay, R.id.pay_amount_tv));
        assertEquals("普通会员", OlderTesting.text(pay, R.id.member_level_tv));

        // Submitting before the agreement is ticked only shows this toast.
        pay.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先同意《轻松租使用协议》", toast());
        pay.findViewById(R.id.agreement_ll).performClick();
        assertNotNull("the gateways sit in their container", pay.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        pay.findViewById(R.id.submit_btn).performClick(); // Alipay, the first gateway, is chosen
        // top_ups is the server's live list, so the wait below sees entries the payment request
        // adds; the last entry is taken as this test's.
        List<Map<String, Object>> topUps = state().list("top_ups");
        OlderTesting.until("the payment request", () -> !topUps.isEmpty());
        Map<String, Object> topUp = topUps.get(topUps.size() - 1);
        assertEquals(399.0, topUp.get("amount"));
        assertEquals("long_term_mortgage", topUp.get("income_type"));
        assertEquals("alipay_app", topUp.get("pay_type"));
        quiet();
        // No Easy Rent membership exists for this member yet: it appears only with the payment
        // notice below.
        assertTrue("the SDK never reports paid", state().<Map<String, Object>>list("easy_rent_members").stream().noneMatch(x -> id.equals(x.get("member_id"))));

        // The payment company's notice of that top-up.
        com.sollera.standin.OlderMemberApi.topUpPaid(state(), (String) topUp.get("id"));
        // After the notice, 399 paid reads as 金卡, with 300 more to the next card: 399 + 300 = 699,
        // the amount j119 seeds for 钻石卡.
        EasyRentActivity_ centre = push("activity.easyrent.EasyRentActivity");
        assertEquals("金卡", OlderTesting.text(centre, R.id.level_name_tv));
        assertEquals("再消费300元升级为钻石卡", OlderTesting.text(centre, R.id.next_grade_tv));
        assertEquals("399元", OlderTesting.text(centre, R.id.long_term_mortgage_tv));
    }

    @Test
    public void j115_j116_personalCentreCardLeadsToApplyThenToTheCentre() {
        String id = newMember("13511110009", true);
        // MainActivity is opened with no intent; page 1 of its pager shows the personal centre
        // card.
        ActivityController<com.sollera.android.activity.main.MainActivity> screen = AppTesting.INSTANCE.open(com.sollera.android.activity.main.MainActivity.class, null);
        com.sollera.android.activity.main.MainActivity main = screen.get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        quiet();
        View card = main.findViewById(R.id.easy_rent_fl);
        // The card becomes visible only after the member's data has loaded.
        OlderTesting.until("the Easy Rent card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("专享特价", OlderTesting.text(main, R.id.memberships_type_tv));
        card.performClick();
        quiet();
        // The screen the card's tap started must be the apply screen, not the centre, as the
        // member has not paid.
        Activity apply = OlderTesting.next(main);
        assertEquals(com.sollera.android.activity.easyrent.EasyRentApplyActivity.class, apply.getClass());
        quiet();
        apply.findViewById(R.id.submit_btn).performClick();
        EasyRentPayActivity pay = OlderTesting.next(apply);
        quiet();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.submit_btn).getVisibility());

        // Paid (the payment notice); the personal centre now shows the member's card and leads to the centre.
        state().easyRentPaid(id, 199);
        // The lifecycle is walked back to resumed, as returning to this screen does, so the
        // personal centre picks up the membership paid meanwhile.
        screen.pause().stop().restart().start().resume(); // back to the personal centre
        OlderTesting.until("the member's card", () -> "轻松租会员".equals(OlderTesting.text(main, R.id.memberships_type_tv)));
        // The term ends twelve months after the server's current date, shown as that date followed
        // by " 到期".
        assertEquals(state().now().toLocalDate().plusMonths(12) + " 到期", OlderTesting.text(main, R.id.term_duration_cn_tv));
        card.performClick();
        EasyRentActivity_ centre = OlderTesting.next(main);
        // 199 paid reads as 银卡, below the 399 of 金卡 in j117.
        OlderTesting.until("the level", () -> "银卡".equals(OlderTesting.text(centre, R.id.level_name_tv)));
    }

    @Test
    public void j119_j120_centreBenefitAndFunctions() {
        String id = newMember("13511110015", true);
        // 699 paid reads as 钻石卡.
        state().easyRentPaid(id, 699);
        EasyRentActivity_ centre = push("activity.easyrent.EasyRentActivity");
        assertEquals("钻石卡", OlderTesting.text(centre, R.id.level_name_tv));
        // The second benefit row (position 1) is the 85折 rental discount, and its detail screen
        // states its range.
        View benefit = row(centre, R.id.benefits_rv, 1);
        assertEquals("租金85折", rowText(benefit, R.id.benefits_key_tv));
        benefit.performClick();
        Activity detail = OlderTesting.next(centre);
        assertEquals("租金享85折", OlderTesting.text(detail, R.id.desc_tv));
        assertEquals("全部车型", OlderTesting.text(detail, R.id.use_range));

        // The functions screen lists two icons and opens its pager on page 1, the position of the
        // row tapped.
        row(centre, R.id.functions_rv, 1).performClick();
        Activity functions = OlderTesting.next(centre);
        assertEquals(2, ((RecyclerView) functions.findViewById(R.id.rvFunctionIcon)).getAdapter().getItemCount());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) functions.findViewById(R.id.viewpager)).getCurrentItem());
        // Its submit finishes the screen and starts the pay screen.
        functions.findViewById(R.id.submit).performClick();
        assertTrue(functions.isFinishing());
        assertEquals(EasyRentPayActivity.class.getName(), shadowOf(functions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j121_oldMemberUpgradesToTheNewEasyRent() {
        String id = newMember("13511110010", true);
        // An older (is_new false) v1 membership with three months left and a 2000.0 deposit; it is
        // copied into a HashMap because Map.of is immutable and the upgrade writes into this same
        // map.
        Map<String, Object> old = new java.util.HashMap<>(Map.of("member_id", id, "level_code", "v1", "is_new", false,
                "term_end_at", state().now().toLocalDate().plusMonths(3).toString(), "deposit", 2000.0, "status", "active"));
        state().list("easy_rent_members").add(old);
        Activity upgrade = push("activity.easyrent.EasyRentNewUpgradeActivity");
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.submit_btn).getVisibility());
        upgrade.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先同意《轻松租使用协议》", toast());
        upgrade.findViewById(R.id.agreement_ll).performClick();
        upgrade.findViewById(R.id.submit_btn).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The upgrade goes through only after the confirmation dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OlderTesting.until("the upgrade", upgrade::isFinishing);
        assertEquals("升级成功", toast());
        // true only if the server changed is_new on this very map.
        assertEquals(true, old.get("is_new"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the photo file through ImageView.setImageURI
    public void j127_medicalWorkerUploadsJobCredential() throws Exception {
        String id = newMember("13511110011", true);
        // A camera app is registered for ACTION_IMAGE_CAPTURE, so the capture intent the screen
        // builds has an app to resolve to.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.example.camera";
        app.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(camera, app);

        Activity doctor = push("activity.easyrent.respectdoctor.RespectDoctorEasyRentActivity");
        // The medical-worker screen finishes itself and moves on to the credential upload.
        OlderTesting.until("the way to the credential upload", doctor::isFinishing);
        Activity upload = OlderTesting.next(doctor);
        quiet();
        assertEquals("致敬医护人员", OlderTesting.text(upload, R.id.tvHead));
        upload.findViewById(R.id.ivUpload).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // the camera writes the photo where the screen asked (the newest picture file)
        java.io.File[] pictures = upload.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        java.io.File newest = java.util.Arrays.stream(pictures).max(java.util.Comparator.comparingLong(java.io.File::lastModified)).get();
        // A blank 200×300 image saved as JPEG at quality 90 is written over that file, as a camera
        // would.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(newest.toPath(), jpeg.toByteArray());
        // RESULT_OK comes with a null data intent, so the screen has only the file it named to go
        // on.
        shadowOf(upload).receiveResult(shot.intent, Activity.RESULT_OK, null);
        OlderTesting.until("the upload", upload::isFinishing);
        assertEquals("上传成功，请等待审核", toast());
        List<Map<String, Object>> credentials = state().list("doctor_credentials");
        // A fresh credential starts as checking and belongs to the signed-in member.
        assertEquals("checking", credentials.get(credentials.size() - 1).get("status"));
        assertEquals(id, credentials.get(credentials.size() - 1).get("member_id"));
    }

    @Test
    public void j126_addSubAccountWithItsSmsCodeThenRemoveIt() {
        String sub = "13511110003";
        String subId = newMember(sub, true);
        // booked before it is a sub-account, with the older screens' offers (租3天减50, a promotion): paid, the car taken
        State.Order promoted = state().createOrder(subId, "11", "1001", "1001", "2027-01-05 10:00", "2027-01-08 10:00", null, null, true);
        state().markPaid(promoted.id);
        state().takeCar(promoted.id, "沪A12345", 1000, "");
        String id = newMember("13511110002", true);
        // The main account holds a 199 membership, which allows sub-accounts.
        state().easyRentPaid(id, 199);
        EasyRentShareAccountActivity_ list = push("activity.easyrent.EasyRentShareAccountActivity");
        // No sub-account yet: the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());

        list.findViewById(R.id.submit_btn).performClick();
        AppTesting.INSTANCE.idle();
        // The add dialog is found by the tag it is shown under; idle() lets its transaction commit
        // first.
        DialogFragment phone = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddDialogFragment");
        ((EditText) phone.requireView().findViewById(R.id.phone_et)).setText(sub);
        phone.requireView().findViewById(R.id.submit_btn).performClick();
        // Entering the sub's phone sends a code to that phone and opens the SMS dialog, whose note
        // names the number.
        OlderTesting.until("the SMS dialog", () -> list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddSmsDialogFragment") != null);
        DialogFragment sms = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddSmsDialogFragment");
        assertEquals("验证码已发送至 " + sub, rowText(sms.requireView(), R.id.note_tv));
        String code = state().lastCaptcha(sub);
        assertNotNull("the code went to the sub-member's phone", code);

        ((EditText) sms.requireView().findViewById(R.id.captcha_et)).setText(code);
        AppTesting.INSTANCE.later(500);
        // After adding, the list screen starts itself again; peek leaves that intent queued, so it
        // is taken as reopened below.
        OlderTesting.until("the list opened again", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("添加成功", toast());
        List<Map<String, Object>> shares = state().list("easy_rent_shares");
        // The share links owner_id (the main account) to member_id (the sub).
        assertTrue(shares.stream().anyMatch(x -> id.equals(x.get("owner_id")) && subId.equals(x.get("member_id"))));
        Intent reopened = shadowOf(list).getNextStartedActivity();
        // the sub-account books with the main account's level: Easy Rent offered and chosen; paid, the car not yet taken
        OlderTesting.signIn(sub);
        com.sollera.android.activity.order.OrderConfirmActivity booking = OlderOrderJobsTest.confirm("2027-03-01 10:00", "2027-03-04 10:00");
        booking.findViewById(R.id.select_pre_auth_cl).performClick();
        Intent asked = shadowOf(booking).getNextStartedActivityForResult().intent;
        // The deposit-way screen is launched from the intent the booking asked a result with; its
        // result code and intent are handed back to the booking by hand, as Robolectric does not
        // route results between separately built activities.
        Activity ways = AppTesting.INSTANCE.launch(asked);
        OlderTesting.until("Easy Rent offered", () -> ways.findViewById(R.id.lly_easy_rent).isClickable());
        ways.findViewById(R.id.lly_easy_rent).performClick();
        shadowOf(booking).receiveResult(asked, shadowOf(ways).getResultCode(), shadowOf(ways).getResultIntent());
        booking.findViewById(R.id.create_order_btn).performClick();
        // Two orders now: the one booked before and this one.
        OlderTesting.until("the order", () -> state().ordersOf(subId).size() == 2);
        // Paid, but the car not taken.
        state().markPaid(state().ordersOf(subId).get(1).id);
        OlderTesting.signIn("13511110002");
        // Back as the main account, the list is opened from the intent the screen started after
        // adding.
        EasyRentShareAccountActivity_ again = AppTesting.INSTANCE.launch(reopened);
        OlderTesting.until("the list", () -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter() != null);
        View first = row(again, R.id.recyclerView, 0);
        // The mobile is masked to its first three and last four digits: 13511110003 shows as
        // 135****0003.
        assertEquals("135****0003", rowText(first, R.id.mobile_tv));
        // With one sub-account the quota reads 1/1, so the add button says 子会员数量已满.
        assertEquals("子会员数量已满", OlderTesting.text(again, R.id.submit_btn));
        // 租车订单 both; 租金优惠 the level's discount only; 免押次数 the Easy Rent one; 待还订单 the car out, not the one not yet taken
        assertEquals("使用中 名额1/1 2 1 1 1", rowText(first, R.id.status_tv) + " " + rowText(first, R.id.using_quota_tv) + " "
                + rowText(first, R.id.rent_orders_num_tv) + " " + rowText(first, R.id.discount_rental_num_tv) + " "
                + rowText(first, R.id.discount_deposit_num_tv) + " " + rowText(first, R.id.order_due_in_num_tv));
        // up to 金卡: the sub-account's 本田CR-V, 金卡's own car, at its price (241 a day, not 268) counts under 租金优惠 too
        state().easyRentPaid(id, 200);
        // A third order, one day and paid, raises rent orders to 3 and discounted rentals to 2.
        State.Order own = state().createOrder(subId, "13", "1001", "1001", "2027-04-01 10:00", "2027-04-02 10:00", null, null, true);
        state().markPaid(own.id);
        View now = row(push("activity.easyrent.EasyRentShareAccountActivity"), R.id.recyclerView, 0);
        assertEquals("3 2", rowText(now, R.id.rent_orders_num_tv) + " " + rowText(now, R.id.discount_rental_num_tv));
        // The term end is moved into the past on the server's record, so the row then reads 已过期.
        state().<Map<String, Object>>list("easy_rent_members").stream().filter(x -> id.equals(x.get("member_id"))).findFirst().get().put("term_end_at", "2020-01-01");
        assertEquals("已过期", rowText(row(push("activity.easyrent.EasyRentShareAccountActivity"), R.id.recyclerView, 0), R.id.status_tv));

        // first belongs to the screen opened as again, before the later pushes, so the removal is
        // made from that screen.
        first.findViewById(R.id.delete_tv).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OlderTesting.until("the removal", () -> "已移除".equals(toast()));
        // No share is left for this owner.
        assertTrue(shares.stream().noneMatch(x -> id.equals(x.get("owner_id"))));
        OlderTesting.until("the emptied list", () -> again.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // With the quota freed, the button reads 新增子会员 again.
        assertEquals("a member can be added again", "新增子会员", OlderTesting.text(again, R.id.submit_btn));
    }

    @Test
    public void j122_upgradeAGradeByPayingTheDifference() {
        String id = newMember("13511110022", true);
        state().easyRentPaid(id, 199);
        // The term end is kept before the upgrade, to check it is unchanged afterwards.
        String term = (String) state().<Map<String, Object>>list("easy_rent_members").stream().filter(x -> id.equals(x.get("member_id"))).findFirst().get().get("term_end_at");
        // The query ARG_NEED_UPGRADE_LEVEL=v2 makes the pager open on the gold grade among its
        // three pages.
        FragmentActivity grades = push("activity.easyrent.EasyRentUpgradeActivity?ARG_NEED_UPGRADE_LEVEL=v2");
        androidx.viewpager.widget.ViewPager pager = grades.findViewById(R.id.view_pager);
        OlderTesting.until("the grades", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("金卡会员", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        quiet();
        // The gold page's fragment is found by its button text, only among fragments whose view
        // exists, since only pages the pager has created have one.
        androidx.fragment.app.Fragment gold = grades.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && "升级至V2金卡会员".equals(((TextView) f.requireView().findViewById(R.id.submit_btn)).getText().toString()))
                .findFirst().get();
        gold.requireView().findViewById(R.id.submit_btn).performClick();
        // The pay dialog lives in the gold fragment's child fragment manager, not the activity's.
        OlderTesting.until("the pay dialog", () -> gold.getChildFragmentManager().findFragmentByTag("EasyRentUpgradeDialog") != null);
        DialogFragment dialog = (DialogFragment) gold.getChildFragmentManager().findFragmentByTag("EasyRentUpgradeDialog");
        View d = dialog.requireView();
        // 200 more deposit: 399 for 金卡 less the 199 already paid.
        assertEquals("还需200元押金", rowText(d, R.id.amount_tv));
        d.findViewById(R.id.alipay_tv).performClick();
        d.findViewById(R.id.agreement_ll).performClick();
        d.findViewById(R.id.submit_btn).performClick();
        List<Map<String, Object>> topUps = state().list("top_ups");
        // Matched by member_id, as top_ups also holds earlier tests' payments.
        OlderTesting.until("the payment request", () -> topUps.stream().anyMatch(t -> id.equals(t.get("member_id"))));
        Map<String, Object> topUp = topUps.stream().filter(t -> id.equals(t.get("member_id"))).findFirst().get();
        assertEquals(200.0, topUp.get("amount"));
        quiet();

        // After the notice the level is v2 and the term unchanged, and the deposit becomes 199 +
        // 200 = 399.
        com.sollera.standin.OlderMemberApi.topUpPaid(state(), (String) topUp.get("id"));
        Map<String, Object> m = state().<Map<String, Object>>list("easy_rent_members").stream().filter(x -> id.equals(x.get("member_id"))).findFirst().get();
        assertEquals("v2", m.get("level_code"));
        assertEquals("an upgrade keeps the term", term, m.get("term_end_at"));
        assertEquals(399.0, m.get("deposit"));
    }

    @Test
    public void j123_monthlyCardFromThePersonalCentreShowsBenefitsAndSavingsThenRenews() {
        String id = OlderTesting.signIn("13300133000"); // the seed's monthly-card member (畅行卡·尊享 to 2035-01-31)
        // booked as the older order screens book (the card's 88折 taken off 256, in whole yuan), and as the current app books (no card there)
        State.Order order = state().createOrder(id, "11", "1001", "1001", "2027-01-05 10:00", "2027-01-07 10:00", null, null, true);
        // Without the trailing true the booking is priced as the current app prices it, with no
        // card discount.
        State.Order full = state().createOrder(id, "11", "1001", "1001", "2027-02-05 10:00", "2027-02-07 10:00", null, null);
        // 256 × 0.88 = 225.28, kept in whole yuan as 225.
        assertEquals(225, order.amount, 0.001);
        state().markPaid(order.id);
        state().markPaid(full.id);
        com.sollera.android.activity.main.MainActivity main = AppTesting.INSTANCE.open(com.sollera.android.activity.main.MainActivity.class, null).get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        quiet();
        OlderTesting.until("the monthly card", () -> "畅行卡会员".equals(OlderTesting.text(main, R.id.memberships_type_tv)));
        assertEquals("2035-01-31 到期", OlderTesting.text(main, R.id.term_duration_cn_tv));
        main.findViewById(R.id.easy_rent_fl).performClick();
        FragmentActivity detail = OlderTesting.next(main);
        assertEquals(MonthlyRentBenefitDetailActivity.class, detail.getClass());
        quiet();
        assertEquals("月卡", String.valueOf(((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbar)).getTitle()));
        assertEquals("畅行卡·尊享", OlderTesting.text(detail, R.id.long_term_mortgage_tv));
        assertEquals("2035-01-31到期", OlderTesting.text(detail, R.id.term_end_at_tv));
        assertEquals("我的2项专享特权", OlderTesting.text(detail, R.id.current_benefits_count_tv));
        // 256 − 225 = 31, taken off the first booking only.
        double saved = 31; // what the card took off
        // The line shows the total spent, 225 plus the full price of the second booking, and the
        // 31 saved, each with two decimals.
        assertEquals(String.format("自您成为畅行卡会员以来，\n共消费%.2f元，\n畅享卡已为您节省%.2f元", order.amount + full.amount, saved), OlderTesting.text(detail, R.id.discount_info_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rly_can_upgrade_easy_rent).getVisibility());

        detail.findViewById(R.id.discount_info_tv).performClick();
        quiet();
        DialogFragment info = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("EasyRentDiscountInfoDialogFragment");
        // The savings dialog shows 31 the way Gson writes that double, so the expected text is
        // built the same way instead of written out.
        assertEquals(com.sollera.standin.Json.GSON.toJson(saved), rowText(info.requireView(), R.id.total_discount_tv));
        info.requireView().findViewById(R.id.submit_btn).performClick();

        detail.findViewById(R.id.continue_tv).performClick();
        quiet();
        DialogFragment renew = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("EasyRentContinueDialogFragment");
        View d = renew.requireView();
        assertEquals("1月", rowText(d, R.id.continue_duration_name_tv));
        // One month on from 2035-01-31 lands on 2035-02-28, the last day of February.
        assertEquals("2035-02-28", rowText(d, R.id.continue_term_end_at_tv));
        for (int view : new int[]{R.id.alipay_tv, R.id.agreement_ll, R.id.submit_btn}) { // ButterKnife takes one tap a frame
            d.findViewById(view).performClick();
            AppTesting.INSTANCE.idle();
        }
        List<Map<String, Object>> topUps = state().list("top_ups");
        OlderTesting.until("the payment request", () -> topUps.stream().anyMatch(t -> id.equals(t.get("member_id"))));
        Map<String, Object> topUp = topUps.stream().filter(t -> id.equals(t.get("member_id"))).findFirst().get();
        // The renewal asks 98.0 under its own income type, through the first gateway.
        assertEquals(98.0, topUp.get("amount"));
        assertEquals("monthly_discount_card", topUp.get("income_type"));
        assertEquals("alipay_app", topUp.get("pay_type"));
        quiet();

        // The payment company's notice of that renewal: the card runs a month longer.
        com.sollera.standin.OlderMemberApi.topUpPaid(state(), (String) topUp.get("id"));
        // A fresh copy of the detail screen is opened to read the term after the notice.
        ActivityController<MonthlyRentBenefitDetailActivity> screen = AppTesting.INSTANCE.open(MonthlyRentBenefitDetailActivity.class, null);
        Activity again = screen.get();
        quiet();
        // The notice moved the card's end date from 2035-01-31 to 2035-02-28.
        assertEquals("2035-02-28到期", OlderTesting.text(again, R.id.term_end_at_tv));
        // turned with the savings and the renewal open: the savings come back, the renewal (its payment gone) closes
        again.findViewById(R.id.discount_info_tv).performClick();
        quiet();
        again.findViewById(R.id.continue_tv).performClick();
        quiet();
        screen.recreate();
        quiet();
        info = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("EasyRentDiscountInfoDialogFragment");
        assertEquals(com.sollera.standin.Json.GSON.toJson(saved), rowText(info.requireView(), R.id.total_discount_tv));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("EasyRentContinueDialogFragment"));
    }

    @Test
    public void rules_membershipDetailOnlyForAMember() {
        String id = newMember("13511110023", true);
        // A member with no membership of either kind gets this toast, and the content (parent_ll)
        // stays hidden.
        Activity none = AppTesting.INSTANCE.open(MonthlyRentBenefitDetailActivity.class, null).get();
        quiet();
        assertEquals("您还不是会员(1)", toast());
        assertEquals(View.GONE, none.findViewById(R.id.parent_ll).getVisibility());

        state().easyRentPaid(id, 399); // an Easy Rent member is told of that membership, which is not renewed by paying here
        Activity gold = AppTesting.INSTANCE.open(MonthlyRentBenefitDetailActivity.class, null).get();
        quiet();
        assertEquals("金卡", OlderTesting.text(gold, R.id.long_term_mortgage_tv));
        // The detail screen shows the Easy Rent level and its twelve-month term, with no renew
        // button.
        assertEquals(state().now().toLocalDate().plusMonths(12) + "到期", OlderTesting.text(gold, R.id.term_end_at_tv));
        assertEquals(View.GONE, gold.findViewById(R.id.continue_tv).getVisibility());
    }

    @Test
    public void j125_refundMembershipWithSmsCodeAndCard() {
        String id = newMember("13511110004", true);
        state().easyRentPaid(id, 199);
        FragmentActivity notice = push("activity.easyrent.EasyRentRefundApplyActivity");
        assertTrue(OlderTesting.text(notice, R.id.warning_note_tv).startsWith("温馨提示\n退款后"));
        // byText takes the clickable view whose whole text is 申请退款.
        byText(notice, "申请退款").performClick();
        Activity form = OlderTesting.next(notice);
        // Opening the form asks the captcha first; its positive button sends the SMS code.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // the captcha check
        OlderTesting.until("the code", () -> state().lastCaptcha("13511110004") != null);
        String code = state().lastCaptcha("13511110004");
        assertNotNull("opening the form sent a code", code);
        ((TextView) form.findViewById(R.id.sms_code_tv)).setText(code);
        ((EditText) form.findViewById(R.id.city_et)).setText("上海");
        ((TextView) form.findViewById(R.id.card_no_tv)).setText("62220202");
        // The 8-digit number 62220202 is refused with this toast.
        byText(form, "提交").performClick();
        OlderTesting.until("the refusal", () -> "请输入正确的银行卡号".equals(toast()));
        ((TextView) form.findViewById(R.id.card_no_tv)).setText("6222020200112233445"); // the same code, still unspent
        byText(form, "提交").performClick();
        OlderTesting.until("the success page", () -> form.isFinishing());
        assertEquals(EasyRentRefundApplySuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> refunds = state().list("easy_rent_refunds");
        // The refund goes to the card typed and is 199.0, the amount paid in.
        assertEquals("6222020200112233445", refunds.get(refunds.size() - 1).get("payee_account"));
        assertEquals(199.0, refunds.get(refunds.size() - 1).get("amount"));
    }

    // ---- real name and identity --------------------------------------------------------------------

    @Test
    public void j138_j140_zhimaCheckFromStepsComesBackThroughTheDispatcher() {
        String id = newMember("13511110006", true);
        // pushed keeps the controller, so the dispatcher's intent can be handed to this same
        // screen later.
        ActivityController<RealNameStepActivity> screen = pushed("activity.realnameauth.RealNameStepActivity");
        RealNameStepActivity step = screen.get();
        // Name from the profile newMember wrote; the authorisation step still pending.
        assertEquals("待认证", OlderTesting.text(step, R.id.upload_zhima_auth_finished_tv));
        assertEquals("王五", OlderTesting.text(step, R.id.name_tv));
        step.findViewById(R.id.uplpad_zhima_auth_finish_lly).performClick();
        OlderTesting.until("Alipay's offer", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        // Alipay is not installed here: the screen offers its site.
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTesting.INSTANCE.idle();
        // With the app missing, the positive button opens the site's address in a browser intent.
        assertEquals("https://m.alipay.com", shadowOf(step).getNextStartedActivity().getDataString());
        // The server recorded the request for this member, with scope auth_user_year; its app_id
        // and auth_code make up the return link below.
        List<Map<String, Object>> auths = state().list("zhima_auths");
        Map<String, Object> auth = auths.get(auths.size() - 1);
        assertEquals(id, auth.get("member_id"));
        assertEquals("auth_user_year", auth.get("scope"));

        // Alipay hands the authorisation back through the app's scheme; its scope names the real-name check.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("sollerazhima://auth?app_id=" + auth.get("app_id") + "&auth_code=" + auth.get("auth_code")
                + "&scope=auth_user_year")).setClassName(RuntimeEnvironment.getApplication(), ZhimaDispatcherActivity_.class.getName());
        // The return link is sent straight to the dispatcher, which finishes and forwards to the
        // steps screen.
        Activity dispatcher = AppTesting.INSTANCE.launch(back);
        assertTrue(dispatcher.isFinishing());
        Intent to = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(RealNameStepActivity.class.getName(), to.getComponent().getClassName());
        screen.newIntent(to); // singleTask: the open steps screen takes it
        OlderTesting.until("the check", () -> "实名认证成功".equals(OlderTesting.text(step, R.id.auth_status_tv)));
        assertEquals("已认证", OlderTesting.text(step, R.id.upload_zhima_auth_finished_tv));
        // The server marks the member validated and the authorisation used, so it cannot be spent
        // twice.
        assertTrue(state().members.get(id).real_name_validated);
        assertEquals(true, auth.get("used"));
    }

    /** Answers the camera screen a capture started, as the camera does: a photo at the path asked for. */
    private static void photograph(Activity from, int color) throws Exception {
        // The capture must have been started for a result on CameraRectangleActivity.
        ShadowActivity.IntentForResult shot = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CameraRectangleActivity.class.getName(), shot.intent.getComponent().getClassName());
        // A 320×200 image filled with the given colour is written as JPEG to the path the screen
        // passed in EXTRA_OUTPUT.
        Bitmap photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(Paths.get(shot.intent.getStringExtra(MediaStore.EXTRA_OUTPUT)), jpeg.toByteArray());
        // RESULT_OK comes with no data, so the screen reads the file it named.
        shadowOf(from).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /**
     * Answers the OCR camera a capture started, as its SDK does: the photo's path and what it read off 王五's card,
     * valid for validity.
     */
    private static void recognised(Activity from, String validity) throws Exception {
        // The capture must target the OCR library's camera activity.
        ShadowActivity.IntentForResult shot = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(io.github.prirotra.ocr.OcrCameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        Bitmap photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Unlike photograph, the photo goes to a temporary file in the cache directory, and its
        // path comes back in the result.
        java.io.File file = java.io.File.createTempFile("ocr", ".jpg", from.getCacheDir());
        Files.write(file.toPath(), jpeg.toByteArray());
        // The recognised card always reads 王五 and 110101199203031234, the identity newMember
        // writes, with the given validity as vaild_priod.
        io.github.prirotra.ocr.IdentityInfo card = new io.github.prirotra.ocr.IdentityInfo();
        card.setName("王五");
        card.setCertid("110101199203031234");
        card.setIssue_authority("北京市公安局东城分局");
        card.setVaild_priod(validity);
        // The path and the card travel as extras ocr_photo_path and OCR_IDENTITYINFO of the result
        // intent.
        shadowOf(from).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("ocr_photo_path", file.getAbsolutePath()).putExtra("OCR_IDENTITYINFO", card));
    }

    /**
     * Turns the server's OCR switch (idCardOrc) for the ID-card screens on, or takes it away; then opens the home,
     * which keeps the base values the app reads.
     */
    private static void ocrSwitch(boolean on) {
        // The value under idCardOrc is an object with swtich_android set to true; turning it off
        // removes the key instead of setting false.
        com.google.gson.JsonObject ocr = new com.google.gson.JsonObject();
        ocr.addProperty("swtich_android", true);
        // Changed under the State's monitor, the lock quiet also holds when it reads the request
        // log.
        synchronized (state()) {
            if (on) state().baseValues.add("idCardOrc", ocr);
            else state().baseValues.remove("idCardOrc");
        }
        // MainActivity is opened after the change so the app fetches the base values again; the
        // tests that turn it on turn it off in a finally, so later tests don't see it on.
        AppTesting.INSTANCE.open(com.sollera.android.activity.main.MainActivity.class, null);
        quiet();
    }

    @Test
    public void j135_j136_recogniseIdCardFromItsPhotos() throws Exception {
        String id = newMember("13511110007", true);
        // Uploads are counted before, so the difference at the end covers this test only.
        int uploadsBefore = state().list("uploads").size();
        // Camera permission is granted ahead, so tapping a side goes straight to the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity entrance = push("activity.realnameauth.RealNameAuthEntranceActivity");
        byText(entrance, "拍摄身份证自动识别").performClick();
        Activity recognise = OlderTesting.next(entrance);
        AppTesting.INSTANCE.settle();
        recognise.findViewById(R.id.face_framelayout).performClick();
        // Each side is tapped, then answered with its own photo.
        photograph(recognise, Color.BLUE);
        recognise.findViewById(R.id.national_framelayout).performClick();
        photograph(recognise, Color.GREEN);
        byText(recognise, "下一步").performClick();
        // The recognise screen finishes once recognition and upload succeed.
        OlderTesting.until("the recognised details", () -> recognise.isFinishing());
        assertEquals("上传成功", toast());

        Activity edit = OlderTesting.next(recognise);
        AppTesting.INSTANCE.settle();
        // The edit screen is filled with the recognised name and ID number, and the server marks
        // the member validated.
        assertEquals("王五", OlderTesting.text(edit, R.id.name_et));
        assertEquals("110101199203031234", OlderTesting.text(edit, R.id.id_number_et));
        assertTrue(state().members.get(id).real_name_validated);
        // Exactly two uploads: one per side.
        assertEquals(2, state().list("uploads").size() - uploadsBefore);
    }

    /** With OCR on, a long-term card (2010.01.01-长期) is recognised from both sides and uploaded. */
    @Test
    public void j135_longTermIdCardRecognised() throws Exception {
        newMember("13511110135", true);
        int uploadsBefore = state().list("uploads").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // OCR is on for this test only.
        ocrSwitch(true);
        try {
            Activity entrance = push("activity.realnameauth.RealNameAuthEntranceActivity");
            byText(entrance, "拍摄身份证自动识别").performClick();
            Activity recognise = OlderTesting.next(entrance);
            quiet();
            recognise.findViewById(R.id.face_framelayout).performClick();
            // The face side carries no validity; the back carries the long-term one.
            recognised(recognise, "");
            recognise.findViewById(R.id.national_framelayout).performClick();
            recognised(recognise, "2010.01.01-长期");
            byText(recognise, "下一步").performClick();
            OlderTesting.until("the upload", recognise::isFinishing);
            assertEquals("上传成功", toast());
            assertEquals(2, state().list("uploads").size() - uploadsBefore);
        } finally {
            // Runs even when an assertion fails, so the OCR switch never leaks into other tests.
            ocrSwitch(false);
        }
    }

    @Test
    public void j134_realNameFormThenSuccess() {
        // No profile, so the form starts empty.
        String id = newMember("13511110021", false);
        Activity form = push("activity.identity.RealNameActivity");
        assertEquals(View.VISIBLE, form.findViewById(R.id.submit_btn).getVisibility());
        ((TextView) form.findViewById(R.id.name_et)).setText("孙八");
        // With the name only, the empty ID number is refused before any request.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("证件号码不能为空", toast());
        ((TextView) form.findViewById(R.id.id_number_et)).setText("440106199107071234");
        form.findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the success page", form::isFinishing);
        // On success the form finishes and starts RealNameSuccessActivity_.
        assertEquals(com.sollera.android.activity.identity.RealNameSuccessActivity_.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        State.Member m = state().members.get(id);
        assertEquals("孙八", m.name);
        assertEquals("440106199107071234", m.id_number);
    }

    @Test
    public void j137_typeRealNameThenTheSteps() {
        // No profile, so the steps screen after the form shows the details as just completed.
        String id = newMember("13511110012", false);
        Activity entrance = push("activity.realnameauth.RealNameAuthEntranceActivity");
        byText(entrance, "手动填写身份信息").performClick();
        Activity input = OlderTesting.next(entrance);
        ((TextView) input.findViewById(R.id.name_et)).setText("赵六");
        byText(input, "提交").performClick();
        // The ID number is checked first among missing fields here too.
        assertEquals("证件号码不能为空", toast());
        ((TextView) input.findViewById(R.id.id_number_et)).setText("320102198805051234");
        byText(input, "提交").performClick();
        OlderTesting.until("the steps", input::isFinishing);
        State.Member m = state().members.get(id);
        assertEquals("赵六", m.name);
        assertEquals("320102198805051234", m.id_number);
        // The ID type was not typed; the server records 身份证 itself.
        assertEquals("身份证", m.id_type);
        Activity steps = OlderTesting.next(input);
        quiet();
        // Details filled, photos still to upload.
        assertEquals("已完善", OlderTesting.text(steps, R.id.update_info_finished_tv));
        assertEquals("待上传", OlderTesting.text(steps, R.id.upload_images_finished_tv));
    }

    @Test
    public void j139_expiredIdPhotosTakenAgain() throws Exception {
        String id = newMember("13511110014", true);
        State.Member m = state().members.get(id);
        // Validated, but the card ran out on 2020-01-01, so the steps screen shows the photos as
        // expired.
        m.real_name_validated = true;
        m.id_begin_at = "2010-01-01";
        m.id_end_at = "2020-01-01";
        int uploadsBefore = state().list("uploads").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity steps = push("activity.realnameauth.RealNameStepActivity");
        assertEquals("已过期", OlderTesting.text(steps, R.id.upload_images_finished_tv));
        steps.findViewById(R.id.real_name_auth_idcard_recognize_lly).performClick();
        // The upload screen is launched from the for-result intent; its result is handed back to
        // the steps screen by hand further on.
        ShadowActivity.IntentForResult opened = shadowOf(steps).getNextStartedActivityForResult();
        Activity upload = AppTesting.INSTANCE.launch(opened.intent);
        quiet();
        // The front box's tip names the portrait side.
        assertEquals("身份证人像面", OlderTesting.text(upload, R.id.front_tips_tv));
        upload.findViewById(R.id.frontCidLayout).performClick();
        photograph(upload, Color.BLUE);
        upload.findViewById(R.id.backCidLayout).performClick();
        photograph(upload, Color.RED);
        // Opening the front again and cancelling must not clear the photo already taken:
        // submitting still sends two.
        upload.findViewById(R.id.frontCidLayout).performClick(); // opened again and left: the photo taken stays
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        upload.findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the upload", upload::isFinishing);
        // The upload screen finishes with RESULT_OK for the steps screen.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("上传成功", toast());
        assertEquals(2, state().list("uploads").size() - uploadsBefore);
        // Handing the result back makes the steps screen reload and show the photos as uploaded.
        shadowOf(steps).receiveResult(opened.intent, Activity.RESULT_OK, null);
        OlderTesting.until("the new card's dates", () -> "已上传".equals(OlderTesting.text(steps, R.id.upload_images_finished_tv)));
    }

    /** With OCR on, the back of a long-term card (2010.01.01-长期) is taken and both photos go up. */
    @Test
    public void j139_longTermIdCardTakenAgain() throws Exception {
        String id = newMember("13511110139", true);
        State.Member m = state().members.get(id);
        // Validated with a card that ran out, as in j139_expiredIdPhotosTakenAgain.
        m.real_name_validated = true;
        m.id_begin_at = "2010-01-01";
        m.id_end_at = "2020-01-01";
        int uploadsBefore = state().list("uploads").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ocrSwitch(true);
        try {
            Activity steps = push("activity.realnameauth.RealNameStepActivity");
            steps.findViewById(R.id.real_name_auth_idcard_recognize_lly).performClick();
            Activity upload = AppTesting.INSTANCE.launch(shadowOf(steps).getNextStartedActivityForResult().intent);
            quiet();
            upload.findViewById(R.id.frontCidLayout).performClick();
            // Front without validity, back with the long-term one.
            recognised(upload, "");
            upload.findViewById(R.id.backCidLayout).performClick();
            recognised(upload, "2010.01.01-长期");
            upload.findViewById(R.id.submit_btn).performClick();
            OlderTesting.until("the upload", upload::isFinishing);
            assertEquals("上传成功", toast());
            assertEquals(2, state().list("uploads").size() - uploadsBefore);
        } finally {
            ocrSwitch(false);
        }
    }

    @Test
    public void j133_licencePhotosRecognisedIntoTheForm() throws Exception {
        String id = newMember("13511110008", true);
        State.Member m = state().members.get(id);
        // The licence is seeded as class C1 to 2031-06-01, with first issue and start both set to
        // 2021-06-01 by one chained assignment.
        m.real_name_validated = true;
        m.driver_license_level = "C1";
        m.driver_license_end_at = "2031-06-01";
        m.driving_license_first_get_at = m.driver_license_start_at = "2021-06-01";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity identity = push("activity.identity.IdentityMainActivity");
        // With real name done, the licence is the step left open.
        assertEquals("the licence is the step still open", View.VISIBLE, identity.findViewById(R.id.layout_license_card_select).getVisibility());
        identity.findViewById(R.id.sv_license_main).performClick();
        photograph(identity, Color.CYAN);
        identity.findViewById(R.id.sv_license_vice).performClick();
        photograph(identity, Color.MAGENTA);
        byText(identity, "上传驾驶证").performClick();
        // Uploading both licence photos shows the recognised details for checking.
        OlderTesting.until("the recognised licence", () -> identity.findViewById(R.id.layout_license_message).getVisibility() == View.VISIBLE);
        // The licence number field shows the member's ID number from newMember.
        assertEquals("110101199203031234", OlderTesting.text(identity, R.id.et_license_value));
        assertEquals("C1", OlderTesting.text(identity, R.id.tv_car_class));
        assertEquals("2031-06-01", OlderTesting.text(identity, R.id.tv_driver_license_end_at));
        // A second copy of the screen opened now still shows the licence step, as recognition
        // alone submits nothing.
        Activity meanwhile = push("activity.identity.IdentityMainActivity");
        assertEquals("recognised but not submitted: still the step open", View.VISIBLE, meanwhile.findViewById(R.id.layout_license_card_select).getVisibility());
        byText(identity, "提交驾驶证信息").performClick();
        // Submitting the recognised details validates the licence on the server.
        OlderTesting.until("the licence validated", () -> identity.findViewById(R.id.layout_license_success).getVisibility() == View.VISIBLE);
        assertTrue(m.driver_license_validated);
    }

    // ---- credit -----------------------------------------------------------------------------------

    @Test
    public void j142_zhimaCreditPageThenBackToRenting() {
        newMember("13511110013", true);
        CreditAuthIndexActivity index = push("activity.personal.CreditAuthIndexActivity");
        // Row 0 is the first credit option; it shows no authorised state.
        View zhima = row(index, R.id.recyclerView, 0);
        assertEquals("芝麻信用", rowText(zhima, R.id.title_tv));
        // Two options are listed.
        assertEquals("the answer's low_price_user flag is no option", 2, ((RecyclerView) index.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, zhima.findViewById(R.id.authorized_state_tv).getVisibility());
        zhima.performClick();
        Activity page = OlderTesting.next(index);
        // The page is the server's static page, loaded in the screen's WebView.
        OlderTesting.until("the Zhima page", () -> (state().baseUrl + "/static/pages/new.html").equals(
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()));
        assertEquals("我要租车", OlderTesting.text(page, R.id.submit));
        page.findViewById(R.id.submit).performClick();
        // Its 我要租车 button starts MainActivity.
        assertEquals(com.sollera.android.activity.main.MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j141_j143_xiaobaiCreditAppliedThenUnbound() throws Exception {
        String id = newMember("13511110005", true);
        com.sollera.android.activity.main.MainActivity main = AppTesting.INSTANCE.open(com.sollera.android.activity.main.MainActivity.class, null).get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        quiet();
        RecyclerView services = main.findViewById(R.id.rv_services); // the personal centre's services: 信用免押 leads to the credit options
        // Clicks each attached row titled 信用免押; getChildAt covers only rows that have been laid
        // out.
        for (int i = 0; i < services.getChildCount(); i++) if ("信用免押".equals(rowText(services.getChildAt(i), R.id.tv_title))) services.getChildAt(i).performClick();
        CreditAuthIndexActivity index = OlderTesting.next(main);
        quiet();
        // The second option shows 未授权 before applying.
        View xbxy = row(index, R.id.recyclerView, 1);
        assertEquals("小白信用", rowText(xbxy, R.id.title_tv));
        assertEquals("未授权", rowText(xbxy, R.id.authorized_state_tv));
        xbxy.performClick();
        // Tapping the row starts the apply page only after a server reply, hence the wait.
        OlderTesting.until("the apply page", () -> shadowOf(index).peekNextStartedActivity() != null);
        JdCreditApplyActivity_ apply = OlderTesting.next(index);
        apply.findViewById(R.id.btn_apply).performClick();
        // The apply button loads the server's page with the member id in the query.
        assertEquals(state().baseUrl + "/xbxy/auth?member_id=" + id, shadowOf((android.webkit.WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl());

        // JD's notice reaches the server, then its page calls back into the app.
        state().list("xbxy_auths").add(Map.of("member_id", id));
        // The bridge object the page calls, registered on the WebView as AppShareInterface, is
        // fetched and jumpToJDData invoked by reflection with the JSON the page would pass;
        // setAccessible lets the call through even if the bridge's class is not public.
        Object js = shadowOf((android.webkit.WebView) apply.findViewById(R.id.webView)).getJavascriptInterface("AppShareInterface");
        java.lang.reflect.Method jump = js.getClass().getMethod("jumpToJDData", String.class);
        jump.setAccessible(true);
        jump.invoke(js, "{\"is_ok\":true,\"data\":{\"can_use_pre_auth_discount\":true}}");
        CreditAuthApplySuccessActivity_ success = OlderTesting.next(apply);
        OlderTesting.until("the note", () -> "小白信用授权成功，下单时可享免押金。".equals(OlderTesting.text(success, R.id.tips_tv)));

        // The unbind menu item removes the server's record and shows a done dialog.
        shadowOf(success).clickMenuItem(R.id.action_unbind);
        OlderTesting.until("the unbound notice", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(state().list("xbxy_auths").isEmpty());
        androidx.appcompat.app.AlertDialog done = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("解绑成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }

    // ---- rules and refusals -----------------------------------------------------------------------

    @Test
    public void rules_subAccountNeedsARegisteredPhoneAndItsOwnCode() {
        String sub = "13511110017";
        // Signing the sub in once registers that phone with the server before the owner signs in.
        OlderTesting.signIn(sub);
        String id = newMember("13511110016", true);
        state().easyRentPaid(id, 199);
        EasyRentShareAccountActivity_ list = push("activity.easyrent.EasyRentShareAccountActivity");
        list.findViewById(R.id.submit_btn).performClick();
        AppTesting.INSTANCE.idle();
        DialogFragment phone = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddDialogFragment");
        EditText phoneEt = phone.requireView().findViewById(R.id.phone_et);
        // A phone no member has is refused first.
        phoneEt.setText("13511119876"); // nobody's
        phone.requireView().findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the refusal", () -> "该手机号还未注册".equals(toast()));
        // Then the owner's own phone is refused.
        phoneEt.setText("13511110016"); // the member's own
        phone.requireView().findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the refusal", () -> "不能添加自己为子会员".equals(toast()));

        phoneEt.setText(sub);
        phone.requireView().findViewById(R.id.submit_btn).performClick();
        OlderTesting.until("the SMS dialog", () -> list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddSmsDialogFragment") != null);
        DialogFragment sms = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("EasyRentShareAccountAddSmsDialogFragment");
        // The code sent to the sub; a different six-digit code is typed in its place.
        String code = state().lastCaptcha(sub);
        ((EditText) sms.requireView().findViewById(R.id.captcha_et)).setText(code.equals("000000") ? "111111" : "000000");
        AppTesting.INSTANCE.later(500);
        OlderTesting.until("the refusal", () -> "验证码错误或已过期".equals(toast()));
        // No share was made, and the entry is emptied for another try.
        assertTrue(state().<Map<String, Object>>list("easy_rent_shares").stream().noneMatch(x -> id.equals(x.get("owner_id"))));
        assertEquals("the entry is cleared for another try", "", ((EditText) sms.requireView().findViewById(R.id.captcha_et)).getText().toString());
    }

    @Test
    public void rules_noRefundWhileAnOrderIsOpen() {
        String id = newMember("13511110018", true);
        state().easyRentPaid(id, 199);
        // An order paid but not finished keeps the membership from being refunded.
        State.Order booked = state().createOrder(id, "11", "1001", "1001", "2027-01-05 10:00", "2027-01-07 10:00", null, null);
        state().markPaid(booked.id);
        Activity form = push("activity.easyrent.EasyRentRefundAcitivity");
        // Opening the form asks the captcha first; its positive button sends the code.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // the captcha check
        OlderTesting.until("the code", () -> state().lastCaptcha("13511110018") != null);
        ((TextView) form.findViewById(R.id.sms_code_tv)).setText(state().lastCaptcha("13511110018"));
        ((EditText) form.findViewById(R.id.city_et)).setText("上海");
        ((TextView) form.findViewById(R.id.card_no_tv)).setText("6222020200112233445");
        byText(form, "提交").performClick();
        // The server refuses, the form stays open and the membership stays active.
        OlderTesting.until("the refusal", () -> "您有未完成的订单，暂不能退款".equals(toast()));
        assertFalse(form.isFinishing());
        Map<String, Object> m = state().<Map<String, Object>>list("easy_rent_members").stream().filter(x -> id.equals(x.get("member_id"))).findFirst().get();
        assertEquals("active", m.get("status"));
    }

    @Test
    public void rules_photosAreRecognisedOnlyFromAProfile() throws Exception {
        // No profile, so the photos have nothing to be matched against.
        String id = newMember("13511110019", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity recognise = push("activity.realnameauth.RealNameAuthIdCardRecognizeActivity");
        recognise.findViewById(R.id.face_framelayout).performClick();
        photograph(recognise, Color.BLUE);
        // With one side only, the screen refuses before any request.
        byText(recognise, "下一步").performClick();
        assertEquals("both sides are needed", "请先拍摄所有证件", toast());
        recognise.findViewById(R.id.national_framelayout).performClick();
        photograph(recognise, Color.GREEN);
        byText(recognise, "下一步").performClick();
        // With both sides, the server's refusal comes as a dialog, and the member is not
        // validated.
        OlderTesting.until("the refusal", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog refusal = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("身份证信息未能识别，请重新上传", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertFalse(recognise.isFinishing());
        assertFalse(state().members.get(id).real_name_validated);
    }

    @Test
    public void rules_anAlipayAuthorisationIsUsedOnce() {
        String id = newMember("13511110020", true);
        ActivityController<RealNameStepActivity> screen = pushed("activity.realnameauth.RealNameStepActivity");
        screen.get().findViewById(R.id.uplpad_zhima_auth_finish_lly).performClick();
        OlderTesting.until("Alipay's offer", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTesting.INSTANCE.idle();
        List<Map<String, Object>> auths = state().list("zhima_auths");
        Map<String, Object> auth = auths.get(auths.size() - 1);
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("sollerazhima://auth?app_id=" + auth.get("app_id") + "&auth_code=" + auth.get("auth_code")
                + "&scope=auth_user_year")).setClassName(RuntimeEnvironment.getApplication(), ZhimaDispatcherActivity_.class.getName());
        // Marking the authorisation used before the dispatcher runs makes this return a second use
        // of it.
        auth.put("used", true); // already spent (an earlier return)
        Activity dispatcher = AppTesting.INSTANCE.launch(back);
        // The dispatcher's forward is handed to the open steps screen, as in j138.
        screen.newIntent(shadowOf(dispatcher).getNextStartedActivity());
        // The refusal leaves the member unvalidated and the step still pending.
        OlderTesting.until("the refusal", () -> "验证失败:授权已失效，请重新授权".equals(toast()));
        assertFalse(state().members.get(id).real_name_validated);
        assertEquals("待认证", OlderTesting.text(screen.get(), R.id.upload_zhima_auth_finished_tv));
    }
}
