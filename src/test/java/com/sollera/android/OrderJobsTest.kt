package com.sollera.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollera.android.data.DataManager
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.order.view.ChildOrderFragment
import com.sollera.android.module.order.view.OrderFragment
import com.sollera.standin.StandInServer
import com.sollera.standin.State
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.format.DateTimeFormatter

/** Orders tab, order detail, pay-side requests and IM (JOBS.md K43–K56, K59, K70), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    companion object {
        const val MOBILE = "13800138000"
        const val MEMBER = "10001"
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("sollera.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("sollera.api.base")
        }
    }

    private val state: State get() = server.state()

    @Before
    fun signIn() {
        synchronized(state) {
            state.orders.clear()
        }
        val token = state.signIn(MOBILE)
        DataManager.instance.isAgree = true
        DataManager.instance.login = "{\"auth_token\":\"$token\",\"member_id\":\"$MEMBER\",\"mobile\":\"$MOBILE\"}"
        DataManager.instance.isLogin = true
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Runs the main looper until cond holds (requests answer on OkHttp threads), at most 5 s. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A booking of category 11 at store 1001 from the server's default times, as the home flow creates it. */
    private fun book(additions: List<String>? = null): State.Order {
        val t = state.defaultTimes()
        return state.createOrder(MEMBER, "11", "1001", "1001", t[0], t[1], additions, null)
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Starts the activity the screen started last, as Android would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotEmpty()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it).joinToString() }
    }

    private fun rows(rv: RecyclerView): Int = rv.adapter?.itemCount ?: 0

    /** Main → Orders tab → the child page of a tab position. */
    private fun ordersTab(main: MainActivity, position: Int): ChildOrderFragment {
        main.mViewBinding.orderAtv.performClick()
        lateinit var page: ChildOrderFragment
        waitFor("orders tab page $position") {
            val tab = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()
            val found = tab?.childFragmentManager?.fragments?.filterIsInstance<ChildOrderFragment>()
                ?.firstOrNull { it.requireArguments().getInt("position") == position }
            if (found != null) page = found
            found != null && found.isResumed
        }
        return page
    }

    // ---- jobs -----------------------------------------------------------------------------------

    @Test
    fun k43_ordersByStatusWithTip() {
        val unpaid = book()
        val main = start(MainActivity::class.java).get()
        val all = ordersTab(main, 0)
        val rv = all.mViewBinding.icBase.recyclerView
        waitFor("order rows") { rows(rv) == 1 && all.mViewBinding.tipAtv.visibility == View.VISIBLE }
        assertTrue(texts(rv).contains("订单号：${unpaid.id}"))
        assertTrue(texts(rv).contains("待支付"))
        assertTrue(all.mViewBinding.tipAtv.text.contains("待支付"))
    }
}
