/*
 * Renders a job ad title in p3 text capped at two lines, greyed with the disabled token once the
 * ad is visited, with a themed light and dark preview.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun JobAdTitle(
    title: String,
    isVisited: Boolean
) {
    val color = if (isVisited) tokens.text.textGlobalDisabled else tokens.text.textGlobalPrimary

    // copy replaces only the color of p3, and title text beyond two lines is not shown.
    Text(
        text = title,
        style = p3.copy(color = color),
        maxLines = 2,
    )
}

@PreviewLightDark
@Composable
private fun PreviewJobAdTitle() {
    OlxTheme {
        JobAdTitle("Job Ad Title. 2 lines  Job Ad Title. 2 lines", false)
    }
}
