package com.sollera.android

import android.view.View
import com.sollera.android.MineTesting.launch
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.MineTesting.nextStarted
import com.sollera.android.MineTesting.server
import com.sollera.android.MineTesting.waitUntil
import com.sollera.android.data.DataManager
import com.sollera.android.module.login.view.LoginActivity
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.mine.view.MineFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = MineTesting.startServer()
        @AfterClass @JvmStatic fun down() = MineTesting.stopServer()
    }

    @Before fun signedOut() = MineTesting.signOut()

    @Test
    fun k05_signInWithSmsCode_mineShowsMobile() {
        val main = launch(MainActivity::class.java)
        main.mViewBinding.mineAtv.performClick()
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        waitUntil { mine.isResumed }
        assertEquals("点击登录/注册", mine.mViewBinding.loginAtv.text.toString())
        mine.mViewBinding.loginAtv.performClick()
        val login: LoginActivity = launch(nextStarted(main)!!)
        login.mViewBinding.checkAiv.performClick()
        login.mViewBinding.phoneAet.setText("13911112222")
        login.mViewBinding.sendCodeAtv.performClick()
        assertTrue(waitUntil { server.state().lastCaptcha("13911112222") != null })
        waitUntil { !login.mViewBinding.sendCodeAtv.isEnabled }
        login.mViewBinding.codeAet.setText(server.state().lastCaptcha("13911112222"))
        login.mViewBinding.loginAbtn.performClick()
        assertTrue(waitUntil { DataManager.instance.isLogin })
        assertTrue(waitUntil { mine.mViewBinding.loginAtv.text.toString() == "13911112222" })
        assertEquals(View.VISIBLE, mine.mViewBinding.smAtv.visibility)
    }
}
