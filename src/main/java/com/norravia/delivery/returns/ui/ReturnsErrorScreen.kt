/*
 * Shows a full-screen, scrollable error state for the returns flow: a decorative image, a bold
 * title, an explanatory paragraph and a tertiary button. The screen keeps no state of its own. Its
 * only interaction is the button, which hands control back to the caller through
 * onClickGoToReturns.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

/**
 * Tag set on the root column so UI tests can find this screen.
 */
const val ERROR_SCREEN = "error_screen"

/**
 * Renders the screen inside OlxTheme so that tokens and typography resolve, with a no-op callback.
 */
@Preview(showBackground = true)
@Composable
fun PreviewErrorScreen() {
    OlxTheme {
        ReturnsErrorScreen(
            onClickGoToReturns = {}
        )
    }
}

@Composable
fun ReturnsErrorScreen(
    onClickGoToReturns: () -> Unit
) {
    // Background is applied before padding, so it fills the whole screen, including the 16dp side
    // margins. Scrolling keeps all content reachable on small screens.
    Column(
        modifier = Modifier
            .testTag(ERROR_SCREEN)
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(horizontal = 16.dp)
            .verticalScroll(state = rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_dead_end),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.dlv_returns_error_title),
            style = bold(typography = H4),
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.dlv_returns_error_text),
            style = P4,
            textAlign = TextAlign.Center
        )

        // Each tap calls onClickGoToReturns once, and navigation is left to the caller.
        OlxTertiaryButton(
            modifier = Modifier.padding(top = 36.dp),
            text = stringResource(id = R.string.dlv_returns_error_redirect_button),
            onClick = { onClickGoToReturns() }
        )
    }
}
