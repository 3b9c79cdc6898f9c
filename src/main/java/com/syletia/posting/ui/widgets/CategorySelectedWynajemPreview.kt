/*
 * Previews CategorySelected with a title and a subtext in light and dark themes; both colors are
 * read from LocalOlxColors.current, so each variant resolves them against the palette active in
 * that composition.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norravia.design.core.compose.LocalOlxColors

@PreviewLightDark
@Composable
private fun CategorySelectedWynajemPreview() {
    CategorySelected(
        text = "Wynajem",
        subText = "Nieruchomości > Mieszkania",
        buttonBorderColor = LocalOlxColors.current.blue._01_blueBgLight,
        buttonTextColor = LocalOlxColors.current.blue._06_blueDark
    )
}
