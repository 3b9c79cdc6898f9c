/*
 * Holds a composable that renders ScoreWidget with the literal value 123456 for both the seller
 * UUID and the id, using the AdPage fetch section.
 */
package com.norravia.sellerreputation.ui.score

import androidx.compose.runtime.Composable
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection

internal object ComposableSingletonsScoreWidgetKt2 {
    val lambda2: @Composable () -> Unit = {
        ScoreWidget(
            sellerUUID = "123456",
            id = "123456",
            ratingFetchSection = RatingFetchSection.AdPage,
        )
    }
}
