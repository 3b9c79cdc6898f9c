/*
 * Once per entry into composition, checks the hosting activity's intent for extras and forwards
 * them to navigation callbacks, removing each handled extra so it isn't replayed.
 */
package com.norravia.homefeed.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.norravia.design.utils.findActivityOrNull

@Composable
internal fun HomeFeedIntentActions(
    onOpenSearchSuggestions: () -> Unit,
    onOpenCategory: (String) -> Unit,
) {
    val intent = findActivityOrNull()?.intent ?: return

    LaunchedEffect(Unit) {
        when {
            // Only one branch runs, so search wins and the category extra is left unhandled when
            // both are set.
            intent.getBooleanExtra("home.search", false) -> {
                onOpenSearchSuggestions()
                intent.removeExtra("home.search")
            }

            intent.hasExtra("home.category") -> {
                intent.getStringExtra("home.category")?.let(onOpenCategory)
                intent.removeExtra("home.category")
            }
        }
    }
}
