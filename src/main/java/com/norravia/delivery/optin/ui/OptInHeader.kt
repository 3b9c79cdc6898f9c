package com.norravia.delivery.optin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the header with its back button visible, the counterpart to the forced-update case.
 */
@ComponentPreview
@Composable
fun OptInHeader() {
    OlxTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            OptInHeader(showBackButton = true)
        }
    }
}
