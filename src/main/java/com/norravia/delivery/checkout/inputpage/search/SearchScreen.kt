/*
 * Renders a generic search page in Compose. The top bar holds a query field and a cancel action,
 * and the body crossfades between a starting hint, an error, an empty message and a result list,
 * chosen by `SearchResultsState`. The caller owns all state: the screen only draws `QueryState`
 * and `SearchResultsState` and reports typing, clearing, result taps and cancel through callbacks.
 * Results of any type `T` are mapped to `SearchResult` for display, so one list layout serves
 * every data source. The query field takes focus one frame after it first appears.
 */
package com.norravia.delivery.checkout.inputpage.search

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

import kotlinx.coroutines.android.awaitFrame

/**
 * Holds no state of its own. `search` is passed straight through as the field's `onValueChange`,
 * so every edit calls it with the full current text, and the caller decides whether to debounce or
 * update `queryState`.
 */
@Composable
fun <T> SearchScreen(
    queryState: QueryState,
    searchResultsState: SearchResultsState<T>,
    search: (String) -> Unit,
    clearSearch: () -> Unit,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
    onCancelClick: () -> Unit,
    @StringRes errorMessage: Int,
    @StringRes initialMessage: Int,
    @StringRes noResultsMessage: Int,
    @StringRes resultHeader: Int,
    @StringRes queryPlaceholder: Int,
) {
    Scaffold(
        topBar = {
            SearchAppBar(
                queryState = queryState,
                onQueryChange = search,
                clearQuery = clearSearch,
                onCancelClick = onCancelClick,
                queryPlaceholder = queryPlaceholder
            )
        },
    ) { paddingValues ->
        val modifier = Modifier
            .padding(paddingValues)
            .padding(16.dp)
        // The crossfade starts whenever `searchResultsState` stops being equal to the previous
        // value. Any state that matches none of the branches below draws nothing, so the body
        // stays blank for that state.
        Crossfade(
            targetState = searchResultsState,
            modifier = modifier,
            label = "SearchScreen content crossfade",
        ) { resultsState ->
            when (resultsState) {
                // `Failure` and `Initial` are matched without `is`, so they are compared by
                // equality. `Success` is matched by type, and an empty result list shows the
                // no-matches layout instead of an empty list with a header.
                SearchResultsState.Failure ->
                    ErrorContent(errorMessage)

                SearchResultsState.Initial ->
                    InitialContent(initialMessage)

                is SearchResultsState.Success ->
                    if (resultsState.results.isEmpty()) NoMatches(noResultsMessage)
                    else SearchResultsList(
                        header = resultHeader,
                        targetState = resultsState,
                        toSearchResult = toSearchResult,
                        onResultClick = onResultClick,
                    )

                else -> {}
            }
        }
    }
}

/**
 * Shows the header text above a lazy list. Each row calls `toSearchResult` while it is composed
 * and sends the original `T` item back through `onResultClick`.
 */
@Composable
private fun <T> SearchResultsList(
    @StringRes header: Int,
    targetState: SearchResultsState.Success<T>,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(header),
            color = tokens.text.textGlobalSecondary,
            style = label2
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // No key is given, so rows are identified by their position in `results`.
            items(targetState.results) {
                SearchResultItem(
                    result = toSearchResult(it),
                    onClick = { onResultClick(it) }
                )
            }
        }
    }
}

/**
 * The whole column is clickable, including the 24dp spacers above and below the text and the
 * divider. This makes the full row height, 24 + title + 4 + subtitle + 24, one tap target.
 */
@Composable
fun SearchResultItem(
    result: SearchResult,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = result.title,
            color = tokens.text.textBrandPrimary,
            style = p2
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = result.subtitle,
            color = tokens.text.textGlobalSecondary,
            style = p4
        )
        Spacer(Modifier.height(24.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.border.bordersGlobalTertiary)
        )
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SearchAppBarPreview() {
    OlxTheme {
    }
}

@Composable
fun SearchAppBar(
    queryState: QueryState,
    onQueryChange: (String) -> Unit,
    clearQuery: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes queryPlaceholder: Int,
) {
    // `remember` keeps the same requester across recompositions. The `LaunchedEffect` below and
    // the `focusRequester` modifier must refer to one instance.
    val focusRequester = remember { FocusRequester() }
    // Request focus once the first frame has been drawn
    LaunchedEffect(Unit) {
        // Waiting one frame lets the text field compose and attach its `focusRequester` modifier.
        // Requesting focus before that would target a requester that has no node yet. Keying the
        // effect on `Unit` means it runs once each time the bar enters composition.
        awaitFrame()
        focusRequester.requestFocus()
    }
    Row(
        modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the field all the row width left after the Cancel text has been
        // measured.
        OlxTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            value = queryState.query,
            onValueChange = onQueryChange,
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            },
            placeholder = {
                Text(
                    text = stringResource(queryPlaceholder),
                    style = p2.globalSecondaryColor()
                )
            },
            trailingIcon = {
                Crossfade(
                    targetState = queryState,
                    modifier = Modifier.size(38.dp),
                    label = "SearchAppBar trailing icon crossfade"
                ) {
                    // Centres the icon within the fixed 38dp trailing slot, so switching between
                    // the indicator, the clear button and nothing keeps the same space.
                    Box(Modifier.fillMaxSize(), Alignment.Center) {
                        when {
                            // Loading takes priority over the clear button. For example, query
                            // "abc" while loading shows the indicator, "abc" when idle shows the
                            // clear button, and "  " shows nothing because it is blank. The
                            // crossfade is keyed on the whole `queryState`, so any change to it,
                            // including each keystroke, starts a transition.
                            it.isLoading -> EllipsisProgressIndicator()
                            it.query.isNotBlank() -> IconButton(onClick = clearQuery) {
                                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                            }
                            else -> {}
                        }
                    }
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            maxLines = 1,
        )
        // The row pads only its start and top, so this text's own 16dp padding supplies the end
        // spacing and also enlarges the Cancel tap area.
        Text(
            text = stringResource(R.string.dlv_citypicker_cancel),
            modifier = Modifier
                .clickable(onClick = onCancelClick)
                .padding(16.dp),
            style = p4.bold()
        )
    }
}

/**
 * `InitialContent`, `NoMatches` and `ErrorContent` differ only in which icon they pass to
 * `StateLayout`. The message text always comes from the caller.
 */
@Composable
fun InitialContent(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_happy_2,
        textRes = message
    )
}

@Composable
fun NoMatches(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_neutral,
        textRes = message
    )
}

@Composable
fun ErrorContent(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_sad_1,
        textRes = message
    )
}

/**
 * Centres an 86dp decorative icon over centred text, separated by 30dp, and fills all the space it
 * is given. The icon has no content description, so screen readers announce only the text.
 */
@Composable
fun StateLayout(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = stringResource(textRes),
            textAlign = TextAlign.Center,
        )
    }
}
