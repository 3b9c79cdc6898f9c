/*
 * Helpers that run a lambda on a new thread or post it, now or delayed, through a Handler.
 */
package pl.velvolin.extensions

import android.os.Handler
import android.os.Looper

fun runAsync(action: () -> Unit) {
    Thread {
        action()
    }.start()
}

/**
 * Handler() binds to the calling thread's Looper and throws if it has none.
 */
fun runDelayed(delayMillis: Long, action: () -> Unit) = Handler().postDelayed({
    action()
}, delayMillis)

fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) = Handler(Looper.getMainLooper()).postDelayed({
    action()
}, delayMillis)

fun runOnUiThread(action: () -> Unit) = Handler(Looper.getMainLooper()).post(action)
