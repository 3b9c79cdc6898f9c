/*
 * Renders a skills picker card: a header, then a lazy list holding the chosen items as expandable
 * chips, a search bar, and below the bar a limit message, a loading indicator or suggestion rows.
 * The caller owns all data (items, input, suggestions, loading flag), and each user action goes
 * back through a callback. The only local state is whether the chip list is expanded;
 * rememberSaveable keeps it across recreation. Tapping a row passes the tapped text and the
 * fetched suggestions to either the custom-input callback or the suggestion callback.
 */
package com.syletia.jobs.design.cp.cards.autosuggest

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.design.SearchBar
import com.syletia.jobs.design.chip.ChipsListExpand

/**
 * Item count at which adding stops: with 14 items the search bar is enabled, but at 15 or more it
 * is disabled and the limit message replaces anything else below it.
 */
private const val ITEMS_LIMIT = 15

/**
 * Wraps the list in a surface whose height is kept between 100 and 400 dp, so longer content
 * scrolls inside the lazy column; all parameters are passed through unchanged.
 */
@Composable
fun AutoSuggestView(
    itemsList: List<String>,
    searchInput: String,
    suggestionsList: List<String>,
    @StringRes searchbarHintRes: Int,
    @StringRes searchbarLimitRes: Int,
    isLoading: Boolean,
    onSearchInputChanged: (String) -> Unit,
    onSuggestionClickAction: (String, List<String>) -> Unit,
    onCustomInputClickAction: (String, List<String>) -> Unit,
    onRemoveItemClickAction: (String) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp, max = 400.dp)

    ) {
        Column(modifier = Modifier.padding(16.dp)) {

            Text(
                text = stringResource(R.string.cp_basic_skills).uppercase(),
                modifier = Modifier.padding(bottom = 4.dp),
                style = label2
            )
            AutoSuggestionLazyColumn(
                itemsList,
                searchInput,
                suggestionsList,
                searchbarHintRes,
                searchbarLimitRes,
                isLoading,
                onSearchInputChanged,
                onSuggestionClickAction,
                onCustomInputClickAction,
                onRemoveItemClickAction
            )
        }
    }
}


/**
 * One tappable suggestion row that hands its title and the whole fetched list to onClickAction
 * without changing them.
 */
@Composable
fun AutoSuggestedItem(
    title: String,
    index: Int,
    lastIndex: Int,
    allFetchedItems: List<String>,
    onClickAction: (String, List<String>) -> Unit
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .clickable { onClickAction(title, allFetchedItems) }
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = p2
            )
        }
    }
    // Dividers go only between rows: with three suggestions plus the input the list has four rows,
    // lastIndex is 3, and dividers follow indices 0, 1 and 2.
    if (index < lastIndex) {
        Divider(
            color = tokens.border.bordersGlobalTertiary
        )
    }
}

/**
 * Builds the list content; the chips and search bar always come first, then at most one of the
 * branches below.
 */
@Composable
fun AutoSuggestionLazyColumn(
    itemsList: List<String>,
    searchInput: String,
    suggestionsList: List<String>,
    @StringRes searchbarHintRes: Int,
    @StringRes searchbarLimitRes: Int,
    isLoading: Boolean,
    onSearchInputChanged: (String) -> Unit,
    onSuggestionClickAction: (String, List<String>) -> Unit,
    onCustomInputClickAction: (String, List<String>) -> Unit,
    onRemoveItemClickAction: (String) -> Unit
) {
    // Typing or the search bar losing focus collapses the chips, so a long chip list never pushes
    // the suggestions out of view while typing.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
    LazyColumn(
        modifier = modifier.padding(top = 4.dp, bottom = 4.dp),
        state = listState
    ) {
        if (itemsList.isNotEmpty()) {
            item {
                ChipsListExpand(
                    items = itemsList.reversed(),
                    isExpanded = isExpanded,
                    onRemoveItemClickAction = onRemoveItemClickAction,
                    onShowMoreLessClickAction = { isExpanded = it }
                )
            }
        }
        item {
            SearchBar(
                modifier = Modifier.padding(top = 2.dp),
                searchInput = searchInput,
                enabled = itemsList.size < ITEMS_LIMIT,
                hint = stringResource(searchbarHintRes),
                onSearchInputChange = {
                    isExpanded = false
                    onSearchInputChanged(it)
                },
                onTextFieldClickAction = { hasFocus ->
                    if (!hasFocus) isExpanded = false
                }
            )
        }
        when {
            // Branch order matters: the limit check wins over loading and suggestions, and loading
            // hides suggestions; with empty input and no loading nothing is shown under the bar.
            itemsList.size >= ITEMS_LIMIT -> item {
                ErrorText(searchbarLimitRes)
            }

            isLoading -> item {
                LoadingBox()
            }

            searchInput.isNotEmpty() -> {
                // The raw input is appended last so text with no matching suggestion can still be
                // added; if it equals a suggestion exactly, that text appears twice.
                val list = suggestionsList + searchInput
                itemsIndexed(
                    list
                ) { index, it ->
                    AutoSuggestedItem(
                        it,
                        index,
                        list.lastIndex,
                        suggestionsList
                    ) { skill, items ->
                        if (skill == searchInput) {
                            // Any row whose text equals the input counts as custom input,
                            // including a suggestion that is identical to it; items holds only the
                            // fetched suggestions, never the input.
                            onCustomInputClickAction.invoke(skill, items)
                        } else {
                            onSuggestionClickAction.invoke(skill, items)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown in place of suggestions once the item limit is reached, styled with the error text colour.
 */
@Composable
fun ErrorText(@StringRes messageRes: Int) {
    Text(
        text = stringResource(messageRes),
        modifier = Modifier.padding(top = 16.dp),
        style = p2.copy(color = tokens.text.textGlobalError)
    )
}

/**
 * Minimum height of 56 dp keeps room below the search bar while suggestions load.
 */
@Composable
fun LoadingBox() {
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .defaultMinSize(minHeight = 56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        EllipsisProgressIndicator()
    }
}

/**
 * Sample state with two chosen items and the input "test", so the preview shows three suggestion
 * rows followed by a "test" row.
 */
@PreviewLightDark
@Composable
fun PreviewAutoSuggestView() {
    AutoSuggestView(
        listOf("kierowca", "tester"),
        "test",
        listOf("Tester", "testowalnik", "testerownik"),
        R.string.cp_skills_searchbar_hint,
        R.string.cp_skills_limit,
        false,
        {},
        { _, _ ->

        },
        { _, _ -> },
        {}
    )
}
