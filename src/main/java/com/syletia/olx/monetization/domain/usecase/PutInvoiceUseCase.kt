/*
 * Sends an invoice to the API and sorts the raw HTTP response into a DataResult itself, instead of
 * using safeIOCall like the other use cases, and it does not switch dispatcher itself. A
 * successful response becomes Success or Empty. A failed one is parsed from its error body into an
 * ApiError when that body has text, and otherwise falls back to the HTTP message. Any exception,
 * including a failure to decode the error body, ends as Error.Exception.
 */
package com.syletia.olx.monetization.domain.usecase

import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.EmptyResponse
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Invoice
import common.network.core.data.ApiError
import common.network.core.data.DataResult
import kotlinx.serialization.json.Json

internal class PutInvoiceUseCase(
    private val api: MonetizationApi
) : UseCase {
    suspend fun putInvoice(invoice: Invoice): DataResult<EmptyResponse> {
        return try {
            val response = api.putInvoice(invoice)

            if (response.isSuccessful) {
                val body = response.body()

                when {
                    // A 204 response or a null body both give Empty even though the call
                    // succeeded, so callers must treat Empty as a success.
                    body != null && response.code() != 204 -> DataResult.Success(data = body)

                    else -> DataResult.Empty
                }
            } else {
                val errorBody = response.errorBody()?.string()

                when {
                    !errorBody.isNullOrEmpty() -> {
                        // Lenient parsing with unknown keys ignored lets error bodies carrying
                        // extra or loosely formatted fields still decode.
                        val json = Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                        }
                        val errorData = json.decodeFromString(BaseErrorResponse.serializer(), errorBody)
                        val error = errorData.errorResponse

                        DataResult.Error.Api(
                            apiError = ApiError(
                                code = error.code,
                                message = error.message,
                                detail = error.detail,
                                validations = error.validations?.map { field ->
                                    ApiError.FieldError(
                                        field = field.field,
                                        message = field.message,
                                        detail = field.detail
                                    )
                                }
                            )
                        )
                    }

                    else -> {
                        // Reached when the error body is null or empty, so only the response's
                        // status message is left to report.
                        DataResult.Error.Message(
                            errorMessage = response.message() ?: "Unknown error"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            DataResult.Error.Exception(throwable = e)
        }
    }
}
