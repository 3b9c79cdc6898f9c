/*
 * Reports a home carousel as viewed the first time more than 30% of its height is visible, with
 * that seen state saved per carousel name.
 */
package com.norravia.homefeed.compose.visibility

import androidx.compose.ui.Modifier
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.homefeed.domain.tracking.CarouselsTrackingState
import com.norravia.homefeed.domain.tracking.HomeCarousel

internal fun Modifier.trackCarouselOnFirstVisible(
    carousel: HomeCarousel,
    homeFeedViewModel: HomeFeedViewModel,
    trackingState: CarouselsTrackingState
) = onFirstVisibleVertically(
    key = carousel.name,
    enabled = trackingState.shouldTrack
) {
    // Never called while shouldTrack is false.
    homeFeedViewModel.trackCarouselViewed(carousel)
}
