/*
 * Draws the home feed's last-search section from a loaded view-model state. It shows a horizontal
 * ad list, a summary line built from the saved search filters, and a follow button whose icon and
 * label follow the state's followed flag. Every user action is passed out through caller-supplied
 * callbacks, so the composable keeps no state of its own beyond remembered derived values. One-off
 * view-model events are collected next to the layout, and only the search-result navigation event
 * leads to a callback.
 */
package com.norravia.homefeed.lastsearch.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.HeartFilled
import com.norravia.design.components.icons.action.HeartOutline
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel
import com.norravia.listing.ui.HorizontalAdsList
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

import kotlinx.coroutines.flow.Flow

@Composable
fun LastSearchSection(
    modifier: Modifier = Modifier,
    state: LastSearchSectionViewModel.UiState.Loaded,
    uiEvents: Flow<LastSearchSectionViewModel.UiEvent>,
    favoriteAdIds: Set<String?>? = setOf(),
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: (String, List<Ad>) -> Unit,
    onFavoriteAdClick: (Ad) -> Unit,
    onTrackScrolled: (Boolean) -> Unit,
    onSeeAllClick: () -> Unit,
    onNavigateSearchResult: () -> Unit,
    onFollowLastSearchClick: () -> Unit,
    btrResults: Map<String, BtrResult>,
) {

    // Recomputed only when the filter map changes. It combines the query text, with its first
    // character uppercased, and the category's display value.
    val summaryText = remember(state.searchFilters) {
        val sectionValue = state
            .searchFilters
            .get("query")
            ?.value
            ?.replaceFirstChar { it.uppercase() }
        val productCategory = state
            .searchFilters
            .get("category_id")
            ?.displayValue

        // Missing and blank parts are dropped before joining with the default ", " separator. For
        // example, query "shoes" with category "Fashion" gives "Shoes, Fashion", query alone gives
        // "Shoes", and neither gives an empty string.
        listOfNotNull(sectionValue, productCategory)
            .filter { it.isNotBlank() }
            .joinToString()
    }

    // Remembered per navigation callback, so the collector receives the same lambda across
    // recompositions. Any event other than NavigateSearchResult is ignored.
    val onNavigateUiEvents: suspend (LastSearchSectionViewModel.UiEvent) -> Unit = remember(onNavigateSearchResult) {
        { it: LastSearchSectionViewModel.UiEvent ->
            when (it) {
                LastSearchSectionViewModel.UiEvent.NavigateSearchResult -> onNavigateSearchResult()
                else -> Unit
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The favourite set may be null or hold null ids. Both cases are reduced to a plain
        // non-null set here. A clicked ad is reported by its id together with the whole list it
        // came from.
        HorizontalAdsList(
            modifier = Modifier
                .fillMaxWidth(),
            ads = state.ads,
            headerText = stringResource(R.string.keep_looking),
            favoriteAdIds = favoriteAdIds.orEmpty().filterNotNull().toSet(),
            usePushupTime = usePushupTime,
            hidePriceDiscount = hidePriceDiscount,
            onAdClick = { onAdClick(it.id, state.ads) },
            onFavoriteClick = onFavoriteAdClick,
            onScrolled = onTrackScrolled,
            onSeeAllClick = onSeeAllClick,
            btrResults = btrResults
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = summaryText,
            style = p3
        )
        OlxSecondaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            onClick = onFollowLastSearchClick
        ) {
            // Filled heart when followed, outline otherwise, matching the label chosen just below.
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = if (state.isFollowed) OlxIcons.Action.HeartFilled
                else OlxIcons.Action.HeartOutline,
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = stringResource(
                    id = if (state.isFollowed) R.string.observed_following
                    else R.string.observed_follow
                )
            )
        }
        Spacer(
            Modifier
                .height(12.dp)
        )
    }

    // Runs beside the layout rather than inside the Column. Each event from uiEvents is handed to
    // onNavigateUiEvents.
    LifecycleFlowCollector(
        flow = uiEvents,
        action = onNavigateUiEvents
    )
}

@PreviewLightDark
@Composable
fun LastSearchSectionPreview() {
    OlxTheme {

    }
}
