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
import com.sollera.standin.OlderMemberApi;
import com.sollera.standin.State;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

    private static final AppTesting APP = AppTesting.INSTANCE;

    @Rule
    public final AppTesting.Fresh fresh = new AppTesting.Fresh();

    @BeforeClass
    public static void startServer() {
        APP.startServer();
        System.setProperty(OlderMemberApi.PAY_KEY_PROPERTY, OlderMemberApi.payPublicKey());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(OlderMemberApi.PAY_KEY_PROPERTY);
        APP.stopServer();
    }

    private static State state() {
        return AppTesting.server.state();
    }

    /** The older start with its second page, the personal centre, chosen by its tab. */
    private static MainActivity openPersonal() {
        MainActivity main = APP.launch(MainActivity.class, null);
        main.findViewById(R.id.personalTabTv).performClick();
        APP.settle();
        return main;
    }

    private static View personal(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonalFragment) return f.requireView();
        throw new AssertionError("no personal centre");
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j74_personalCentreSignedOutThenIn() {
        OlderTesting.signOut();
        View page = personal(openPersonal());
        assertEquals(View.VISIBLE, page.findViewById(R.id.login_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.username_ll).getVisibility());
        RecyclerView services = page.findViewById(R.id.rv_services);
        OlderTesting.until("the services grid", () -> services.getAdapter() != null && services.getAdapter().getItemCount() == 6);
        OlderTesting.until("the member-centre banner", () -> page.findViewById(R.id.banner).getVisibility() == View.VISIBLE);

        OlderTesting.signIn("13800138000");
        View in = personal(openPersonal());
        OlderTesting.until("the account", () -> in.findViewById(R.id.username_ll).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(in, R.id.username_tv));
        assertEquals(View.GONE, in.findViewById(R.id.login_tv).getVisibility());
        assertEquals("120分", text(in, R.id.integralText));
        assertEquals("2张", text(in, R.id.couponText));
        assertEquals("0元", text(in, R.id.balance_tv));
        assertEquals("0张", text(in, R.id.creditCardNumText));
        assertEquals("both documents are verified", View.GONE, in.findViewById(R.id.real_name_cv).getVisibility());
    }
}
