/*
 * Adapts the shared invoice section view model for checkout by sending every invoice read and
 * write through the injected invoice API under the fixed "service-fee-invoice" kind. The bug
 * tracker and section use case are only passed on to the base class.
 */
package com.norravia.delivery.checkout.inputpage.section.invoice

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.api.models.request.InvoiceTypeRequest
import com.norravia.delivery.sectionflow.api.models.response.InvoiceTypeResponse
import com.norravia.delivery.sectionflow.input.sections.invoice.GetInvoiceSectionUsecase
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutInvoiceViewModel @Inject constructor(
    private val invoiceApi: InvoiceApi,
    bugTracker: BugTrackerInterface,
    getInvoiceSectionUsecase: GetInvoiceSectionUsecase,
) : InvoiceSectionViewModel(invoiceApi, bugTracker, getInvoiceSectionUsecase) {

    override suspend fun getInvoiceState(transactionId: String): InvoiceTypeResponse {
        // getOrThrow unwraps the API result, so a failed fetch reaches the caller as an exception
        // rather than as a value.
        return invoiceApi.getInvoiceState(transactionId, "service-fee-invoice").getOrThrow()
    }

    override suspend fun submitInvoiceState(
        transactionId: String,
        invoiceTypeRequest: InvoiceTypeRequest,
    ) {
        // Uses the same kind string as getInvoiceState, so submitted choices target the invoice
        // that was read.
        invoiceApi.submitInvoiceType(transactionId, "service-fee-invoice", invoiceTypeRequest)
    }
}
