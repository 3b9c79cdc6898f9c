package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.core.compose.tokens

/**
 * Test tag of the spinner, so UI tests can tell a loading screen.
 */
const val LOADING_SCREEN = "LoadingScreen"

/**
 * A centred spinner, shown while a screen or a further page loads.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.testTag(LOADING_SCREEN),
            color = tokens.global.backgroundBrandPrimary,
        )
    }
}

/**
 * The spinner under a list while its next page loads.
 */
@Composable
fun LoadingMoreProgress(modifier: Modifier = Modifier) {
    LoadingScreen(modifier = modifier)
}
