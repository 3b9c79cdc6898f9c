/*
 * Sends the delete request for one of the user's ads by id and turns the Retrofit response into an
 * ApiResult. A thrown call gives Failed. A 2xx response with a body and a status other than 204
 * gives Success carrying Unit, and any other 2xx gives Empty. An error status gives Message when
 * it has no body text, or Error decoded from BaseErrorResponse when it does. Any exception while
 * reading or decoding also gives Failed.
 */
package pl.norravia.data.myads.domain

import core.network.data.common.model.ApiError
import core.network.data.common.result.ApiResult
import kotlinx.serialization.json.Json
import pl.norravia.data.myads.entity.BaseErrorResponse
import pl.norravia.data.myads.entity.EmptyResponse
import pl.norravia.data.myads.repository.MyAdsRestService
import retrofit2.Response

class DeleteMyAdUseCase(private val service: MyAdsRestService) {
    suspend fun deleteMyAd(id: Int): ApiResult<Any> {
        val response: Response<EmptyResponse?>
        // This has its own try so that transport failures return at once, before the response is
        // inspected.
        try {
            response = service.removeMyAd(id)
        } catch (e: Exception) {
            return ApiResult.Failed(reason = e)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                // The body's contents are dropped, and only whether one arrived matters.
                if (body != null && response.code() != 204) ApiResult.Success(data = Unit) else ApiResult.Empty
            } else {
                val errorBody = response.errorBody()
                val errorString = errorBody?.string()
                if (errorString.isNullOrEmpty()) {
                    ApiResult.Message(message = response.message() ?: "Unknown error")
                } else {
                    // Unknown keys are skipped, so extra fields in the error JSON don't break
                    // decoding. Invalid JSON still throws and ends in Failed below.
                    val result = Json {
                        ignoreUnknownKeys = true
                    }.decodeFromString(BaseErrorResponse.serializer(), errorString)
                    ApiResult.Error(
                        error = ApiError(
                            status = result.error.code,
                            message = result.error.message,
                            type = result.error.type,
                            info = result.error.validationErrors?.map {
                                ApiError.FieldError(
                                    field = it.field,
                                    message = it.message,
                                    code = it.code
                                )
                            }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ApiResult.Failed(reason = e)
        }
    }
}
