package com.norravia.delivery.optin.ui

import androidx.compose.runtime.Composable

/**
 * Renders only the theme, so it shows nothing until content is added.
 */
@ComponentPreview
@Composable
fun OptInPreview() {
    OlxTheme {
        // Preview content is intentionally empty.
    }
}

@ComponentPreview
@Composable
fun OptInPreviewAlternative() {
    OlxTheme {
        // Preview content is intentionally empty.
    }
}
