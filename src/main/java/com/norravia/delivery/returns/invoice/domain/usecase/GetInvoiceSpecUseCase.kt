/*
 * Builds a transaction's invoice specs by loading its invoice chunks and pairing each chunk with
 * the stored address of the matching kind, business or private. Chunks are handled one by one in
 * order, so the result keeps their order and count, and each chunk makes its own address lookup.
 */
package com.norravia.delivery.returns.invoice.domain.usecase

import com.norravia.delivery.returns.domain.model.ReturnSpec.Invoice
import com.norravia.delivery.returns.domain.model.ReturnSpec.Invoice.Business
import com.norravia.delivery.returns.domain.model.ReturnSpec.Invoice.Private
import com.norravia.delivery.returns.domain.usecase.GetCountryNameUseCase
import com.norravia.delivery.returns.invoice.data.model.InvoiceChunk
import com.norravia.delivery.returns.invoice.domain.InvoiceRepository
import javax.inject.Inject

internal class GetInvoiceSpecUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val getCountryName: GetCountryNameUseCase,
) {
    suspend operator fun invoke(
        transactionId: String,
        source: String
    ): Result<List<Invoice>> {
        // Any failing address lookup fails the whole list
        return invoiceRepository.getNextChunks(transactionId).mapCatching { spec ->
            spec.map {
                // getOrThrow inside mapCatching turns a failed address Result into an exception,
                // which mapCatching returns as the failure. If loading the chunks fails, this
                // mapping is skipped entirely.
                getInvoiceWithAddress(transactionId, source, it).getOrThrow()
            }
        }
    }

    private suspend fun getInvoiceWithAddress(
        transactionId: String,
        source: String,
        invoiceSpec: InvoiceChunk
    ) = when (invoiceSpec) {
        is InvoiceChunk.BusinessInvoice -> {
            // The transaction id becomes externalId and source becomes flow. The country name is
            // resolved from the chunk's country code only after the address lookup succeeds.
            invoiceRepository.getBusinessAddress(transactionId).map {
                Business(
                    state = invoiceSpec.state,
                    externalId = transactionId,
                    flow = source,
                    address = it,
                    companyName = invoiceSpec.companyName,
                    vatNumber = invoiceSpec.vatNumber,
                    countryName = getCountryName(invoiceSpec.countryCode)
                )
            }
        }

        is InvoiceChunk.PrivateInvoice -> {
            invoiceRepository.getPrivateAddress(transactionId).map {
                Private(
                    state = invoiceSpec.state,
                    externalId = transactionId,
                    flow = source,
                    address = it,
                    firstName = invoiceSpec.firstName,
                    lastName = invoiceSpec.lastName,
                    countryName = getCountryName(invoiceSpec.countryCode)
                )
            }
        }
    }
}
