/*
 * When a tracker panel is bound, initialises it and registers a tracker listener that passes each
 * page view and event on to the panel; with no panel bound, init does nothing.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.tracker.TrackerEventType
import com.norravia.common.util.Tracker
import com.norravia.common.util.TrackerPanel
import java.util.Optional
import javax.inject.Inject

class TrackerPanelInitializer @Inject
constructor(
    private val tracker: Tracker,
    private val trackerPanel: Optional<TrackerPanel>,
) : Initializer {

    // Page views go to trackPage and events to trackEvent, both with the event's action name and
    // data; every other event type is dropped.
    private fun TrackerPanel.onTrackEvent(event: TrackerEvent) {
        when (event.type) {
            TrackerEventType.PAGEVIEW -> trackPage(event.actionName, event.data)
            TrackerEventType.EVENT -> trackEvent(event.actionName, event.data)
            else -> {}
        }
    }

    override fun init(application: Application) {
        trackerPanel.ifPresent { tp ->
            tp.init()
            // The listener is registered only after tp.init(), so the panel is set up before any
            // event reaches it.
            tracker.registerListener {
                tp.onTrackEvent(it)
            }
        }
    }
}
