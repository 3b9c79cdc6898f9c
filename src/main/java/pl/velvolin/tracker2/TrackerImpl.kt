/*
 * Sends analytics events and page views to NinjaDelegate and then passes each one on to registered
 * listeners. Every public call ends up in track, which launches a coroutine on the main
 * dispatcher, fills TrackerData from the provider, copies it into a map, and calls
 * waitUntilReadyOrTimeout before sending on a dedicated single-thread dispatcher. After sending,
 * listeners get a TrackerEvent that adds the delegate's base params, then optional logging and the
 * callback run.
 */
package pl.velvolin.tracker2

import android.util.Log
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.tracker.TrackerEventType
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Mockable
import com.norravia.common.util.Tracker
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.tracker2.client.NinjaDelegate
import pl.velvolin.tracker2.extensions.additionalTrackerData

@Mockable
@Singleton
open class TrackerImpl @Inject constructor(
    private val trackerDataProvider: Provider<TrackerData>,
    private val ninjaDelegate: NinjaDelegate,
    @Named("is_logging_enabled") private val isLoggingEnabled: Boolean,
    dispatchers: AppCoroutineDispatchers,
) : Tracker {

    /**
     * Listeners run in the order they were registered, so one added twice is called twice, and
     * remove drops only the first match.
     */
    private val listeners: ArrayList<(TrackerEvent) -> Unit> = arrayListOf()
    private val scope = CoroutineScope(dispatchers.main)
    /**
     * Having one thread makes delegate calls run one at a time, in the order the coroutines reach
     * them.
     */
    private val ninjaDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private fun track(
        name: String,
        type: TrackerEventType,
        data: (suspend TrackerData.() -> Unit)?,
        afterTrackCallback: (() -> Unit)? = null,
    ) {
        scope.launch {
            val trackerData = trackerDataProvider.get()
            // The caller's block runs before additionalTrackerData adds the name and type.
            data?.invoke(trackerData)
            trackerData.additionalTrackerData(name, type)
            // toMap copies the entries, so later changes to trackerData don't change what gets
            // sent.
            val dataMap = trackerData.data.toMap()
            ninjaDelegate.waitUntilReadyOrTimeout()
            withContext(ninjaDispatcher) {
                when (type) {
                    TrackerEventType.EVENT -> ninjaDelegate.trackEvent(name, dataMap)
                    TrackerEventType.PAGEVIEW -> ninjaDelegate.trackView(name, dataMap)
                }
            }
            // With map plus, the right-hand value wins on a key clash, so {"a"=1} + {"a"=2} gives
            // a=2: base params replace same-named entries. Only listeners and the log see this
            // merged map; the delegate gets dataMap.
            val allData = dataMap + ninjaDelegate.baseParams
            val event = TrackerEvent(name, type, allData)
            // Iterating over a copy lets a listener unregister itself during the callback.
            listeners.toList().forEach { it(event) }
            if (isLoggingEnabled) {
                Log.d(TAG, "$name | $allData")
            }
            // Only pageview passes a callback, and it runs last, after the send, listeners and
            // logging.
            afterTrackCallback?.invoke()
        }

    }

    override fun event(
        name: String,
        data: (suspend TrackerData.() -> Unit)?,
    ) = track(
        name,
        TrackerEventType.EVENT,
        data
    )

    override fun pageview(
        name: String,
        afterTrackCallback: (() -> Unit)?,
        data: (suspend TrackerData.() -> Unit)?,
    ) = track(
        name,
        TrackerEventType.PAGEVIEW,
        data,
        afterTrackCallback,
    )

    override fun registerListener(listener: (TrackerEvent) -> Unit) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: (TrackerEvent) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Null arguments are skipped, so only given values turn into TrackerData calls.
     */
    override fun trackEvent(
        name: String,
        data: Map<String, Any?>?,
        touchPointPage: String?,
        touchPointButton: String?,
    ) = event(name) {
        data?.let { extraData(it) }
        touchPointPage?.let { this.touchPointPage(it) }
        touchPointButton?.let { this.touchPointButton(it) }
    }

    override fun trackPage(name: String, data: Map<String, Any?>?) = pageview(name) {
        data?.let { extraData(it) }
    }

    override fun trackPage(
        name: String,
        touchPointPage: String?,
        data: Map<String, Any?>?,
    ) = pageview(name) {
        data?.let { extraData(it) }
        touchPointPage?.let { this.touchPointPage(it) }
    }

    companion object {
        private const val TAG = "OlxTracker"
    }
}
