/*
 * Picks the body of the search screen from the results state, using string resources the caller
 * passes in. The body is an error message, an initial prompt, a no-matches notice or the results
 * list. SearchScreenContent returns this choice as a lambda over the state, and
 * SearchScreenResults builds that lambda and applies it straight away to one state.
 */
package com.norravia.delivery.rebuild.text.search

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

@Composable
internal fun <T> SearchScreenContent(
    @StringRes errorMessage: Int,
    @StringRes initialMessage: Int,
    @StringRes noResultsMessage: Int,
    @StringRes resultHeader: Int,
    toSearchResult: T.() -> SearchResult,
    onResultClick: T.() -> Unit
): @Composable (SearchResultsState<T>.() -> Unit) = {
    @Suppress("UNCHECKED_CAST")
    when {
        // Failure and Initial are compared by equality, so each is matched as a single shared
        // instance.
        this == SearchResultsState.Failure -> ErrorContent(errorMessage)
        this == SearchResultsState.Initial -> InitialContent(initialMessage)
        // This branch must come before the general Success branch, or an empty result list would
        // render as a list with no rows instead of the notice.
        this is SearchResultsState.Success<T> && results.isEmpty() ->
            NoMatches(noResultsMessage)
        // Any other state, such as Loading, matches no branch and renders nothing here.
        this is SearchResultsState.Success<T> -> SearchResultsList(
            header = resultHeader,
            targetState = this,
            toSearchResult = toSearchResult,
            onResultClick = onResultClick
        )
    }
}

/**
 * The results part of the search screen for one results state.
 */
@Composable
internal fun <T> SearchScreenResults(
    targetState: SearchResultsState<T>,
    @StringRes errorMessage: Int,
    @StringRes initialMessage: Int,
    @StringRes noResultsMessage: Int,
    @StringRes resultHeader: Int,
    toSearchResult: (T) -> SearchResult,
    onResultClick: (T) -> Unit,
) = SearchScreenContent(
    errorMessage = errorMessage,
    initialMessage = initialMessage,
    noResultsMessage = noResultsMessage,
    resultHeader = resultHeader,
    toSearchResult = toSearchResult,
    onResultClick = onResultClick
).invoke(targetState)
