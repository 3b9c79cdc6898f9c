/*
 * Renders sample bundle items in light and dark variants from mocked models, fixed price strings
 * and a default VasActionsSpec, so no real data is needed.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark

// Preview composables for the bundle items, one per item size.
// Each one wraps its item in the app theme.

@PreviewLightDark
@Composable
private fun VasBundleMaxiItemPreview(
) {
    OlxTheme {
        // Characteristics are passed separately, read from a second call to the mock factory
        // rather than from the model argument; only this preview sets a bundle level, here
        // OPTIMAL.
        VasBundleMaxiItem(
            model = maxiItemModelMocked(),
            index = 0,
            price = "$2000",
            characteristics = maxiItemModelMocked().characteristics,
            bundleLevel = BundleLevel.OPTIMAL,
            actionsSpec = VasActionsSpec(),
        )
    }
}

@PreviewLightDark
@Composable
private fun VasBundleMidiItemPreview(
) {
    OlxTheme {
        // Uses index 1, while the other previews use 0.
        VasBundleMidiItem(
            model = midiItemModelMocked(),
            index = 1,
            price = "$12000",
            characteristics = midiItemModelMocked().characteristics,
            actionsSpec = VasActionsSpec(),
        )
    }
}

@PreviewLightDark
@Composable
private fun VasBundleMiniItemPreview(
) {
    OlxTheme {
        // The mini item takes no characteristics or bundle level.
        VasBundleMiniItem(
            model = miniItemModelMocked(),
            index = 0,
            price = "$14",
            actionsSpec = VasActionsSpec(),
        )
    }
}
