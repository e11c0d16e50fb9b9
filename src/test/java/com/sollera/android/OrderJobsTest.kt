/*
 * Robolectric tests that drive the app's order screens against a server AppTesting runs
 * in-process, whose State the tests both seed and inspect. Each test builds the orders it needs
 * straight into State (book, markPaid, takeCar, returnCar, or an api call with the member's
 * token). It then opens MainActivity, reaches an order list through switchTab/ordersTab, and
 * follows the screens each click starts with next or started. Replies come back asynchronously, so
 * every check on a list or screen waits in until before asserting on visible texts or on what
 * State recorded. The server is shared by every test in the class, so @Before empties its orders
 * first.
 */
package com.sollera.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollera.android.data.DataManager
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.order.view.ChildOrderFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollera.android.data.bean.ImCustomData
import com.sollera.android.data.bean.Order
import com.sollera.android.data.bean.SelectMondelsData
import com.sollera.android.module.home.view.PlaceMapActivity
import com.sollera.android.module.home.view.SelectModelsActivity
import com.sollera.android.module.home.view.SelectTimeActivity
import com.sollera.android.module.im.ChatActivity
import com.sollera.android.module.mine.view.ImMessageActivity
import com.sollera.android.module.mine.view.MineFragment
import com.sollera.android.module.order.adapter.OrderAdapter
import com.sollera.android.module.order.adapter.RefundsAdapter
import com.sollera.android.module.order.view.CancelOrderActivity
import com.sollera.android.module.order.view.ComplaintActivity
import com.sollera.android.module.order.view.ComplaintRecordActivity
import com.sollera.android.module.order.view.FileActivity
import com.sollera.android.module.order.view.OrderDetailActivity
import com.sollera.android.module.order.view.OrderEvaluateActivity
import com.sollera.android.module.order.view.RefundDetailActivity
import com.sollera.android.module.order.view.RefundFragment
import com.sollera.android.module.order.view.ReletActivity
import com.sollera.android.module.mine.adapter.CouponsAdapter
import com.sollera.android.module.mine.view.coupon.CouponsActivity
import com.sollera.android.module.order.view.VerifyCarActivity
import com.sollera.android.ui.pop.BottomStatePopView
import com.sollera.android.ui.pop.BreaksPopView
import com.sollera.android.ui.pop.ChangeCarPopView
import com.sollera.android.ui.pop.CodePopView
import com.sollera.android.ui.pop.DepositPopView
import com.sollera.android.ui.pop.ToPhonePopView
import com.tencent.imsdk.v2.V2TIMManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.io.File
import com.sollera.android.module.order.view.OrderFragment
import com.sollera.standin.State
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import com.sollera.android.AppTesting.open
import com.sollera.android.HomeTestSupport.api
import com.sollera.android.HomeTestSupport.popup
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.until
import org.junit.Test
import android.content.ContentValues
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Orders tab, order detail, pay-side requests and IM (K43–K56, K59, K70), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * MEMBER is written into State directly as the owner of created orders and in keys such as
     * complaints:$MEMBER and sollera_$MEMBER, so it has to be the id the server gives MOBILE on
     * sign-in.
     */
    companion object {
        const val MOBILE = "13800138000"
        const val MEMBER = "10001"

        /**
         * One server serves the whole class. It starts before the first test and stops after the
         * last, so anything a test leaves in State outlives it unless signIn clears it.
         */
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    /**
     * A JUnit rule, so AppTesting.Fresh wraps every test method rather than the class.
     */
    @get:Rule val app = AppTesting.Fresh()

    /**
     * A getter rather than a stored value, so each use asks the server for its current State.
     */
    private val state: State get() = server.state()

    /** A token of the member's, for setting up through the server what earlier jobs would have left. */
    private lateinit var token: String

    /**
     * Runs before every test. Orders go first so no earlier test's rows reach the lists, then the
     * app is signed in, then a token is fetched for the test's own api calls.
     */
    @Before
    fun signIn() {
        // The app's request threads can touch State while tests read it, which is why the
        // collections are read and changed inside synchronized(state) here and in most checks
        // below.
        synchronized(state) {
            state.orders.clear()
        }
        // Set before any screen opens, so every screen a test opens sees isAgree already true.
        DataManager.instance.isAgree = true
        AppTesting.signIn(MOBILE)
        // A separate server sign-in for MOBILE; its token is only passed to api(...) by the tests,
        // not handed to the app.
        token = state.signIn(MOBILE)
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** A booking of category 11 at store 1001 from the server's default times, as the home flow creates it. */
    private fun book(additions: List<String>? = null): State.Order {
        // t[0] and t[1] become the order's start and end. With the day prices the tests check,
        // this period prices at ¥256 of rent (k48 adds 2×60 to reach 376).
        val t = state.defaultTimes()
        // additions null means no add-on ids; the order is created unpaid, and the tests move it
        // on with markPaid, takeCar and returnCar.
        return state.createOrder(MEMBER, "11", "1001", "1001", t[0], t[1], additions, null)
    }

    /** That booking paid, and its car taken as 沪A12345 at 1200 km. */
    private fun bookAndTakeCar(additions: List<String>? = null): State.Order =
        book(additions).also { state.markPaid(it.id); state.takeCar(it.id, "沪A12345", 1200, "") }

    /** Starts the activity the screen started last, as Android would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> = open(cls, started(from, cls))

    /** The intent of the last screen of that class started (others started meanwhile, e.g. permission requests, are passed over). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        // Drains the whole queue of started intents and keeps the last whose component is cls. If
        // a permission screen and then OrderDetailActivity were started, the detail intent is
        // returned. Everything read is consumed, so a second call sees only intents started after
        // the first.
        var found: Intent? = null
        while (true) {
            // nextStartedActivity removes the intent it returns and yields null once the queue is
            // empty, which ends the loop.
            val intent = shadowOf(from).nextStartedActivity ?: break
            if (intent.component?.className == cls.name) found = intent
        }
        // Nothing of that class started: the test fails here, naming the screen that should have
        // started it.
        return found ?: throw AssertionError("no ${cls.simpleName} started from $from")
    }

    /**
     * Collects the non-empty texts of v's subtree, depth first in child order. A view that is not
     * VISIBLE is skipped with all its children, so hidden rows and labels never count. Tests
     * compare the result as a list, so order matters where they use assertEquals.
     */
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

    /** The orders a list's adapter holds (the empty view counts as an item, these do not). */
    private fun orders(rv: RecyclerView): List<Order> = (rv.adapter as OrderAdapter).data

    /**
     * Null until MainActivity has added the orders tab's fragment, which switchTab waits for.
     */
    private fun orderTab(main: MainActivity): OrderFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()

    /** Main → Orders tab → the title of a tab position (0..4: ChildOrderFragments, 5: RefundFragment). */
    private fun switchTab(main: MainActivity, position: Int) {
        // Selects the orders tab in the bottom bar, waits for its fragment to resume, then clicks
        // the indicator title whose text sits at index position of titles. Example: 5 finds the
        // last title and opens the refund page, not a ChildOrderFragment.
        main.mViewBinding.orderAtv.performClick()
        until("orders tab") { orderTab(main)?.isResumed == true }
        val titles = listOf("全部", "待出行", "待还车", "待评价", "已还车", "退款")
        var title = findText(orderTab(main)!!.mViewBinding.indocator, titles[position])
        // findText returns the inner TextView; walking up the parents reaches the
        // CommonPagerTitleView that handles the click.
        while (title !is CommonPagerTitleView) title = title.parent as View
        title.performClick()
    }

    /**
     * Switches tab, then waits for the ChildOrderFragment whose "position" argument matches and
     * for it to be resumed. Pages for other positions may sit in the same fragment manager, hence
     * the filter by argument.
     */
    private fun ordersTab(main: MainActivity, position: Int): ChildOrderFragment {
        switchTab(main, position)
        // lateinit is safe to return only because until does not come back before the block has
        // seen a matching fragment.
        lateinit var page: ChildOrderFragment
        until("orders tab page $position") {
            val found = orderTab(main)?.childFragmentManager?.fragments?.filterIsInstance<ChildOrderFragment>()
                ?.firstOrNull { it.requireArguments().getInt("position") == position }
            if (found != null) page = found
            found != null && found.isResumed
        }
        return page
    }

    /**
     * Depth-first search for the first VISIBLE TextView showing exactly text. A subtree without it
     * throws, runCatching turns that into null, and the search moves on to the next child. Only
     * when no child matches does this level throw as well.
     */
    private fun findText(v: View, text: String): View {
        if (v.visibility == View.VISIBLE && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) {
            val found = runCatching { findText(v.getChildAt(i), text) }.getOrNull()
            if (found != null) return found
        }
        throw AssertionError("no view shows $text")
    }

    /**
     * The host's media store made to take what a device's takes. Robolectric's FakeMediaProvider
     * refuses the wildcard MIME type of images that utilcode's ImageUtils.save2Album inserts (the
     * chat's location thumbnail); a device's MediaProvider accepts it and the file keeps its
     * extension's type. Here the wildcard is left out so the fake names the type from the extension.
     */
    class DeviceMediaStore : android.content.ContentProvider() {
        /**
         * install must run before a screen saves to the media store. It takes the provider
         * currently registered for the "media" authority, keeps it in fake, and registers
         * DeviceMediaStore under the same authority so later calls reach this wrapper. fake is
         * shared by every instance; any method used before install throws.
         */
        companion object {
            lateinit var fake: android.content.ContentProvider
            fun install() {
                fake = RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("media")!!.use { it.localContentProvider!! }
                org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore::class.java, "media")
            }
        }
        /**
         * Nothing to set up; all work is handed to fake.
         */
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? =
            fake.insert(uri, ContentValues(values).apply { if (getAsString("mime_type")?.endsWith("/*") == true) remove("mime_type") })
        /**
         * This and the overrides below pass their arguments unchanged to fake.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = fake.query(uri, p, s, a, o)
        override fun query(uri: Uri, p: Array<String>?, args: android.os.Bundle?, c: android.os.CancellationSignal?) = fake.query(uri, p, args, c)
        override fun getType(uri: Uri) = fake.getType(uri)
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = fake.delete(uri, s, a)
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = fake.update(uri, v, s, a)
        override fun openFile(uri: Uri, mode: String) = fake.openFile(uri, mode)
    }

    // ---- jobs -----------------------------------------------------------------------------------

    @Test
    fun k43_ordersByStatusWithTip() {
        // One unpaid order: the All page should show its number, status, pay button and store, and
        // the tip bar should mention the unpaid state.
        val unpaid = book()
        val main = open(MainActivity::class.java).get()
        val all = ordersTab(main, 0)
        val rv = all.mViewBinding.icBase.recyclerView
        // The row and the tip come back separately, so the wait holds until both the adapter has
        // one order and the tip is visible.
        until("order row and tip") { orders(rv).size == 1 && all.mViewBinding.tipAtv.visibility == View.VISIBLE }
        assertTrue(texts(rv).containsAll(listOf("订单号：${unpaid.id}", "待支付", "去支付", "陆家嘴店")))
        assertTrue(all.mViewBinding.tipAtv.text.contains("待支付"))
    }

    /**
     * Pays the order, then cancels it through the api with cancel_option=1. The paid ¥256 then
     * shows as a refund in progress, both in the refunds tab and in its detail screen.
     */
    @Test
    fun k44_refundsAndRefundDetail() {
        val order = book()
        state.markPaid(order.id)
        api("PUT", "/api/v1/orders/${order.id}/cancel?cancel_option=1", token)
        val main = open(MainActivity::class.java).get()
        // switchTab and not ordersTab, because position 5 holds a RefundFragment that ordersTab
        // would never find.
        switchTab(main, 5)
        lateinit var refunds: RefundFragment
        until("refund row") {
            val page = orderTab(main)?.childFragmentManager?.fragments?.filterIsInstance<RefundFragment>()?.firstOrNull()
            if (page != null) refunds = page
            page != null && page.isResumed && (page.mViewBinding.icBase.recyclerView.adapter as RefundsAdapter?)?.data?.size == 1
        }
        val rv = refunds.mViewBinding.icBase.recyclerView
        // Adapter data can arrive before RecyclerView lays out rows, so reading texts needs its
        // own wait for children.
        until("refund row laid out") { rv.childCount > 0 }
        assertTrue(texts(rv).containsAll(listOf("订单号：${order.id}", "取消订单退款：¥256", "退款中")))
        rv.getChildAt(0).performClick()
        // The detail screen is started from MainActivity's context, so the intent is looked up on
        // main and not on the fragment.
        val detail = next(main, RefundDetailActivity::class.java).get()
        until("refund detail") { (detail.mViewBinding.progressRv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(order.id, detail.mViewBinding.ddValue.text.toString())
        assertTrue(detail.mViewBinding.tkValue.text.contains("256"))
        until("refund step laid out") { detail.mViewBinding.progressRv.childCount > 0 }
        assertEquals(listOf("原支付渠道：¥256", "预计1-3个工作日原路退回"), texts(detail.mViewBinding.progressRv))
    }

    @Test
    fun k45_pickUpQrCode() {
        val order = book()
        state.markPaid(order.id)
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 1).mViewBinding.icBase.recyclerView
        until("booked row") { rv.childCount == 1 && orders(rv).size == 1 }
        // The QR icon is looked up in the single booked row and must be visible for a paid order
        // before the car is taken.
        val code = rv.getChildAt(0).findViewById<View>(R.id.codeAiv)
        assertEquals(View.VISIBLE, code.visibility)
        code.performClick()
        // Lets the click's posted work run so the popup exists before popup() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val pop = popup(main, CodePopView::class.java)
        until("the order's QR image shown") { pop.findViewById<ImageView>(R.id.codeAiv).drawable != null }
        // Proves the picture came from the order's own qr_code endpoint; the request log is read
        // under the State lock.
        assertTrue(synchronized(state) { "GET /api/v1/orders/${order.id}/qr_code" in state.requestLog })
    }

    @Test
    fun k46_callTheStore() {
        book()
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 0).mViewBinding.icBase.recyclerView
        until("order row") { rv.childCount == 1 && orders(rv).size == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.phoneAtv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phones = popup(main, ToPhonePopView::class.java).findViewById<RecyclerView>(R.id.phoneRv)
        until("phone rows") { phones.childCount == 1 }
        assertEquals(listOf("021-50001001"), texts(phones))
        phones.getChildAt(0).performClick()
        // Pulls started intents until the dial one, passing over others. If the queue runs out
        // first, the sequence ends and first throws.
        val dial = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:021-50001001", dial.data.toString())
    }

    /**
     * Sets up a renting order with add-on 21, a ¥30 store offset and a car change. That is why the
     * detail opens from tab 2.
     */
    @Test
    fun k47_orderFullDetails() {
        val order = book(listOf("21"))
        state.markPaid(order.id)
        state.takeCar(order.id, "沪A12345", 1200, "外观良好")
        state.offsetFee(order.id, "超时费", 30.0, "门店延误", "店长")
        state.changeCar(order.id, "13", "沪B54321", 1250)
        val detail = openDetailFromList(2)
        val b = detail.mViewBinding
        assertEquals("订单号：${order.id}", b.codeAtv.text.toString())
        assertEquals("租赁中", b.statusAbtn.text.toString())
        assertEquals("陆家嘴店", b.takeValueAtv.text.toString())
        assertTrue(b.nameAtv.text.contains("沪B54321"))
        assertTrue(texts(b.zjfwfRv).containsAll(listOf("车辆租金", "基础保障服务", "商家减免", "¥30")))
        // The figures fit 256 rent plus 2×40 for add-on 21 (its per-day price in
        // reletPriceFollowsTheNewEndTime), less the 30 offset: 256+80−30=306.
        assertEquals("¥306", b.ddzeValueAtv.text.toString())
        // change-car records
        assertEquals(View.VISIBLE, b.changeAtv.visibility)
        b.changeAtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val changes = popup(detail, ChangeCarPopView::class.java)
        until("change rows") { texts(changes).contains("更换车型") }
        assertTrue(texts(changes).containsAll(listOf("原车型", "经济型", "SUV")))
        // the store's fee offsets behind the 商家减免 row
        val offsetRow = (0 until b.zjfwfRv.childCount).map { b.zjfwfRv.getChildAt(it) }.first { texts(it).contains("商家减免") }
        offsetRow.findViewById<View>(R.id.tipAiv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val breaks = popup(detail, BreaksPopView::class.java)
        until("offset rows") { texts(breaks).contains("门店延误") }
        assertTrue(texts(breaks).containsAll(listOf("超时费", "¥30")))
        // the order notice, a base value
        b.ddxzAtv.performClick()
        // runCatching because popup() throws while the notice popup has not appeared yet; the wait
        // retries until it shows the notice title.
        until("order notice") { runCatching { texts(popup(detail, BottomStatePopView::class.java)) }.getOrNull()?.contains("订单须知") == true }
        assertTrue(texts(popup(detail, BottomStatePopView::class.java)).any { it.startsWith("订单已提交") })
    }

    /**
     * Buying add-on 22 on an unpaid order reloads it from the server. The store list then shows
     * only that add-on at 60 a day, and the total rises by 2×60: 256+120=376.
     */
    @Test
    fun k48_buyAnAddOnForAnOrder() {
        val order = book()
        // An unpaid order is only sure to be listed under All, hence position 0.
        val detail = openDetailFromList(0)
        val rv = detail.mViewBinding.securityRv
        until("store add-ons") { rv.childCount > 0 && texts(rv).contains("优享保障服务") }
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains("优享保障服务") }
        row.findViewById<View>(R.id.securityAbtn).performClick()
        until("order reloaded with the add-on") { texts(rv) == listOf("优享保障服务", "60.0元/天") }
        assertEquals(listOf("22"), state.orders[order.id]!!.addition_ids)
        assertEquals(256.0 + 120.0, state.orders[order.id]!!.amount, 0.001)
        assertEquals("¥376", detail.mViewBinding.ddzeValueAtv.text.toString())
    }

    /**
     * Opening the deposit popup, ticking WeChat and sending makes exactly one deposit request,
     * kept in the list keyed auth_requests:<order id>. It is recorded as wechat_app and pending,
     * and the order stays UNPAID.
     */
    @Test
    fun k49_chooseDepositMethod() {
        val order = book()
        val detail = openDetailFromList(0)
        assertEquals(View.VISIBLE, detail.mViewBinding.ddzfysqAtv.visibility)
        detail.mViewBinding.ddzfysqAtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pop = popup(detail, DepositPopView::class.java)
        assertTrue(texts(pop).containsAll(listOf("芝麻信用", "微信支付押金", "支付宝支付押金")))
        pop.findViewById<View>(R.id.wechatCheckAiv).performClick()
        pop.findViewById<View>(R.id.sendAbtn).performClick()
        until("deposit payment request") { synchronized(state) { state.list<Any>("auth_requests:${order.id}").size == 1 } }
        @Suppress("UNCHECKED_CAST")
        val request = state.list<Any>("auth_requests:${order.id}")[0] as Map<String, Any>
        assertEquals("wechat_app", request["kind"])
        assertEquals("pending", request["status"])
        assertEquals(State.Order.UNPAID, state.orders[order.id]!!.status)
    }

    /**
     * Cancelling from the detail screen with the second reason stores CANCELLED and that reason's
     * text. Both the list and the still-open detail screen must then show the new status.
     */
    @Test
    fun k50_cancelAnOrder() {
        val order = book()
        state.markPaid(order.id)
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 0).mViewBinding.icBase.recyclerView
        until("order row") { rv.childCount == 1 && orders(rv).size == 1 }
        rv.getChildAt(0).performClick()
        val detail = next(main, OrderDetailActivity::class.java).get()
        until("detail") { detail.mViewBinding.codeAtv.text.contains(order.id) }
        detail.mViewBinding.cancelAtv.performClick()
        val cancel = next(detail, CancelOrderActivity::class.java).get()
        val reasons = cancel.mViewBinding.reasonRv
        until("reasons") { reasons.childCount == 4 }
        assertEquals(listOf("行程有变，不需要用车了", "价格不合适", "选错车型或时间", "其他原因"), texts(reasons))
        // Index 1 of the four reasons is the one expected later in cancel_reason.
        reasons.getChildAt(1).findViewById<View>(R.id.checkAiv).performClick()
        cancel.mViewBinding.sendRbtn.performClick()
        // isFinishing is the screen's own sign that the cancel answer came back successfully; the
        // toast and the State checks follow from it.
        until("cancelled") { cancel.isFinishing }
        assertEquals("取消订单成功", lastToast())
        assertEquals(State.Order.CANCELLED, state.orders[order.id]!!.status)
        assertEquals("价格不合适", state.orders[order.id]!!.cancel_reason)
        until("list shows the new status") { texts(rv).contains("已取消") }
        until("detail shows the new status") { detail.mViewBinding.statusAbtn.text.toString() == "已取消" }
    }

    /**
     * Extends a renting order: the offered relet price is ¥256 and can be lowered by a coupon.
     */
    @Test
    fun k51_extendARental() {
        val order = bookAndTakeCar()
        val relet = openRelet()
        until("relet price") { relet.mViewBinding.zcfyRv.childCount > 0 }
        assertTrue(relet.mViewBinding.jePriceAtv.text.contains("256"))
        // a coupon taken off again is neither priced nor sent
        for (coupon in listOf("新人立减50元", null)) {
            HomeTestSupport.click(relet.mViewBinding.yhAtv)
            val coupons = HomeTestSupport.nextForResult(relet, CouponsActivity::class.java)
            val list = coupons.screen.mViewBinding.cpRv
            until("the coupons") { (list.adapter as CouponsAdapter).data.isNotEmpty() }
            coupon?.let { HomeTestSupport.click(HomeTestSupport.rows(list).first { r -> texts(r).contains(it) }.findViewById(R.id.checkAiv)) }
            HomeTestSupport.click(coupons.screen.mViewBinding.sendRbtn)
            // Hands the coupon screen's result back to the relet screen, which then reprices.
            coupons.deliver()
            until("relet price") { relet.mViewBinding.jePriceAtv.text.contains(if (coupon == null) "256" else "206") }
        }
        relet.mViewBinding.sendAbtn.performClick()
        until("relet done") { relet.isFinishing }
        assertEquals("续租成功", lastToast())
        val o = state.orders[order.id]!!
        // The new return time is four days after pick-up, and 512 = 256 booked + 256 relet. Only
        // the relet part is left unpaid, since amount − paid is 256.
        assertEquals(State.time(order.take_at).plusDays(4).format(State.MINUTE), o.return_at)
        assertEquals(512.0, o.amount, 0.001)
        assertEquals(256.0, o.amount - o.paid, 0.001)
    }

    /**
     * On a returned order, the againRbtn button reads as rent-again. It starts
     * SelectModelsActivity carrying the same store's id and address, and that screen loads prices
     * for the store.
     */
    @Test
    fun k52_rentAgainAtTheSameStore() {
        val order = bookAndTakeCar()
        state.returnCar(order.id, 1300, "")
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 4).mViewBinding.icBase.recyclerView
        until("returned row") { rv.childCount == 1 && orders(rv).size == 1 }
        val again = rv.getChildAt(0).findViewById<TextView>(R.id.againRbtn)
        assertEquals("再次预定", again.text.toString())
        again.performClick()
        // started reads the intent instead of Android opening the screen, so its extras can be
        // checked before the test opens it.
        val intent = started(main, SelectModelsActivity::class.java)
        val data = intent.getSerializableExtra("data") as SelectMondelsData
        assertEquals("1001", data.store_id)
        assertEquals("陆家嘴店", data.takeAddress)
        val models = open(SelectModelsActivity::class.java, intent).get()
        until("that store's cars") { (models.mViewBinding.rightRv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertTrue(state.requestLog.contains("POST /api/v1/platform_order/car_category_price_list"))
    }

    /**
     * Rates a returned order: myAiv is sent as evaluate_judge middle, the second purpose as
     * travel, plus the typed text. Afterwards the order counts as commented and drops out of tab
     * 3.
     */
    @Test
    fun k53_evaluateAnOrder() {
        val order = bookAndTakeCar()
        state.returnCar(order.id, 1300, "")
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 3).mViewBinding.icBase.recyclerView
        until("row to evaluate") { rv.childCount == 1 && orders(rv).size == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.pjAtv).performClick()
        val evaluate = next(main, OrderEvaluateActivity::class.java).get()
        evaluate.mViewBinding.myAiv.performClick()
        val purposes = evaluate.mViewBinding.zcRv
        until("purposes") { purposes.childCount == 3 }
        purposes.getChildAt(1).performClick()
        evaluate.mViewBinding.pjAet.setText("车况很好")
        evaluate.mViewBinding.sendRabtn.performClick()
        until("evaluated") { evaluate.isFinishing }
        assertEquals("评价成功", lastToast())
        val o = state.orders[order.id]!!
        assertTrue(o.commented)
        @Suppress("UNCHECKED_CAST")
        val rec = state.list<Any>("evaluations").map { it as Map<String, Any> }.first { it["order_id"] == order.id }
        assertEquals("middle", rec["evaluate_judge"])
        assertEquals("travel", rec["rent_purpose"])
        assertEquals("车况很好", rec["desc"])
        // Tab 3 lists only orders not yet commented, so after the rating the same page must become
        // empty.
        until("tab no longer lists it") { orders(rv).isEmpty() }
    }

    /**
     * The remark given at takeCar comes back as a row in the inspection records, along with the
     * plate and mileage. The screen receives the order id in its orderId extra.
     */
    @Test
    fun k54_vehicleInspectionRecords() {
        val order = book()
        state.markPaid(order.id)
        state.takeCar(order.id, "沪A12345", 1200, "左前门划痕")
        val detail = openDetailFromList(2)
        assertEquals(View.VISIBLE, detail.mViewBinding.ycxqAtv.visibility)
        detail.mViewBinding.ycxqAtv.performClick()
        val checks = next(detail, VerifyCarActivity::class.java).get()
        val rv = checks.mViewBinding.icBase.recyclerView
        until("check rows") { rv.childCount == 1 }
        assertTrue(texts(rv).containsAll(listOf("沪A12345", "1200km", "其他备注：左前门划痕")))
        assertEquals(order.id, checks.intent.getStringExtra("orderId"))
    }

    /**
     * Both documents open in FileActivity with one page each. The downloads are cached as
     * order_file_0.pdf for the contract and order_file_1.pdf for the inspection sheet.
     */
    @Test
    fun k55_contractAndInspectionSheetFiles() {
        val order = bookAndTakeCar()
        val detail = openDetailFromList(2)
        detail.mViewBinding.htAtv.performClick()
        val contract = next(detail, FileActivity::class.java).get()
        until("contract pages") { contract.mViewBinding.pdfView.adapter != null }
        assertEquals(1, contract.mViewBinding.pdfView.adapter!!.count)
        assertTrue(contract.mViewBinding.pdfView.childCount > 0)
        // The cached bytes are read as text to check the PDF header and the order id the server
        // writes into it.
        val file = File(contract.cacheDir, "order_file_0.pdf").readText()
        assertTrue(file.startsWith("%PDF") && file.contains("Rental Contract") && file.contains(order.id))
        detail.mViewBinding.ycdAtv.performClick()
        val sheet = next(detail, FileActivity::class.java).get()
        until("inspection sheet pages") { sheet.mViewBinding.pdfView.adapter != null }
        assertEquals(1, sheet.mViewBinding.pdfView.adapter!!.count)
        assertTrue(File(sheet.cacheDir, "order_file_1.pdf").readText().contains("Pick-up check"))
    }

    /**
     * The third problem type is stored as category fee. last picks the newest complaint on the
     * order, since the list is shared by all of MEMBER's complaints.
     */
    @Test
    fun k56_complainAboutAnOrder() {
        val order = bookAndTakeCar()
        val detail = openDetailFromList(2)
        assertEquals(View.VISIBLE, detail.mViewBinding.tsAtv.visibility)
        detail.mViewBinding.tsAtv.performClick()
        val complaint = next(detail, ComplaintActivity::class.java).get()
        val rv = complaint.mViewBinding.wtRv
        until("problems") { rv.childCount == 4 }
        assertEquals(listOf("服务态度", "车辆问题", "费用问题", "其他问题"), texts(rv))
        rv.getChildAt(2).performClick()
        complaint.mViewBinding.bcAet.setText("还车时多收了清洁费")
        complaint.mViewBinding.sendAbtn.performClick()
        until("complaint sent") { complaint.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val rec = state.list<Any>("complaints:$MEMBER").map { it as Map<String, Any> }.last { it["order_id"] == order.id }
        assertEquals("fee", rec["category"])
        assertEquals("还车时多收了清洁费", rec["content"])
    }

    @Test
    fun k56_complaintPhotosFromTheCameraUpToTheLimit() {
        // The complaint screen saves camera shots through the media store, so the wrapper must be
        // in place before the screen opens.
        DeviceMediaStore.install()
        val order = bookAndTakeCar()
        val detail = openDetailFromList(2)
        detail.mViewBinding.tsAtv.performClick()
        val complaint = next(detail, ComplaintActivity::class.java).get()
        shadowOf(complaint.application).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val photos = complaint.mViewBinding.jtImage
        // four photos (the screen's limit), each taken from the add tile, which stays last until then
        for (n in 0 until 4) {
            AppTesting.later(700)
            photos.viewBinding.rvImg.row(n).performClick()
            until("the photo choices") { complaint.findViewById<View>(R.id.patAtv)?.isShown == true }
            complaint.findViewById<View>(R.id.patAtv).performClick()
            val camera = shadowOf(complaint).nextStartedActivityForResult
            val shot = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            shadowOf(complaint).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", shot))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Four shots taken, four kept in selList.
        assertEquals(4, photos.selList.size)
    }

    /**
     * Signs into IM, opens the store chat from the order row and sends a text and a picked
     * location. It then finds the conversation again under the Mine tab's message list.
     */
    @Test
    fun k59_imConversationsAndChat() {
        DeviceMediaStore.install()
        val order = book()
        state.markPaid(order.id)
        val main = open(MainActivity::class.java).get()
        // The chat needs the IM login, which uses the id sollera_ plus the member id.
        until("IM login") { V2TIMManager.getInstance().loginUser == "sollera_$MEMBER" }
        val rv = ordersTab(main, 0).mViewBinding.icBase.recyclerView
        until("order row") { rv.childCount == 1 && orders(rv).size == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.zxAtv).performClick()
        lateinit var intent: Intent
        // started throws until the chat intent exists, so it is retried. Each try drains the
        // queue, so only the try that succeeds keeps the intent.
        until("chat opened") { runCatching { started(main, ChatActivity::class.java) }.onSuccess { intent = it }.isSuccess }
        assertEquals("store_1001", intent.getStringExtra("id"))
        val chat = open(ChatActivity::class.java, intent).get()
        val input = chat.mViewBinding.chat.inputLayout
        input.inputText.setText("请问可以提前取车吗")
        findText(input, "发送").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(chat.mViewBinding.chat.messageLayout).contains("请问可以提前取车吗"))
        // a location picked on the map goes as a custom message, drawn by MessageLocationHolder
        findText(input, "位置").performClick()
        val map = shadowOf(chat).nextStartedActivityForResult
        // The device location is set before the map screen opens so its nearby list includes the
        // store.
        HomeTestSupport.locate(31.2397, 121.4998)
        val place = open(PlaceMapActivity::class.java, map.intent).get()
        val near = place.mViewBinding.icBase.recyclerView
        until("the places near the device") { near.childCount > 0 }
        HomeTestSupport.tapRow(near, "陆家嘴店")
        until("the picked place") { place.isFinishing }
        val picked = shadowOf(place).resultIntent.getSerializableExtra("location") as ImCustomData
        assertEquals("陆家嘴店", picked.name)
        assertTrue(picked.img_data.isNotEmpty())
        // The map screen's own result is passed back to the chat's pending request, which sends it
        // as a location message showing the address.
        shadowOf(chat).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(place).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(chat.mViewBinding.chat.messageLayout).contains(picked.address))
        // the conversation is listed under 咨询 (Mine tab's message icon)
        main.mViewBinding.mineAtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        mine.mViewBinding.messageAiv.performClick()
        val im = next(main, ImMessageActivity::class.java).get()
        val list = im.mViewBinding.imLayout.conversationList
        until("conversation row") { list.childCount == 1 }
        assertTrue(texts(list).contains("陆家嘴店客服"))
        list.getChildAt(0).performClick()
        assertEquals("store_1001", started(im, ChatActivity::class.java).getStringExtra("id"))
    }

    /**
     * A complaint made through the api and answered in State shows as replied. Expanding the row
     * shows the reply, and marking it resolved changes both the row and the stored status.
     */
    @Test
    fun k70_complaintRecordsAndReply() {
        val order = bookAndTakeCar()
        api("POST", "/api/v1/complaints", token, "{\"order_id\":\"${order.id}\",\"category\":\"service\",\"content\":\"等待时间太长\",\"pics\":[]}")
        state.replyComplaint(order.id, "已对门店人员进行培训")
        val main = open(MainActivity::class.java).get()
        main.mViewBinding.mineAtv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        mine.mViewBinding.tsAtv.performClick()
        val records = next(main, ComplaintRecordActivity::class.java).get()
        val rv = records.mViewBinding.icBase.recyclerView
        until("complaint row") { rv.childCount == 1 && texts(rv).contains("已回复") }
        assertTrue(texts(rv).containsAll(listOf("订单号：${order.id}", "陆家嘴店")))
        rv.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        until("reply shown") { texts(rv).contains("已对门店人员进行培训") }
        findText(rv, "已解决").performClick()
        until("handled") { texts(rv).contains("已解决") && !texts(rv).contains("已回复") }
        @Suppress("UNCHECKED_CAST")
        assertEquals("resolved", state.list<Any>("complaints:$MEMBER").map { it as Map<String, Any> }.last { it["order_id"] == order.id }["status"])
    }

    // ---- rules ----------------------------------------------------------------------------------

    /** Tab positions 0..4 ask for statuses 0, 18, 11, 15, 5: all, to travel, to return, to evaluate, returned. */
    @Test
    fun statusTabsListTheirOrders() {
        val unpaid = book()
        val booked = book().also { state.markPaid(it.id) }
        val renting = book().also { state.markPaid(it.id); state.takeCar(it.id, "沪A1", 10, "") }
        val returned = book().also { state.markPaid(it.id); state.takeCar(it.id, "沪A2", 10, ""); state.returnCar(it.id, 20, "") }
        val evaluated = book().also { state.markPaid(it.id); state.takeCar(it.id, "沪A3", 10, ""); state.returnCar(it.id, 20, "") }
        synchronized(state) { evaluated.commented = true }
        // Cancelled straight from unpaid through the api; it should appear only under All.
        val cancelled = book().also { api("PUT", "/api/v1/orders/${it.id}/cancel?cancel_option=9", token) }
        // Tab 1 holds both unpaid and booked orders, and tab 4 holds every returned order whether
        // rated or not.
        val expected = mapOf(
            0 to setOf(unpaid, booked, renting, returned, evaluated, cancelled),
            1 to setOf(unpaid, booked),
            2 to setOf(renting),
            3 to setOf(returned),
            4 to setOf(returned, evaluated))
        val main = open(MainActivity::class.java).get()
        ordersTab(main, 0)
        for ((position, want) in expected) {
            val page = ordersTab(main, position)
            val rv = page.mViewBinding.icBase.recyclerView
            // Ids are compared as sets, so row order does not matter, but any extra or missing
            // order fails the wait.
            until("tab $position") { orders(rv).map { it.id }.toSet() == want.map { it.id }.toSet() }
        }
    }

    /** Without a chosen reason nothing is sent and the order stays booked. */
    @Test
    fun cancelNeedsAChosenReason() {
        val order = book()
        state.markPaid(order.id)
        // The cancel screen is opened directly with the orderId extra, skipping the detail screen.
        val cancel = open(CancelOrderActivity::class.java, Intent().putExtra("orderId", order.id)).get()
        until("reasons") { cancel.mViewBinding.reasonRv.childCount == 4 }
        // The count of cancel requests served before the click; an equal count afterwards shows
        // the click sent nothing.
        val sent = MineTesting.served("PUT /api/v1/orders/${order.id}/cancel")
        cancel.mViewBinding.sendRbtn.performClick()
        // Lets the click's work finish so the toast can be read.
        AppTesting.settle()
        assertEquals("请选择取消订单原因", lastToast())
        assertEquals(sent, MineTesting.served("PUT /api/v1/orders/${order.id}/cancel"))
        assertEquals(State.Order.BOOKED, state.orders[order.id]!!.status)
    }

    /** Picking a new end time asks for the price again: daily price and per-day add-ons × the extra days. */
    @Test
    fun reletPriceFollowsTheNewEndTime() {
        // Add-ons 21 and 24 on a renting order. The relet screen first prices two extra days:
        // 2×(128 rent + 40 for 21) = 336.
        val order = bookAndTakeCar(listOf("21", "24"))
        val relet = openRelet()
        until("two-day price") { relet.mViewBinding.jePriceAtv.text.contains("336") }
        relet.mViewBinding.editTimeAiv.performClick()
        val picker = shadowOf(relet).nextStartedActivityForResult
        assertEquals(SelectTimeActivity::class.java.name, picker.intent.component!!.className)
        // Three days after the current return time, in State's minute format, returned as the time
        // picker's endTime result.
        val end = State.time(order.return_at).plusDays(3).format(State.MINUTE)
        shadowOf(relet).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("endTime", end))
        until("three-day price") { relet.mViewBinding.jePriceAtv.text.contains("504") }
        // Three days: 3×128=384 rent and 3×40=120 for the base add-on, 504 in all. Add-on 24 shows
        // no row of its own.
        assertEquals(listOf("车辆租金", "¥384", "基础保障服务", "¥120"), texts(relet.mViewBinding.zcfyRv))
    }

    // ---- flows shared by several jobs ---------------------------------------------------------------

    private fun openDetailFromList(position: Int): OrderDetailActivity {
        // Opens the single order of tab position from a fresh MainActivity and follows its click
        // to the detail screen. Each caller must have exactly one order in that tab.
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, position).mViewBinding.icBase.recyclerView
        until("order row") { rv.childCount == 1 && orders(rv).size == 1 }
        rv.getChildAt(0).performClick()
        val detail = next(main, OrderDetailActivity::class.java).get()
        // Waits for both the order number and the fee rows, since callers read both as soon as
        // this returns.
        until("order detail") { detail.mViewBinding.codeAtv.text.startsWith("订单号：") && detail.mViewBinding.zjfwfRv.childCount > 0 }
        return detail
    }

    /** Orders tab → 待还车 → the row's 续租 button. */
    private fun openRelet(): ReletActivity {
        // Needs exactly one renting order, which is listed under position 2.
        val main = open(MainActivity::class.java).get()
        val rv = ordersTab(main, 2).mViewBinding.icBase.recyclerView
        until("renting row") { rv.childCount == 1 && orders(rv).size == 1 }
        val button = rv.getChildAt(0).findViewById<TextView>(R.id.againRbtn)
        // The same againRbtn id reads as rent-again on returned rows, so the relet label is
        // checked before clicking.
        assertEquals("续租", button.text.toString())
        button.performClick()
        return next(main, ReletActivity::class.java).get()
    }
}
