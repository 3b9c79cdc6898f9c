/*
 * Lets a view-based screen show the seller rejection bottom sheet: this ComposeView renders
 * whatever state the flow holds, showing the sheet for Visible and nothing for Gone.
 */
package com.norravia.delivery.sellerrejection.xmlwiring

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.sellerrejection.SellerRejectionBottomSheet
import com.norravia.design.core.compose.withOlxTheme
import kotlinx.coroutines.flow.StateFlow

fun ComposeView.setupUnifiedRejectionModal(
    modalState: StateFlow<SellerRejectionBottomSheetState>,
    touchPointPage: String,
    onRefresh: (orderId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keeps the composition alive until the view tree's lifecycle owner is destroyed, rather than
    // ending it when the view detaches.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    withOlxTheme {
        // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
        // and picks a branch below.
        val state = modalState.collectAsStateWithLifecycle().value
        when (state) {
            is SellerRejectionBottomSheetState.Visible -> SellerRejectionBottomSheet(
                orderId = state.orderId,
                adId = state.adId,
                touchPointPage = touchPointPage,
                onDismiss = onDismiss,
                onRefresh = { onRefresh(state.orderId) }
            )

            SellerRejectionBottomSheetState.Gone -> { /* no-op */
            }
        }
    }
}
