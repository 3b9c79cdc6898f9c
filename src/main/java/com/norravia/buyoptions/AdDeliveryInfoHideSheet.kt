/*
 * Suspends until the given bottom sheet finishes hiding.
 */
package com.norravia.buyoptions

import androidx.compose.material.ModalBottomSheetState

internal suspend fun adDeliveryInfoHideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
