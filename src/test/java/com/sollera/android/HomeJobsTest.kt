package com.sollera.android

import android.view.View
import com.sollera.android.HomeTestSupport.click
import com.sollera.android.HomeTestSupport.fragment
import com.sollera.android.HomeTestSupport.idle
import com.sollera.android.HomeTestSupport.locate
import com.sollera.android.HomeTestSupport.next
import com.sollera.android.HomeTestSupport.nextForResult
import com.sollera.android.HomeTestSupport.server
import com.sollera.android.HomeTestSupport.signIn
import com.sollera.android.HomeTestSupport.text
import com.sollera.android.HomeTestSupport.until
import com.sollera.android.HomeTestSupport.later
import com.sollera.android.module.home.view.HomeFragment
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs K11–K42 of the home tab, from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = HomeTestSupport.startServer()
    }

    @Before
    fun setUp() = HomeTestSupport.freshApp()

    /** The launcher, then the main screen it opens after 2 s; its home tab. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        later(2100)
        val main = next(splash, MainActivity::class.java)
        idle()
        return main to main.fragment(HomeFragment::class.java) as HomeFragment
    }

    @Test
    fun k11_homeFormPrefilledWithLocationTimesBannersAndMessageDot() {
        signIn("13800138000")
        locate(31.2397, 121.4998)
        val (_, home) = home()
        val v = home.mViewBinding
        until("the located city and address") { text(v.takeAddressAtv).isNotEmpty() && text(v.takeCityAtv) == "上海市" }
        assertEquals(server.state().nearestArea(31.2397, 121.4998).address, text(v.takeAddressAtv))
        val times = server.state().defaultTimes()
        until("the default times") { text(v.startDataAtv).isNotEmpty() }
        assertEquals(times[0].substring(5, 7) + "月" + times[0].substring(8, 10) + "日", text(v.startDataAtv))
        assertEquals("2天", text(v.dayAtv))
        until("the banners") { text(v.numAtv) == "1/2" }
        assertEquals(View.VISIBLE, v.discountsRiv.visibility)
        until("the message dot") { v.messageRed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.alsoSwitch.visibility)
    }
}
