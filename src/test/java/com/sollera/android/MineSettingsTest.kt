/*
 * Exercises the Settings screen and the flows it opens: the version check and a forced update,
 * password change by SMS code and its input rules, phone change, refund account binding, app
 * rating, the about page, logout and account deletion. Each flow is reached through settings(),
 * and the test then follows each screen by launching the Intent its predecessor started. SMS codes
 * are read back from the test server with lastCaptcha after the send button is tapped, so a code
 * must be requested before it can be entered. Results are checked on both sides: toasts and
 * started screens in the app, and member, card and request-log state on the server.
 */
package com.sollera.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.AppTesting.settle
import com.sollera.android.AppTesting.launch
import com.sollera.android.MineTesting.nextStarted
import com.sollera.android.AppTesting.later
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.signIn
import com.sollera.android.AppTesting.waitUntil
import com.sollera.android.data.DataManager
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.mine.view.AboutActivity
import com.sollera.android.module.mine.view.BindBankActivity
import com.sollera.android.module.mine.view.BindBankListActivity
import com.sollera.android.module.mine.view.LogoutActivity
import com.sollera.android.module.mine.view.LogoutStatusActivity
import com.sollera.android.module.mine.view.LogoutVerifyActivity
import com.sollera.android.module.mine.view.NewPhoneActivity
import com.sollera.android.module.mine.view.PwdPhoneActivity
import com.sollera.android.module.mine.view.ReplacePhoneActivity
import com.sollera.android.module.mine.view.ReplaceStatusActivity
import com.sollera.android.module.mine.view.RevisePwdActivity
import com.sollera.android.module.mine.view.SettingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.Test
import com.azhon.appupdate.manager.DownloadManager
import com.sollera.android.ui.pop.UploadPopView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings and what it reaches (K72–K79) and the rules of password change and account deletion. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    companion object {
        /**
         * A single server is shared by every test in the class, so a test that changes server
         * records, as the forced-update test does, has to put them back.
         */
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    /**
     * JUnit applies this rule around each test.
     */
    @get:Rule val app = AppTesting.Fresh()

    /** Opens Settings from the Mine tab (signed in as mobile when given, the member's data loaded first). */
    private fun settings(mobile: String?): SettingActivity {
        val (main, mine) = MineTesting.mineTab(mobile)
        mine.mViewBinding.setAiv.performClick()
        return launch(nextStarted(main)!!)
    }

    /**
     * The server's signIn registers the mobile, and then the member record is returned; tests read
     * this record after a flow (password, mobile) to see what the server stored.
     */
    private fun newMember(mobile: String) = server.state().signIn(mobile).let { server.state().memberByMobile(mobile) }

    @Test
    fun k72_openSettings_showsVersion() {
        val s = settings(null)
        // The version line is awaited because it is filled in from the server after launch.
        assertTrue(waitUntil { s.mViewBinding.uploadAtv.text.toString() == "已是最新版本V6.0.3" })
        s.mViewBinding.uploadKey.performClick()
        assertTrue(waitUntil { lastToast() == "已经是最新版本了" })
        // With no member signed in, the password entry opens LoginActivity instead of the password
        // flow.
        s.mViewBinding.pwdAtv.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(s)!!.component!!.className)
    }

    @Test
    fun k72_checkForUpdate_forcedOneDownloads() {
        // A deep copy is taken so that the finally block can write the record back even when an
        // assertion fails.
        val version = server.state().appVersion.deepCopy()
        try {
            // The changes are made under the same monitor that served() takes, so a request being
            // answered never sees a half-changed record.
            synchronized(server.state()) {
                server.state().appVersion.addProperty("code", 606)
                server.state().appVersion.addProperty("version", "6.0.6")
                server.state().appVersion.addProperty("force_update", true)
            }
            val s = settings(null)
            s.mViewBinding.uploadKey.performClick()
            // popup throws until the update popup exists, so runCatching turns that into a
            // condition waitUntil can poll.
            assertTrue(waitUntil { runCatching { HomeTestSupport.popup(s, UploadPopView::class.java) }.isSuccess })
            val pop = HomeTestSupport.popup(s, UploadPopView::class.java)
            pop.viewBinding.uploadRbtn.performClick()
            AppTesting.idle()
            // The download's file name carries the new version, and a forced update keeps the
            // popup on screen after the tap.
            assertEquals("Sollera-V6.0.6.apk", DownloadManager.getInstance(s).apkName)
            assertTrue(pop.isShown)
        } finally {
            // Each copied key is written back, which undoes the three changes made above.
            synchronized(server.state()) { for ((k, v) in version.entrySet()) server.state().appVersion.add(k, v) }
        }
    }

    @Test
    fun k73_changePasswordBySms() {
        // The member gets a password so that there is an old one to replace.
        val m = newMember("13712340020").apply { password = "old12345" }
        val s = settings("13712340020")
        s.mViewBinding.pwdAtv.performClick()
        val phone: PwdPhoneActivity = launch(nextStarted(s)!!)
        assertEquals("13712340020", phone.mViewBinding.phoneAet.text.toString())
        phone.mViewBinding.sendCodeAtv.performClick()
        // The code is read from the server only after the send request has been handled.
        assertTrue(waitUntil { server.state().lastCaptcha("13712340020") != null })
        phone.mViewBinding.codeAet.setText(server.state().lastCaptcha("13712340020"))
        phone.mViewBinding.nextAbtn.performClick()
        val revise: RevisePwdActivity = launch(nextStarted(phone)!!)
        revise.mViewBinding.newAet.setText("new12345")
        revise.mViewBinding.againAet.setText("new12345")
        revise.mViewBinding.sendRbtn.performClick()
        assertTrue(waitUntil { lastToast() == "修改成功,请重新登录" })
        assertEquals("new12345", m.password)
        // After a successful change the member is signed out locally.
        assertFalse(DataManager.instance.isLogin)
        // Two started screens are collected and compared as a set, so the test does not depend on
        // which of MainActivity or LoginActivity starts first.
        val started = listOf(MineTesting.waitStarted(revise), MineTesting.waitStarted(revise)).map { it.component!!.className }
        assertTrue(started.containsAll(listOf(MainActivity::class.java.name, LoginActivity::class.java.name)))
    }

    @Test
    fun changePassword_rules() {
        newMember("13712340021")
        signIn("13712340021")
        // The activity is opened directly with a code the server never issued, which skips the SMS
        // step; the last attempt below relies on that.
        val revise = launch<RevisePwdActivity>(Intent().setClassName("com.sollera.android", RevisePwdActivity::class.java.name).putExtra("code", "000000"))
        // Each attempt moves the clock on, fills both fields, taps and returns the newest toast,
        // so each assertion sees the message of its own tap.
        fun attempt(a: String, b: String): String {
            later(600)
            revise.mViewBinding.newAet.setText(a)
            revise.mViewBinding.againAet.setText(b)
            revise.mViewBinding.sendRbtn.performClick()
            return lastToast()
        }
        // The reset request count is taken first to prove that the rule checks below send nothing.
        val before = MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha")
        // Refused cases: an empty confirmation, a mismatch, letters with no digit, "ab12" (4
        // characters, under 6) and "abc1234567890" (13 characters, over 12).
        assertEquals("请输入确认新密码", attempt("abc12345", ""))
        assertEquals("两次输入密码不一致", attempt("abc12345", "abc12346"))
        assertEquals("请输入6-12位字母+数字密码", attempt("abcdefgh", "abcdefgh"))
        assertEquals("请输入6-12位字母+数字密码", attempt("ab12", "ab12"))
        assertEquals("请输入6-12位字母+数字密码", attempt("abc1234567890", "abc1234567890"))
        assertEquals(before, MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha"))
        // a code the server never issued: the password stays
        attempt("abc12345", "abc12345")
        // A valid pair does reach the server, as one more reset request; the server refuses the
        // unknown code, so the password stays null and the member stays signed in.
        assertTrue(waitUntil { MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha") == before + 1 })
        assertEquals(null, server.state().memberByMobile("13712340021").password)
        assertTrue(DataManager.instance.isLogin)
    }

    @Test
    fun k74_changePhoneNumber() {
        val m = newMember("13712340030")
        val s = settings("13712340030")
        s.mViewBinding.phoneKey.performClick()
        val current: ReplacePhoneActivity = launch(nextStarted(s)!!)
        // The current number is confirmed first with its own code, and then a code goes to the new
        // number, so the two lastCaptcha lookups use two different mobiles.
        current.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13712340030") != null })
        current.mViewBinding.codeAet.setText(server.state().lastCaptcha("13712340030"))
        current.mViewBinding.nextAbtn.performClick()
        val next: NewPhoneActivity = launch(nextStarted(current)!!)
        next.mViewBinding.phoneAet.setText("13712340031")
        next.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13712340031") != null })
        next.mViewBinding.codeAet.setText(server.state().lastCaptcha("13712340031"))
        next.mViewBinding.nextAbtn.performClick()
        // m is the server's record, so waiting on its mobile shows the change was stored before
        // the status screen is checked.
        assertTrue(waitUntil { m.mobile == "13712340031" })
        val done: ReplaceStatusActivity = launch(MineTesting.waitStarted(next))
        assertEquals("您的吉客账号已更换为 13712340031", done.mViewBinding.phoneAtv.text.toString())
    }

    @Test
    fun k75_bindAndUnbindRefundAccount() {
        newMember("13712340040")
        val s = settings("13712340040")
        s.mViewBinding.bindKey.performClick()
        // waitStarted is used because the entry starts a screen only after a request answers; with
        // no card bound, it opens the bind form.
        val bind: BindBankActivity = launch(MineTesting.waitStarted(s))
        bind.mViewBinding.nameAet.setText("招商银行")
        bind.mViewBinding.accountAet.setText("王五")
        bind.mViewBinding.bankCodeAet.setText("6225880212345678")
        bind.mViewBinding.sendCodeAtv.performClick()
        // Waiting for the disabled send button as well as the stored code shows that the request
        // was answered before the code is typed.
        assertTrue(waitUntil { server.state().lastCaptcha("13712340040") != null && !bind.mViewBinding.sendCodeAtv.isEnabled })
        assertFalse(bind.isFinishing) // sending the code leaves the form open
        bind.mViewBinding.codeAet.setText(server.state().lastCaptcha("13712340040"))
        bind.mViewBinding.editRbtn.performClick()
        assertTrue(waitUntil { bind.isFinishing })
        assertEquals("绑定成功", lastToast())
        val id = server.state().memberByMobile("13712340040").id
        // Cards are kept per member, under a list key that holds the member id.
        assertEquals(1, server.state().list<Any>("bank_cards:$id").size)

        // The clock is moved on before bindKey is tapped a second time.
        later(600)
        s.mViewBinding.bindKey.performClick()
        // With one card bound, the same entry now opens the card list instead of the bind form.
        val list: BindBankListActivity = launch(MineTesting.waitStarted(s))
        val rv = list.mViewBinding.bankRv
        assertEquals("6225880212345678", rv.row(0).text(R.id.codeValue))
        rv.row(0).findViewById<android.view.View>(R.id.deleteAiv).performClick()
        // settle lets the confirm dialog appear before tvConfirm is looked up on the activity.
        settle()
        list.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(waitUntil { list.isFinishing })
        assertEquals("解绑成功", lastToast())
        assertEquals(0, server.state().list<Any>("bank_cards:$id").size)
    }

    @Test
    fun k76_rateTheApp_opensTheMarket() {
        val s = settings(null)
        s.mViewBinding.pfAtv.performClick()
        val market = nextStarted(s)!!
        // Rating starts a market VIEW intent for the app's package rather than an in-app screen.
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.sollera.android", market.dataString)
    }

    @Test
    fun k77_aboutUs() {
        val s = settings(null)
        s.mViewBinding.aboutAtv.performClick()
        val about: AboutActivity = launch(nextStarted(s)!!)
        assertTrue(waitUntil { about.mViewBinding.emailAtv.text.toString() == "联系邮箱：service@sollera.example" })
        // Tapping the code icon copies the text to the system clipboard, which is read here
        // through the application context.
        about.mViewBinding.codeAiv.performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("demo_wechat01", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun k78_logOut() {
        val s = settings("13800138000")
        s.mViewBinding.logoutRbtn.performClick()
        // These checks run right after the tap with no wait, so the sign-out and the start of
        // MainActivity must happen within the click itself.
        assertFalse(DataManager.instance.isLogin)
        assertNull(DataManager.instance.getUser())
        assertEquals(MainActivity::class.java.name, nextStarted(s)!!.component!!.className)
    }

    @Test
    fun k79_deleteAccount() {
        newMember("13712340050")
        val s = settings("13712340050")
        s.mViewBinding.outAtv.performClick()
        val info: LogoutActivity = launch(nextStarted(s)!!)
        // The title masks the middle digits: 13712340050 is shown as 137****0050.
        assertTrue(waitUntil { info.mViewBinding.titleAtv.text.toString() == "注销账户 137****0050" })
        info.mViewBinding.sendRbtn.performClick()
        // The verify step reuses ReplacePhoneActivity, labelled for deletion.
        val verify: ReplacePhoneActivity = launch(nextStarted(info)!!)
        assertEquals("注销账户", verify.mViewBinding.nextAbtn.text.toString())
        verify.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13712340050") != null })
        verify.mViewBinding.codeAet.setText(server.state().lastCaptcha("13712340050"))
        verify.mViewBinding.nextAbtn.performClick()
        val confirm: LogoutVerifyActivity = launch(MineTesting.waitStarted(verify))
        confirm.mViewBinding.sendRbtn.performClick()
        // Deletion is complete when the server no longer finds the member by mobile.
        assertTrue(waitUntil { server.state().memberByMobile("13712340050") == null })
        val status: LogoutStatusActivity = launch(MineTesting.waitStarted(confirm))
        assertEquals("您的账户 137****0050 已注销。", status.mViewBinding.tipAtv.text.toString())
        status.mViewBinding.nextRbtn.performClick()
        // The final button on the status screen also clears the local login.
        assertFalse(DataManager.instance.isLogin)
    }

    @Test
    fun deleteAccount_refusedWhileAnOrderIsOpen() {
        val m = newMember("13712340051")
        server.state().createOrder(m.id, "11", "1001", "1001", "2030-06-01 10:00", "2030-06-02 10:00", null, null)
        val s = settings("13712340051")
        s.mViewBinding.outAtv.performClick()
        val info: LogoutActivity = launch(nextStarted(s)!!)
        // The tap waits until the log-off info request has been served and its answer is in the
        // view model, so the open-order check runs on loaded data.
        assertTrue(waitUntil { MineTesting.served("POST /api/v1/members/log_off_info") > 0 && info.mViewModel.logout.value != null })
        info.mViewBinding.sendRbtn.performClick()
        // One open order blocks deletion with a toast that gives the count, and no next screen is
        // started.
        assertEquals("您有1笔未完成的订单，完成后才能注销账户", lastToast())
        assertNull(nextStarted(info))
    }
}
