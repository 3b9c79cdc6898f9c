/*
 * Builds a generic Compose search screen: a top bar with an auto-focused query field and a Cancel
 * action, above a body that crossfades between initial, error, no-match and result-list layouts
 * according to SearchResultsState. SearchScreen passes the caller's callbacks into SearchAppBar,
 * so typing calls search and the trailing button calls clearSearch. Each result of type T is
 * converted to a SearchResult only for display, and a click hands the original T back to
 * onResultClick. The caller owns all state; these composables only read QueryState and
 * SearchResultsState and report events upward.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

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
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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

@Composable
fun ErrorContent(@StringRes message: Int) {
    // The sad icon marks the failure state; ErrorContent, InitialContent and NoMatches differ only
    // in the drawable they pass to StateLayout.
    StateLayout(R.drawable.olx_ic_search_sad_1, message)
}

@Composable
fun InitialContent(@StringRes message: Int) {
    StateLayout(R.drawable.olx_ic_search_happy_2, message)
}

@Composable
fun NoMatches(@StringRes message: Int) {
    StateLayout(R.drawable.olx_ic_search_neutral, message)
}

/**
 * The field shows state.query and forwards every edit to onQueryChange, so the caller must feed
 * the new text back through state for typing to appear.
 */
@Composable
fun SearchAppBar(
    state: QueryState,
    onQueryChange: (String) -> Unit,
    clearQuery: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes queryPlaceholder: Int,
) {
    // remember keeps one FocusRequester across recompositions, so the instance attached by the
    // focusRequester modifier is the same one the effect asks for focus.
    val focusRequester = remember { FocusRequester() }

    // Wait one frame so the text field is attached before requesting focus
    LaunchedEffect(Unit) {
        awaitFrame()
        focusRequester.requestFocus()
    }

    Row(
      modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
        OlxTextField(
            value = state.query,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),

            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            onValueChange = onQueryChange,
          leadingIcon = { leadingSearchIcon() },
          trailingIcon = {
            Crossfade(
              state,
              Modifier.size(38.dp),
              label = "SearchAppBar trailing icon crossfade",
            ) {
              // The 38dp Box stays even when neither branch matches, so the field's width does not
              // change as the icon appears or disappears.
              Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Loading wins over clearing: QueryState("query", true) shows the progress
                // indicator, QueryState("query", false) shows the clear button, and a blank query
                // that is not loading shows nothing.
                when {
                  it.isLoading -> EllipsisProgressIndicator()
                  it.query.isNotBlank() -> IconButton(clearQuery) { clearIcon() }
                }
              }
            }
          },
            placeholder = { Text(stringResource(queryPlaceholder), style = p2.globalSecondaryColor()) },
            maxLines = 1,
        )

        // Padding is applied after clickable, so the 16dp around the Cancel label is part of the
        // touch area.
        Text(
            modifier = Modifier
              .clickable(onClick = onCancelClick)
              .padding(16.dp),
            text = stringResource(R.string.dlv_citypicker_cancel),
            style = p4.bold(),
        )
    }

}

/**
 * The three bars cover the clear-button case, loading with text and loading with an empty query,
 * each shown in light and night mode.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SearchAppBarPreview() = OlxTheme {
    FlowRow(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(tokens.bg.bgPage),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SearchAppBar(
            state = QueryState("query", false),
            onQueryChange = {},
            clearQuery = {},
            onCancelClick = {},
            queryPlaceholder = R.string.dlv_citypicker_search_city_hint
        )
        SearchAppBar(
            state = QueryState("query", true),
            onQueryChange = {},
            clearQuery = {},
            onCancelClick = {},
            queryPlaceholder = R.string.dlv_citypicker_search_city_hint
        )
        SearchAppBar(
            state = QueryState("", true),
            onQueryChange = {},
            clearQuery = {},
            onCancelClick = {},
            queryPlaceholder = R.string.dlv_citypicker_search_city_hint
        )
    }
}

/**
 * The whole column is clickable, so a tap anywhere in the 24dp spacing around the title and
 * subtitle selects the result.
 */
@Composable
fun SearchResultItem(
    result: SearchResult,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))

        Text(
            text = result.title,
            color = tokens.text.textBrandPrimary,
            style = p2,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = result.subtitle,
            color = tokens.text.textGlobalSecondary,
            style = p4,
        )

        Spacer(Modifier.height(24.dp))

        // Each item ends with its own divider, so the last row in the list is also followed by a
        // line.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.border.bordersGlobalTertiary),
        )
    }
}

/**
 * Places the header above a LazyColumn that fills the remaining height; the list scrolls on its
 * own while the header stays fixed.
 */
@Composable
private fun <T> SearchResultsList(
    @StringRes header: Int,
    targetState: SearchResultsState.Success<T>,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(header),
            color = tokens.text.textGlobalSecondary,
            style = label2
        )

        LazyColumn(
              modifier = Modifier.fillMaxSize(),
          ) {
              // No item key is given, so items are identified by position; toSearchResult runs as
              // each item is composed, and the click lambda captures the original T rather than
              // the converted SearchResult.
              items(targetState.results) { result ->
                  SearchResultItem(
                      result = result.toSearchResult(),
                      onClick = { onResultClick(result) }
                  )
              }
          }
    }

}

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

    // The Scaffold's paddingValues are applied before the extra 16dp, so the body starts below the
    // top bar instead of under it.
    Scaffold(
      topBar = {
        SearchAppBar(
          queryState,
          search,
          clearSearch,
          onCancelClick,
          queryPlaceholder = queryPlaceholder
        )
      },
    ) { paddingValues ->
        Crossfade(
          targetState = searchResultsState,
          modifier = Modifier
            .padding(paddingValues)
            .padding(16.dp),
          label = "SearchScreen content crossfade"
        ) { targetState ->
            when (targetState) {
                is SearchResultsState.Failure -> ErrorContent(errorMessage)
                is SearchResultsState.Initial -> InitialContent(initialMessage)
                is SearchResultsState.Success<T> -> {
                    // A Success with an empty list shows NoMatches rather than a header over an
                    // empty list; for example, Success with no results shows noResultsMessage, and
                    // one result shows resultHeader above a single row.
                    if (targetState.results.isEmpty()) NoMatches(noResultsMessage)
                    else SearchResultsList(resultHeader, targetState, toSearchResult, onResultClick)
                }
            }
        }
    }
}

/**
 * Centres an image and a message in the full available space; the full-size modifier is why the
 * three state screens sit in the middle of the body.
 */
@Composable
fun StateLayout(@DrawableRes iconRes: Int, @StringRes textRes: Int) {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A null contentDescription marks the 86dp image as decorative, so accessibility services read
    // only the message below it.
    Image(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.size(86.dp),
    )
    Spacer(Modifier.height(30.dp))
    // TextAlign.Center keeps long messages centred when they wrap onto several lines.
    Text(text = stringResource(textRes), textAlign = TextAlign.Center)
  }
}
