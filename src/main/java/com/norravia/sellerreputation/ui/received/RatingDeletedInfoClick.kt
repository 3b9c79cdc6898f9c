/*
 * Click handler that only reports a deleted-rating info click to the tracker and shows nothing
 * itself.
 */
package com.norravia.sellerreputation.ui.received

import com.norravia.sellerreputation.ui.RatingsTracker

internal class RatingDeletedInfoClick(
    private val tracker: RatingsTracker
) : () -> Unit {
    override fun invoke() {
        tracker.eventRatingDeletedInfoClick()
    }
}
