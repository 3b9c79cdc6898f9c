/*
 * Defines the closed set of events for the donation section. Each variant delivers itself to the
 * donation view model found in the list of section view models it is given.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.Purpose

sealed class DonationInput : InputSectionInput {
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // Only the first DonationSectionViewModel in the list receives the input, and if the list
        // has none, the input is dropped without error.
        vms.filterIsInstance<DonationSectionViewModel>().firstOrNull()?.updateState(this)
    }

    /**
     * selected is null when no donation amount is chosen yet.
     */
    data class Init(
        val purpose: Purpose,
        val options: List<PriceResponse>,
        val selected: PriceResponse?,
        val state: State,
        val id: String,
    ) : DonationInput()

    data class AmountSelected(val option: DonationOption) : DonationInput()

    /**
     * These carry no data, so single objects are enough.
     */
    object TermsAndConditions : DonationInput()

    object Details : DonationInput()
}
