/*
 * Points the shared invoice section view model at the seller invoice data: both fetching and
 * submitting the invoice state use the "seller-invoice" endpoint of InvoiceApi. toBeData turns the
 * entered field values into JSON. The seller-specific use case is given to the base class to build
 * the section.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.api.models.request.InvoiceTypeRequest
import com.norravia.delivery.sectionflow.api.models.response.InvoiceTypeResponse
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@HiltViewModel
class SellerInvoiceViewModel @Inject constructor(
    private val invoiceApi: InvoiceApi,
    bugTracker: BugTrackerInterface,
    getSellerInvoiceSectionUsecase: GetSellerConfirmationInvoiceSectionUsecase,
) : InvoiceSectionViewModel(
    invoiceApi = invoiceApi,
    bugTracker = bugTracker,
    getInvoiceSectionUsecase = getSellerInvoiceSectionUsecase,
) {

    /**
     * getOrThrow makes a failed fetch reach the caller as an exception, not as a result value.
     */
    override suspend fun getInvoiceState(transactionId: String): InvoiceTypeResponse =
        invoiceApi.getInvoiceState(transactionId, endpoint = "seller-invoice").getOrThrow()

    override suspend fun submitInvoiceState(
        transactionId: String,
        invoiceTypeRequest: InvoiceTypeRequest,
    ) {
        // The value returned by submitInvoiceType is discarded, so this method returns Unit
        // whatever the call returns.
        invoiceApi.submitInvoiceType(
            transactionId = transactionId,
            endpoint = "seller-invoice",
            body = invoiceTypeRequest,
        )
    }

    /**
     * Builds a flat object with one entry per map entry, keyed by the field type's value; two
     * fields give two keys, and an empty map gives an empty object.
     */
    override fun Map<InputFieldType, InputFieldState>.toBeData(): JsonObject = buildJsonObject {
        // Inside the builder lambda, this is the JsonObjectBuilder, while forEach runs on the
        // receiver map.
        forEach { this.put(it.key.value, it.value.value) }
    }
}
