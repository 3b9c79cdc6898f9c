/*
 * Forwards a submit with its goToAds flag to the view model, exposed as a single (Boolean)
 * callback.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class SubmitHandler(
    private val viewModel: BulkAdActionViewModel
) : (Boolean) -> Unit {
    override fun invoke(goToAds: Boolean) {
        viewModel.onSubmit(goToAds)
    }
}
