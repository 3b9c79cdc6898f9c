/*
 * Passes the clicked ad's index straight to the view model, so lists can take it as an (Int)
 * callback.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class SelectAdClickHandler(
    private val viewModel: BulkAdActionViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onSelectAdClicked(index)
    }
}
