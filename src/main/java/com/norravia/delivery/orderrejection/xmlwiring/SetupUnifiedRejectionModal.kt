/*
 * Hosts the order rejection modal inside a ComposeView by collecting a state flow and showing the
 * seller rejection sheet, the buyer cancellation sheet or nothing. Both sheets get the same page
 * name and navigation callbacks. Refresh requests carry the order id from the state that opened
 * the sheet.
 */
package com.norravia.delivery.orderrejection.xmlwiring

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.orderrejection.BuyerCancellationBottomSheet
import com.norravia.delivery.orderrejection.SellerRejectionBottomSheet
import com.norravia.design.core.compose.withOlxTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * Callers drive visibility by emitting states. Closing a sheet only calls onDismiss, and this
 * function never emits Gone itself, so the caller must reset the flow to hide the sheet.
 */
fun ComposeView.setupUnifiedRejectionModal(
    modalState: StateFlow<OrderRejectionBottomSheetState>,
    touchPointPage: String,
    launchUpdateAppScreen: () -> Unit,
    launchLoginScreen: () -> Unit,
    onRefresh: (orderId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The composition is disposed when the hosting lifecycle is destroyed rather than when the
    // view detaches, so the sheet survives a detach and reattach.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    withOlxTheme {
        // Collection pauses while the lifecycle is below STARTED, so after a resume only the
        // latest state is shown.
        val state = modalState.collectAsStateWithLifecycle().value

        when (val sheetState = state) {
            // Gone renders nothing, which removes any sheet that was shown from the composition.
            OrderRejectionBottomSheetState.Gone -> Unit

            is OrderRejectionBottomSheetState.Seller -> SellerRejectionBottomSheet(
                orderId = sheetState.orderId,
                adId = sheetState.adId,
                touchPointPage = touchPointPage,
                launchUpdateAppScreen = launchUpdateAppScreen,
                launchLoginScreen = launchLoginScreen,
                onClose = onDismiss,
                onRefresh = { onRefresh(sheetState.orderId) }
            )

            is OrderRejectionBottomSheetState.Buyer -> BuyerCancellationBottomSheet(
                orderId = sheetState.orderId,
                adId = sheetState.adId,
                touchPointPage = touchPointPage,
                launchUpdateAppScreen = launchUpdateAppScreen,
                launchLoginScreen = launchLoginScreen,
                onClose = onDismiss,
                onRefresh = { onRefresh(sheetState.orderId) }
            )

            else -> Unit
        }
    }
}
