/*
 * Wraps a chosen payout method and the list of offered methods as one section of the section flow.
 * The same data feeds two entry points, one for the input page and one for the summary. Both take
 * their section info from sectionInfoProvider.moneyTransferMethod(). Each visibility hook passes
 * its own page's section data class to DecidesVisibility.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionInput
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionData as MoneyTransferSummarySectionData
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionInput as MoneyTransferSummarySectionInput

internal data class Payout(
	val selectedMethod: PayoutMethod?,
	val payoutMethods: List<PayoutMethod>,
	val deliveryProviderSelected: Boolean,
	override val state: State,
	override val id: String,
) : SectionAvailable {
	/**
	 * Always builds an Init, even when selectedMethod is null or payoutMethods is empty. The id is
	 * passed as orderId.
	 */
	override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
		MoneyTransferSectionInput.Init(
			selected = selectedMethod,
			data = payoutMethods,
			orderId = id,
			state = state,
			deliveryProviderSelected = deliveryProviderSelected,
			sectionInfo = sectionInfoProvider.moneyTransferMethod()
		)

	/**
	 * The summary gets only how many methods exist, not the methods themselves. For example, three
	 * offered methods give availableMoneyTransferMethods = 3. A null selectedMethod is passed
	 * through unchanged.
	 */
	override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? = MoneyTransferSummarySectionInput.Init(
		moneyTransferMethod = selectedMethod,
		availableMoneyTransferMethods = payoutMethods.size,
		sectionInfo = sectionInfoProvider.moneyTransferMethod()
	)

	/**
	 * The input and summary hooks name different data classes that share the simple name
	 * MoneyTransferSectionData. They stay apart through the summary import alias.
	 */
	override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
		decidesVisibility.updateVisibility(MoneyTransferSectionData::class)
	}

	override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
		decidesVisibility.updateVisibility(MoneyTransferSummarySectionData::class)
	}
}
