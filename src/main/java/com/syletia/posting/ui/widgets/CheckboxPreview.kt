/*
 * Shows PostingCheckbox checked with a placeholder title in light and dark previews; the empty
 * callback keeps the state fixed.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
private fun CheckboxPreview() {
    PostingCheckbox(
        title = "Checkbox title",
        isChecked = true,
        onCheckedChange = {},
    )
}
