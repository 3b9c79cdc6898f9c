/*
 * Lists the inputs of the money-transfer summary section: Edit for an edit request and Init
 * carrying the selected method, the number of available methods and the section info.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer

import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod

internal sealed interface MoneyTransferSectionInput : SummarySectionInput {
    data object Edit : MoneyTransferSectionInput

    data class Init(
        val moneyTransferMethod: MoneyTransferMethod?,
        val availableMoneyTransferMethods: Int,
        val sectionInfo: SectionInfo
    ) : MoneyTransferSectionInput

    /**
     * Only the first MoneyTransferSectionViewModel in the list receives the input; with none
     * present, nothing happens.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.filterIsInstance<MoneyTransferSectionViewModel>().firstOrNull())?.updateState(input = this)
    }
}
