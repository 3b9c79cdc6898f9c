/*
 * Specialises the invoice section use case for seller confirmation by supplying a seller-specific
 * field editability checker, while the invoice API goes straight to GetInvoiceSectionUsecase.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice

import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.input.sections.invoice.GetInvoiceSectionUsecase
import com.norravia.delivery.sectionflow.input.sections.invoice.InputFieldTypeEditableChecker
import com.norravia.delivery.sectionflow.input.sections.invoice.SellerInputFieldTypeEditableChecker
import javax.inject.Inject

class GetSellerConfirmationInvoiceSectionUsecase @Inject constructor(
    invoiceApi: InvoiceApi,
) : GetInvoiceSectionUsecase(
    invoiceApi = invoiceApi,
) {
    /**
     * A new checker is created on every call, so no checker state is shared between calls.
     */
    override fun inputFieldTypeEnableHandler(): InputFieldTypeEditableChecker =
        SellerInputFieldTypeEditableChecker()
}
