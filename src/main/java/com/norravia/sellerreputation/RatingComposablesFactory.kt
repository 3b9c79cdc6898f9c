/*
 * Defines the composables that render a user's seller score widget and the ratings that user
 * received. The two score widget overloads that take a Modifier are left to implementers, and the
 * two without one forward to them with the plain Modifier, so all four reach the same
 * implementation. The widgetContainer variant passes the caller the ScoreState, a click handler
 * and an error composable, so the caller can wrap the widget itself.
 */
package com.norravia.sellerreputation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.sellerreputation.score.ScoreState

interface RatingComposablesFactory {
    @Composable
    fun GetScoreWidget(
        modifier: Modifier,
        userUUID: String,
        userID: String,
        ratingFetchSection: RatingFetchSection,
        onRatingClick: (() -> Unit)?
    )

    @Composable
    fun GetScoreWidget(
        modifier: Modifier,
        userUUID: String,
        userID: String,
        ratingFetchSection: RatingFetchSection,
        onRatingClick: (() -> Unit)?,
        widgetContainer: @Composable (
            scoreState: ScoreState,
            onModuleClicked: (() -> Unit)?,
            onError: @Composable () -> Unit,
        ) -> Unit
    )

    @Composable
    fun GetScoreWidget(
        userUUID: String,
        userID: String,
        ratingFetchSection: RatingFetchSection,
        onRatingClick: (() -> Unit)?
    ) {
        // The named modifier stays in its own position, which lets the remaining arguments stay
        // positional.
        GetScoreWidget(
            modifier = Modifier,
            userUUID,
            userID,
            ratingFetchSection,
            onRatingClick
        )
    }

    @Composable
    fun GetScoreWidget(
        userUUID: String,
        userID: String,
        ratingFetchSection: RatingFetchSection,
        onRatingClick: (() -> Unit)?,
        widgetContainer: @Composable (
            scoreState: ScoreState,
            onModuleClicked: (() -> Unit)?,
            onError: @Composable () -> Unit,
        ) -> Unit
    ) {
        // Forwards widgetContainer unchanged, so the caller's wrapper still receives the score
        // state and handlers.
        GetScoreWidget(
            modifier = Modifier,
            userUUID,
            userID,
            ratingFetchSection,
            onRatingClick,
            widgetContainer
        )
    }

    /**
     * Takes only the UUID, while the score widget needs both the UUID and the user id.
     */
    @Composable
    fun GetSellerReceivedRatings(userUUID: String)
}
