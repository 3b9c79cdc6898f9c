/*
 * Renders LoadingScreen with no arguments in a default preview, from @Preview, plus light and dark
 * variants.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Preview()
@PreviewLightDark
@Composable
private fun CategorySelectedPreview() {
    LoadingScreen()
}
