/*
 * Turns the view model's select-all handler into a no-argument function object that UI callbacks
 * can take directly.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class SelectAllClickHandler(
    private val viewModel: BulkAdActionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSelectAllClicked()
    }
}
