/*
 * Fetches the owner actions for one ad by id and returns the ad from the response, mapped to a
 * MyAdModel, as an ApiResult. The class and its method are open, so a subclass can replace
 * getOwnerActions. The response is classified as in the other use cases: a thrown call gives
 * Failed, and a 2xx response with a body and a status other than 204 gives Success. Other 2xx
 * responses give Empty, and errors give Message or a decoded Error, with no crash reporting.
 */
package pl.norravia.data.myads.domain

import core.network.data.common.mapper.MyAdMapper
import core.network.data.common.model.ApiError
import core.network.data.common.result.ApiResult
import kotlinx.serialization.json.Json
import pl.norravia.data.myads.entity.BaseErrorResponse
import pl.norravia.data.myads.entity.OwnerActionsResponse
import pl.norravia.data.myads.model.MyAdModel
import pl.norravia.data.myads.repository.MyAdsRestService
import retrofit2.Response

open class GetOwnerActionsUseCase(private val service: MyAdsRestService) {
    open suspend fun getOwnerActions(id: Int): ApiResult<MyAdModel> {
        val response: Response<OwnerActionsResponse>
        try {
            response = service.getOwnerActions(id = id)
        } catch (e: Exception) {
            return ApiResult.Failed(reason = e)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && response.code() != 204) {
                    // Only the ad field of the body is used. The mapping runs inside the try, so
                    // an exception from MyAdMapper becomes Failed.
                    ApiResult.Success(data = MyAdMapper.toMyAdModel(body.ad))
                } else ApiResult.Empty
            } else {
                val errorBody = response.errorBody()
                val errorString = errorBody?.string()
                // A failed status with a missing or empty error body falls back to the HTTP status
                // text.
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
