/*
 * Turns IBAN payout data into input and summary sections for the section flow. The input section
 * is always built, carrying the IBAN if one exists plus its requirement. The summary section
 * appears only when an IBAN is present. Neither builder reads sectionInfoProvider.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import com.norravia.delivery.sectionflow.api.models.response.PayoutDetails as PayoutDetailsData
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInput
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputData
import com.norravia.delivery.sellerconfirmation.summary.payoutDetails.PayoutDetailsSummary
import com.norravia.delivery.sellerconfirmation.summary.payoutDetails.PayoutDetailsSummaryData

internal data class PayoutDetails(
	val data: PayoutDetailsData?,
	val ibanRequired: FieldRequirement?,
	override val state: State,
	override val id: String
) : SectionAvailable {
	/**
	 * iban becomes null when either data or data.iban is null. ibanRequired is forwarded as is, so
	 * the input page can still ask for a missing IBAN.
	 */
	override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
		PayoutDetailsInput.Init(
			orderId = id,
			state = state,
			iban = data?.iban,
			ibanRequired = ibanRequired
		)

	/**
	 * This returns null when data or its iban is null, so no summary section is produced in that
	 * case.
	 */
	override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? =
		data?.iban?.let { iban ->
			PayoutDetailsSummary.Init(
				iban = iban,
			)
		}

	override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
		decidesVisibility.updateVisibility(PayoutDetailsInputData::class)
	}

	override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
		decidesVisibility.updateVisibility(PayoutDetailsSummaryData::class)
	}
}
