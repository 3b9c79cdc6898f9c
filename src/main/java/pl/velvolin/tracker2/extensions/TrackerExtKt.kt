/*
 * Fills a TrackerData's map with common fields before an event is sent. Debug mode, connection
 * language and user session come from a Hilt entry point on the application context, not from
 * constructor injection. The function then tags the event type and finishes with the user,
 * dark-mode and orientation helpers.
 */
@file:JvmName("TrackerExtKt")

package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEventType
import dagger.hilt.EntryPoints

fun TrackerData.additionalTrackerData(actionName: String, type: TrackerEventType) {
    val context = context.applicationContext
    val dependencies = EntryPoints.get(context, TrackerExtProvider::class.java)
    val debugMode = dependencies.isDebugMode
    val connectionLanguage = dependencies.connectionLanguage
    val userSession = dependencies.userSession
    data.apply {
        this[TrackerExt.KEY_PLATFORM] = TrackerExt.PLATFORM_ANDROID
        this[TrackerExt.KEY_DEBUG_MODE] = debugMode.toString()
        this[TrackerExt.KEY_ACTION_TYPE] = actionName
        this[TrackerExt.KEY_LANGUAGE] = connectionLanguage
        // Empty IDs are stored as null, not as empty strings, and userUuid may itself be null.
        this[TrackerExt.USER_ID] = userSession.userId.ifEmpty { null }
        this[TrackerExt.USER_UUID] = userSession.userUuid?.ifEmpty { null }

        // Event types other than EVENT and PAGEVIEW get no event_type key and no touch-point
        // calls.
        when (type) {
            TrackerEventType.EVENT -> {
                this[TrackerExt.KEY_EVENT_TYPE] = TrackerExt.KEY_EVENT_TYPE_CLICK
                previousTouchPointPage()
            }
            TrackerEventType.PAGEVIEW -> {
                this[TrackerExt.KEY_EVENT_TYPE] = TrackerExt.KEY_EVENT_TYPE_PAGE_VIEW
                previousTouchPointPage()
                // This runs after previousTouchPointPage, so that call is made before the current
                // page is set to actionName.
                setCurrentTouchPointPage(actionName)
            }
            else -> {}
        }

        userInfo()
        darkMode()
        screenOrientation()
    }
}
