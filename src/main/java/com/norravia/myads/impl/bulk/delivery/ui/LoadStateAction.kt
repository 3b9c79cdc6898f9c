/*
 * Exposes the view model's state loading as a no-argument function value.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel

internal class LoadStateAction(
    private val viewModel: ManageDeliveryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadState()
    }
}
