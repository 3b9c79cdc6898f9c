package com.norravia.listing.shops.ui.score

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.sellerreputation.score.ScoreState

/**
 * Hands [content] the seller's score state, a refresh and the score's view. A seller without a UUID has no score:
 * the state is null and the view is empty.
 */
@Composable
fun ShopScoreContentWrapper(
    modifier: Modifier,
    viewModel: ShopScoreViewModel,
    onScoreClick: () -> Unit,
    content: @Composable (scoreState: ScoreState?, refresh: () -> Unit, scoreContent: @Composable () -> Unit) -> Unit
) {
    val uuid = viewModel.userUUID
    val userId = viewModel.userId
    if (uuid == null || userId == null) {
        content(null, {}, {})
        return
    }
    key(viewModel.refreshCount.value) {
        viewModel.ratingComposablesFactory.get().GetScoreWidget(
            modifier, uuid, userId, RatingFetchSection.SellerProfile, onScoreClick
        ) { scoreState, _, scoreContent ->
            content(scoreState, viewModel::refresh, scoreContent)
        }
    }
}
