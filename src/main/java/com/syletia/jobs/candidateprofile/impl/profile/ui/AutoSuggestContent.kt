/*
 * Lays out the auto-suggest editing screen: a back chevron above one lazy list that holds the
 * fragment's header, the selected items, the search input and a single suggestions area. What that
 * area shows depends on the selection count and the search state. Every user action goes back out
 * through the callback parameters. The caller's isExpandedState is shared by the selected-items
 * row and the search row. The snackbar host is emitted after the column.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxSnackbarHost
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel

@Composable
internal fun AutoSuggestContent(
    snackbarHostState: SnackbarHostState,
    onCloseAction: () -> Unit,
    listState: LazyListState,
    items: List<String>,
    suggestionSearchState: AutoSuggestViewModel.SearchUiState,
    fragment: AutoSuggestEditFragment,
    onRemoveItemClickAction: (String) -> Unit,
    isExpandedState: MutableState<Boolean>,
    onSearchInputChanged: (String) -> Unit,
    onSuggestionClickAction: (String, List<String>) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping the 24 dp chevron calls onCloseAction; it sits outside the lazy list, so it does
        // not scroll away.
        Image(
            painter = painterResource(R.drawable.olx_ic_chevron_left_thin),
            contentDescription = null,
            modifier =
            Modifier
                .size(24.dp)
                .clickable(onClick = onCloseAction),
        )
        // listState comes from the caller, so the caller can read and drive this list's scroll
        // position.
        LazyColumn(
            modifier =
            Modifier
                .nestedScroll(rememberViewInteropNestedScrollConnection())
                .padding(top = 8.dp, bottom = 4.dp),
            state = listState,
        ) {
            item {
                // with(fragment) makes the fragment the receiver that AutoSuggestHeader needs.
                with(fragment) { AutoSuggestHeader() }
            }
            // selected items
            if (items.isNotEmpty()) {
                item {
                    SelectedItemsRow(
                        items = items,
                        onRemoveItemClick = onRemoveItemClickAction,
                        isExpandedState = isExpandedState,
                    )
                }
            }
            item {
                // search input row
                SearchInputRow(
                    suggestionSearchState = suggestionSearchState,
                    items = items,
                    fragment = fragment,
                    isExpandedState = isExpandedState,
                    onSearchInputChanged = onSearchInputChanged,
                )
            }
            // list of suggested items
            when {
                // Branches are checked in order, so 15 or more selected items replace every
                // loading, suggestion and failure state; for example, 15 items while loading still
                // shows only LoadMoreRow.
                items.size >= 15 -> item {
                    with(fragment) { LoadMoreRow() }
                }

                // Loading takes precedence over any suggestions or failure flag still present in
                // the state.
                suggestionSearchState.suggestionsLoading -> item { SuggestionsLoadingItem() }
                // A failed fetch with non-empty input falls through to the failure item; empty
                // input with no failure and no loading reaches else and shows nothing.
                suggestionSearchState.searchInput.isNotEmpty() && !suggestionSearchState.suggestionFetchFailure -> {
                    // toMutableList copies the list, so the state's suggestions stay unchanged
                    // while the typed input is appended as the final row.
                    val allFetchedItems =
                        suggestionSearchState.suggestions.toMutableList().apply {
                            add(suggestionSearchState.searchInput)
                        }
                    // Example: suggestions [A, B] and input C give rows A, B, C with
                    // allItemsLastIndex 2, so index 2 is the typed text, yet allFetchedItems still
                    // receives only [A, B].
                    itemsIndexed(allFetchedItems) { index, title ->
                        fragment.AutoSuggestedItem(
                            title = title,
                            index = index,
                            allItemsLastIndex = allFetchedItems.lastIndex,
                            allFetchedItems = suggestionSearchState.suggestions,
                            onClickAction = onSuggestionClickAction,
                        )
                    }
                }

                // Reached for any failure, whether or not the input is empty.
                suggestionSearchState.suggestionFetchFailure -> {
                    item {
                        SuggestionFetchFailureItem()
                    }
                }

                else -> {}
            }
        }
    }
    // Placed after the Column, so the caller's layout positions it, not the padded column.
    OlxSnackbarHost(snackbarHostState)
}
