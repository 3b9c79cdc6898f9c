/*
 * Fetches a shop's profile through ShopsService and turns every outcome into a DataResult. A
 * successful response with a body becomes Success, and a missing body or a 204 becomes Empty. An
 * unsuccessful response becomes a plain Error carrying the HTTP message, or a DataError parsed
 * from the JSON error body. Any exception thrown along the way becomes CommunicationError.
 */
package com.syletia.olx.shops.usecases

import com.norravia.common.network.BaseErrorResponse
import com.syletia.olx.shops.api.ShopsService
import com.syletia.olx.shops.models.ShopProfileModel
import kotlinx.serialization.json.Json
import platform.util.log.Logger
import shared.network.api.result.DataResult
import shared.network.api.result.Error

class GetShopProfileUseCase(
    private val service: ShopsService
) {

    suspend fun fetchShopProfile(shopId: String): DataResult<ShopProfileModel> = try {
        val response = service.getShopProfile(shopId)
        when {
            response.isSuccessful -> {
                with(response.body()) {
                    // A 204 No Content is treated as Empty even when the converter produced a
                    // non-null body.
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
                    // Lenient parsing with unknown keys ignored lets extra server fields pass; a
                    // malformed body throws instead and ends in the catch below as
                    // CommunicationError.
                    val errorObject =
                        Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            BaseErrorResponse.serializer(),
                            errorString,
                        ).baseFailure()
                    // Field errors are mapped one to one into FormError, and a null errors list
                    // stays null rather than becoming empty.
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
        // Exceptions are logged under the SHOPS tag before being wrapped, so the caller gets a
        // value and never sees the throw.
        Logger.d("SHOPS", e.localizedMessage, e)
        DataResult.Failure.CommunicationError(e)
    }
}
