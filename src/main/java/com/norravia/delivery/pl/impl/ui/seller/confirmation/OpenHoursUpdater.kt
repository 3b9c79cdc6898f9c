/*
 * Computes the dropoff point's opening-hours display and hands it to the content view. The raw
 * hours go through the fragment's openHoursMapper first. The mapped hours and the 24/7 flag then
 * go to the fragment's openHourUsecase.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput

internal class OpenHoursUpdater(
    private val binding: FragmentSellerConfirmationSummaryV2Binding,
    private val fragment: ConfirmOrderSummaryFragment
) {
    suspend operator fun invoke(data: ConfirmOrderFlowData) {
        binding.content.setOpenHours(
            data.dropoffPoint?.let {
                fragment.openHourUsecase(
                    OpenHourUsecaseInput(
                        it.open24by7,
                        it.openingHours?.let(fragment.openHoursMapper)
                    )
                )
            }
        )
    }
}
