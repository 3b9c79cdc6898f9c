/*
 * Looks up the shop id for a user through the service and turns every outcome into one DataResult.
 * A success with a body yields the id, while a missing body or a 204 yields NoContent. A failure
 * with a blank error body yields GenericError from the HTTP message. Otherwise the body is decoded
 * into ErrorDetails and returned as ServerError, and any exception is logged and returned as
 * ConnectionError.
 */
package com.syletia.olx.shops.usecases

import com.norravia.common.network.BaseErrorResponse
import com.syletia.olx.shops.api.ShopsService
import app.core.network.result.DataResult
import app.core.network.result.ErrorDetails
import kotlinx.serialization.json.Json
import app.core.logging.Logger

class GetShopIdUseCase(
   private val service: ShopsService
) {
   suspend operator fun invoke(userId: String): DataResult<Int> {
       return try {
           val response = service.getShopId(userId)

           if (response.isSuccessful) {
               val shop = response.body()

               if (shop != null && response.code() != 204) {
                   // Only the id of the returned shop is passed on; other fields are dropped.
                   DataResult.Success(shop.id)
               } else {
                   DataResult.NoContent
               }
           } else {
               val errorBody = response.errorBody()?.string()
               if (errorBody.isNullOrEmpty()) {
                   DataResult.Failure.GenericError(response.message() ?: "Unknown error")
               } else {
                   // A new lenient parser is built for each failing call, and it ignores keys the
                   // error model does not declare.
                   val json = Json {
                       isLenient = true
                       ignoreUnknownKeys = true
                   }
                   val errorResponse = json.decodeFromString(BaseErrorResponse.serializer(), errorBody).error

                   val responseErrors = errorResponse.run {
                       ErrorDetails(
                           code = this.code,
                           title = this.message,
                           type = this.details,
                           causes = this.errors?.map { error ->
                               ErrorDetails.Cause(error.code, error.description, error.field)
                           }
                       )
                   }

                   DataResult.Failure.ServerError(responseErrors)
               }
           }
       } catch (e: Exception) {
           // Exceptions from the network call and from error-body parsing both land here.
           Logger.d("SHOPS", e.localizedMessage, e)
           DataResult.Failure.ConnectionError(e)
       }
   }
}
