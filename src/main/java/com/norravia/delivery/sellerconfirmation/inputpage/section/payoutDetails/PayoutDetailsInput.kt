/*
 * Inputs for the payout details section; each one routes itself to the first
 * PayoutDetailsInputViewModel in the given list, which applies it.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement

sealed interface PayoutDetailsInput: InputSectionInput {

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // With no matching view model, the input is dropped silently; any matches after the first
        // are ignored.
        vms.filterIsInstance<PayoutDetailsInputViewModel>().firstOrNull()?.updateState(this)
    }

    data class Init(
        val orderId: String,
        val state: State,
        val iban: String?,
        val ibanRequired: FieldRequirement?
    ):PayoutDetailsInput

    data class Update(val iban: String) : PayoutDetailsInput
    data object Focused : PayoutDetailsInput
}
