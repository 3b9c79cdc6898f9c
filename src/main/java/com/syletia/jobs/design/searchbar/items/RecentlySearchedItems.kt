/*
 * Adds a recently-searched section to a lazy list: a header, shown only when entries exist,
 * followed by one row per stored search with a title, a secondary line and a remove icon. The
 * caller owns the list, and each row reports back only by its list index. A tap on the row or on
 * its icon first calls the matching index callback, then calls onActiveChange(false). Two
 * light/dark previews render the section once empty and once with two entries.
 */
package com.syletia.jobs.design.searchbar.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.common.PreviewLightDark

/**
 * Each pair is shown as title (first) and secondary line (second); the query, bolding flag and
 * minimum length are passed unchanged to every row.
 */
internal fun LazyListScope.recentlySearchedItems(
    recentlySearchedItems: List<Pair<String, String>>,
    query: String,
    boldItemTextThatMatchedQuery: Boolean,
    minQueryLengthToBoldItemTextThatMatchedQuery: Int,
    onActiveChange: ((Boolean) -> Unit),
    onRecentlySearchedItemClick: ((Int) -> Unit),
    onRemoveRecentlySearchedItemClick: ((Int) -> Unit),
) {
    // The header is emitted only when there is at least one entry, so an empty list adds nothing
    // to the enclosing lazy list.
    if (recentlySearchedItems.isNotEmpty()) {
        item {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource(id = com.syletia.jobs.design.resources.R.string.search_bar_recently_searched),
                style = h4
            )
        }
    }
    // The index given to the callbacks is the position in this list, so it points at the right
    // entry only while the caller's list keeps the same order between composition and the tap.
    itemsIndexed(recentlySearchedItems) { index, recentItem ->
        RecentlySearchedListItem(
            index = index,
            recentlySearchItem = recentItem,
            query = query,
            boldItemTextThatMatchedQuery = boldItemTextThatMatchedQuery,
            minQueryLengthToBoldItemTextThatMatchedQuery = minQueryLengthToBoldItemTextThatMatchedQuery,
            onRecentlySearchedItemClick = onRecentlySearchedItemClick,
            onActiveChange = onActiveChange,
            onRemoveRecentlySearchedItemClick = onRemoveRecentlySearchedItemClick
        )
    }
}

@Composable
private fun RecentlySearchedListItem(
    index: Int,
    recentlySearchItem: Pair<String, String>,
    query: String,
    boldItemTextThatMatchedQuery: Boolean,
    minQueryLengthToBoldItemTextThatMatchedQuery: Int,
    onRecentlySearchedItemClick: ((Int) -> Unit),
    onActiveChange: ((Boolean) -> Unit),
    onRemoveRecentlySearchedItemClick: ((Int) -> Unit),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable {
                // The selection callback runs before deactivation, so the caller handles the index
                // while the search is still active.
                onRecentlySearchedItemClick(index)
                onActiveChange(false)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Weight 1f gives the text column all the width left after the icon, which keeps the icon
        // at the row's end even for long titles.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The title's styling comes from boldPartOfItemTextIfNeeded, which receives the query
            // and both bolding settings.
            Text(
                text = boldPartOfItemTextIfNeeded(
                    itemText = recentlySearchItem.first,
                    query = query,
                    boldItemTextThatMatchedQuery = boldItemTextThatMatchedQuery,
                    minQueryLengthToBoldItemTextThatMatchedQuery = minQueryLengthToBoldItemTextThatMatchedQuery
                ),
                style = p2
            )

            // The second value is shown as given, in the smaller secondary style.
            Text(
                text = recentlySearchItem.second,
                style = p5.copy(color = com.norravia.design.core.compose.tokens.text.textGlobalSecondary)
            )

        }

        // Remembered so the same interaction source survives recomposition and the ripple keeps
        // its pressed state.
        val interactionSource = remember { MutableInteractionSource() }
        // An unbounded ripple with a 20 dp radius draws a circle about 40 dp across around the
        // icon, rather than one clipped to the icon's bounds.
        val circleRipple = rememberRipple(bounded = false, radius = 20.dp)

        // The icon's own clickable consumes the tap, so pressing it removes the entry without also
        // firing the row's selection click.
        Icon(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = circleRipple,
                ) {
                    // Same order as selection: removal first, then deactivation.
                    onRemoveRecentlySearchedItemClick(index)
                    onActiveChange(false)
                },
            painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_close_thick),
            contentDescription = null,
            tint = com.norravia.design.core.compose.tokens.icon.iconGlobalPrimary
        )

    }
}

/**
 * Renders with an empty list, which produces neither the header nor any rows.
 */
@PreviewLightDark
@Composable
private fun RecentlySearchedItemsPreviewWithoutItems() {
    OlxTheme {
        LazyColumn {
            recentlySearchedItems(
                recentlySearchedItems = listOf(),
                query = "",
                boldItemTextThatMatchedQuery = false,
                minQueryLengthToBoldItemTextThatMatchedQuery = 3,
                onActiveChange = {},
                onRecentlySearchedItemClick = {},
                onRemoveRecentlySearchedItemClick = {}
            )
        }
    }
}

/**
 * Two entries, with bolding switched off and a query that matches neither title.
 */
@PreviewLightDark
@Composable
private fun RecentlySearchedItemsPreviewWithItems() {
    OlxTheme {
        LazyColumn {
            recentlySearchedItems(
                recentlySearchedItems = listOf(
                    "Iphone 12 Pro" to "2 days ago",
                    "Iphone 13 Pro" to "2 days ago",
                ),
                query = "isdfjs",
                boldItemTextThatMatchedQuery = false,
                minQueryLengthToBoldItemTextThatMatchedQuery = 3,
                onActiveChange = {},
                onRecentlySearchedItemClick = {},
                onRemoveRecentlySearchedItemClick = {}
            )
        }
    }
}
