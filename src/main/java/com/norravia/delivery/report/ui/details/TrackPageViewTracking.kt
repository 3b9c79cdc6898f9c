/*
 * Fills TrackerData for the overview page view with one standardParameters call taking the page
 * name "delivery_sd_overview" plus the ad and seller ids.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.extensions.standardParameters

internal class TrackPageViewTracking(
    private val adId: String,
    private val sellerId: String
) {
    suspend operator fun invoke(data: TrackerData) {
        data.standardParameters("delivery_sd_overview", adId, sellerId)
    }
}
