/*
 * Loads the user's ad list through MyAdsRestService, either as a first page filtered by status or
 * as a later page fetched by URL, and maps each response to an ApiResult<MyAdsPage>. Both methods
 * follow the same path. A thrown call is reported to the BugTracker and returned as Failed, and a
 * 2xx response with a body and a status other than 204 becomes Success through toPage. Any other
 * 2xx becomes Empty, and error responses become Message or a decoded Error. A page's nextPageUrl
 * has the same String type as the pageUrl that loadNextPage takes.
 */
package pl.norravia.data.myads.domain

import app.monitoring.crash.tracker.BugTracker
import core.network.data.common.mapper.MyAdMapper
import core.network.data.common.model.ApiError
import core.network.data.common.model.MyAdsPage
import core.network.data.common.result.ApiResult
import kotlinx.serialization.json.Json
import pl.norravia.data.myads.entity.BaseErrorResponse
import pl.norravia.data.myads.entity.MyAdsResponse
import pl.norravia.data.myads.model.MyAdListType
import pl.norravia.data.myads.repository.MyAdsRestService
import retrofit2.Response

class GetMyAdsUseCase(
    private val service: MyAdsRestService,
    private val bugTracker: BugTracker,
) {
    /**
     * Fetches a page by a full URL rather than by filters, and the string is passed to the service
     * unchanged.
     */
    suspend fun loadNextPage(pageUrl: String): ApiResult<MyAdsPage> {
        val response: Response<MyAdsResponse>
        try {
            response = service.getNextMyAds(pageUrl)
        } catch (e: Exception) {
            // Exceptions are recorded here and again in the second catch, so every Failed result
            // from this class has been reported.
            bugTracker.recordException(e)
            return ApiResult.Failed(e)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && response.code() != 204) {
                    ApiResult.Success(data = body.toPage())
                } else ApiResult.Empty
            } else {
                val errorBody = response.errorBody()
                val errorString = errorBody?.string()
                if (errorString.isNullOrEmpty()) {
                    ApiResult.Message(message = response.message() ?: "Unknown error")
                } else {
                    // Error bodies are decoded leniently, so unknown keys are skipped. Invalid
                    // JSON still throws and is reported as Failed.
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
            bugTracker.recordException(e)
            ApiResult.Failed(reason = e)
        }
    }

    suspend fun loadMyAds(statuses: List<MyAdListType>): ApiResult<MyAdsPage> {
        val response: Response<MyAdsResponse>
        try {
            // Example: types named A and B give "a&statuses[]=b". Each value is a lowercased enum
            // name, the first has no prefix, and an empty list gives an empty string.
            val status = statuses.joinToString(separator = "&statuses[]=") { type -> type.name.lowercase() }
            response = service.getMyAds(status = status)
        } catch (e: Exception) {
            bugTracker.recordException(e)
            return ApiResult.Failed(e)
        }
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && response.code() != 204) {
                    ApiResult.Success(data = body.toPage())
                } else ApiResult.Empty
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
            bugTracker.recordException(e)
            ApiResult.Failed(reason = e)
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this class. Each ad goes
     * through MyAdMapper, and nextPageUrl is null when the response has no next link.
     */
    fun MyAdsResponse.toPage(): MyAdsPage {
        return MyAdsPage(
            myAds = ads.map { MyAdMapper.toMyAdModel(it) },
            totalCount = counters.total,
            nextPageUrl = links.next?.url
        )
    }
}
