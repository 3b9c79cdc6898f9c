/*
 * Adapts the view model's ads-visible callback into a plain no-argument function object for UI
 * code.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class AdsVisibleHandler(
    private val viewModel: BulkAdActionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAdsVisible()
    }
}
