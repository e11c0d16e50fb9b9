package com.sollera.android

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sollera.android.module.splash.SplashActivity
import com.sollera.android.ui.pop.DealPopupView
import com.sollera.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (mvn -q test -Dtest=StartApp): starts the stand-in server, launches
 * SplashActivity as the launcher would on a fresh install, accepts the agreement and the
 * permissions like a user,
 * runs the delays, prints the text of the screen it reaches and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start(0)
        System.setProperty("sollera.api.base", server.baseUrl())
        try {
            // The user allows the permissions the app asks for after the agreement.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
            )
            // The device's position (the seed's Shanghai stores are near it), as the location provider reports it.
            val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 31.2397; longitude = 121.4998; time = System.currentTimeMillis()
            })
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            run(Duration.ofSeconds(1))
            BaseAppTest.find(activity, DealPopupView::class.java)?.let { deal ->
                println("== agreement: " + texts(deal).joinToString(" | "))
                deal.viewBinding.tvConfirm.performClick()
            }
            // Follow the screens the app opens until it settles.
            while (true) {
                run(Duration.ofMillis(2500))
                var next = shadowOf(activity).nextStartedActivity ?: break
                // Intents for other apps (settings, maps) are only reported.
                while (next.component == null) {
                    println("== asked another app: " + next.action)
                    next = shadowOf(activity).nextStartedActivity ?: break
                }
                if (next.component == null) break
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
            run(Duration.ofSeconds(2))
            println("== screen: " + activity.javaClass.simpleName)
            println(texts(activity.window.decorView).joinToString("\n"))
            val root = activity.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: " + out.absolutePath + " (" + bitmap.width + "x" + bitmap.height + ")")
        } finally {
            System.clearProperty("sollera.api.base")
            server.stop()
        }
    }

    /** Runs the main looper for the given time, letting server answers arrive in between. */
    private fun run(time: Duration) {
        val steps = time.toMillis() / 100
        repeat(steps.toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().replace("\n", " "))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
