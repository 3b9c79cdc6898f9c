package com.norravia.myads.impl.bulk.delivery.tracking

import kotlinx.coroutines.CoroutineScope

/**
 * Tracks manage delivery's events and page views with the user's trading type.
 */
interface BulkDeliveryTrackingHelper {
    fun onTrackEvent(scope: CoroutineScope, name: String, data: Map<String, Any> = emptyMap())

    fun onTrackPageView(scope: CoroutineScope, pageName: String)
}
