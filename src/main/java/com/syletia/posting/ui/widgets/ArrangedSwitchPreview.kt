/*
 * Shows ArrangedSwitch checked in light and dark previews; the empty callback means toggling never
 * changes the displayed state.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
private fun ArrangedSwitchPreview() {
    ArrangedSwitch(
        title = "Do negocjacji",
        isChecked = true,
        onCheckedChange = {}
    )
}
