/*
 * Exposes the view model's single delivery opt-in update as a function value that takes the chosen
 * selection.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.bulk.delivery.manage.OptInSelection

internal class DeliveryUpdatedAction(
    private val viewModel: ManageDeliveryViewModel
) : (OptInSelection) -> Unit {
    override fun invoke(selection: OptInSelection) {
        viewModel.onDeliveryUpdated(selection)
    }
}
