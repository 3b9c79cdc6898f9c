/*
 * Keeps reusable composable lambdas for the detailed score view: three per-entry cells for a
 * rating distribution row, and four fixed renders of DetailedScoreContent. Each cell lambda runs
 * in ColumnScope, takes one RatingDistributionModel and reads only its rating or its quantity, so
 * a caller can place them as separate slots for the same entry. The render lambdas pass variants
 * of detailedScorePreviewModel to DetailedScoreContent with empty click callbacks, changing the
 * distribution, the tag list and isRefreshing. Because they are fields of an object, each lambda
 * is created once and the same instance is shared by every caller.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.R
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.sellerreputation.data.model.RatingDistributionModel
import com.norravia.sellerreputation.data.model.TagStatisticsModel

internal object ComposableSingletonsDetailedScoreContent {

    /**
     * Shows the star level itself, e.g. RatingDistributionModel(5, 30L) renders "5"; the 2.dp end
     * padding keeps a small gap before whatever follows it in the row.
     */
    internal val lambda1: @Composable ColumnScope.(RatingDistributionModel) -> Unit = { ratingDistribution ->
        Text(
            modifier = Modifier.padding(end = 2.dp),
            text = ratingDistribution.rating.toString(),
            style = P3.copy(color = getTokens().text.textGlobalPrimary)
        )
    }

    /**
     * Ignores its argument and draws the same filled star at 12.dp for every entry;
     * contentDescription is null, so accessibility services treat the icon as decorative and skip
     * it.
     */
    internal val lambda2: @Composable ColumnScope.(RatingDistributionModel) -> Unit = { _ ->
        Image(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.olx_ic_star_filled),
            contentDescription = null
        )
    }

    /**
     * Shows how many ratings have this level, e.g. RatingDistributionModel(3, 6L) renders "6". The
     * test tag is built from the rating, not the quantity, so UI tests can find each level's count
     * by its star number even when the counts change.
     */
    internal val lambda3: @Composable ColumnScope.(RatingDistributionModel) -> Unit = { ratingDistribution ->
        Text(
            modifier = Modifier.testTag(ReceivedRatingsTestTags.createRatingDistributionTextTag(ratingDistribution.rating)),
            text = ratingDistribution.quantity.toString(),
            style = P3.copy(color = getTokens().text.textGlobalPrimary)
        )
    }

    /**
     * Baseline render: the unmodified preview model, no-op callbacks and no refresh in progress.
     */
    internal val lambda4: @Composable () -> Unit = {
        DetailedScoreContent(
            model = detailedScorePreviewModel,
            onRatingClick = { },
            onTagsClickSource = { },
            isRefreshing = false
        )
    }

    /**
     * copy(null) replaces the model's first constructor parameter, by position, with null, so this
     * render shows DetailedScoreContent with that value missing.
     */
    internal val lambda5: @Composable () -> Unit = {
        DetailedScoreContent(
            model = detailedScorePreviewModel.copy(null),
            onRatingClick = { },
            onTagsClickSource = { },
            isRefreshing = false
        )
    }

    /**
     * Counts fall from 30 at five stars to 2 at one star, 68 ratings in all. The tag list mixes
     * small counts with a long run of repeated "Dwa" entries at 400, so duplicate names and a
     * large number of tags appear together.
     */
    internal val lambda6: @Composable () -> Unit = {
        DetailedScoreContent(
            model = detailedScorePreviewModel.copy(
                ratingDistributions = listOf(
                    RatingDistributionModel(5, 30L),
                    RatingDistributionModel(4, 25L),
                    RatingDistributionModel(3, 6L),
                    RatingDistributionModel(2, 5L),
                    RatingDistributionModel(1, 2L)
                ),
                tagsStatistics = listOf(
                    TagStatisticsModel("Jeden", 10L),
                    TagStatisticsModel("Dwa", 1L),
                    TagStatisticsModel("Trzy", 7L),
                    TagStatisticsModel("Cztery", 52L),
                    TagStatisticsModel("Piec", 2L),
                    TagStatisticsModel("Szesc", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L)
                )
            ),
            onRatingClick = { },
            onTagsClickSource = { },
            isRefreshing = false
        )
    }

    /**
     * Uses the same tag list as the previous render, but the distribution leans toward one star
     * (100 of 142 ratings) and isRefreshing is true, so the refreshing state is drawn with this
     * data.
     */
    internal val lambda7: @Composable () -> Unit = {
        DetailedScoreContent(
            model = detailedScorePreviewModel.copy(
                ratingDistributions = listOf(
                    RatingDistributionModel(5, 3L),
                    RatingDistributionModel(4, 6L),
                    RatingDistributionModel(3, 22L),
                    RatingDistributionModel(2, 11L),
                    RatingDistributionModel(1, 100L)
                ),
                tagsStatistics = listOf(
                    TagStatisticsModel("Jeden", 10L),
                    TagStatisticsModel("Dwa", 1L),
                    TagStatisticsModel("Trzy", 7L),
                    TagStatisticsModel("Cztery", 52L),
                    TagStatisticsModel("Piec", 2L),
                    TagStatisticsModel("Szesc", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L),
                    TagStatisticsModel("Dwa", 400L)
                )
            ),
            onRatingClick = { },
            onTagsClickSource = { },
            isRefreshing = true
        )
    }
}
