package pl.velvolin.tracker.rtb

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards the app's tracker events to the retargeting tracker (RTBTracker), each one sent in the
 * background so that tracking never holds up the caller.
 */
class RTBTrackerListener(
    application: Application,
    dispatcher: AppCoroutineDispatchers,
) {
    internal val rtb = RTBTracker(application)

    private val scope = CoroutineScope(dispatcher.io)

    fun onTrackEvent(event: TrackerEvent) {
        scope.launch { onTrackEvent(event, this@RTBTrackerListener) }
    }
}
