/*
 * Lets a section input locate and update the money-transfer view model.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

internal interface MoneyTransferViewModel {
    fun updateState(input: MoneyTransferSectionInput)
}
