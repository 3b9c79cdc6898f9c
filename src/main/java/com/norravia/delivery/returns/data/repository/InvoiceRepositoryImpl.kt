/*
 * Wraps the remote invoice calls so that callers get Kotlin Result values instead of exceptions.
 * The three reads turn any throwable into a failure and unwrap the data field of the response
 * envelope. The two address submissions catch only HttpException. If its error body decodes as an
 * InvoiceValidation response, the failure is a DataValidationException holding a single
 * ChunkValidationError.Invoice with the field errors. Otherwise the failure is the original
 * HttpException.
 */
package com.norravia.delivery.returns.data.repository

import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.InvoiceChunk
import com.norravia.delivery.returns.data.model.InvoiceValidation
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.OptionalAddress
import com.norravia.delivery.returns.data.remote.InvoiceApi
import com.norravia.delivery.returns.domain.InvoiceRepository
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import javax.inject.Inject
import retrofit2.HttpException

internal class InvoiceRepositoryImpl @Inject constructor(
    private val api: InvoiceApi,
) : InvoiceRepository {
    /**
     * Network errors, HTTP errors and decode errors all become a failure Result; on success only
     * the data payload is returned.
     */
    override suspend fun getBusinessAddress(transactionId: String): Result<Address> {
        return runCatching { api.getBusinessAddress(transactionId).data }
    }

    override suspend fun getNextChunks(transactionId: String): Result<List<InvoiceChunk>> {
        return runCatching { api.getNextChunks(transactionId).data }
    }

    override suspend fun getPrivateAddress(transactionId: String): Result<OptionalAddress> {
        return runCatching { api.getPrivateAddress(transactionId).data }
    }

    override suspend fun submitBusinessAddress(
        transactionId: String,
        address: Address,
    ): Result<Unit> {
        // Only HttpException is caught, so any other exception thrown by the call reaches the
        // caller instead of becoming a failure.
        return try {
            api.submitBusinessAddress(transactionId, address)
            Result.success(Unit)
        } catch (throwable: HttpException) {
            // With no response or no error body, the HttpException itself is the failure; string()
            // consumes the body, which OkHttp lets you read only once.
            val errorBodyString = throwable.response()?.errorBody()?.string()
                ?: return Result.failure(throwable)
            // Turn the validation error body into one error per form field; fall back to the HTTP error
            runCatching {
                // A decode error, or an empty message list for a field (first() throws), makes
                // getOrDefault fall back to the HTTP failure; for example, {"zip": ["Invalid",
                // "Too short"]} keeps only "Invalid" for zip.
                val response = returnJson
                    .decodeFromString<NetworkResponse<InvoiceValidation>>(errorBodyString)
                Result.failure<Unit>(
                    DataValidationException(
                        chunkErrors = response.data.errors.mapValues { it.value.first() }
                            .let { errors -> setOf(ChunkValidationError.Invoice(errors)) }
                    )
                )
            }.getOrDefault(Result.failure(throwable))
        }
    }

    override suspend fun submitPrivateAddress(
        transactionId: String,
        address: OptionalAddress,
    ): Result<Unit> {
        // Private address submission works the same way as the business one; only the address type
        // sent differs.
        return try {
            api.submitPrivateAddress(transactionId, address)
            Result.success(Unit)
        } catch (throwable: HttpException) {
            val errorBodyString = throwable.response()?.errorBody()?.string()
                ?: return Result.failure(throwable)
            // Turn the validation error body into one error per form field; fall back to the HTTP error
            runCatching {
                val response = returnJson
                    .decodeFromString<NetworkResponse<InvoiceValidation>>(errorBodyString)
                Result.failure<Unit>(
                    DataValidationException(
                        chunkErrors = response.data.errors.mapValues { it.value.first() }
                            .let { errors -> setOf(ChunkValidationError.Invoice(errors)) }
                    )
                )
            }.getOrDefault(Result.failure(throwable))
        }
    }
}
