/*
 * Renders the search bar row of the edit list, wired to the current search input, the fragment's
 * hint text and the shared expansion state. Both typing and tapping the field collapse the chip
 * list through that state. Typed text is then passed on to the given callback.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel
import com.syletia.jobs.design.SearchBar

internal class SearchBarItem(
    private val suggestionSearchState: AutoSuggestViewModel.SearchUiState,
    private val items: List<String>,
    private val fragment: AutoSuggestEditFragment,
    private val isExpanded: MutableState<Boolean>,
    private val onSearchInputChanged: (String) -> Unit
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        // With 14 items the bar stays enabled; once a 15th item is added it is disabled.
        SearchBar(
            modifier = Modifier.padding(top = 16.dp),
            searchInput = suggestionSearchState.searchInput,
            // Searching is only possible while fewer than 15 items are selected
            enabled = items.size < 15,
            hint = stringResource(id = fragment.searchHintRes),
            onSearchInputChange = remember(isExpanded, onSearchInputChanged) {
                // Keyed on both the state and the callback, so a new handler is built only when
                // either one changes.
                SearchInputChangedHandler(
                    onSearchInputChanged,
                    isExpanded
                )
            },
            onTextFieldClickAction = remember(isExpanded) { SearchFocusHandler(isExpanded) },
        )
    }
}
