/*
 * Turns a donation's purpose, price options and current selection into init inputs for the
 * donation input section and its summary, and tells a visibility decider which section data class
 * to refresh. The input section always gets an init, while the summary gets one only for a real
 * selection.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.checkout.inputpage.section.donation.DonationInput
import com.norravia.delivery.checkout.inputpage.section.donation.DonationSectionData
import com.norravia.delivery.checkout.summary.donation.DonationSummaryData
import com.norravia.delivery.checkout.summary.donation.DonationSummaryInput
import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.Purpose

data class Donation(
    val purpose: Purpose,
    val options: List<PriceResponse>,
    val selected: PriceResponse?, // is null when no donation product is selected
    override val state: State,
    override val id: String
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        DonationInput.Init(
            purpose = purpose,
            options = options,
            selected = selected,
            state = state,
            id = id
        )

    /**
     * Returns null, so no summary init, when nothing is selected or the selected amount is 0: an
     * amount of 500 gives an init, and an amount of 0 gives none.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        selected.takeIf { selected != null && selected.amount != 0 }?.let {
            // The summary is keyed by purpose.id, not by this section's id.
            DonationSummaryInput.Init(id = purpose.id, selected = it)
        }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(DonationSectionData::class)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(DonationSummaryData::class)
    }
}
