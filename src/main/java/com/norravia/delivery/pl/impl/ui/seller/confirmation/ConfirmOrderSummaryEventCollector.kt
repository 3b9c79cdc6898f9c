/*
 * Handles confirmation-summary events collected from a Flow. A take-rate info request builds a
 * bottom sheet from the view model's transaction and shows it on the parent fragment manager with
 * no tag. Every other event is ignored, so a new event type has no effect until it gets its own
 * branch here.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.ui.overview.details.SellerTakeRateInfoBottomSheet
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmOrderSummaryEventCollector(
    private val fragment: ConfirmOrderSummaryFragment
) : FlowCollector<ConfirmOrderSummaryEvent> {
    override suspend fun emit(value: ConfirmOrderSummaryEvent) {
        when (value) {
            ConfirmOrderSummaryEvent.SellerTakeRateInfoRequested -> {
                SellerTakeRateInfoBottomSheet.newInstance(
                    fragment.viewModel.transaction
                ).show(fragment.parentFragmentManager, null)
            }
            else -> Unit
        }
    }
}
