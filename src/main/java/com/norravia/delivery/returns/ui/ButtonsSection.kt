/*
 * Renders a full-width footer with a primary button and a cancel button for a returns flow, where
 * screenNumber chooses the primary label and whether it does anything. On screen 1 the primary
 * button calls switchToSummaryPage, then animates the caller's ScrollState to the latest value
 * from scrollPositionFlow.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ButtonsSection(
    screenNumber: Int,
    cancelButtonOnClick: () -> Unit,
    switchToSummaryPage: () -> Unit,
    scrollState: ScrollState,
    scrollPositionFlow: StateFlow<Int>
) {
    val coroutineScope = rememberCoroutineScope()
    // collectAsState recomposes on each new value, so the click lambda uses the position from the
    // latest composition; if the flow holds 420, the scroll goes to 420 pixels.
    val scrollPosition = scrollPositionFlow.collectAsState().value

    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite)
            .fillMaxWidth()
    ) {
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            text = if (screenNumber == 1) {
                stringResource(R.string.sd_returns_confirmation_buyer_review_details)

            } else stringResource(R.string.sd_returns_confirm_details),
            onClick = {
                if (screenNumber == 1) {
                    switchToSummaryPage()
                    // animateScrollTo suspends, so it runs in this composition-bound scope, which
                    // is cancelled if ButtonsSection leaves composition; it starts after
                    // switchToSummaryPage has already returned.
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            scrollPosition
                        )
                    }
                }

            }
        )
        OlxTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.sd_returns_confirmation_buyer_cancel),
            onClick = { cancelButtonOnClick() }
        )
    }
}

@Preview
@Composable
private fun PreviewButtonsSection() {
    OlxTheme {
        // Screen 0 previews the confirm-details label with a primary button that does nothing.
        ButtonsSection(
            0,
            {},
            {},
            rememberScrollState(),
            MutableStateFlow<Int>(0)
        )
    }
}
