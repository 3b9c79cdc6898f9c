/*
 * Renders a design-time preview of the bulk-action ad card with fixed sample data. It uses the
 * AutoExtendEnable action, a sample BulkAdActionAd and a LoadedAd whose isLoading is false. The
 * retry and dropdown handlers come from the no-op callbacks in this package, so taps in the
 * preview do nothing.
 */
package com.norravia.myads.impl.bulk.actions.ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.myads.impl.bulk.actions.ads.LoadedAd
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionAd

/**
 * Being private, this function cannot be called from outside this file.
 */
@Preview
@Composable
private fun BulkAdActionAdCardPreview() {
    // The constructor arguments are positional, so their order must match BulkAdActionAd's
    // parameter order.
    BulkAdActionAdCard(
        bulkAdAction = BulkAdAction.AutoExtendEnable,
        adInfo = BulkAdActionAd(
            1,
            "Test Ad Card",
            "Description",
            null,
            null,
            mapOf("135" to "PLN"),
            0,
            false,
        ),
        loadedAd = LoadedAd(
            isLoading = false,
        ),
        imageUrl = "1000 zł",
        onRetryClick = bulkAdActionAdCardIntCallback,
        postActionsDropdownClick = bulkAdActionAdCardMapCallback,
    )
}
