/*
 * Builds rating views for a container, one for an existing rating and one for when there is none,
 * and starts the dashboard screen. Both builders take the same sunset flag and callbacks, and the
 * help callback is told whether the help concerns an outdated rating.
 */
package com.norravia.sellerreputation.ratings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface RatingHelper {
    /**
     * The two learn-more callbacks are required, unlike the others, even when no sunset info ends
     * up shown.
     */
    fun getBucketRatingView(
        inflater: LayoutInflater,
        container: ViewGroup,
        rating: Rating,
        userIsSeller: Boolean,
        oldRatingShutdownInfoVisible: Boolean,
        onRatingClicked: (() -> Unit)?,
        onHelpClicked: ((helpIsForOutdatedRating: Boolean) -> Unit)?,
        onTooltipClicked: (() -> Unit)?,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit
    ): View?

    fun getEmptyRatingView(
        inflater: LayoutInflater,
        container: ViewGroup,
        oldRatingShutdownInfoVisible: Boolean,
        onRatingClicked: (() -> Unit)?,
        onHelpClicked: ((helpIsForOutdatedRating: Boolean) -> Unit)?,
        onTooltipClicked: (() -> Unit)?,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit
    ): View?

    fun startDashboardActivity(context: Context, userId: String)
}
