/*
 * Supplies the trailing area of the search app bar as a lambda over SearchState, centered in a
 * full-size box.
 */
package com.norravia.delivery.rebuild.text.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norravia.design.components.EllipsisProgressIndicator

@Composable
internal fun SearchAppBarContent(
    clearQuery: () -> Unit
): @Composable (SearchState<Any?>.() -> Unit) = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            // Loading is checked first, so a running search shows the indicator and hides the
            // clear button even when the query has text; a blank, idle query shows nothing.
            resultsState is SearchResultsState.Loading -> EllipsisProgressIndicator()
            query.isNotBlank() -> IconButton(
                onClick = clearQuery
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
