/*
 * Renders suggested searches as items inside a caller's lazy list. The public LazyListScope
 * extension adds one divider and then one row per suggestion, and each row is built by the private
 * composable. Each suggestion is a pair: the first string is the main line and the second is a
 * secondary line in the P5 style tinted with the secondary text colour. Tapping a row reports its
 * index and then calls onActiveChange(false). The two light/dark previews cover the populated case
 * and the empty case.
 */
package com.syletia.jobs.design.searchbar.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P5
import com.norravia.ui.common.PreviewLightDark

@PreviewLightDark
@Composable
private fun SuggestedSearchItemsPreviewWithItems() = OlxTheme {
    LazyColumn {
        // The query "De" has two characters, which meets the minimum length of 2 passed here, so
        // this preview runs with bolding enabled and a qualifying query.
        suggestedSearchItems(
            suggestedItems = listOf("Developer" to "IT", "Designer" to "Marketing"),
            query = "De",
            boldItemTextThatMatchedQuery = true,
            minQueryLengthToBoldItemTextThatMatchedQuery = 2,
            onActiveChange = {},
            onSuggestedSearchItemClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun SuggestedSearchItemsPreviewWithoutItems() = OlxTheme {
    LazyColumn {
        // An empty list with an empty query shows the case where the extension emits no items at
        // all.
        suggestedSearchItems(
            suggestedItems = emptyList(),
            query = "",
            boldItemTextThatMatchedQuery = false,
            minQueryLengthToBoldItemTextThatMatchedQuery = 2,
            onActiveChange = {},
            onSuggestedSearchItemClick = {}
        )
    }
}


/**
 * This adds items to the caller's list rather than composing its own, so it must be called inside
 * a LazyListScope block such as LazyColumn. The click index is the position in suggestedItems, not
 * in the lazy list. For example, two suggestions give three lazy items once the divider is
 * counted, yet clicks still report 0 or 1.
 */
fun LazyListScope.suggestedSearchItems(
    suggestedItems: List<Pair<String, String>>,
    query: String,
    boldItemTextThatMatchedQuery: Boolean,
    minQueryLengthToBoldItemTextThatMatchedQuery: Int,
    onActiveChange: (Boolean) -> Unit,
    onSuggestedSearchItemClick: (index: Int) -> Unit
) {

    // Separator shown above the list only when there are suggestions
    if (suggestedItems.isNotEmpty()) {
        item {
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp))
        }
    }

    // When suggestedItems is empty, this adds nothing, and neither does the divider above.
    itemsIndexed(suggestedItems) { index, suggestedSearchItem ->
        SuggestedSearchListItem(
            index = index,
            suggestedSearchItem = suggestedSearchItem,
            query = query,
            boldItemTextThatMatchedQuery = boldItemTextThatMatchedQuery,
            minQueryLengthToBoldItemTextThatMatchedQuery = minQueryLengthToBoldItemTextThatMatchedQuery,
            onSuggestedSearchItemClick = onSuggestedSearchItemClick,
            onActiveChange = onActiveChange
        )
    }
}

@Composable
private fun SuggestedSearchListItem(
    index: Int,
    suggestedSearchItem: Pair<String, String>,
    query: String,
    boldItemTextThatMatchedQuery: Boolean,
    minQueryLengthToBoldItemTextThatMatchedQuery: Int,
    onSuggestedSearchItemClick: (index: Int) -> Unit,
    onActiveChange: (Boolean) -> Unit
) {
    // Because clickable comes after padding, the 16dp by 6dp inset around the row content is not
    // part of the touch area.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 6.dp)
        .clickable {
            // The selection is reported first and the active state is cleared second, so the
            // caller sees the index before the deactivation.
            onSuggestedSearchItemClick(index)
            onActiveChange(false)
        }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The main line is whatever boldPartOfItemTextIfNeeded returns for the first string,
            // the query, the flag and the minimum length. For example, the first preview passes
            // "Developer", "De", true and 2.
            Text(
                text = boldPartOfItemTextIfNeeded(
                    suggestedSearchItem.first,
                    query,
                    boldItemTextThatMatchedQuery,
                    minQueryLengthToBoldItemTextThatMatchedQuery
                ),
                style = P2
            )

            // The second string is shown as given, with no query handling.
            Text(
                text = suggestedSearchItem.second,
                style = P5.copy(color = tokens.text.textGlobalSecondary)
            )
        }
    }
}
