/*
 * Handles taps in the ratings menu. Each of the four listed entries logs its own analytics event
 * before opening its destination. Old received ratings go through RatingController, and the
 * pending, placed and received lists start screens from intents built by Actions. Unmatched types
 * do nothing.
 */
package com.norravia.myolx.impl.ui.handler

import android.app.Activity
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.myolx.impl.domain.model.RatingsMenuItemType
import com.norravia.myolx.impl.domain.model.RatingsMyOlxMenuContentItem
import com.norravia.sellerreputation.ratings.RatingController
import javax.inject.Inject

internal class RatingsMenuClickHandler @Inject constructor(
    private val ratingController: RatingController,
    private val tracker: Tracker,
) {
    fun handleMenuClick(
        activity: Activity,
        item: RatingsMyOlxMenuContentItem,
    ) {
        // The whole menu item is passed, not just its type, because the old received ratings
        // branch also needs the user id it carries.
        when (val itemType = item.itemType) {
            RatingsMenuItemType.OLD_RECEIVED_RATINGS -> {
                tracker.trackEvent("my_olx_ratings_click")
                // The dashboard is opened for the user id on the item, not for a user looked up
                // here.
                ratingController.showRatingDashboard(activity, item.userId)
            }

            RatingsMenuItemType.PENDING_RATINGS -> {
                tracker.trackEvent("ratings_requests_click")
                activity.startActivity(Actions.pendingRatingsListOpen(activity))
            }

            RatingsMenuItemType.PLACED_RATINGS -> {
                tracker.trackEvent("ratings_provided_click")
                activity.startActivity(Actions.placedRatingsListOpen(activity))
            }

            RatingsMenuItemType.RECEIVED_RATINGS -> {
                tracker.trackEvent("ratings_received_click")
                activity.startActivity(Actions.myReceivedRatingsListOpen(activity))
            }

            else -> { }
        }
    }
}
