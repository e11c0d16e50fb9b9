package com.sollera.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.sollera.android.base.BaseApp
import com.sollera.android.data.DataManager
import com.sollera.android.data.bean.LoginData
import com.sollera.android.data.bean.UserData
import com.sollera.standin.Json
import com.sollera.standin.StandInServer
import com.sollera.standin.Views
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the home tests share: the stand-in server, the device's position, sign-in, and moving between screens. */
object HomeTestSupport {
    lateinit var server: StandInServer

    fun startServer() {
        server = StandInServer.start(0)
        System.setProperty("sollera.api.base", server.baseUrl())
    }

    /** The app as a user left it: privacy terms accepted, nobody signed in. */
    fun freshApp() {
        DataManager.instance.loginOut()
        DataManager.instance.isAgree = true
    }

    /** The device's position: GPS on, location allowed, and this last fix. */
    fun locate(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** GPS switched off. */
    fun gpsOff() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
    }

    /** Signs mobile in on the server and stores the login and account as LoginActivity and MainActivity do. */
    fun signIn(mobile: String): String {
        val state = server.state()
        val token = state.signIn(mobile)
        val member = state.memberByMobile(mobile)
        DataManager.instance.saveLogin(BaseApp.gson.fromJson(Json.GSON.toJson(Views.login(member, token, false)), LoginData::class.java))
        DataManager.instance.saveUser(BaseApp.gson.fromJson(Json.GSON.toJson(Views.account(state, member)), UserData::class.java))
        DataManager.instance.isLogin = true
        return member.id
    }

    /** Calls the stand-in server as a member would (for what the test sets up outside the screens under test). */
    fun api(method: String, path: String, token: String, json: String? = null): com.google.gson.JsonObject {
        val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("auth_token", token)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        val body = c.inputStream.use { String(it.readBytes()) }
        return com.google.gson.JsonParser.parseString(body).asJsonObject
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the fake clock run on (delays, the 500 ms click guard). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until cond holds (requests answer on other threads), at most 8 s. */
    fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return
            Thread.sleep(15)
        }
        idle()
        if (!cond()) fail("timed out waiting for $what; server saw ${synchronized(server.state()) { server.state().requestLog.takeLast(12) }}; toasts ${toasts()}")
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Starts, as the next screen, what caller started last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(caller: Activity, cls: Class<T>): T {
        val intent = shadowOf(caller).nextStartedActivity ?: throw AssertionError("$caller started nothing")
        if (intent.component?.className != cls.name) fail("expected ${cls.name}, started ${intent.component?.className}")
        return open(cls, intent).get()
    }

    /** The screen caller started for a result, and a way to hand that screen's result back. */
    class ForResult<T : Activity>(val caller: Activity, val request: Intent, val screen: T) {
        fun deliver() {
            val shadow = shadowOf(screen)
            if (!screen.isFinishing) fail("${screen.javaClass.simpleName} did not finish")
            shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
            idle()
        }
    }

    fun <T : Activity> nextForResult(caller: Activity, cls: Class<T>): ForResult<T> {
        val started = shadowOf(caller).nextStartedActivityForResult ?: throw AssertionError("$caller started nothing for a result")
        if (started.intent.component?.className != cls.name) fail("expected ${cls.name}, started ${started.intent.component?.className}")
        return ForResult(caller, started.intent, open(cls, started.intent).get())
    }

    fun click(v: View) {
        later(600)
        v.performClick()
        idle()
    }

    fun text(v: View) = (v as TextView).text.toString()

    /** Texts of the toasts shown so far, oldest first (ToastUtils shows its own text view). */
    @Suppress("DEPRECATION")
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { t ->
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(t.view) ?: ""
    }

    fun latestToast(): String? = toasts().lastOrNull()

    /** The item views a RecyclerView shows now (laid out at a fixed size). */
    fun rows(rv: RecyclerView): List<View> {
        idle()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The shown text views under root whose text is text. */
    fun findText(root: View, text: String): List<TextView> {
        val out = mutableListOf<TextView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) out.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps what the user taps to pick the shown entry labelled text: the nearest clickable view holding it. */
    fun tap(root: View, text: String, index: Int = 0) {
        val found = findText(root, text)
        if (found.size <= index) fail("no \"$text\" shown")
        var v: View = found[index]
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: fail("\"$text\" is not clickable") as Nothing
        click(v)
    }

    /** Taps the row of rv that shows text (the row itself, not a button in it). */
    fun tapRow(rv: RecyclerView, text: String) {
        val row = rows(rv).firstOrNull { findText(it, text).isNotEmpty() } ?: fail("no row \"$text\" in the list") as Nothing
        click(row)
    }

    /** The root of the activity's content, where popups are laid over the screen too. */
    fun content(a: Activity): android.view.ViewGroup = a.findViewById(android.R.id.content)

    /** The popup of type cls now shown over a's content. */
    fun <T : View> popup(a: Activity, cls: Class<T>): T {
        val c = content(a)
        for (i in 0 until c.childCount) if (cls.isInstance(c.getChildAt(i))) return cls.cast(c.getChildAt(i))
        throw AssertionError("no ${cls.simpleName} shown")
    }

    fun FragmentActivity.fragment(cls: Class<*>) = supportFragmentManager.fragments.first { cls.isInstance(it) }
}
