/*
 * Renders the bulk actions bottom sheet in two previews, night mode and default, with every option
 * flag set to true and callbacks that do nothing.
 */
package com.norravia.myads.impl.bulk.actions.ui.sheet

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    uiMode = UI_MODE_NIGHT_YES,
    name = "Night"
)
@Preview
@Composable
private fun BulkActionsBottomSheetContentLambda1() {
    BulkActionsBottomSheet(
        canAutoExtend = true,
        canActivate = true,
        showBulkDelivery = true,
        onAction = {},
        onCancel = {}
    )
}
