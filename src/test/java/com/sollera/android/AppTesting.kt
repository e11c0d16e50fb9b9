package com.sollera.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.sollera.android.base.BaseApp
import com.sollera.android.base.http.okhttp.OkHttpManager
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.LoginData
import com.sollera.android.data.bean.UserData
import com.sollera.android.util.ext.Mmkv
import com.sollera.standin.Json
import com.sollera.standin.StandInServer
import com.sollera.standin.Views
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import kotlinx.coroutines.job
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What all test classes share. Each class runs its own stand-in server; each test starts from a
 * freshly installed app and ends with the screens it opened closed and their requests answered,
 * so nothing of one test (a late answer, a screen still subscribed to the app's events) runs on
 * into the next.
 */
object AppTesting {
    lateinit var server: StandInServer

    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("sollera.api.base", server.baseUrl())
    }

    fun stopServer() {
        System.clearProperty("sollera.api.base")
        server.stop()
    }

    /** The rule of every test class (`@get:Rule val app = AppTesting.Fresh()`). */
    class Fresh : ExternalResource() {
        override fun before() {
            // Statics outlive the test's Application: DataManager still holds the values stored by
            // earlier tests (an app installed afresh has none) and utilcode the first Application.
            for (f in DataManager::class.java.declaredFields) if (f.type == Mmkv::class.java) {
                f.isAccessible = true
                @Suppress("UNCHECKED_CAST") val stored = f.get(DataManager.instance) as Mmkv<Any?>
                stored.setValue(DataManager.instance, DataManager::isLogin, stored.default) // stored under its own key
            }
            Utils.init(RuntimeEnvironment.getApplication())
            // and the IM stand-in the member an earlier test logged in (the app logs in after its account request)
            TUIKit.logout(object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {}
                override fun onError(module: String?, errCode: Int, errMsg: String?) {}
            })
            idle()
        }

        override fun after() {
            val failures = screens.asReversed().mapNotNull { runCatching { it.close() }.exceptionOrNull() }
            screens.clear()
            settle()
            failures.firstOrNull()?.let { throw it }
        }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts a screen as Android would and runs it to resumed; it is closed when the test ends. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }

    /** Starts the screen an intent names. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<T>, intent).get().also { idle() }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        launch(Intent(intent ?: Intent()).setClassName("com.sollera.android", cls.name))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the fake clock run on (delayed posts, the click guards). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper (requests answer on other threads) until cond holds with the app
     * settled: no request on its way and none of the open screens waiting for an answer. The
     * deadline only bounds a failing wait; a slow machine may need its time.
     */
    fun waitUntil(timeoutMs: Long = 20_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (settled() && cond()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /** Lets the app finish what it started (answers arrive and are shown). */
    fun settle() {
        if (!waitUntil { true }) fail("the app did not settle")
    }

    fun until(what: String, cond: () -> Boolean) {
        if (!waitUntil(cond = cond)) fail("timed out waiting for $what; server saw ${synchronized(server.state()) { server.state().requestLog.takeLast(12) }}")
    }

    private fun settled() = OkHttpManager.get().dispatcher.runningCallsCount() == 0 && screens.none { busy(it.get()) }

    /** Whether a ViewModel of the screen or of its fragments still runs a request. */
    private fun busy(a: Activity): Boolean {
        if (a !is FragmentActivity || a.isDestroyed) return false
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        return (listOf(a.viewModelStore) + fragments(a.supportFragmentManager).map { it.viewModelStore })
            .any { store -> store.keys().any { store[it]!!.viewModelScope.coroutineContext.job.children.any() } }
    }

    /** Signs mobile in on the server and stores the login and account as LoginActivity and MainActivity do; the member's id. */
    fun signIn(mobile: String): String {
        val state = server.state()
        val token = state.signIn(mobile)
        val member = state.memberByMobile(mobile)
        fun <T> stored(view: Any, cls: Class<T>): T = BaseApp.gson.fromJson(Json.GSON.toJson(view).replace("{base}", server.baseUrl()), cls)
        DataManager.instance.saveLogin(stored(Views.login(member, token, false), LoginData::class.java))
        DataManager.instance.saveUser(stored(Views.account(state, member), UserData::class.java))
        DataManager.instance.isLogin = true
        return member.id
    }
}
