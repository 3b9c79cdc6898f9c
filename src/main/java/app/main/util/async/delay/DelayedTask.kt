package app.main.util.async.delay

import android.os.Handler
import android.os.Looper

/** Runs a task on the main thread after a delay. */
object DelayedTask {
    fun schedule(task: Runnable, delaySeconds: Int) {
        Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000L)
    }
}
