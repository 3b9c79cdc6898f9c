/*
 * Renders AdDescription with a single short line, padded by 16.dp and with empty callbacks, as the
 * counterpart to the long-text variant.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val adDescriptionLambda3 = @Composable {
    AdDescription(
        modifier = Modifier.padding(16.dp),
        adDescription = "Iphone like new with no marks ",
        onCopyDescription = {},
        trackTextHidden = {},
        trackExpanded = {}
    )
}
