/*
 * Registers activities and fragments with the default EventBus and posts EventMessage events on
 * it. A component receives posts only between registerEvent and unregisterEvent.
 */
package com.sollera.android.util.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.sollera.android.base.bean.EventMessage
import org.greenrobot.eventbus.EventBus

fun Activity.registerEvent() {
    // EventBus throws when the same subscriber registers twice, so this check makes repeated calls
    // harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
    }
}

fun Activity.unregisterEvent() {
    EventBus.getDefault().unregister(this);
}

fun Fragment.registerEvent() {
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
    }
}

fun Fragment.unregisterEvent() {
    EventBus.getDefault().unregister(this);
}

fun postEvent(event: EventMessage) {
    EventBus.getDefault().post(event);
}

/**
 * Posts this message on the default bus.
 */
@JvmName("postThis")
fun EventMessage.postEvent() = postEvent(this)
