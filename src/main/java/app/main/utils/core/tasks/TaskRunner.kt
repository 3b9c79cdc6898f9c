package app.main.utils.core.tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread after the current one returns: a screen change asked for while a loader delivers its
 * result (when fragment transactions may not run) happens once the delivery is over.
 */
object TaskRunner {

    private val mainThread = Handler(Looper.getMainLooper())

    fun execute(task: () -> Unit) {
        mainThread.post(task)
    }
}
