/*
 * Shows a progress indicator centred in all available space, plus a light/dark preview.
 */
package com.syletia.services.impl.ui.seekerbookingcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the box fills its parent whatever
    // modifier is passed.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        OlxProgressIndicator()
    }
}

/**
 * The preview wraps the screen in OlxTheme so it renders under the app theme.
 */
@PreviewLightDark
@Composable
private fun LoadingScreenPreview() {
    OlxTheme {
        LoadingScreen()
    }
}
