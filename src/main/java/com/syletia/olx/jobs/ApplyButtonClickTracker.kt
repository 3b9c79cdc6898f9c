/*
 * Fills the tracking payload for the jobs ad's apply button. It writes the captured ad first, then
 * the rating-viewed entry for the ad id, then the seller's rating for the ad-page section, and
 * last the "apply_form" touch point.
 */
package com.syletia.olx.jobs

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.sellerreputation.tracking.RATING_SECTION_AD_PAGE
import com.norravia.sellerreputation.tracking.rating
import com.norravia.sellerreputation.tracking.ratingViewed

internal class ApplyButtonClickTracker(private val ad: Ad) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
        data.ratingViewed(ad.id)
        data.rating(ad.user.id, RATING_SECTION_AD_PAGE)
        // touchPointButton is called inside with(data), so it resolves with TrackerData as the
        // receiver in scope.
        with(data) { touchPointButton("apply_form") }
    }
}
