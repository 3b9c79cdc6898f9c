/*
 * Shows the seller rejection flow in a full-height modal bottom sheet and passes the order and ad
 * ids to the content. One dismiss callback is shared by the sheet and its content, so both close
 * paths behave the same.
 */
package com.norravia.delivery.sellerrejection

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import kotlinx.coroutines.launch

@Composable
fun SellerRejectionBottomSheet(
  orderId: String,
  adId: String,
  touchPointPage: String,
  onClose: () -> Unit,
  onRefresh: () -> Unit,
) {
  // Skipping the partially expanded state makes the sheet open directly at full height.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val scope = rememberCoroutineScope()
  // hide() runs in a launched coroutine, so onClose is called right away without waiting for the
  // hide animation.
  val onDismiss = {
    scope.launch { sheetState.hide() }
    onClose()
  }
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = sheetState,
    shape = RoundedCornerShape(0.dp),
    containerColor = tokens.global.backgroundGlobalPrimary,
  ) {
    // Navigation bar and IME padding keep the content above the system bars and the keyboard.
    SellerRejectionBottomSheetContent(
      modifier = Modifier
        .navigationBarsPadding()
        .imePadding(),
      orderId = orderId,
      adId = adId,
      onDismiss = onDismiss,
      onRefresh = onRefresh,
    )
  }
}
