package pl.velvolin.initialiser

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker
import javax.inject.Inject

/**
 * It is a simple class which mark certain 'time' as 'session'
 */
class SessionTrackerInitializer @Inject constructor(
    private val tracker: Tracker,
) : Initializer {

    /**
     * Holds the time of the last counted event; starting at 0 makes the first event always open a
     * session.
     */
    private var lastSessionStart = 0L
    companion object {
        private const val SESSION_LENGTH = 30 * 60 * 1000 // 30 min
    }

    override fun init(application: Application) {
        tracker.registerListener { trackSessionIfNeeded(it) }
    }

    @VisibleForTesting
    internal fun trackSessionIfNeeded(event: TrackerEvent) {
        // Skipping session_start keeps the event raised below from counting as activity.
        if (event.actionName != "session_start") {
            // A gap over 30 minutes opens a new session: events at 10:00 and 10:31 raise two
            // session_start events, 10:00 and 10:29 only one.
            val now = System.currentTimeMillis()

            // get time from last event
            if (now > lastSessionStart + SESSION_LENGTH) {
                lastSessionStart = now // mark as future session
                tracker.event("session_start") // raise new session event
            } else {
                lastSessionStart = now // keep this session opened for some more time
            }
        }
    }
}
