/*
 * Two AdIdReportView variants with the same ad id and an empty report action, differing only in
 * adViewsCount: 35 in one, null in the other.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val adIdReportViewLambda1 = @Composable {
    AdIdReportView(
        modifier = Modifier,
        adId = "988200",
        adViewsCount = 35,
        onReportAdAction = { },
    )
}

/**
 * A null adViewsCount covers the case where no view count is available.
 */
internal val adIdReportViewLambda2 = @Composable {
    AdIdReportView(
        modifier = Modifier,
        adId = "988200",
        adViewsCount = null,
        onReportAdAction = { },
    )
}
