/*
 * Exposes the view model's all-ads info click as a no-argument function, so callers can pass it
 * like a lambda.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class AllAdsInfoClickHandler(
    private val viewModel: BulkAdActionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAllAdsInfoClicked()
    }
}
