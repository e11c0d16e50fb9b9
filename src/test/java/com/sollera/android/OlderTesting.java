package com.sollera.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sollera.android.model.User;
import com.sollera.android.service.LoginService_;
import com.sollera.standin.State;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the older generation's job tests share, on top of AppTesting (one stand-in server per
 * class, screens opened with AppTesting.open/launch and closed when the test ends).
 */
public final class OlderTesting {
    private OlderTesting() {
    }

    /** Signs mobile in on the server and hands the answer to the older app as its sign-in screens do; the member's id. */
    public static String signIn(String mobile) {
        State state = AppTesting.server.state();
        String token = state.signIn(mobile);
        State.Member member = state.memberByMobile(mobile);
        User user = new User();
        user.setSuccess();
        User.UserEntity entity = new User.UserEntity();
        entity.setMember_id(member.id);
        entity.setAuth_token(token);
        entity.setMobile(member.mobile);
        entity.setMember_name(member.name);
        user.setResult(entity);
        LoginService_.getInstance_(RuntimeEnvironment.getApplication())
                .loginSuccessObserver(RuntimeEnvironment.getApplication(), false, false).onNext(user);
        AppTesting.INSTANCE.settle();
        return member.id;
    }

    /** Ends the older session on the app's side, as a fresh install has none. */
    public static void signOut() {
        LoginService_.getInstance_(RuntimeEnvironment.getApplication()).clearUserCache();
        ApplicationReocar_.getInstance().removeAuthToken();
    }

    /** Runs the main looper until cond holds (the older client answers on its own threads). */
    public static void until(String what, BooleanSupplier cond) {
        AppTesting.INSTANCE.until(what, cond::getAsBoolean);
    }

    /** Runs the main looper until the server has seen no new request for half a second (the older client's own threads are not tracked by settle). */
    public static void quiet() {
        State state = AppTesting.server.state();
        int seen = -1;
        long since = 0, end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            AppTesting.INSTANCE.idle();
            int n;
            synchronized (state) {
                n = state.requestLog.size();
            }
            if (n != seen) {
                seen = n;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since > 500) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app kept asking the server");
    }

    /** Opens the screen that from asked for last, as Android would. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        return AppTesting.INSTANCE.launch(intent);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
