/*
 * Shows a full-screen loading state: a progress indicator centred on the global primary background
 * colour. It carries a test tag so UI tests can find it. A preview renders it inside the app
 * theme.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens

/**
 * Test tag set on the outer Box, so tests can find the loading screen by this string.
 */
internal const val LOADING_SCREEN = "loading_screen"
@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier
            .testTag(LOADING_SCREEN)
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary),
        contentAlignment = Alignment.Center
    ) {
        OlxProgressIndicator()
    }
}

@Preview
@Composable
fun PreviewReturnsLoadingScreen() {
    OlxTheme {
        LoadingScreen()
    }
}
