/*
 * Pushes each ConfirmOrderFlowData value into the summary content view through setData. invoke is
 * a suspend operator, so callers must run it from a coroutine.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding

internal class ConfirmOrderDataBinder(
    private val binding: FragmentSellerConfirmationSummaryV2Binding
) {
    suspend operator fun invoke(data: ConfirmOrderFlowData) {
        binding.content.setData(data)
    }
}
