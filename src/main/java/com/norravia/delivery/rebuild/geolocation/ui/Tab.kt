/*
 * Wraps a Material tab so that its background fades between two design-token colors when the
 * selection changes.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.norravia.design.core.compose.tokens

@Composable
internal fun Tab(
    selected: Boolean,
    onSelected: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    // When `selected` flips, the color animates to the brand color if selected, or to the
    // secondary background if not, instead of jumping.
    val background by animateColorAsState(
        targetValue = if (selected) tokens.global.backgroundBrandPrimary
        else tokens.global.backgroundGlobalSecondary,
        label = "tab background color"
    )

    // The content color swaps too: the primary background token when selected, the inverse token
    // otherwise.
    Tab(
        selected = selected,
        onClick = onSelected,
        modifier = modifier.background(background),
        selectedContentColor = tokens.global.backgroundGlobalPrimary,
        unselectedContentColor = tokens.global.backgroundGlobalInverse
    ) {
        Text(text = text)
    }
}
