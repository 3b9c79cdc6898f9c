/*
 * Decides whether the summary shows opening hours: the drop-off point's mapped hours and 24/7 flag
 * go to the fragment's open-hour use case, and the section shows only for a non-empty result.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput

internal class OpenHoursLambda(
    private val binding: FragmentSellerConfirmationSummaryV2Binding,
    private val fragment: ConfirmOrderSummaryFragment,
) {
    operator fun invoke(it: ConfirmOrderFlowData) {
        binding.content.setShowOpenHours(
            it.dropoffPoint?.let {
                fragment.openHourUsecase(
                    OpenHourUsecaseInput(
                        it.open24by7,
                        it.openingHours?.let { hours ->
                            fragment.openHoursMapper(hours)
                        },
                    ),
                )
            }.orEmpty().isNotEmpty(),
        )
    }
}
