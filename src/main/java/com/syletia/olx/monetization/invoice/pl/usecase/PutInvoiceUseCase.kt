/*
 * Sends an edited invoice through putInvoicePL and turns the HTTP outcome into the network Result
 * type. A 2xx reply becomes Success or Empty, an error reply is decoded from its JSON body into an
 * ErrorModel, and thrown exceptions become ExceptionError, except cancellation, which is rethrown.
 */
package com.syletia.olx.monetization.invoice.pl.usecase

import com.norravia.common.network.Result
import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.EmptyResponse
import com.norravia.common.network.ErrorModel
import com.norravia.common.util.Mockable
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.invoice.pl.model.Invoice

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.serialization.json.Json

@Mockable
@ViewModelScoped
class PutInvoiceUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    suspend operator fun invoke(
        invoice: Invoice
    ): Result<EmptyResponse> {
        return try {
            val response = api.putInvoicePL(invoice)

            if (response.isSuccessful) {
                val body = response.body()

                // A 204 reply maps to Empty even when a body object exists; for example, 200 with
                // a body gives Success, while 204 gives Empty.
                if (body != null && response.code() != 204) {
                    Result.Success(body)
                } else {
                    Result.Empty
                }
            } else {
                // A null or empty error body skips decoding and falls to the ErrorMessage
                // fallback, which uses the HTTP status message or "Unknown error".
                response
                    .errorBody()
                    ?.string()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { errorBodyString ->
                        val jsonParser = Json {
                            // Lenient parsing that ignores unknown keys lets the error payload
                            // carry fields that BaseErrorResponse does not declare.
                            isLenient = true
                            ignoreUnknownKeys = true
                        }
                        // Malformed error JSON throws here and is caught below as ExceptionError
                        // rather than Error.
                        val baseError = jsonParser.decodeFromString(
                            BaseErrorResponse.serializer(),
                            errorBodyString
                        )

                        // Validation entries and metadata errors are copied field by field; when
                        // either list is absent, the matching ErrorModel field stays null.
                        Result.Failure.Error(
                            ErrorModel(
                                status = baseError.error.status,
                                title = baseError.error.title,
                                detail = baseError.error.detail,
                                validation = baseError.error.validation
                                    ?.map {
                                        ErrorModel.Validation(
                                            field = it.field,
                                            title = it.title,
                                            detail = it.detail
                                        )
                                    },
                                messages = baseError.metadata?.errors
                                    ?.map {
                                        ErrorModel.ErrorMessage(
                                            code = it.code,
                                            message = it.message
                                        )
                                    }
                            )
                        )
                    }
                    ?: Result.Failure.ErrorMessage(response.message() ?: "Unknown error")
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of becoming a
            // failure result.
            throw e
        } catch (e: Exception) {
            // Both network failures and decoding errors end up here.
            Result.Failure.ExceptionError(e)
        }
    }
}
