package com.norravia.ad.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Sample with a stat count of 35 next to the id.
 */
internal val adIdReportViewLambda1 = @Composable {
    AdIdReportView(
        modifier = Modifier,
        idValue = "988200",
        adStatCount = 35,
        onReportClick = { },
    )
}

/**
 * Same id with a null stat count, for showing the view when there is no count.
 */
internal val adIdReportViewLambda2 = @Composable {
    AdIdReportView(
        modifier = Modifier,
        idValue = "988200",
        adStatCount = null,
        onReportClick = { },
    )
}
