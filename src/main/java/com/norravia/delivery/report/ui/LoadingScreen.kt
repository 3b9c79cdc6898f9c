/*
 * Shows a full-screen progress indicator centred on the primary background while report data
 * loads.
 */
package com.norravia.delivery.report.ui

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
 * Test tag used by UI tests to detect the loading state.
 */
internal const val LOADING_SCREEN = "report_loading_screen"

@Composable
internal fun LoadingScreen() {
    // The box fills the screen so the background hides anything behind it.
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

@Composable
@Preview
fun PreviewReturnsLoadingScreen() {
    // OlxTheme supplies the tokens that the background reads.
    OlxTheme {
        LoadingScreen()
    }
}
