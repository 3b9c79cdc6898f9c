/*
 * Closes the order rejection bottom sheet by setting the view model's shared modal state to Gone.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.orderrejection.xmlwiring.OrderRejectionBottomSheetState

internal class HideRejectionModalAction(
    private val activity: DeliveryDetailsActivity
) : () -> Unit {
    override fun invoke() = hideRejectionModal()
    private fun hideRejectionModal() {
        activity.viewModel.rejectionModalState.value = OrderRejectionBottomSheetState.Gone
    }
}
