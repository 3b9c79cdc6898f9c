/*
 * Sends analytics events and page views on a caller's coroutine scope, tagging each with the
 * user's trading type, which is looked up through an optional data-collection dependency and
 * reused once known.
 */
package com.norravia.myads.impl.bulk.delivery.tracking

import com.norravia.common.core.getOrNull
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.bulk.actions.tracking.bulkActionsUserTradingType
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BulkDeliveryTrackingHelperImpl @Inject constructor(
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
    private val tracker: Tracker,
) : BulkDeliveryTrackingHelper {

    /**
     * Caches the trading type; it stays null when the dependency is absent or returns null, so the
     * lookup is repeated on later calls in that case.
     */
    private var userTradingType: String? = null

    private suspend fun getUserTradingType(): String? {
        if (userTradingType == null) {
            userTradingType = dataCollectionUtils.getOrNull()?.getTradingTypeName()
        }
        return userTradingType
    }

    override fun onTrackEvent(
        scope: CoroutineScope,
        eventName: String,
        data: Map<String, Any>
    ) {
        scope.launch {
            // The trading type is resolved inside the launched coroutine because the lookup
            // suspends while this entry point does not.
            val userTradingType = getUserTradingType()
            tracker.event(eventName) {
                this.data.putAll(data)
                bulkActionsUserTradingType(userTradingType)
            }
        }
    }

    override fun onTrackPageView(
        scope: CoroutineScope,
        pageName: String
    ) {
        scope.launch {
            // Page views get the same trading-type tag as events but no caller-supplied data map.
            val userTradingType = getUserTradingType()
            tracker.pageview(pageName) {
                previousTouchPointButton()
                bulkActionsUserTradingType(userTradingType)
            }
        }
    }
}
