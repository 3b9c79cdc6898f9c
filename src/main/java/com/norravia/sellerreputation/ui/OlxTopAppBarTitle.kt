/*
 * Renders a top app bar title as one Material 3 text line, ending in an ellipsis when it does not
 * fit.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private class OlxTopAppBarTitle(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
