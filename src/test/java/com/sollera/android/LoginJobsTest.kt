/*
 * Drives the sign-in screens under Robolectric against the server that AppTesting starts for the
 * class, and checks both what the app shows and what it leaves in DataManager and in
 * server.state(). Most tests begin with loginScreen, which opens LoginActivity from the Mine tab
 * with the agreement ticked and stores the Mine fragment in mine for later checks. Each test taps
 * a view, then waits with waitUntil or settle before asserting, because replies arrive
 * asynchronously. Codes are never hard-coded: they are read back from the server's state after it
 * issues them. A repeated tap on the same screen is preceded by AppTesting.later(600), as
 * HomeTestSupport.click does before every click.
 */
package com.sollera.android

import android.view.View
import android.content.Intent
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.AppTesting.settle
import com.sollera.android.AppTesting.launch
import com.sollera.android.MineTesting.nextStarted
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.waitUntil
import com.sollera.android.data.DataManager
import com.sollera.android.module.login.view.BindPhoneActivity
import com.sollera.android.module.login.view.ForgetPwdActivity
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.login.view.SetNewPwdActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.mine.view.MineFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        /**
         * The server starts once before the first test and stops after the last, so every test in
         * the class talks to the same server.
         */
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    @get:Rule val app = AppTesting.Fresh()

    /**
     * Set only by loginScreen; tests that skip loginScreen must not read it, or lateinit throws.
     */
    private lateinit var mine: MineFragment

    /** Opens the sign-in screen from the Mine tab, with the agreement ticked. */
    private fun loginScreen(): LoginActivity {
        val (main, tab) = MineTesting.mineTab()
        mine = tab
        mine.mViewBinding.loginAtv.performClick()
        // If the tap started nothing, nextStarted returns null and the !! fails the test right
        // here.
        val login: LoginActivity = launch(nextStarted(main)!!)
        // The agreement has to be ticked before any code is sent; without it the send tap shows
        // the agreement toast instead, as mobileNumberAndAgreement_areCheckedBeforeAnyCode checks.
        login.mViewBinding.checkAiv.performClick()
        return login
    }

    @Test
    fun k05_signInWithSmsCode_mineShowsMobile() {
        val login = loginScreen()
        login.mViewBinding.phoneAet.setText("13911112222")
        login.mViewBinding.sendCodeAtv.performClick()
        // Waits for two things: a captcha recorded for this number, and the send button disabled
        // by its countdown. Only then is the code read on the next line sure to exist.
        assertTrue(waitUntil { server.state().lastCaptcha("13911112222") != null && !login.mViewBinding.sendCodeAtv.isEnabled })
        login.mViewBinding.codeAet.setText(server.state().lastCaptcha("13911112222"))
        login.mViewBinding.loginAbtn.performClick()
        assertTrue(waitUntil { DataManager.instance.isLogin })
        // Once signed in, the Mine tab replaces its sign-in prompt with the member's mobile number
        // and shows the real-name row.
        assertTrue(waitUntil { mine.mViewBinding.loginAtv.text.toString() == "13911112222" })
        assertEquals(View.VISIBLE, mine.mViewBinding.smAtv.visibility)
    }

    @Test
    fun k06_signInWithPassword() {
        val login = loginScreen()
        // typeAtv toggles to password mode; after that its label offers the code mode instead, and
        // the password group becomes visible.
        login.mViewBinding.typeAtv.performClick()
        assertEquals("验证码登录", login.mViewBinding.typeAtv.text.toString())
        assertEquals(View.VISIBLE, login.mViewBinding.pwdGroup.visibility)
        login.mViewBinding.phoneAet.setText("13800138000")
        // a wrong password: the server's refusal is shown
        login.mViewBinding.pwdAet.setText("wrong1234")
        login.mViewBinding.loginAbtn.performClick()
        assertTrue(waitUntil { lastToast() == "账号或密码有误" })
        assertFalse(DataManager.instance.isLogin)
        // Moves on 600 ms before the second tap on the same button.
        AppTesting.later(600)
        login.mViewBinding.pwdAet.setText("abc123456")
        login.mViewBinding.loginAbtn.performClick()
        assertTrue(waitUntil { DataManager.instance.isLogin })
        assertEquals("13800138000", DataManager.instance.getLogin()!!.mobile)
        AppTesting.later(600)
        // A password sign-in that succeeds starts MainActivity from the login screen.
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
    }

    @Test
    fun k07_oneTapSignIn_notAvailable() {
        val login = loginScreen()
        // the one-tap service reports the network unsupported: its icon and row are hidden
        assertEquals(View.GONE, login.mViewBinding.phoneAiv.visibility)
        assertEquals(View.GONE, login.mViewBinding.threeAtv.visibility)
        // A click runs the listener even though the icon is hidden, and it ends in the failure
        // toast.
        login.mViewBinding.phoneAiv.performClick()
        assertTrue(waitUntil { lastToast() == "登录失败，请重试" })
        assertFalse(DataManager.instance.isLogin)
    }

    @Test
    fun k08_alipayAndWechatSignIn_reachNoAccount() {
        val login = loginScreen()
        // Clearing toasts first means a toast from an earlier step cannot satisfy the check after
        // the WeChat tap.
        MineTesting.clearToasts()
        login.mViewBinding.wechatAiv.performClick()
        settle()
        assertEquals("", lastToast())
        // Alipay's SDK answers at once on this fresh device clock: a repeated call within 3 s (5000), no data
        login.mViewBinding.aLiAiv.performClick()
        assertTrue(waitUntil { lastToast() == "3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。" })
        assertFalse(DataManager.instance.isLogin)
        // The view model's login value stays null, so no sign-in result was produced.
        assertNull(login.mViewModel.login.value)
    }

    @Test
    fun k09_resetForgottenPassword() {
        // m is fetched before the reset, and its password is read again at the end without a new
        // lookup.
        val m = server.state().memberByMobile("13900139000")
        val login = loginScreen()
        // The forget link is tapped after switching to password mode.
        login.mViewBinding.typeAtv.performClick()
        login.mViewBinding.forgetAtv.performClick()
        val forget: ForgetPwdActivity = launch(nextStarted(login)!!)
        forget.mViewBinding.phoneAet.setText("13900139000")
        forget.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13900139000") != null })
        forget.mViewBinding.codeAet.setText(server.state().lastCaptcha("13900139000"))
        forget.mViewBinding.nextAbtn.performClick()
        val set: SetNewPwdActivity = launch(nextStarted(forget)!!)
        // On this screen, phoneAet and codeAet hold the new password and its confirmation, as
        // resetPassword_rules shows.
        set.mViewBinding.phoneAet.setText("reset2024")
        set.mViewBinding.codeAet.setText("reset2024")
        set.mViewBinding.nextAbtn.performClick()
        assertTrue(waitUntil { set.isFinishing })
        assertEquals("reset2024", m.password)
    }

    @Test
    fun resetPassword_rules() {
        // Opens SetNewPwdActivity directly with the phone and code extras, skipping the captcha
        // screens.
        val set = launch<SetNewPwdActivity>(Intent().setClassName("com.sollera.android", SetNewPwdActivity::class.java.name)
            .putExtra("phone", "13900139000").putExtra("code", "123456"))
        // Each attempt moves on 600 ms, fills both fields, taps, and returns the latest toast, so
        // every case reads its own message.
        fun attempt(a: String, b: String): String {
            AppTesting.later(600)
            set.mViewBinding.phoneAet.setText(a)
            set.mViewBinding.codeAet.setText(b)
            set.mViewBinding.nextAbtn.performClick()
            return lastToast()
        }
        // Counting served reset requests before and after the three local checks shows that none
        // of them reached the server.
        val before = MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha")
        assertEquals("请输入新密码", attempt("", ""))
        // "abc12345" and "abc1234" differ, so they fail the match check. "12345678" matches but
        // has no letter, so it fails the format check.
        assertEquals("两次输入密码不一致", attempt("abc12345", "abc1234"))
        assertEquals("请输入6-12位字母+数字密码", attempt("12345678", "12345678"))
        assertEquals(before, MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha"))
        // a well-formed password with a code the server never issued is refused there
        val password = server.state().memberByMobile("13900139000").password
        attempt("abc12345", "abc12345")
        // Waits for exactly one more reset request. Afterwards the screen stays open and the
        // stored password is unchanged.
        assertTrue(waitUntil { MineTesting.served("POST /api/v1/members/reset_pwd_by_captcha") == before + 1 })
        assertFalse(set.isFinishing)
        assertEquals(password, server.state().memberByMobile("13900139000").password)
    }

    @Test
    fun k10_bindPhone_registeredScreenOnly() {
        // Launched directly, with no extras: the toolbar offers skip, and the send tap makes no
        // request to the captcha endpoint.
        val bind = launch(BindPhoneActivity::class.java)
        assertEquals("跳过", bind.mBaseViewBinding.toolbar.viewBinding.tvRight.text.toString())
        val before = MineTesting.served("POST /api/v1/members/send_login_or_register_captcha")
        bind.mViewBinding.sendCodeAtv.performClick()
        settle()
        assertEquals(before, MineTesting.served("POST /api/v1/members/send_login_or_register_captcha"))
    }

    @Test
    fun wrongOrExpiredSmsCode_isRefused() {
        val login = loginScreen()
        login.mViewBinding.phoneAet.setText("13911113333")
        login.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13911113333") != null })
        val code = server.state().lastCaptcha("13911113333")
        // Always picks a code that differs from the one issued: 111111 if the server issued
        // 000000, otherwise 000000.
        login.mViewBinding.codeAet.setText(if (code == "000000") "111111" else "000000")
        val before = MineTesting.served("POST /api/v1/members/login_or_register_by_captcha")
        login.mViewBinding.loginAbtn.performClick()
        // Waits until the request has been served, then settles so the reply is handled before
        // checking the sign-in state.
        assertTrue(waitUntil { MineTesting.served("POST /api/v1/members/login_or_register_by_captcha") == before + 1 })
        settle()
        assertFalse(DataManager.instance.isLogin)
        // A refused code must not register the number as a new member.
        assertNull(server.state().memberByMobile("13911113333"))

        // the right code, six minutes later
        server.state().clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6))
        // The finally block restores the server clock even when an assertion fails, so later tests
        // on the same server see real time.
        try {
            login.mViewBinding.codeAet.setText(code)
            AppTesting.later(600)
            login.mViewBinding.loginAbtn.performClick()
            // before + 2 counts both the wrong-code attempt and this late one.
            assertTrue(waitUntil { MineTesting.served("POST /api/v1/members/login_or_register_by_captcha") == before + 2 })
            settle()
            assertFalse(DataManager.instance.isLogin)
        } finally {
            server.state().clock = Clock.systemDefaultZone()
        }
    }

    @Test
    fun mobileNumberAndAgreement_areCheckedBeforeAnyCode() {
        // Starts from MainActivity's order button instead of the Mine tab, with the agreement not
        // yet ticked.
        val main = launch(MainActivity::class.java)
        main.mViewBinding.orderAtv.performClick()
        val login: LoginActivity = launch(nextStarted(main)!!)
        login.mViewBinding.phoneAet.setText("13911114444")
        login.mViewBinding.sendCodeAtv.performClick()
        // The number is valid, yet the agreement check comes first.
        assertEquals("请勾选并同意协议", lastToast())
        login.mViewBinding.checkAiv.performClick()
        // A ten-digit number, an eleven-digit number starting with 2, and an empty field: each is
        // refused with the same toast.
        for (bad in listOf("1391111444", "23911114444", "")) {
            login.mViewBinding.phoneAet.setText(bad)
            AppTesting.later(600)
            login.mViewBinding.sendCodeAtv.performClick()
            assertEquals("请正确填写手机号", lastToast())
        }
        AppTesting.later(600)
        // The login button checks the number too. The field is still empty from the last loop
        // case.
        login.mViewBinding.loginAbtn.performClick()
        assertEquals("请正确填写手机号", lastToast())
        settle()
        // No captcha was issued for the ten-digit number, and the send button keeps its initial
        // label, so no countdown started.
        assertNull(server.state().lastCaptcha("1391111444"))
        assertEquals("获取验证码", login.mViewBinding.sendCodeAtv.text.toString())
    }
}
