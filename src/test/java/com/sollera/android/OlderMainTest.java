package com.sollera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.sollera.android.activity.main.LoadingActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.main.MainFragment;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older generation's own start: LoadingActivity (rules already agreed) asks for storage, and
 * once it is granted opens the older MainActivity, whose first page is the rent form.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMainTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("sollera.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("sollera.api.base");
        server.stop();
    }

    @Test
    public void j01_loadingOpensOlderMainWithRentForm() {
        PreferenceService_.getInstance_(RuntimeEnvironment.getApplication()).agreeRule();
        // the older cache is an app-wide singleton: no city kept by an earlier test class
        BaseService_.getInstance_(RuntimeEnvironment.getApplication()).removeDataFromCache(CityDao_.getInstance_(RuntimeEnvironment.getApplication()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The system's answer to the storage request moves the splash on.
        loading.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertNotNull("no city is cached yet, so the older main screen opens at once", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
    }
}
