package com.norravia.myads.impl.tracking

import com.norravia.common.tracker.TrackerData

/**
 * The "VAS flow" names that my-ads events carry, telling which path led the user to paid features
 * (the suggester, promoting, activating from the unpaid or archive tab, refreshing); the app names
 * them, the feature only attaches them.
 */
interface VasFlowTrackingHelper {
    val vasSuggesterVasFlow: String
    val promoteVasFlow: String
    val unpaidTabVasFlow: String
    val archiveTabVasFlow: String

    /** Marks the event as one of the refresh flow. */
    fun refresh(trackerData: TrackerData)

    /** Marks the event as one of the VAS suggester flow. */
    fun vasSuggester(trackerData: TrackerData)
}
