/*
 * Carries money-transfer section events, either a full initial load or a newly chosen method, and
 * hands each one to the section's view model to apply.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod

sealed class MoneyTransferSectionInput : InputSectionInput {
    data class Init(
        val selected: MoneyTransferMethod?,
        val data: List<MoneyTransferMethod>,
        val orderId: String,
        val state: State,
        val deliveryProviderSelected: Boolean,
        val sectionInfo: SectionInfo?,
    ) : MoneyTransferSectionInput()

    data class MoneyTransferSelected(val selectedMethod: MoneyTransferMethod) :
        MoneyTransferSectionInput()

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        /**
         * Only the first MoneyTransferViewModel in the list receives the input; if the list holds
         * none, the input is dropped without error.
         */
        val model = vms.find { it is MoneyTransferViewModel } as MoneyTransferViewModel?
        model?.updateState(this)
    }
}
