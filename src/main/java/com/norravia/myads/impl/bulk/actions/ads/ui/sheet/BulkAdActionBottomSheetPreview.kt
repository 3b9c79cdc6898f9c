/*
 * Previews the bulk-action bottom sheet content in the ConfirmEnd displayed configuration. It
 * builds a BulkAdActionUiState that sets only bottomSheetConfig. Dismiss, action selection and
 * toggle are wired to the package's no-op callbacks, so interactions in the preview do nothing.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionUiState
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionBottomSheetConfig

@Preview
@Composable
private fun BulkAdActionBottomSheetPreview() {
    // The plain Modifier companion adds no layout changes of its own.
    BulkAdActionBottomSheetContent(
        modifier = Modifier,
        uiState = BulkAdActionUiState(
            bottomSheetConfig = BulkAdActionBottomSheetConfig.Displayed.ConfirmEnd,
        ),
        onDismiss = bulkAdActionBottomSheetDismissCallback,
        onActionSelected = bulkAdActionBottomSheetActionCallback,
        onToggle = bulkAdActionBottomSheetToggleCallback,
    )
}
