/*
 * Renders AdDescription with a long multi-paragraph text, 16.dp padding and empty callbacks, so
 * copying, hiding and expanding trigger nothing.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val adDescriptionLambda1 = @Composable {
    // The text holds several paragraphs split by blank lines, so it is long enough to exercise the
    // collapsed and expanded states.
    AdDescription(
        modifier = Modifier.padding(16.dp),
        adDescription = "This is an example of long ad description and since I do not know what to write, here is some motivational text for you:\n\n" +
                "The elevator to success is out of order. You\u2019ll have to use the stairs, one step at a time.\n\n" +
                "Things aren\u2019t always #000000 and #FFFFF.\n\n" +
                "There are 2 types of people in the world. Those who can extrapolate from incomplete data\u2026",
        onCopyDescription = {},
        trackTextHidden = {},
        trackExpanded = {}
    )
}
