/*
 * Registers an RTBTrackerListener with the shared Tracker during app initialisation, so each
 * tracked event is passed to its onTrackEvent.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.tracker.rtb.RTBTrackerListener

class RTBInitializer @Inject constructor(
    private val tracker: Tracker,
    private val dispatcher: AppCoroutineDispatchers,
) : Initializer {

    override fun init(application: Application) {
        val rtbHash = application.getString(R.string.rtb_hash)
        // The listener is built and registered only when the rtb_hash resource is non-empty;
        // otherwise init does nothing.
        if (rtbHash.isNotEmpty()) {
            val rtbTrackerListener = RTBTrackerListener(
                application = application,
                dispatcher = dispatcher
            )
            tracker.registerListener { rtbTrackerListener.onTrackEvent(it) }
        }
    }
}
