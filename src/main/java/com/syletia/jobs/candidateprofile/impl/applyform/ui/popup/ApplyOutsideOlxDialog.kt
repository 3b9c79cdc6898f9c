/*
 * Renders the scrollable body of a confirmation popup for applying outside the app's own form. It
 * stacks a centered title, an explanatory text, a primary action and a cancel action from top to
 * bottom. One flag chooses between the employer-panel strings and the apply-form strings for the
 * title, text and primary button label together. The loading flag from the shared UI state
 * replaces the primary button with a progress indicator. Both taps are only forwarded to the
 * caller's callbacks, and nothing here changes state.
 */
package com.syletia.jobs.candidateprofile.impl.applyform.ui.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.recommendations.RecommendationsViewModel

/**
 * Only isLoading is read from uiState. When isEmployerPanel is true the cp_ep strings are used,
 * and when it is false the cp_af apply-outside strings are used, so each string choice below
 * follows the same flag.
 */
@Composable
fun ApplyOutsideOlxDialogFlow(
    uiState: RecommendationsViewModel.UiState,
    isEmployerPanel: Boolean,
    onApplyOutsideOlxClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    OlxTheme {
        Surface(modifier = Modifier.fillMaxWidth(), color = tokens.global.backgroundGlobalPrimary,) {
            // verticalScroll keeps every element reachable when the content is taller than the
            // space the popup gets, for example with a large font scale.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    modifier = Modifier.padding(
                        top = 24.dp
                    ),
                    text = stringResource(id = if (isEmployerPanel) R.string.cp_ep_dialog_title else R.string.cp_af_apply_outside_title),
                    style = h4.copy(
                        color = tokens.text.textBrandPrimary,
                    ),
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 24.dp
                    ),
                    text = stringResource(id = if (isEmployerPanel) R.string.cp_ep_dialog_text else R.string.cp_af_apply_outside_subtitle),
                    style = p3.copy(
                        color = tokens.text.textGlobalDisabled,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The padded box is a single slot that holds either the indicator or the button,
                // so switching on the loading flag keeps that content at the same place under the
                // text.
                Box(modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = 24.dp
                ), contentAlignment = Alignment.TopStart) {
                    // While loading, the primary action is not composed at all, so
                    // onApplyOutsideOlxClick cannot fire until isLoading turns false.
                    if (uiState.isLoading) {
                        EllipsisProgressIndicator()
                    } else {
                        OlxPrimaryButton(
                            text = stringResource(id = if (isEmployerPanel) R.string.cp_ep_dialog_button else R.string.cp_af_apply_outside_button),
                            onClick = onApplyOutsideOlxClick,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // The cancel button sits outside the loading switch, so it stays shown and
                // clickable during loading. Its bottom padding closes off the layout.
                OlxTertiaryButton(
                    modifier = Modifier.padding(
                        top = 12.dp,
                        bottom = 24.dp,
                    ),
                    text = stringResource(id = R.string.cancel),
                    onClick = onCancelClick,
                    contentPadding = PaddingValues(horizontal = 2.dp),
                )
            }
        }
    }
}
