/*
 * Draws a titled row of ads that scrolls sideways, with an optional subtitle and an optional "see
 * all" link. A heading column comes first. Below it, a lazy row shows one fixed-width tile per ad.
 * Each tile looks up its favorite flag and BTR result by ad id. When onScrolled is given, the list
 * reports the start of each scroll gesture, and the flag it passes is true only for the first one.
 */
package com.norravia.listing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.utils.conditional
import com.norravia.listing.ui.tiles.AdGridTile
import com.norravia.ui.R

import kotlinx.coroutines.flow.filter

/**
 * An ad whose id is missing from favoriteAdIds shows as not favorite, and one missing from
 * btrResults gets a null btrResult.
 */
@Composable
fun HorizontalAdsList(
    modifier: Modifier = Modifier,
    ads: List<Ad>,
    headerText: String,
    subtitleText: String? = null,
    favoriteAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: ((ad: Ad) -> Unit)? = null,
    onFavoriteClick: ((ad: Ad) -> Unit)? = null,
    onScrolled: ((initialScroll: Boolean) -> Unit)? = null,
    onHeaderClick: (() -> Unit)? = null,
    onSeeAllClick: (() -> Unit)? = null,
    btrResults: Map<String, BtrResult> = emptyMap(),
    country: Country = Country.None,
) {
    Column(modifier = modifier) {
        // Merging descendants makes accessibility services read the header, the "see all" link and
        // the subtitle as a single heading node.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
        ) {
            // The gap to the list stays 16dp either way: with no subtitle the row adds 16dp, and
            // with a subtitle the row adds 4dp and the subtitle adds 16dp below itself.
            Row(
                modifier = Modifier.padding(bottom = if (subtitleText == null) 16.dp else 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .testTag("header")
                        .conditional(onHeaderClick != null) {
                            this.clickable {
                                onHeaderClick?.invoke()
                            }
                        },
                    text = headerText,
                    style = H4.copy(color = tokens.text.textBrandPrimary),
                )

                // The weighted spacer takes the free width, which pushes "see all" to the row's
                // end.
                if (onSeeAllClick != null) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The outer 8dp horizontal padding sits outside the clickable area, while the
                    // inner 8dp padding lies inside it, so the tap target is larger than the text.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable { onSeeAllClick() }
                            .padding(8.dp),
                        text = stringResource(R.string.see_all),
                        style = P3.copy(color = tokens.text.textGlobalSecondary),
                    )
                }
            }

            if (subtitleText != null) {
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 16.dp)
                        .testTag("subtitle"),
                    text = subtitleText,
                    style = P2.copy(color = tokens.text.textBrandPrimary),
                )
            }
        }

        // The state is remembered so the same instance survives recomposition, which also keeps
        // the LaunchedEffect below from restarting.
        val state = rememberLazyListState()
        LazyRow(state = state) {
            // The 8dp edge spacer plus a tile's 4dp side padding gives a 12dp inset, matching the
            // header's 12dp padding.
            item { Spacer(modifier = Modifier.width(8.dp)) }
            // Items have no keys, so tiles are identified by position. Every tile is 160dp wide.
            items(ads) { ad ->
                AdGridTile(
                    modifier = Modifier
                        .width(160.dp)
                        .padding(horizontal = 4.dp),
                    ad = ad,
                    isFavorite = favoriteAdIds.contains(ad.id),
                    usePushupTime = usePushupTime,
                    hidePriceDiscount = hidePriceDiscount,
                    btrResult = btrResults[ad.id],
                    country = country,
                    onAdClick = onAdClick,
                    onFavoriteClick = onFavoriteClick,
                )
            }
            item { Spacer(modifier = Modifier.width(8.dp)) }
        }

        if (onScrolled != null) {
            // True until the first scroll of the list has been reported
            var initialScroll by remember { mutableStateOf(true) }

            // The effect restarts only when state changes, so it keeps calling the onScrolled it
            // captured when it launched.
            LaunchedEffect(state) {
                // snapshotFlow emits only when the value changes, and the filter keeps the true
                // values, so each gesture causes one call. For two flings the calls are
                // onScrolled(true), then onScrolled(false).
                snapshotFlow { state.isScrollInProgress }
                    .filter { it }
                    .collect {
                        onScrolled(initialScroll)
                        initialScroll = false
                    }
            }
        }
    }
}
