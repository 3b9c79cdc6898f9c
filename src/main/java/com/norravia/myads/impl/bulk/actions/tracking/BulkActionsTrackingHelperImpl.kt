/*
 * Sends bulk-actions analytics events and page views through Tracker, each in a coroutine launched
 * on the caller's scope. Every call first fetches the user's trading type from the optional
 * DataCollectionUtils, caches it in a field, and adds it to the payload before the caller's data.
 */
package com.norravia.myads.impl.bulk.actions.tracking

import com.norravia.common.core.getOrNull
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BulkActionsTrackingHelperImpl @Inject constructor(
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
    private val tracker: Tracker,
) : BulkActionsTrackingHelper {

    /**
     * Null means not loaded yet or unavailable, so a null result is queried again on the next
     * call.
     */
    private var userTradingType: String? = null

    // Loaded once and cached for later tracking calls
    private suspend fun getUserTradingType(): String? {
        if (userTradingType == null) {
            userTradingType = dataCollectionUtils.getOrNull()?.getTradingTypeName()
        }
        return userTradingType
    }

    override fun onTrackEvent(
        scope: CoroutineScope,
        eventName: String,
        data: Map<String, Any?>,
        touchPointButton: String?
    ) {
        scope.launch {
            val userTradingType = getUserTradingType()
            tracker.event(eventName) {
                // The touch-point button is only added when the caller passes one.
                touchPointButton?.let { touchPointButton(it) }
                bulkActionsUserTradingType(userTradingType)
                // Added last, so caller entries replace any key set above, including
                // user_trading_type.
                this.data.putAll(data)
            }
        }
    }

    override fun onTrackPageView(
        scope: CoroutineScope,
        pageName: String,
        data: Map<String, Any?>
    ) {
        scope.launch {
            val userTradingType = getUserTradingType()
            tracker.pageview(pageName) {
                previousTouchPointButton()
                bulkActionsUserTradingType(userTradingType)
                this.data.putAll(data)
            }
        }
    }
}
