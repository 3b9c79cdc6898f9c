/*
 * Sends the deactivate request for one ad, passing the id and the deactivate flag to the service
 * unchanged, and maps the response to an ApiResult<Any>. Success carries only Unit and is returned
 * when a 2xx response other than 204 has a body, while other 2xx responses give Empty. A thrown
 * call or a failed read or decode gives Failed. Error statuses give Message when the error body is
 * empty, or Error decoded from BaseErrorResponse otherwise.
 */
package pl.norravia.data.myads.domain

import core.network.data.common.model.ApiError
import core.network.data.common.result.ApiResult
import kotlinx.serialization.json.Json
import pl.norravia.data.myads.entity.BaseErrorResponse
import pl.norravia.data.myads.entity.EmptyResponse
import pl.norravia.data.myads.repository.MyAdsRestService
import retrofit2.Response

class PostDeactivateMyAdUseCase(private val service: MyAdsRestService) {
    suspend fun deactivateMyAd(id: Int, deactivate: Boolean): ApiResult<Any> {
        val response: Response<EmptyResponse?>
        // Transport exceptions are caught here and return at once, before the response is
        // inspected, with no crash reporting.
        try {
            response = service.deactivateMyAd(id = id, deactivate = deactivate)
        } catch (e: Exception) {
            return ApiResult.Failed(reason = e)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && response.code() != 204) ApiResult.Success(data = Unit) else ApiResult.Empty
            } else {
                val errorBody = response.errorBody()
                val errorString = errorBody?.string()
                if (errorString.isNullOrEmpty()) {
                    ApiResult.Message(message = response.message() ?: "Unknown error")
                } else {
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
