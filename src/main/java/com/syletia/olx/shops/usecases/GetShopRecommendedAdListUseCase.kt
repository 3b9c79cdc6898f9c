/*
 * Loads the recommended ad list for a shop and maps the Retrofit response into a DataResult,
 * following the same rules as the profile use case. A body on a successful non-204 response
 * becomes Success, and otherwise the result is Empty. An error response without body text falls
 * back to the HTTP message, and one with body text is decoded into a DataError.
 */
package com.syletia.olx.shops.usecases

import com.norravia.common.network.BaseErrorResponse
import com.syletia.olx.shops.api.ShopsService
import kotlinx.serialization.json.Json
import pl.norravia.data.ads.responses.AdListResponse
import platform.util.log.Logger
import shared.network.api.result.DataResult
import shared.network.api.result.Error

class GetShopRecommendedAdListUseCase(
    private val service: ShopsService
) {

    suspend fun fetchRecommendedAds(shopId: String): DataResult<AdListResponse> = try {
        val response = service.getRecommendedAds(shopId)
        when {
            response.isSuccessful -> {
                with(response.body()) {
                    // Both a null body and a 204 give Empty, so callers cannot tell them apart.
                    if (this != null && response.code() != 204) {
                        DataResult.Success(this)
                    } else {
                        DataResult.Empty
                    }
                }
            }
            else -> {
                val errorBody = response.errorBody()
                val errorString = errorBody?.string()
                if (errorString.isNullOrEmpty()) {
                    DataResult.Failure.Error(response.message() ?: "Unknown error")
                } else {
                    // A new Json instance is built on each error response; decoding failures
                    // propagate to the catch block.
                    val errorObject =
                        Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            BaseErrorResponse.serializer(),
                            errorString,
                        ).baseFailure()
                    val error =
                        Error(
                            errorObject.status,
                            errorObject.errorKey,
                            errorObject.failure,
                            errorObject.errors?.map { Error.FormError(it.field, it.messages, it.argument) }
                        )
                    DataResult.Failure.DataError(error)
                }
            }
        }
    }
    catch (e: Exception) {
        // Any Exception, including an IO failure or a decoding error, is reported as
        // CommunicationError with the original exception kept.
        Logger.d("SHOPS", e.localizedMessage, e)
        DataResult.Failure.CommunicationError(e)
    }
}
