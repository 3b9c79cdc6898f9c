/*
 * Declares the suspend operations for a transaction's invoice data: loading its invoice chunks,
 * and reading or submitting its business and private addresses. Each call is keyed by transaction
 * id and returns a Result.
 */
package com.norravia.delivery.returns.invoice.domain

import com.norravia.delivery.returns.invoice.data.model.InvoiceChunk
import com.norravia.delivery.returns.invoice.data.model.OptionalAddress
import com.norravia.delivery.returns.model.Address

internal interface InvoiceRepository {

    suspend fun getNextChunks(
        transactionId: String
    ): Result<List<InvoiceChunk>>

    suspend fun submitBusinessAddress(
        transactionId: String,
        address: Address
    ): Result<Unit>

    suspend fun getBusinessAddress(
        transactionId: String
    ): Result<Address>

    suspend fun submitPrivateAddress(
        transactionId: String,
        address: OptionalAddress
    ): Result<Unit>

    /**
     * Private addresses use OptionalAddress, while business addresses use Address.
     */
    suspend fun getPrivateAddress(
        transactionId: String
    ): Result<OptionalAddress>
}
