/*
 * Previews ChipChooser with two options, each pairing a visible label with a value;
 * identifiableValues holds "private", matching the value of the first pair.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
@Composable
private fun ChipChooserPreview() {
    ChipChooser(
        title = "Prywatnie lub firma",
        elements = listOf(
            "Prywatnie" to "private",
            "Biznesowy" to "business",
        ),
        identifiableValues = listOf("private"),
    )
}
