/*
 * Answers the InvoiceApi calls with results from local helper functions and ignores the
 * transaction id, endpoint and request body. getInvoicingNext is the only call whose result can
 * differ from one call to the next. submitInvoiceType always answers with Errors(Unit).
 */
package com.norravia.delivery.sectionflow.api

import androidx.compose.runtime.internal.StabilityInferred

import com.norravia.delivery.sectionflow.Errors
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.InvoiceTypeRequest
import com.norravia.delivery.sectionflow.api.models.response.InvoiceDataDTO
import com.norravia.delivery.sectionflow.api.models.response.InvoiceTypeResponse
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import com.norravia.delivery.sectionflow.api.models.response.validationerror.InputFieldsErrors

import kotlin.random.Random

import kotlinx.serialization.json.JsonObject

@StabilityInferred(parameters = 1)
object FakeInvoiceAPI : InvoiceApi {
    override suspend fun getInvoiceState(
        transactionId: String,
        endpoint: String,
    ): ServerResponse<InvoiceTypeResponse> {
        return invoiceState()
    }

    override suspend fun getInvoicingNext(transactionId: String): ServerResponse<List<InvoiceDataDTO>> {
        // Random.nextBoolean picks the business or the private helper with even odds on each call,
        // so two calls with the same transaction id can return different lists.
        return if(Random.nextBoolean()) nextInvoiceBusiness() else nextInvoicePrivate()
    }

    override suspend fun getPrefillData(
        transactionId: String,
        endpoint: String,
    ): ServerResponse<InputFieldsData> {
        return invoicePrefillData()
    }

    override suspend fun submitInvoiceData(
        transactionId: String,
        endpoint: String,
        body: JsonObject,
    ): SubmitResponse<InputFieldsErrors> {
        return invoiceSubmitError()
    }

    override suspend fun submitInvoiceType(
        transactionId: String,
        endpoint: String,
        body: InvoiceTypeRequest
    ): SubmitResponse<Unit> {
        // Unit fills the Errors payload because this submit's response type carries no error body.
        return SubmitResponse(Errors(Unit))
    }
}
