/*
 * Chooses what the shop screen body shows inside the scaffold's inner padding. When the shop UI
 * state is Loaded and the score state passes isLoadedOrNull, it shows the shop content list. When
 * the state is Error, it shows an error view built from the failure. In every other case it shows
 * a loading screen. The constructor holds every input, and invoke is called during composition.
 */
package com.norravia.listing.shops.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.userads.compose.LoadingScreen
import com.norravia.sellerreputation.score.ScoreState
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorNetwork
import pl.norravia.android.controller.toOlxError

private class ShopScreenContentSlot3(
    private val state: ShopViewModel.UiState,
    private val scoreState: ScoreState,
    private val listState: LazyListState,
    private val tabsSectionItems: LazyListScope.(
        bottomMargin: Dp,
        shop: ShopProfileModel,
        listState: LazyListState,
    ) -> Unit,
    private val onCallButtonClick: (List<String>) -> Unit,
    private val isCallButtonVisible: Boolean,
    private val badgesContent: @Composable () -> Unit,
    private val ratingContent: @Composable () -> Unit,
    private val scoreContent: @Composable () -> Unit,
    private val refresh: () -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Both conditions must hold. A Loaded shop whose score state fails isLoadedOrNull skips
        // this branch and is not an Error, so it falls through to the loading screen.
        if (state is ShopViewModel.UiState.Loaded && scoreState.isLoadedOrNull()) {
            val shop = state.model
            // Keyed on the callback and the state, so the list gets the same CallButtonAction
            // across recompositions until one of them changes.
            val callButtonAction = remember(onCallButtonClick, state) {
                CallButtonAction(onCallButtonClick, state)
            }
            ShopContentList(
                innerPadding = innerPadding,
                listState = listState,
                shop = shop,
                tabsSectionItems = tabsSectionItems,
                onCallButtonClick = callButtonAction,
                isCallButtonVisible = isCallButtonVisible,
                badgesContent = badgesContent,
                ratingContent = ratingContent,
                scoreContent = scoreContent
            )
        } else if (state is ShopViewModel.UiState.Error) {
            // The throwable is mapped together with refresh. The type of the mapped error then
            // decides which test tag the view gets.
            val error = toOlxError(state.throwable, refresh)
            OlxError(
                modifier = Modifier
                    .padding(paddingValues = innerPadding)
                    .testTag(
                        if (error is OlxErrorNetwork) ShopScreenTestTags.NETWORK_ERROR
                        else ShopScreenTestTags.GENERIC_ERROR
                    ),
                error = error
            )
        } else {
            // Reached for any state that is neither Error nor Loaded with a usable score,
            // including Loaded while the score is still pending.
            LoadingScreen(
                modifier = Modifier.testTag(ShopScreenTestTags.LOADING)
            )
        }
    }
}
