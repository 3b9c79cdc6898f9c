/*
 * Payment step model that maps the selected and available payment methods into the money-transfer
 * input section and its summary counterpart. Both use the same moneyTransferMethod section info.
 * The two visibility hooks name same-named data classes from the input and summary packages.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionInput

data class Payment(
    val selectedMethod: PaymentMethod?,
    val paymentMethods: List<PaymentMethod>,
    val deliveryProviderSelected: Boolean,
    override val state: State,
    override val id: String
) : SectionAvailable {
    /**
     * selectedMethod and paymentMethods are passed by position, so they must stay first and second
     * in Init's parameter list. The Payment id is handed on as orderId.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return MoneyTransferSectionInput.Init(
            selectedMethod,
            paymentMethods,
            orderId = id,
            state = state,
            deliveryProviderSelected = deliveryProviderSelected,
            sectionInfo = sectionInfoProvider.moneyTransferMethod()
        )
    }

    /**
     * The summary receives only the number of paymentMethods, not the list itself; an empty list
     * passes 0.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionInput.Init(
            selectedMethod,
            availableMoneyTransferMethods = paymentMethods.size,
            sectionInfo = sectionInfoProvider.moneyTransferMethod()
        )
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(MoneyTransferSectionData::class)
    }

    /**
     * This name is fully qualified because the imported MoneyTransferSectionData is the
     * input-package class.
     */
    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(
            com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionData::class
        )
    }
}
