/*
 * Walks the Mine tab's account screens against the server that AppTesting starts for the class,
 * and asserts both what each screen shows and what server.state() stored. Tests reach a screen by
 * tapping a Mine tab row, then launching the intent that tap started. Photos are supplied through
 * MineTesting.pickPhoto with PNG fixtures. Screens that return a result, such as the invoice form,
 * are driven by hand: the test takes nextStartedActivityForResult, launches it, then hands the
 * result back with receiveResult. A repeated tap on one screen is preceded by
 * AppTesting.later(600).
 */
package com.sollera.android

import android.app.Activity
import android.view.View
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.AppTesting.settle
import com.sollera.android.AppTesting.launch
import com.sollera.android.MineTesting.nextStarted
import com.sollera.android.MineTesting.pickPhoto
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.signIn
import com.sollera.android.MineTesting.mineTab
import com.sollera.android.AppTesting.waitUntil
import com.sollera.android.module.mine.view.AddInvoiceActivity
import com.sollera.android.module.mine.view.ApproveActivity
import com.sollera.android.module.mine.view.DriveStatusActivity
import com.sollera.android.module.mine.view.InvoiceActivity
import com.sollera.android.module.mine.view.OpinionActivity
import com.sollera.android.module.mine.view.OpinionUploadActivity
import com.sollera.android.module.mine.view.UploadDriveActivity
import com.sollera.android.module.mine.view.coupon.CouponFragment
import com.sollera.android.module.mine.view.coupon.CouponListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.Test
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Real-name and licence checks, coupons, invoice titles, feedback (K65–K69, K71) and their rules. */
@RunWith(RobolectricTestRunner::class)
class MineAccountTest {
    companion object {
        /**
         * One server serves every test in this class, starting before the first test and stopping
         * after the last.
         */
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    @get:Rule val app = AppTesting.Fresh()

    /** A new member whose profile holds a name and ID number, not yet verified. */
    private fun memberWithProfile(mobile: String) {
        // Signs the member in on the server, then writes name and ID number straight into the
        // stored member. The approve screen can then show them after the front photo is uploaded,
        // as k65 expects.
        server.state().signIn(mobile)
        server.state().memberByMobile(mobile).apply { name = "王五"; id_number = "110101199203047719" }
    }

    @Test
    fun k65_k66_realNameWithIdPhotos_thenDriverLicence() {
        memberWithProfile("13712340001")
        val (main, mine) = mineTab("13712340001")
        assertEquals("未实名认证", mine.mViewBinding.smAtv.text.toString())
        mine.mViewBinding.smAtv.performClick()
        val approve: ApproveActivity = launch(nextStarted(main)!!)
        // After the front-side photo is picked, the screen fills name and ID number from the
        // reply, so the test waits for the name to appear.
        pickPhoto(approve, approve.findViewById(R.id.justAiv), MineTesting.png("id-face.png"))
        assertTrue(waitUntil { approve.mViewBinding.nameValue.text.toString() == "王五" })
        assertEquals("110101199203047719", approve.mViewBinding.zjhmValue.text.toString())
        pickPhoto(approve, approve.findViewById(R.id.oppositeAiv), MineTesting.png("id-back.png"))
        approve.mViewBinding.jjlxrValue.setText("赵六")
        approve.mViewBinding.phoneValue.setText("13655556666")
        approve.mViewBinding.nextAbtn.performClick()
        // Waits until the successVs stub has left the hierarchy (a ViewStub does so when inflated)
        // and the main button is hidden.
        assertTrue(waitUntil { approve.findViewById<View>(R.id.successVs) == null && approve.mViewBinding.nextAbtn.visibility == View.GONE })
        val m = server.state().memberByMobile("13712340001")
        // m is read once, and later checks on it also read its fields without a new lookup.
        assertTrue(m.real_name_validated)
        assertEquals("13655556666", m.emergency_mobile)

        // next: the driver's licence
        MineTesting.viewsWithId(approve.window.decorView, R.id.nextAbtn).first { it !== approve.mViewBinding.nextAbtn }.performClick()
        val drive: UploadDriveActivity = launch(nextStarted(approve)!!)
        assertEquals("王五", drive.mViewBinding.xmValue.text.toString())
        pickPhoto(drive, drive.findViewById(R.id.justAiv), MineTesting.png("licence-main.png"))
        pickPhoto(drive, drive.findViewById(R.id.oppositeAiv), MineTesting.png("licence-vice.png"))
        drive.mViewBinding.nextAbtn.performClick()
        assertTrue(waitUntil { drive.mViewBinding.nextAbtn.visibility == View.GONE })
        assertTrue(m.driver_license_validated)
        // The stored licence number equals the member's ID number.
        assertEquals("110101199203047719", m.driver_license)
    }

    /** The photos and the contact are asked for before anything is sent; a card the server cannot read shows the fail view. */
    @Test
    fun realName_requiredInputs_andCardNotRecognised() {
        val (main, mine) = mineTab("13900139000") // a member whose profile holds no identity
        mine.mViewBinding.realAtv.performClick()
        val approve: ApproveActivity = launch(nextStarted(main)!!)
        // With no photo picked, the first refusal asks for the front of the ID card.
        approve.mViewBinding.nextAbtn.performClick()
        assertEquals("请上传身份证正面", lastToast())
        pickPhoto(approve, approve.findViewById(R.id.justAiv), MineTesting.png("blurred.png"))
        pickPhoto(approve, approve.findViewById(R.id.oppositeAiv), MineTesting.png("blurred-back.png"))
        // The blurred front photo leaves the name field empty.
        assertEquals("", approve.mViewBinding.nameValue.text.toString())
        AppTesting.later(600)
        // The upload count is taken before the tap: a missing contact name stops the submit before
        // any photo is uploaded.
        val uploads = MineTesting.served("POST /api/v1/members/upload_info_images")
        approve.mViewBinding.nextAbtn.performClick()
        assertEquals("请输入紧急联系人姓名", lastToast())
        assertEquals(uploads, MineTesting.served("POST /api/v1/members/upload_info_images"))
        approve.mViewBinding.jjlxrValue.setText("赵六")
        approve.mViewBinding.phoneValue.setText("13655556666")
        AppTesting.later(600)
        approve.mViewBinding.nextAbtn.performClick()
        // A card the server cannot read turns the button into its retry label, shows the error
        // text, and leaves the member unverified.
        assertTrue(waitUntil { approve.mViewBinding.nextAbtn.text.toString() == "重新认证" })
        assertEquals("身份证信息未能识别，请重新上传", approve.findViewById<android.widget.TextView>(R.id.errorAtv).text.toString())
        assertFalse(server.state().memberByMobile("13900139000").real_name_validated)
    }

    @Test
    fun k67_licenceStatus_showsLevelAndDates() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.drvingAtv.performClick()
        val status: DriveStatusActivity = launch(nextStarted(main)!!)
        // The level and end date come from the licence stored for 13800138000.
        assertEquals("C1", status.mViewBinding.cxValue.text.toString())
        assertEquals("2028-05-01", status.mViewBinding.endTimeValue.text.toString())
        status.mViewBinding.uploadRbtn.performClick()
        // The upload button leads to UploadDriveActivity.
        assertEquals(UploadDriveActivity::class.java.name, nextStarted(status)!!.component!!.className)
    }

    @Test
    fun k68_couponsByStatus() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.couponAtv.performClick()
        val list: CouponListActivity = launch(nextStarted(main)!!)
        val vp = list.mViewBinding.couponVp
        val title = list.mViewBinding.couponIndicator.findViewById<View>(R.id.tvTab) // a tab's title sits in the middle of its place
        // Centres must agree within 1 px. For example, with a parent 200 px wide, the title's
        // centre must fall between 99 and 101.
        assertEquals((title.parent as View).width / 2f, (title.left + title.right) / 2f, 1f)
        // FragmentStateAdapter tags each page fragment "f" plus its item id (the position by
        // default), which is how tab(i) finds it.
        assertTrue(waitUntil { list.supportFragmentManager.fragments.count { it is CouponFragment } == 3 })
        fun tab(i: Int) = (list.supportFragmentManager.findFragmentByTag("f$i") as CouponFragment).mViewBinding.icBase.recyclerView
        // Expected counts: tab 0 has 2 coupons, and tab i has i − 1, so tab 1 has none and tab 2
        // has one.
        assertTrue(waitUntil { tab(0).items() == 2 })
        for (i in 1..2) {
            vp.setCurrentItem(i, false) // swiping to the tab loads it
            assertTrue(waitUntil { tab(i).items() == i - 1 })
        }
        assertEquals("新人立减50元", tab(0).row(0).text(R.id.nameAtv))
        assertEquals("立减20元", tab(2).row(0).text(R.id.nameAtv))
    }

    /**
     * Fills every field the form can ask for except the registered address.
     * invoiceTitle_requiredFields relies on that gap.
     */
    private fun fillInvoice(add: AddInvoiceActivity, buyer: String) = add.mViewBinding.run {
        ttAet.setText(buyer); shAet.setText("91310000MA1FL0001X"); emailAet.setText("finance@example.com")
        nameAet.setText("李雷"); phoneAet.setText("13800138000"); addressAet.setText("上海市浦东新区世纪大道100号")
    }

    @Test
    fun k69_invoiceTitles_addEditDelete() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.fpAtv.performClick()
        val invoices: InvoiceActivity = launch(nextStarted(main)!!)
        val rv = invoices.mViewBinding.icBase.recyclerView
        invoices.mViewBinding.AddRbtn.performClick()
        // InvoiceActivity starts the form for a result, so the test keeps that intent to hand the
        // result back later.
        val addIntent = shadowOf(invoices).nextStartedActivityForResult
        val add: AddInvoiceActivity = launch(addIntent.intent)
        fillInvoice(add, "上海某某科技有限公司")
        add.mViewBinding.sendAbtn.performClick()
        assertTrue(waitUntil { add.isFinishing })
        assertEquals("创建成功", lastToast())
        // The list updates only once the form's result intent has been delivered to
        // InvoiceActivity.
        shadowOf(invoices).receiveResult(addIntent.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        settle()
        assertEquals("上海某某科技有限公司", rv.row(0).text(R.id.nameAtv))
        // The server's list under that key now holds exactly the one title.
        assertEquals(1, server.state().list<Any>("invoices:10001").size)

        // The edit icon opens the same form, pre-filled from the row.
        rv.row(0).findViewById<View>(R.id.editAiv).performClick()
        val editIntent = shadowOf(invoices).nextStartedActivityForResult
        val edit: AddInvoiceActivity = launch(editIntent.intent)
        assertEquals("上海某某科技有限公司", edit.mViewBinding.ttAet.text.toString())
        edit.mViewBinding.ttAet.setText("上海某某网络有限公司")
        edit.mViewBinding.sendAbtn.performClick()
        assertTrue(waitUntil { edit.isFinishing })
        assertEquals("更新成功", lastToast())
        shadowOf(invoices).receiveResult(editIntent.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertTrue(waitUntil { rv.items() == 1 && rv.row(0).text(R.id.nameAtv) == "上海某某网络有限公司" })

        // Moves on 600 ms before the next tap on this screen.
        AppTesting.later(600)
        rv.row(0).findViewById<View>(R.id.deleteAiv).performClick()
        settle()
        // Deleting opens a confirm popup whose tvConfirm is found through the activity.
        invoices.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(waitUntil { rv.items() == 0 })
        assertEquals(0, server.state().list<Any>("invoices:10001").size)
    }

    @Test
    fun invoiceTitle_requiredFields() {
        signIn("13800138000")
        // Builds the intent with AddInvoiceActivity.start for a signed-in member.
        val add: AddInvoiceActivity = launch(AddInvoiceActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), 1))
        add.mViewBinding.sendAbtn.performClick()
        assertEquals("请输入发票抬头", lastToast())
        fillInvoice(add, "某某公司")
        // After zRbtn, the form also requires the registered address, which fillInvoice leaves
        // empty.
        add.mViewBinding.zRbtn.performClick()
        AppTesting.later(600)
        add.mViewBinding.sendAbtn.performClick()
        assertEquals("请输入注册地址", lastToast())
        // After puRbtn with the email cleared, the email is the field asked for.
        add.mViewBinding.puRbtn.performClick()
        add.mViewBinding.emailAet.setText("")
        AppTesting.later(600)
        add.mViewBinding.sendAbtn.performClick()
        assertEquals("请输入电子邮箱", lastToast())
        assertFalse(add.isFinishing)
        // None of the refused attempts stored a title.
        assertEquals(0, server.state().list<Any>("invoices:10001").size)
    }

    @Test
    fun k71_feedback() {
        val (main, mine) = mineTab("13800138000")
        mine.mViewBinding.yjAtv.performClick()
        val types: OpinionActivity = launch(nextStarted(main)!!)
        val rv = types.mViewBinding.typeRv
        // Three feedback types load; row 1 is stored on the server as the type "problem".
        assertTrue(waitUntil { rv.items() == 3 })
        assertEquals("操作问题", rv.row(1).text(R.id.itemAtv))
        rv.row(1).performClick()
        val form: OpinionUploadActivity = launch(nextStarted(types)!!)
        // Submitting with no content is refused before anything is sent.
        form.mViewBinding.nextAbtn.performClick()
        assertEquals("请输入您的意见反馈内容", lastToast())
        // the picture picker offers pictures
        pickPhoto(form, form.mViewBinding.sctpImage.viewBinding.rvImg.row(0), MineTesting.png("feedback.png"))
        assertEquals(PictureMimeType.ofImage(), PictureSelectionConfig.getInstance().chooseMode)
        form.mViewBinding.contentRet.setText("还车后押金多久退回？")
        form.mViewBinding.lxfsAet.setText("13800138000")
        AppTesting.later(600)
        form.mViewBinding.nextAbtn.performClick()
        assertTrue(waitUntil { form.isFinishing })
        assertEquals("提交反馈成功", lastToast())
        // Reads the newest feedback entry; it must carry the picked type, the typed text and the
        // one picture.
        val f = server.state().list<Map<String, Any>>("feedback").last()
        assertEquals("problem", f["feedback_type"])
        assertEquals("还车后押金多久退回？", f["content"])
        assertEquals(1, (f["pics"] as List<*>).size)
    }
}
