/*
 * Lets UI code trigger the view model's state loading through a plain no-argument function object.
 */
package com.norravia.myads.impl.bulk.actions.ui

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel

internal class LoadStateHandler(
    private val viewModel: BulkAdActionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadState()
    }
}
