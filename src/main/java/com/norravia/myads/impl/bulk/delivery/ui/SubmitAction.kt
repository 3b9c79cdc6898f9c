/*
 * Exposes the view model's submit handler as a no-argument function value.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel

internal class SubmitAction(
    private val viewModel: ManageDeliveryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmit()
    }
}
