/*
 * Models a multiple-order section used only on the summary side: the input hooks yield null or
 * nothing, while the summary hooks build an init input from id and consent and name
 * MultipleOrderData for visibility updates.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sellerconfirmation.summary.multipleOrder.MultipleOrderData
import com.norravia.delivery.sellerconfirmation.summary.multipleOrder.MultipleOrderInput

data class SummaryMultipleOrder(override val id: String, override val state: State, val consent: Boolean) :
    SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        //Not supported
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // The section id doubles as orderId, and state is not carried into this input.
        return MultipleOrderInput.Init(
            orderId = id,
            consent = consent
        )
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(MultipleOrderData::class)
    }

}
