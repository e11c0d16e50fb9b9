/*
 * Robolectric tests of the app's start against the test server, which is started once for the
 * class. They cover the splash delay, the first-launch agreement and its links, the main tabs, the
 * version check with its optional and forced update prompts, and sign-out on an unknown token.
 * Each test gets a freshly reset app through the Fresh rule. resetApp returns the server's version
 * record and request log to known values, because the server state persists across the class's
 * tests. Screens are opened with AppTesting.open and checked through Robolectric shadows, the view
 * tree and the server's request log.
 */
package com.sollera.android

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.sollera.android.data.DataManager
import com.sollera.android.module.home.view.HomeFragment
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.welfare.view.WelfareFragment
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.splash.SplashActivity
import com.sollera.android.ui.pop.DealPopupView
import com.sollera.android.ui.pop.UploadPopView
import com.azhon.appupdate.manager.DownloadManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import com.sollera.android.AppTesting.idle
import com.sollera.android.AppTesting.open
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * K01–K04: the start of the current app (splash, agreement, main tabs, legal pages, update prompt)
 * against the stand-in server, and the error path they rest on (a token the server no longer knows).
 */
@RunWith(RobolectricTestRunner::class)
class BaseAppTest {

    companion object {
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()

        /**
         * Depth-first search from the window's decor view, so views added to the window, such as
         * popups, are found as well. It returns the first match in pre-order, or null.
         */
        fun <T : View> find(activity: Activity, type: Class<T>): T? {
            fun walk(v: View): View? {
                if (type.isInstance(v)) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
                return null
            }
            return walk(activity.window.decorView)?.let { type.cast(it) }
        }
    }

    @get:Rule val app = AppTesting.Fresh()

    private val dm get() = DataManager.instance

    @Before
    fun resetApp() {
        // Granted up front so that no runtime permission request interrupts the screens under
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA
        )
        // The server answers on other threads, so its state is changed only while holding its
        // lock.
        synchronized(server.state()) {
            server.state().requestLog.clear()
            // These are restored before each test because the k04 tests raise them and the server
            // lives for the whole class. Code 603 is the one k04 treats as the app's own, so it
            // gives no prompt.
            server.state().appVersion.addProperty("code", 603)
            server.state().appVersion.addProperty("version", "6.0.3")
            server.state().appVersion.addProperty("force_update", false)
        }
    }

    @Test
    fun k01_splashShowsStartupImageThenOpensMainAfterTwoSeconds() {
        // The agreement counts as already accepted, so the splash shows no agreement popup and
        // goes on by its timer.
        dm.isAgree = true
        // a link of its own, so that no copy an earlier test's splash cached answers for it
        synchronized(server.state()) { server.state().baseValues.getAsJsonObject("app_startup_page").addProperty("image_url", "{base}/static/pages/startup.png?k01") }
        val splash = open(SplashActivity::class.java).get()
        until("the startup image") { served("GET /static/pages/startup.png") }
        assertNull(find(splash, DealPopupView::class.java))

        // The main screen must start between 1.9 s and 2.1 s after launch: nothing has started
        // after 1900 ms, and something has once 200 ms more have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun k02_firstLaunchAgreementAcceptedLeadsToMainWithHomeTab() {
        // The Fresh rule returns the stored values to their defaults, so isAgree is unset and the
        // agreement shows.
        val splash = open(SplashActivity::class.java).get()
        idle()
        val deal = find(splash, DealPopupView::class.java)
        assertNotNull("the agreement shows on first launch", deal)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull("nothing opens before the user accepts", shadowOf(splash).nextStartedActivity)

        // Accepting stores isAgree and removes the popup; the splash timer then opens the main
        // screen.
        deal!!.viewBinding.tvConfirm.performClick()
        assertTrue(dm.isAgree)
        assertNull(find(splash, DealPopupView::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The intent the splash sent is opened here by hand, because Robolectric only records
        // started activities.
        val main = open(MainActivity::class.java, next).get()
        idle()
        assertTrue(main.findViewById<View>(R.id.homeAtv).isSelected)
        assertTrue(shownFragment(main) is HomeFragment)

        // The tabs switch; signed out, the orders tab opens the login screen and the tab stays.
        main.findViewById<View>(R.id.welfareAtv).performClick()
        idle()
        assertTrue(shownFragment(main) is WelfareFragment)
        main.findViewById<View>(R.id.orderAtv).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.findViewById<View>(R.id.welfareAtv).isSelected)
        assertFalse(main.findViewById<View>(R.id.orderAtv).isSelected)
    }

    @Test
    fun k03_legalLinkOpensWebActivityWithItsTitle() {
        val splash = open(SplashActivity::class.java).get()
        idle()
        val content = find(splash, DealPopupView::class.java)!!.viewBinding.contentAtv
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The agreement text carries four links; the second, at index 1, must open the privacy
        // policy page named in the extra.
        assertEquals(4, links.size)
        links[1].onClick(content)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("name"))

        val page = open(WebActivity::class.java, web).get()
        idle()
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tv_center_title).text.toString())
        // The web screen shows the name as its title and loads exactly the url the link passed.
        assertEquals(web.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun k04_updatePromptForNewerVersionOnly() {
        // The server's code equals the one set in resetApp, so once the version request is served
        // no prompt may appear.
        val same = open(MainActivity::class.java).get()
        until("the version check") { served("GET /api/v1/base_services/check_new_version") }
        idle()
        assertNull("same version code: no prompt", find(same, UploadPopView::class.java))

        synchronized(server.state()) {
            // A higher code on the same server makes the next main screen show the prompt.
            server.state().appVersion.addProperty("code", 604)
            server.state().appVersion.addProperty("version", "6.0.4")
        }
        val main = open(MainActivity::class.java).get()
        until("the update prompt") { find(main, UploadPopView::class.java) != null }
        val pop = find(main, UploadPopView::class.java)!!
        assertEquals("V6.0.4", pop.viewBinding.versionRtv.text.toString())
        // An optional update keeps the close button visible.
        assertEquals(View.VISIBLE, pop.viewBinding.closeAiv.visibility)
        pop.viewBinding.uploadRbtn.performClick()
        idle()
        val download = DownloadManager.getInstance(main)
        // Tapping the update button sets up the download through DownloadManager, with the apk
        // named after the new version.
        assertTrue(download.isDownloadRequested)
        assertEquals("Sollera-V6.0.4.apk", download.apkName)
        assertEquals(server.baseUrl() + "/static/app/Sollera-V6.0.3.apk", download.apkUrl)
    }

    /** A forced update: the prompt has no close button, 立即更新 downloads and the prompt stays. */
    @Test
    fun k04_forcedUpdateDownloadsAndStays() {
        synchronized(server.state()) {
            server.state().appVersion.addProperty("code", 605)
            server.state().appVersion.addProperty("version", "6.0.5")
            // force_update is set back to false in resetApp, so only this test sees a forced
            // update.
            server.state().appVersion.addProperty("force_update", true)
        }
        val main = open(MainActivity::class.java).get()
        until("the update prompt") { find(main, UploadPopView::class.java) != null }
        val pop = find(main, UploadPopView::class.java)!!
        assertEquals(View.GONE, pop.viewBinding.closeAiv.visibility)
        pop.viewBinding.uploadRbtn.performClick()
        idle()
        assertEquals("Sollera-V6.0.5.apk", DownloadManager.getInstance(main).apkName)
        assertTrue(pop.isShown)
    }

    /** A token the server no longer knows (state 4): the member is signed out and sent to the login screen. */
    @Test
    fun badToken_signsOutAndOpensLogin() {
        // The app is marked signed in with a token the server does not know, so its authenticated
        // requests are rejected.
        dm.login = JsonObject().apply { addProperty("auth_token", "no-such-token"); addProperty("mobile", "13800138000") }.toString()
        dm.isLogin = true
        val main = open(MainActivity::class.java).get()
        // If the sign-out never comes, until fails and reports the server's recent request log.
        until("the sign-out") { !dm.isLogin }
        assertEquals(LoginActivity::class.java.name, MineTesting.nextStarted(main)!!.component!!.className)
    }

    /**
     * True once MineTesting.served counts at least one such request since resetApp cleared the
     * log.
     */
    private fun served(request: String) = MineTesting.served(request) > 0

    /** The tab fragment shown in flMain (other fragments, such as Glide's, are left out). */
    private fun shownFragment(main: MainActivity): Fragment? =
        main.supportFragmentManager.fragments.firstOrNull { it.id == R.id.flMain && it.isAdded && !it.isHidden }
}
