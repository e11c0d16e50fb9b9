/*
 * Context, Activity and Fragment helpers for resources, phone calls, notification status, toasts
 * and starting activities. Every intent builder here ends in createIntent, which makes an explicit
 * Intent for the class. When extras are given, createIntent passes them to fillIntentArguments,
 * which stores each one by its runtime type. Extras are android.util.Pair values, so Kotlin's `to`
 * pairs do not fit these signatures.
 */
package com.sollera.android.util.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.Gravity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.sollera.android.R
import java.io.Serializable

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompatDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getDimen(id: Int): Float = resources.getDimension(id)

@JvmName("getCompatColorOf")
fun getCompatColor(context: Context, id: Int): Int = context.getCompatColor(id)

@JvmName("getDimenOf")
fun getDimen(context: Context, id: Int): Float = context.getDimen(id)

/**
 * Renamed for the JVM because this extension compiles to the same (Context, Class, Pair[])
 * signature as the top-level createIntent it calls.
 */
@JvmName("createIntentFrom")
fun <T> Context.createIntent(clazz: Class<out T>, vararg params: Pair<String, Any?>): Intent =
    createIntent(this, clazz, params)

/**
 * ACTION_CALL dials at once and needs the CALL_PHONE permission; a SecurityException, a missing
 * handler or any other failure is caught and reported as false.
 */
fun Context.makeCall(number: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    true
} catch (e: Exception) {
    false
}

/**
 * 检查是否有通知权限
 */
fun Context.isNotificationOpen(): Boolean {
    // Stays false if the system query throws, so a failed check reads as notifications being off.
    var enable = false
    try {
        enable = NotificationManagerCompat.from(this).areNotificationsEnabled();
    } catch (e: Exception) {
        e.printStackTrace();
    }
    return enable
}

/**
 * Shows the message centred on screen, in white text over the drawable background.
 */
fun Context.showToast(message: String) {
    ToastUtils.getDefaultMaker()
        .setBgResource(R.drawable.trtcliveroom_message_background)
        .setGravity(Gravity.CENTER, 0, 0)
        .setTextColor(Color.WHITE)
        .show(message)
}


/** Intent for activity T from the fragment's context; the reified T supplies the class. */
inline fun <reified T : Activity> Fragment.createIntent(vararg params: Pair<String, Any?>): Intent =
    createIntent(requireContext(), T::class.java, params)

inline fun <reified T : Activity> Context.pop(vararg params: Pair<String, Any?>) =
    startActivity(createIntent(this, T::class.java, params))

inline fun <reified T : Activity> Activity.pop(vararg params: Pair<String, Any?>) =
    startActivity(createIntent(this, T::class.java, params))

inline fun <reified T : Activity> Fragment.pop(vararg params: Pair<String, Any?>) =
    startActivity(
        activity?.let {
            createIntent(it, T::class.java, params)
        }
    )

fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>> = emptyArray()): Intent {
    val intent = Intent(ctx, clazz)
    // Extras are filled only when at least one pair was passed; an empty call gives a bare
    // explicit intent.
    if (params.isNotEmpty()) fillIntentArguments(intent, params)
    return intent
}

private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
    // Branches are tried in order and the first match wins, so boxed numbers, Boolean and Char are
    // stored as primitive extras before the broader Serializable branch is reached.
    params.forEach { pair ->
        val key = pair.first
        when (val value = pair.second) {
            // The cast picks one putExtra overload, because a bare null would be ambiguous; the
            // key is still put, with a null value.
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Array<*> -> when {
                CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                    intent.putExtra(key, value as Serializable)
                }
                String::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                    intent.putExtra(key, value as Serializable)
                }
                Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                    intent.putExtra(key, value as Serializable)
                }
                else -> throw IntentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is BooleanArray -> intent.putExtra(key, value)
            else -> throw IntentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}
