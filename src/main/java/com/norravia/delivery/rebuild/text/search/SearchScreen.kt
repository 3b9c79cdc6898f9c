/*
 * Builds a Compose search screen: an app bar holding a query field and a cancel action, over a
 * body that crossfades between the states of the search results. The stateful SearchScreen
 * overload collects the view model's state flow and passes its search, clearSearch and select
 * functions to the stateless overload. That overload gives the whole SearchState to SearchAppBar
 * and only its resultsState to SearchScreenResults. Typed text goes out through onQueryChange and
 * comes back in as searchState.query. ErrorContent, InitialContent and NoMatches share
 * StateLayout, and SearchResultsList draws a Success state by mapping each item through
 * toSearchResult.
 */
package com.norravia.delivery.rebuild.text.search

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
 * Shows the sad search icon over the given message, centered in the available space by
 * StateLayout.
 */
@Composable
fun ErrorContent(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_sad_1,
        textRes = message
    )
}

/**
 * Same layout as ErrorContent, with the happy icon, for the state before any search.
 */
@Composable
fun InitialContent(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_happy_2,
        textRes = message
    )
}

/**
 * Same layout with the neutral icon, for a search that found nothing.
 */
@Composable
fun NoMatches(@StringRes message: Int) {
    StateLayout(
        iconRes = R.drawable.olx_ic_search_neutral,
        textRes = message
    )
}

/**
 * The query field takes all width left over by the cancel text through weight 1f, and both are
 * centered vertically. Start padding is 16.dp, but there is no end padding, because the cancel
 * text carries its own 16.dp padding.
 */
@Composable
fun <T> SearchAppBar(
    searchState: SearchState<T>,
    onQueryChange: (String) -> Unit,
    clearQuery: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes queryPlaceholder: Int
) {
    // remember keeps one FocusRequester across recompositions, so the instance that requests focus
    // is the one attached to the field's modifier.
    val focusRequester = remember {
        FocusRequester()
    }

    // Wait one frame so the text field is attached before it takes focus
    LaunchedEffect(Unit) {
        awaitFrame()
        focusRequester.requestFocus()
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field shows searchState.query, so the text on screen is whatever the state holds
        // after onQueryChange has run.
        OlxTextField(
            value = searchState.query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(weight = 1f)
                .focusRequester(focusRequester),
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            trailingIcon = {
                Crossfade(
                    targetState = searchState,
                    modifier = Modifier.size(size = 38.dp),
                    label = "SearchAppBar trailing icon crossfade"
                ) {
                    // The Crossfade is keyed on the whole searchState, so a change to either the
                    // query or the results fades the fixed 38.dp trailing slot. The cast to
                    // SearchState<Any?> is unchecked because generic types are erased at runtime.
                    // SearchAppBarContent is called with clearQuery, and the function it returns
                    // is invoked with the current state.
                    @Suppress("UNCHECKED_CAST")
                    SearchAppBarContent(clearQuery).invoke(it as SearchState<Any?>)
                }
            },
            placeholder = {
                Text(
                    text = stringResource(queryPlaceholder),
                    style = p2.copy(color = tokens.text.textGlobalSecondary)
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            maxLines = 1
        )

        // clickable comes before padding in the chain, so the 16.dp padding is part of the touch
        // area of the cancel text.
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
 * Renders the bar in both light and night mode, with a fixed query, an empty Success result and
 * no-op callbacks.
 */
@Composable
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
fun SearchAppBarPreview() {
    OlxTheme {
        SearchAppBar(
            searchState = SearchState<Unit>(
                query = "just some text",
                resultsState = SearchResultsState.Success(emptyList())
            ),
            onQueryChange = { },
            clearQuery = { },
            onCancelClick = { },
            queryPlaceholder = R.string.dlv_citypicker_search_city
        )
    }
}

/**
 * The whole row is clickable. Vertical spacing is 24.dp above the title, 4.dp between the two
 * lines and 24.dp below the subtitle. The closing Divider separates one item from the next in a
 * list.
 */
@Composable
fun SearchResultItem(
    result: SearchResult,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = result.title,
            color = tokens.text.textBrandPrimary,
            style = p2
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = result.subtitle,
            color = tokens.text.textGlobalSecondary,
            style = p4
        )

        Spacer(modifier = Modifier.height(24.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.border.bordersGlobalTertiary)
        )
    }
}

/**
 * Takes only a Success state, so a result list is always present. Each item is mapped to a
 * SearchResult just for drawing, while onResultClick gets the original item of type T.
 */
@Composable
internal fun <T> SearchResultsList(
    @StringRes header: Int,
    targetState: SearchResultsState.Success<T>,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(header),
            color = tokens.text.textGlobalSecondary,
            style = label2
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No key is given, so list items are identified by their position.
            items(targetState.results) { item ->
                SearchResultItem(
                    result = toSearchResult(item),
                    onClick = { onResultClick(item) }
                )
            }
        }
    }
}

/**
 * Stateful entry point that binds the screen to one SearchViewModel and keeps the stateless
 * overload free of the view model.
 */
@Composable
fun <T> SearchScreen(
    viewModel: SearchViewModel<T>,
    toSearchResult: (T) -> SearchResult,
    onCancelClick: () -> Unit,
    @StringRes errorMessage: Int,
    @StringRes initialMessage: Int,
    @StringRes noResultsMessage: Int,
    @StringRes resultHeader: Int,
    @StringRes queryPlaceholder: Int
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // state.value here recomposes this call on each new emission.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Bound method references tie each callback to this viewModel instance, and result clicks go
    // to select.
    SearchScreen(
        searchState = state.value,
        search = viewModel::search,
        clearSearch = viewModel::clearSearch,
        toSearchResult = toSearchResult,
        onResultClick = viewModel::select,
        onCancelClick = onCancelClick,
        errorMessage = errorMessage,
        initialMessage = initialMessage,
        noResultsMessage = noResultsMessage,
        resultHeader = resultHeader,
        queryPlaceholder = queryPlaceholder
    )
}

/**
 * Fills the space given to it and centers an 86.dp icon above the message, with a 30.dp gap
 * between them.
 */
@Composable
fun StateLayout(@DrawableRes iconRes: Int, @StringRes textRes: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so the message text carries the
        // meaning for accessibility.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(id = textRes),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stateless version that can be driven from a preview or a test by passing a SearchState and
 * callbacks directly.
 */
@Composable
fun <T> SearchScreen(
    searchState: SearchState<T>,
    search: (String) -> Unit,
    clearSearch: () -> Unit,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
    onCancelClick: () -> Unit,
    @StringRes errorMessage: Int,
    @StringRes initialMessage: Int,
    @StringRes noResultsMessage: Int,
    @StringRes resultHeader: Int,
    @StringRes queryPlaceholder: Int
) {
    // The Scaffold's paddingValues are applied before the extra 16.dp, so the body clears the top
    // bar and then gets its own margin. The body's Crossfade is keyed on resultsState only, so
    // changes to the query alone do not fade the body.
    Scaffold(
        topBar = {
            SearchAppBar(
                searchState = searchState,
                onQueryChange = search,
                clearQuery = clearSearch,
                onCancelClick = onCancelClick,
                queryPlaceholder = queryPlaceholder
            )
        },
        content = { paddingValues ->
            Crossfade(
                targetState = searchState.resultsState,
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(16.dp),
                label = "SearchScreen content crossfade"
            ) { state ->
                SearchScreenResults(
                    targetState = state,
                    errorMessage = errorMessage,
                    initialMessage = initialMessage,
                    noResultsMessage = noResultsMessage,
                    resultHeader = resultHeader,
                    toSearchResult = toSearchResult,
                    onResultClick = onResultClick
                )
            }
        }
    )
}
