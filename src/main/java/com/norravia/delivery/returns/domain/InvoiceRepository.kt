/*
 * Declares suspend calls that submit and read a transaction's business or private address and
 * fetch its next invoice chunks, all wrapped in Result.
 */
package com.norravia.delivery.returns.domain

import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.InvoiceChunk
import com.norravia.delivery.returns.data.model.OptionalAddress

interface InvoiceRepository {
    suspend fun submitBusinessAddress(transactionId: String, address: Address): Result<Unit>
    suspend fun submitPrivateAddress(transactionId: String, address: OptionalAddress): Result<Unit>
    /**
     * A success may still carry null, which differs from a failure.
     */
    suspend fun getBusinessAddress(transactionId: String): Result<Address?>
    suspend fun getPrivateAddress(transactionId: String): Result<OptionalAddress?>
    suspend fun getNextChunks(transactionId: String): Result<List<InvoiceChunk>>
}
