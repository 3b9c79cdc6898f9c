/*
 * Shows two OlxSearchBar states, stacked on a secondary-background column: an empty bar with a
 * placeholder, and a highlighted bar holding text.
 */
package com.norravia.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens

/**
 * Column padding and item spacing are both 8dp, so each bar sits 8dp from the edges and from its
 * neighbour.
 */
internal val olxSearchBarLambda1: @Composable() () -> Unit = {
            Column(
                modifier = Modifier
                    .background(getTokens().global.backgroundGlobalSecondary)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // value is empty and onValueChange ignores input, so the placeholder stays visible
                // and typing changes nothing.
                OlxSearchBar(
                    placeholder = "What are you looking for?",
                    value = "",
                    onValueChange = { },
                )
                // Gives no placeholder, and the fixed value with highlighted = true shows the
                // filled, emphasised state.
                OlxSearchBar(
                    value = "Android phones",
                    onValueChange = { },
                    highlighted = true
                )
            }
        }
