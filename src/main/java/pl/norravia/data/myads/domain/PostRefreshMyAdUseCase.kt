/*
 * Asks the rest service to refresh one ad by id and turns the HTTP response into an ApiResult:
 * success, empty, a plain error message, a decoded API failure, or a caught exception.
 */
package pl.norravia.data.myads.domain

import common.network.data.core.error.ApiError
import common.network.data.core.result.ApiResult
import kotlinx.serialization.json.Json
import pl.norravia.data.myads.entity.BaseErrorResponse
import pl.norravia.data.myads.repository.MyAdsRestService

open class PostRefreshMyAdUseCase(
    private val restService: MyAdsRestService
) {
    open suspend operator fun invoke(id: Int): ApiResult<Any> {
        return try {
            val response = restService.refreshMyAd(id)
            if (response.isSuccessful) {
                // A 2xx with a body gives Success(Unit) and drops the body; a 204 or a null body,
                // for example a 200 with no content, gives Empty.
                if (response.body() != null && response.code() != 204) {
                    ApiResult.Success(Unit)
                } else {
                    ApiResult.Empty
                }
            } else {
                val errorResponse = response.errorBody()?.string()
                // With no error body, the HTTP status message is used, or "Unknown error" if there
                // is none.
                if (errorResponse.isNullOrEmpty()) {
                    ApiResult.ErrorMessage(response.message() ?: "Unknown error")
                } else {
                    // ignoreUnknownKeys lets the error JSON carry fields that BaseErrorResponse
                    // lacks; a decoding error is caught below.
                    val decodedResponse =
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(BaseErrorResponse.serializer(), errorResponse)
                    ApiResult.ApiFailure(
                        ApiError(
                            code = decodedResponse.error.code,
                            message = decodedResponse.error.message,
                            description = decodedResponse.error.description,
                            validations = decodedResponse.error.validations?.map {
                                ApiError.ValidationError(
                                    field = it.field,
                                    message = it.message,
                                    code = it.code
                                )
                            }
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // Network, I/O and decoding exceptions all end here instead of propagating.
            ApiResult.Failure(exception)
        }
    }
}
