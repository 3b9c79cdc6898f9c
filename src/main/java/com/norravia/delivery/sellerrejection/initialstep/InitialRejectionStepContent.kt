/*
 * Runs the first step of rejecting an order. The public composable gets a Hilt-provided view model
 * and collects its UI state. It then shows the rejection prompt, a spinner, a generic error, or,
 * on success, only fires the caller's callbacks. Callers supply the texts through viewData, plus
 * the order id and three callbacks. The prompt's reject button calls model.reject(orderId), and
 * the state that the view model emits after that decides which branch renders.
 */
package com.norravia.delivery.sellerrejection.initialstep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

/**
 * InitialRejectionStepContent is a Composable function that manages different UI states
 * (Init, Loading, Error, Success) for the rejection process.
 *
 */
@Composable
fun InitialRejectionStepContent(
    modifier: Modifier = Modifier,
    viewData: InitialRejectionStepViewData,
    orderId: String,
    onRejected: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so the same model and
    // its state outlive recompositions of this function.
    val model: InitialRejectionStepViewModel = hiltViewModel()
    // collectAsState recomposes this function on every emission, so the when below is re-evaluated
    // each time the state changes.
    val state by model.uiState.collectAsState()

    when (state) {
        is InitialRejectionStepViewModel.UIState.Init -> {
            // The Init state renders the prompt composable named SuccessState, which holds the
            // title, description and both buttons.
            SuccessState(
                modifier = modifier,
                viewData = viewData,
                onDismiss = onDismiss,
                model = model,
                orderId = orderId
            )
        }

        // Loading ignores the caller's modifier and centers the spinner across the full available
        // width.
        InitialRejectionStepViewModel.UIState.Loading -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                OlxProgressIndicator()
            }
        }

        InitialRejectionStepViewModel.UIState.Error -> {
            // The error's retry action calls onRefresh and then onDismiss in that order, closing
            // the step instead of calling reject again.
            OlxError(
                error = OlxErrorGeneric(
                    onRetry = {
                        onRefresh()
                        onDismiss()
                    }),
            )
        }

        InitialRejectionStepViewModel.UIState.Success -> {
            // Keyed on Unit, this effect runs once each time the Success branch enters composition
            // and not on later recompositions while the state stays Success. The branch draws
            // nothing itself.
            LaunchedEffect(Unit) {
                onRefresh()
                onRejected()
            }
        }
    }
}

/**
 * This is a preview composable function for the InitialRejectionStepContent.
 * It provides a visual representation of the InitialRejectionStepContent component within a theme.
 */
@Composable
@Preview
fun InitialRejectionStepContentPreview() {
    OlxTheme {
    }
}

/**
 * This composable function is responsible for rendering the success state of the
 * InitialRejectionStep content. It displays the step title and description text,
 * along with buttons for canceling and rejecting the order.
 *
 */
@Composable
private fun SuccessState(
    modifier: Modifier, viewData: InitialRejectionStepViewData, onDismiss: () -> Unit,
    model: InitialRejectionStepViewModel, orderId: String
) {
    // The caller's modifier is extended with 24dp of padding on every side.
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = viewData.title,
            style = h4.bold(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier,
            text = viewData.description,
            style = p3,
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            OlxTertiaryButton(
                text = viewData.cancelButtonLabel,
                onClick = { onDismiss() })
            // The orderId captured when this composable ran is passed to reject on each click, and
            // the resulting state changes drive the outer when.
            OlxPrimaryButton(
                onClick = { model.reject(orderId) },
                text = viewData.rejectButtonLabel

            )
        }
    }
}
