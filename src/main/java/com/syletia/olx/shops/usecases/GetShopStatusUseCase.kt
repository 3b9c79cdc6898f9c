/*
 * Fetches a shop's status through ShopsService and turns every outcome into a NetworkResult. A
 * non-204 success with a body becomes Success, a 204 or a missing body becomes Empty, and failed
 * responses or thrown exceptions become an Error variant.
 */
package com.syletia.olx.shops.usecases

import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.ErrorEntity
import com.norravia.common.network.NetworkResult
import com.syletia.olx.shops.api.ShopsService
import com.syletia.olx.shops.models.ShopStatusModel
import kotlinx.serialization.json.Json
import pl.velvolin.helpers.Log

class GetShopStatusUseCase(private val service: ShopsService) {

    suspend operator fun invoke(id: String): NetworkResult<ShopStatusModel> {
        try {
            val response = service.getShopStatus(id);
            if (response.isSuccessful) {
                response.body()?.let {
                    // A 204 whose body still parsed is reported as Empty, not Success.
                    if (response.code() != 204) {
                        return NetworkResult.Success(it)
                    } else {
                        return NetworkResult.Empty
                    }
                } ?: run {
                    return NetworkResult.Empty
                }
            } else {
                val errorBody = response?.errorBody()?.string()
                // With no error body, the HTTP status message is used instead, and a fixed text is
                // the last resort.
                if (errorBody.isNullOrEmpty()) {
                    return NetworkResult.Error.Message(response.message() ?: "Unknown error")
                }
                // Lenient parsing that ignores unknown keys lets extra fields in the error payload
                // pass decoding.
                val json = Json {
                    this.isLenient = true
                    this.ignoreUnknownKeys = true
                }
                val errorModel = json.decodeFromString(BaseErrorResponse.serializer(), errorBody)
                    .error

                val errorEntityModel = ErrorEntity(
                    errorModel.code,
                    errorModel.title,
                    errorModel.detail,
                    errorModel.validation?.map {
                        ErrorEntity.Validation(it.field, it.title, it.detail)
                    }
                )
                return NetworkResult.Error.Api(errorEntityModel)
            }
        } catch (e: Exception) {
            Log.d("SHOPS", e.localizedMessage, e)
            return NetworkResult.Error.Unexpected(e)
        }
    }
}
