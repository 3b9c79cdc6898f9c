/*
 * Keeps composable lambdas in one object so each is created once and can be reused. There are two
 * icon slots tinted with the global primary icon token, and a sample search bar.
 */
package com.norravia.delivery.checkout.inputpage.search

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.search
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.tokens

/**
 * Members are mutable internal vars. Both icons pass a null content description, so accessibility
 * services skip them, and the sample bar reports zero results.
 */
object `ComposableSingletons$SearchScreenKt` {
    // Search icon shown in the search bar
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(OlxIcons.Action.search),
            contentDescription = null,
            tint = tokens.icon.iconGlobalPrimary
        )
    }

    // Icon of the clear-query button
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(OlxIcons.Navigation.close),
            contentDescription = null,
            tint = tokens.icon.iconGlobalPrimary
        )
    }

    // Search bar in loading state with a sample query and no-op callbacks
    internal var lambda_3: @Composable () -> Unit = {
        SearchAppBar(
            QueryState(isLoading = true, query = "query"),
            onQueryChanged = {},
            onBackPress = {},
            onClearQuery = {},
            resultsCount = 0
        )
    }
}
