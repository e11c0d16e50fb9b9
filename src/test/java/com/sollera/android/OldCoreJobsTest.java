/*
 * Drives the older sign-in screens under Robolectric against one HTTP server that is started for
 * the whole class, with its base URL handed to OkHttpManager through a system property. Every test
 * begins with the LoginService cache cleared. Tests then start LoginActivity or
 * LoginUsingPasswordActivity, type into their views, pass the captcha dialog and enter the SMS
 * code the server recorded. They check both the screen and the server's State for members, tokens
 * and referrers. Server replies arrive off the main thread, so waitFor keeps idling the main
 * looper while it polls a condition. requestCode is the shared step that brings LoginActivity to
 * its code-entry state.
 */
package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.personal.LoginUsingPasswordActivity;
import com.sollera.android.base.http.okhttp.OkHttpManager;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.LoginService_;
import com.sollera.standin.StandInServer;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * J77–J78: the older generation's sign-in screens, started as their callers start them, against
 * the stand-in server; then the wrong-code path they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OldCoreJobsTest {

    /**
     * Created once in startServer and stopped in stopServer, so data it holds (members, issued
     * codes) carries across the tests of this class; each test therefore uses its own phone
     * number.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        // Set before any screen is built so the app's requests go to this server; cleared in
        // stopServer before the server goes away.
        System.setProperty(OkHttpManager.BASE_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(OkHttpManager.BASE_PROPERTY);
        server.stop();
    }

    /**
     * Runs before every test; without it a token left by an earlier test could make isLogin() true
     * from the start or let LoginActivity finish on its own.
     */
    @Before
    public void signedOut() {
        // The older services are app-wide singletons: start each job signed out.
        LoginService_.getInstance_(RuntimeEnvironment.getApplication()).clearUserCache();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the code boxes' edges drawn
    public void j77_signInWithSmsCodeAndReferrer() {
        // Any older screen's login gate starts it from itself.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the static starter only records an intent on the caller; building
        // LoginActivity from that exact intent keeps whatever extras the starter puts in.
        LoginActivity.startActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();

        // The referrer is entered in its dialog first.
        activity.findViewById(R.id.tv_get_referrer).performClick();
        idle();
        // The referrer dialog is added under the tag "LoginActivity"; the idle() before it lets
        // the fragment transaction commit, otherwise the lookup returns null.
        DialogFragment referrer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginActivity");
        assertNotNull(referrer);
        ((EditText) referrer.requireView().findViewById(R.id.et_content)).setText("13800138000");
        referrer.requireView().findViewById(R.id.positive_btn).performClick();
        idle();
        // The label is a fixed prefix, two spaces, then the number typed in the dialog.
        assertEquals("推荐人手机号:  13800138000", text(activity, R.id.tv_referrer_info));

        String phone = "13912345678";
        requestCode(activity, phone);
        // The code is read from the server's record for this phone, not from the screen; null
        // means the code request never reached the server.
        String code = server.state().lastCaptcha(phone);
        assertNotNull("the server issued a code", code);
        // each of the six boxes the code goes into shows its edge
        for (int id : new int[]{R.id.code_tv_1, R.id.code_tv_2, R.id.code_tv_3, R.id.code_tv_4, R.id.code_tv_5, R.id.code_tv_6}) {
            View box = activity.findViewById(id);
            // Each box is drawn into its own bitmap at its laid-out size, and the pixel at its
            // centre must differ from the pixel at its left edge at the same height, which holds
            // only when a border is painted; the NATIVE graphics mode on the method is what makes
            // drawing produce real pixels.
            Bitmap drawn = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
            box.draw(new Canvas(drawn));
            assertNotEquals("the edge of " + activity.getResources().getResourceEntryName(id), drawn.getPixel(box.getWidth() / 2, box.getHeight() / 2), drawn.getPixel(0, box.getHeight() / 2));
        }

        ((EditText) activity.findViewById(R.id.code_et)).setText(code);
        // Typing the whole code is the only trigger here: the screen submits it itself and
        // finishes once the server accepts it.
        waitFor(activity::isFinishing);
        LoginService loginService = LoginService_.getInstance_(activity);
        // Sign-in state on the LoginService singleton is awaited on its own, apart from the screen
        // finishing.
        waitFor(loginService::isLogin);

        // A member found by the client's token shows the token was issued by this server; a null
        // member fails with this message.
        State.Member member = server.state().memberByToken(loginService.getAuthToken());
        assertNotNull("the token is the server's", member);
        assertEquals(phone, member.mobile);
        assertEquals("13800138000", member.referrer_mobile);
        assertEquals(phone, loginService.getPhone());
        // The application object holds its own copy of the token, and it must match the service's
        // after sign-in.
        assertEquals(loginService.getAuthToken(), ApplicationReocar_.getInstance().getAuthToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j77_referrerDialogTurnedWhileOpenCloses() {
        // The controller is kept, not just the activity, so recreate() can rebuild the screen as a
        // configuration change does.
        org.robolectric.android.controller.ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screen.get().findViewById(R.id.tv_get_referrer).performClick();
        idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("LoginActivity"));
        // turned with the referrer dialog open: it closes, rather than taking a referrer it cannot hand back
        screen.recreate();
        idle();
        // After recreate() the fragment manager is the new activity's: the dialog must not come
        // back there, and the referrer label stays empty.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("LoginActivity"));
        assertEquals("", text(screen.get(), R.id.tv_referrer_info));
    }

    @Test
    public void j77_aSpaceTypedAfterThePhoneIsDropped() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phone_et);
        phone.setText("139");
        // "139" with two spaces appended ends as "139 ": the first space is kept and the second is
        // dropped.
        phone.getText().append(" ");
        phone.getText().append(" ");
        assertEquals("139 ", phone.getText().toString());
    }

    @Test
    public void j78_signInWithPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        login.findViewById(R.id.login_using_password_tv).performClick();
        idle();
        // The password screen is started for a result, so its intent is read from the for-result
        // queue; the phone typed here travels in it.
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(LoginUsingPasswordActivity.class.getName(), started.getComponent().getClassName());

        LoginUsingPasswordActivity activity = Robolectric.buildActivity(LoginUsingPasswordActivity.class, started).setup().get();
        // The 11 digits arrive grouped 3-4-4: 13800138000 shows as 138 0013 8000.
        assertEquals("138 0013 8000", text(activity, R.id.phone_act));
        ((EditText) activity.findViewById(R.id.password_et)).setText("abc123456");
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(activity::isFinishing);
        // The screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        LoginService loginService = LoginService_.getInstance_(activity);
        waitFor(loginService::isLogin);
        // The test expects the existing member with 13800138000 to have id 10001, and the server's
        // record for the token to agree.
        assertEquals("10001", loginService.getMemberId());
        assertEquals("10001", server.state().memberByToken(loginService.getAuthToken()).id);
    }

    @Test
    public void j78_aSpaceTypedAfterThePhoneIsDropped() {
        LoginUsingPasswordActivity activity = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phone_act);
        phone.setText("13800138000");
        // The field already reads 138 0013 8000, which ends in a digit; the appended space is
        // dropped and the text is left unchanged.
        phone.getText().append(" ");
        assertEquals("138 0013 8000", phone.getText().toString());
    }

    @Test
    public void wrongSmsCodeLeavesTheMemberSignedOutAndClearsTheCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13900139000";
        requestCode(activity, phone);
        String issued = server.state().lastCaptcha(phone);
        // Picks a six-digit code that surely differs from the issued one: 000000, or 111111 when
        // 000000 was issued.
        String wrong = "000000".equals(issued) ? "111111" : "000000";

        EditText codeEt = activity.findViewById(R.id.code_et);
        codeEt.setText(wrong);
        // The screen empties the entry once the server refuses the code, so waiting for an empty
        // field waits for that refusal.
        waitFor(() -> codeEt.getText().length() == 0);

        assertEquals("验证码错误(1)", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(LoginService_.getInstance_(activity).isLogin());
        // The first of the six boxes is checked as blank after the refusal.
        assertEquals("the code boxes are blank again", "", text(activity, R.id.code_tv_1));
    }

    /** Types the phone, asks for a code and passes the captcha, as the member does. */
    private static void requestCode(LoginActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        // Submitting the phone first opens a captcha dialog; idle() lets it show before it is
        // taken as the latest dialog.
        activity.findViewById(R.id.submit_btn).performClick();
        idle();
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull("the captcha is asked first", captcha);
        // android.R.id.button1 is the dialog's positive button; the screen is ready for the code
        // once its title reads 输入验证码 and the code frame is visible.
        captcha.findViewById(android.R.id.button1).performClick();
        waitFor(() -> "输入验证码".equals(text(activity, R.id.title_tv)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.code_fl).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so clicks, fragment commits and posted
        // callbacks are done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run while the server's answer arrives, up to ten seconds. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed once; each round idles, checks and sleeps 20 ms, so a condition
        // that never holds fails with "timed out" after about ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets callbacks that the HTTP threads posted to the main
            // looper run first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives the background threads time to deliver, and an interruption
                // becomes a test failure instead of being ignored.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
