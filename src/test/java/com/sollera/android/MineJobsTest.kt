/*
 * Drives the Welfare tab and the Mine tab's sub-screens under Robolectric against a local test
 * server, tapping real views and checking both what the screens show and what the server recorded.
 * Each test launches MainActivity (through mineTab when a signed-in member is needed) and taps an
 * entry. It then takes the Intent that activity started with nextStarted and launches it, so
 * screens are reached in the order a user would reach them. Lists are read through row and items,
 * and waitUntil polls until asynchronous loads arrive.
 */
package com.sollera.android

import android.view.View
import com.sollera.android.AppTesting.launch
import com.sollera.android.MineTesting.nextStarted
import com.sollera.android.AppTesting.server
import com.sollera.android.MineTesting.mineTab
import com.sollera.android.AppTesting.waitUntil
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.mine.view.AccidentDetailActivity
import com.sollera.android.module.mine.view.AccidentProcessActivity
import com.sollera.android.module.mine.view.IllegalActivity
import com.sollera.android.module.mine.view.IllegalDetailActivity
import com.sollera.android.module.mine.view.OftenStoreActivity
import com.sollera.android.module.mine.view.AccidentActivity
import com.sollera.android.module.mine.view.UploadActivity
import com.sollera.android.module.mine.view.UploadStatusActivity
import com.sollera.android.module.welfare.view.WelfareFragment
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Welfare tab, Mine tab summary, frequent stores, violations and accidents (K57, K58, K60–K64). */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    companion object {
        /**
         * One server serves every test in the class: it is started before the first test and
         * stopped after the last.
         */
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    @get:Rule val app = AppTesting.Fresh()

    @Test
    fun k57_welfareActivities_openOne() {
        val main = launch(MainActivity::class.java)
        main.mViewBinding.welfareAtv.performClick()
        // The tab click added the fragment under this tag, and the cast throws if no fragment has
        // it.
        val welfare = main.supportFragmentManager.findFragmentByTag("WelfareFragment") as WelfareFragment
        assertTrue(waitUntil { welfare.isResumed })
        val rv = welfare.mViewBinding.icBase.recyclerView
        // The count is polled rather than read once because rows arrive asynchronously from the
        // server.
        assertTrue(waitUntil { rv.items() == 2 })
        assertEquals("签到领积分", rv.row(0).text(R.id.nameAtv))
        rv.row(1).findViewById<View>(R.id.nextAbtn).performClick()
        val web = nextStarted(main)!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Extras are matched through toString, so the check needs only the page URL built from the
        // server's base URL, not the extra's key.
        assertTrue(web.extras.toString().contains(server.baseUrl() + "/static/welfare/invite.html"))
    }

    @Test
    fun k58_profileSummary_showsMobileAndVerification() {
        val (_, mine) = mineTab("13800138000")
        assertEquals("13800138000", mine.mViewBinding.loginAtv.text.toString())
        assertEquals("已实名认证", mine.mViewBinding.smAtv.text.toString())
        assertEquals("驾照已认证", mine.mViewBinding.jzAtv.text.toString())
    }

    @Test
    fun k60_frequentStores_listTheStoresOfMyOrders() {
        // The order is created in server state before the app starts, which gives the
        // frequent-stores list one store derived from the member's orders.
        val id = server.state().memberByMobile("13800138000").id
        server.state().createOrder(id, "11", "1002", "1002", "2030-05-01 10:00", "2030-05-03 10:00", null, null)
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.cymdAtv.performClick()
        // The declared variable type fixes which activity launch returns.
        val stores: OftenStoreActivity = launch(nextStarted(main)!!)
        val rv = stores.mViewBinding.storeRv
        assertTrue(waitUntil { rv.items() == 1 })
        assertEquals("人民广场店", rv.row(0).text(R.id.nameAtv))
        assertEquals("西藏中路200号", rv.row(0).text(R.id.addressAtv))
    }

    @Test
    fun k61_k62_violations_detail_andProofUpload() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.wzglAtv.performClick()
        val list: IllegalActivity = launch(nextStarted(main)!!)
        val rv = list.mViewBinding.icBase.recyclerView
        assertTrue(waitUntil { rv.items() == 2 })
        // Both header values are read once the two rows are in, since they come from the same
        // load.
        assertEquals("2", list.mViewBinding.wzValue.text.toString())
        assertEquals("3", list.mViewBinding.kfValue.text.toString())
        rv.row(0).performClick()
        val detail: IllegalDetailActivity = launch(nextStarted(list)!!)
        // The detail is fetched after launch, so its status is awaited before the fine and order
        // number are read.
        assertTrue(waitUntil { detail.mViewBinding.statusAtv.text.toString() == "未办理" })
        assertEquals("200.0", detail.mViewBinding.wzfkValue.text.toString())
        assertEquals("订单号：SO100901", detail.mViewBinding.ddhAtv.text.toString())

        detail.mViewBinding.sendAbtn.performClick()
        val upload: UploadActivity = launch(nextStarted(detail)!!)
        assertTrue(waitUntil { upload.mViewBinding.sampleRv.items() == 2 })
        // Tapping send before any photo is picked must be refused with a toast, which is why this
        // tap comes before pickPhoto.
        upload.mViewBinding.sendAbtn.performClick()
        assertEquals("请上传违章办理凭证", MineTesting.lastToast())
        MineTesting.pickPhoto(upload, upload.mViewBinding.uploadImage.viewBinding.rvImg.row(0), MineTesting.png("proof.png"))
        assertEquals(1, upload.mViewBinding.uploadImage.selList.size)
        // The clock is moved on before sendAbtn is tapped a second time.
        AppTesting.later(600)
        upload.mViewBinding.sendAbtn.performClick()
        // Success is seen in three places: the screen finishes, UploadStatusActivity is started,
        // and violation 501 on the server is pending with an uploaded picture URL.
        assertTrue(waitUntil { upload.isFinishing })
        assertEquals(UploadStatusActivity::class.java.name, nextStarted(upload)!!.component!!.className)
        val p = server.state().list<JsonObject>("peccancies").first { it["id"].asString == "501" }
        assertEquals("pending", p["certificate_status"].asString)
        assertTrue(p["violation_pic_1_url"].asString.contains("/uploads/"))
    }

    @Test
    fun k63_k64_accident_detail_process_andDocumentUpload() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.sgglAtv.performClick()
        val list: AccidentActivity = launch(nextStarted(main)!!)
        val rv = list.mViewBinding.icBase.recyclerView
        assertTrue(waitUntil { rv.items() == 1 })
        assertEquals("SG20240501001", rv.row(0).text(R.id.bhValue))
        rv.row(0).performClick()
        val detail: AccidentDetailActivity = launch(nextStarted(list)!!)
        // The detail loads after launch, so its status is awaited before the plate prefix is read.
        assertTrue(waitUntil { detail.mViewBinding.statusAtv.text.toString() == "待上传资料" })
        assertEquals("沪", detail.mViewBinding.codeAtv.text.toString())

        detail.mViewBinding.lcAbtn.performClick()
        val process: AccidentProcessActivity = launch(nextStarted(detail)!!)
        // row forces a layout, so the first step's view exists without a wait.
        val steps = process.mViewBinding.root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.processRv)
        assertEquals("事故报案", steps.row(0).text(R.id.titleAtv))

        // The detail screen is still running, so it opens the document upload next.
        detail.mViewBinding.zlAtv.performClick()
        val upload: UploadActivity = launch(nextStarted(detail)!!)
        // One sample image is expected here, against two for the violation proof above.
        assertEquals(1, upload.mViewBinding.sampleRv.items())
        MineTesting.pickPhoto(upload, upload.mViewBinding.uploadImage.viewBinding.rvImg.row(0), MineTesting.png("scene.png"))
        upload.mViewBinding.sendAbtn.performClick()
        assertTrue(waitUntil { upload.isFinishing })
        // first() takes the only accident; the nested path reaches the docs of the first group's
        // first entry, which must hold the one uploaded file.
        val a = server.state().list<JsonObject>("accidents").first()
        assertEquals("资料审核中", a["data_status"].asString)
        assertEquals(1, a["required_documents_stats"].asJsonArray[0].asJsonObject["list"].asJsonArray[0].asJsonObject["docs"].asJsonArray.size())
    }
}
