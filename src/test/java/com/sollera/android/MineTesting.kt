package com.sollera.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.Manifest
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.mine.view.MineFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Shared steps of the Mine/Login job tests besides AppTesting: requests served, toasts, started
 * screens and photos.
 */
object MineTesting {
    /** The main screen's Mine tab; when mobile is given, signed in as mobile with the member's data shown. */
    fun mineTab(mobile: String? = null): Pair<MainActivity, MineFragment> {
        mobile?.let { AppTesting.signIn(it) }
        val main = AppTesting.launch(MainActivity::class.java)
        main.mViewBinding.mineAtv.performClick()
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        assertTrue(AppTesting.waitUntil { mine.isResumed && (mobile == null || mine.mViewBinding.loginAtv.text.toString() == mobile) })
        return main to mine
    }

    /** How many times the server has been asked request (e.g. "GET /api/v1/members/account"). */
    fun served(request: String): Int = AppTesting.server.state().let { synchronized(it) { it.requestLog.count { r -> r == request } } }

    /** Waits for the next screen started (as the app's answer to a request arrives), or fails. */
    fun waitStarted(activity: Activity): Intent {
        var found: Intent? = null
        assertTrue("no screen started", AppTesting.waitUntil { nextStarted(activity)?.also { found = it } != null })
        return found!!
    }

    /** Text of the last toast shown, "" when none. */
    fun lastToast(): String {
        val toast: Toast = ShadowToast.getLatestToast() ?: return ""
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        return textIn(toast.view)
    }

    private fun textIn(v: View?): String {
        if (v is TextView) return v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) textIn(v.getChildAt(i)).let { if (it.isNotEmpty()) return it }
        return ""
    }

    fun clearToasts() = ShadowToast.reset()

    /** The next screen started (oldest first), or null; the permission prompts of the home tab's location are passed over. */
    fun nextStarted(activity: Activity): Intent? {
        while (true) {
            val i = shadowOf(activity).nextStartedActivity ?: return null
            if (i.component?.className?.startsWith("com.blankj.") != true) return i
        }
    }

    /** Plays the photo picker: the image file the test made comes back as the picker's result. */
    fun pickPhoto(activity: android.app.Activity, tile: View, file: File) {
        AppTesting.later(700)
        // the picker ignores a second opening within 800 ms of (fake) clock time, which a new test's clock can fall behind
        com.luck.picture.lib.tools.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        tile.performClick()
        AppTesting.waitUntil { activity.findViewById<View>(R.id.photoAtv) != null }
        activity.findViewById<View>(R.id.photoAtv).performClick()
        AppTesting.settle()
        val picker = nextStarted(activity)!!
        assertTrue(picker.toString(), picker.component!!.className.startsWith("com.luck.picture.lib"))
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath; mimeType = "image/png" }))
        AppTesting.settle()
    }

    /** Every view under root with the id (popups and inflated stubs can repeat an id). */
    fun viewsWithId(root: View, id: Int): List<View> {
        val out = mutableListOf<View>()
        if (root.id == id) out.add(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) out.addAll(viewsWithId(root.getChildAt(i), id))
        return out
    }
}

/** Lays a list out on a phone-sized screen so its rows exist, then returns row pos's view. */
fun androidx.recyclerview.widget.RecyclerView.row(pos: Int): View {
    scrollToPosition(pos)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** A small PNG file the test made (a stand-in for a photo). */
fun MineTesting.png(name: String): File {
    val dir = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "test-photos").apply { mkdirs() }
    val bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }
    val f = File(dir, name)
    f.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return f
}

/** Rows of data in a BaseQuickAdapter list (its empty view not counted). */
fun androidx.recyclerview.widget.RecyclerView.items(): Int = (adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: -1
