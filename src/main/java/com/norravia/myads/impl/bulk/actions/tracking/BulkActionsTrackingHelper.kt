package com.norravia.myads.impl.bulk.actions.tracking

import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the bulk screens' events and page views with the user's trading type.
 */
interface BulkActionsTrackingHelper {
    fun onTrackEvent(
        scope: CoroutineScope,
        eventName: String,
        data: Map<String, Any?> = emptyMap(),
        touchPointButton: String? = null
    )

    fun onTrackPageView(
        scope: CoroutineScope,
        pageName: String,
        data: Map<String, Any?> = emptyMap()
    )
}
