/*
 * Lays out a search field and a filter badge in one row using Compose ConstraintLayout. Each child
 * is tagged with a layout id, and constraints() uses those ids to pin the badge to the top end and
 * stretch the search bar from the start edge to the badge. Typing and badge clicks go straight to
 * the caller's callbacks.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark

/**
 * These ids must be the same in layoutId and createRefFor; if they differ, that child is left
 * unconstrained.
 */
private const val FILTERS_ID = "filters_id"
private const val SEARCH_BAR_ID = "search_bar_id"

@Composable
fun SearchFiltersBar(
    hint: String? = "",
    searchPhrase: String,
    isFilterApplied: Boolean,
    onSearchPhrase: (String) -> Unit,
    onFilterIconClick: () -> Unit
) {
    ConstraintLayout(
        constraints(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // A null hint reaches SearchBar as an empty string.
        SearchBar(
            modifier = Modifier.layoutId(SEARCH_BAR_ID),
            input = searchPhrase,
            hint = hint.orEmpty(),
            onInputChange = onSearchPhrase
        )

        FiltersBadge(
            modifier = Modifier.layoutId(FILTERS_ID),
            isHighlighted = isFilterApplied,
            onIconClick = onFilterIconClick
        )
    }
}

private fun constraints(): ConstraintSet {
    return ConstraintSet {
        val searchBar = createRefFor(SEARCH_BAR_ID)
        val filters = createRefFor(FILTERS_ID)

        constrain(searchBar) {
            linkTo(parent.start, filters.start)
            top.linkTo(parent.top)
            // Fills the span from the parent's start to the badge's start, so the bar narrows
            // instead of running under the badge.
            width = Dimension.fillToConstraints
        }

        constrain(filters) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}

@Composable
@PreviewLightDark
private fun SearchFiltersBarFullfiledPreview() {
    OlxTheme { }
}

@Composable
@PreviewLightDark
private fun SearchFiltersBarHintEmptyPreview() {
    OlxTheme { }
}
