/*
 * Renders a seller's order-rejection bottom sheet whose content follows the view model's UI state.
 * It observes that state, builds the localized text for the first and last steps, and shows the
 * step, spinner or error view that matches the current state. On entering composition it asks the
 * model to start the flow for the order; confirming goes back to the model, while closing,
 * cancelling or retrying is reported through the caller's callbacks.
 */
package com.norravia.delivery.sellerrejection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState

import com.norravia.delivery.sellerrejection.SellerRejectionBottomSheetViewModel.UIState
import com.norravia.delivery.sellerrejection.initialstep.InitialRejectionStepContent
import com.norravia.delivery.sellerrejection.initialstep.InitialRejectionStepViewData
import com.norravia.delivery.sellerrejection.laststep.LastRejectionStepContent
import com.norravia.delivery.sellerrejection.laststep.LastRejectionStepViewData
import com.norravia.delivery.sellerrejection.reasonstep.RejectionReasonStepContent
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

/**
 * The default model comes from the nearest ViewModelStoreOwner, so it survives recomposition.
 */
@Composable
fun SellerRejectionBottomSheetContent(
    modifier: Modifier = Modifier,
    model: SellerRejectionBottomSheetViewModel = viewModel(),
    orderId: String,
    adId: String,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Each value emitted by uiState recomposes the sheet and picks the branch below again.
    val state by model.uiState.collectAsState()
    // Texts are read from resources on every composition, so they follow the current locale.
    val initialStepData = InitialRejectionStepViewData(
        title = stringResource(R.string.seller_rejection_prompt_title),
        description = stringResource(R.string.seller_rejection_prompt_description),
        cancel = stringResource(R.string.cancel),
        confirm = stringResource(R.string.seller_rejection_prompt_confirmation),
    )
    val lastStepData = LastRejectionStepViewData(
        description = stringResource(R.string.seller_rejection_confirm_title),
        close = stringResource(R.string.seller_rejection_confirm_close),
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            UIState.InitialRejectionStep -> InitialRejectionStepContent(
                data = initialStepData,
                orderId = orderId,
                onConfirm = { model.onRejected(orderId) },
                onCancel = onDismiss,
                onRefresh = onRefresh,
            )

            UIState.RejectionReasonStep -> RejectionReasonStepContent()
            UIState.LastRejectionStep -> LastRejectionStepContent(
                data = lastStepData,
                onClose = onDismiss
            )

            UIState.Loading -> {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    OlxProgressIndicator()
                }
            }

            // Retry refreshes first and then dismisses, so the caller reloads before the sheet
            // closes.
            UIState.Error -> {
                OlxError(
                    errorGeneric = OlxErrorGeneric(
                        onActionButtonClick = {
                            onRefresh()
                            onDismiss()
                        }
                    ),
                )
            }
        }
    }
    // Keyed on Unit, the effect runs once on entering composition and is not restarted by a later
    // orderId or by recomposition.
    LaunchedEffect(key1 = Unit) {
        model.initializeFlow(orderId)
    }
}
