/*
 * Holds composable lambdas that are built once and reused. Two of them draw the search and close
 * vector icons in the primary icon tint from the design tokens, and one shows SearchAppBar with a
 * fixed loading state.
 */
package com.norravia.delivery.rebuild.text.search

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.search
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.tokens

object ComposableSingletons {
  /**
   * Draws the search vector with a null content description, so accessibility services treat it as
   * decorative.
   */
  internal val lambda_1: @Composable() () -> Unit = {
      Icon(painter = rememberVectorPainter(image=OlxIcons.Action.search), contentDescription = null, tint = tokens.icon.iconGlobalPrimary)
    }

  /**
   * Draws the close vector with the same tint and null description as the search icon.
   */
  internal val lambda_2: @Composable() () -> Unit = {
      Icon(painter = rememberVectorPainter(image=OlxIcons.Navigation.close), contentDescription = null, tint = tokens.icon.iconGlobalPrimary)
    }

  // App bar with a fixed query and a loading result state, with no-op callbacks
  internal val lambda_3: @Composable() () -> Unit = {
      SearchAppBar(state = SearchState(
      query = "query",
      searchResults = SearchResultsState.Loading,
    ), onQueryChange = {
      }, onBackClick = {
      }, onClearClick = {
      }, hintRes = 0)
    }
}
