package com.sollera.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home tests share besides AppTesting: the device's position, and moving between screens. */
object HomeTestSupport {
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

    /** Calls the stand-in server as a member would (for what the test sets up outside the screens under test). */
    fun api(method: String, path: String, token: String, json: String? = null): com.google.gson.JsonObject {
        val c = java.net.URL(AppTesting.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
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

    /** Starts, as the next screen, what caller started last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(caller: Activity, cls: Class<T>): T {
        val intent = shadowOf(caller).nextStartedActivity ?: throw AssertionError("$caller started nothing")
        if (intent.component?.className != cls.name) fail("expected ${cls.name}, started ${intent.component?.className}")
        return AppTesting.open(cls, intent).get()
    }

    /** The screen caller started for a result, and a way to hand that screen's result back. */
    class ForResult<T : Activity>(val caller: Activity, val request: Intent, val screen: T) {
        fun deliver() {
            val shadow = shadowOf(screen)
            if (!screen.isFinishing) fail("${screen.javaClass.simpleName} did not finish")
            shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent)
            AppTesting.idle()
        }
    }

    fun <T : Activity> nextForResult(caller: Activity, cls: Class<T>): ForResult<T> {
        val started = shadowOf(caller).nextStartedActivityForResult ?: throw AssertionError("$caller started nothing for a result")
        if (started.intent.component?.className != cls.name) fail("expected ${cls.name}, started ${started.intent.component?.className}")
        return ForResult(caller, started.intent, AppTesting.open(cls, started.intent).get().also { shadowOf(it).setCallingActivity(caller.componentName) })
    }

    fun click(v: View) {
        AppTesting.later(600)
        v.performClick()
        AppTesting.idle()
    }

    fun text(v: View) = (v as TextView).text.toString()

    /** The item views a RecyclerView shows now (laid out at a fixed size). */
    fun rows(rv: RecyclerView): List<View> {
        AppTesting.idle()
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
