package com.sollera.android.util

import android.os.CountDownTimer
import com.sollera.android.util.ext.formatTime

object DownTimeUtils {

    /**
     * Starts a countdown of [millis] that ticks every second with the milliseconds left and the
     * same as "HH:mm:ss"; the caller keeps the timer to cancel it.
     */
    fun startSingleDownTime(
        millis: Long,
        onTick: (Long, String) -> Unit,
        onFinish: (CountDownTimer) -> Unit
    ): CountDownTimer {
        val timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                onTick(millisUntilFinished, millisUntilFinished.formatTime())
            }

            override fun onFinish() {
                onFinish(this)
            }
        }
        timer.start()
        return timer
    }
}
