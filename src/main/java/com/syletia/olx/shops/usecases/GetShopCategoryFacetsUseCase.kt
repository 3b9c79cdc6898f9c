/*
 * Fetches category facets for the given user and category id through the service and turns every
 * outcome into one DataResult. A successful response with a body becomes Success, and an empty
 * body or a 204 becomes NoContent. A failed response with no error body becomes GenericError,
 * while an error body is parsed into ErrorDetails and returned as ServerError. Any exception
 * raised on the way, including a parse failure, is logged and returned as ConnectionError.
 */
package com.syletia.olx.shops.usecases

import com.norravia.common.network.BaseErrorResponse
import com.syletia.olx.shops.api.ShopsService
import com.syletia.olx.shops.models.ShopCategoryFacets
import app.core.network.result.DataResult
import app.core.network.result.ErrorDetails
import kotlinx.serialization.json.Json
import app.core.logging.Logger

class GetShopCategoryFacetsUseCase(
   private val service: ShopsService
) {
   suspend operator fun invoke(userId: String, categoryId: String): DataResult<ShopCategoryFacets> {
       return try {
           val response = service.getCategoryFacets(userId, categoryId)

           if (response.isSuccessful) {
               val facets = response.body()

               // A 204 is reported as NoContent even when a body object was produced.
               if (facets != null && response.code() != 204) {
                   DataResult.Success(facets)
               } else {
                   DataResult.NoContent
               }
           } else {
               val errorBody = response.errorBody()?.string()
               if (errorBody.isNullOrEmpty()) {
                   DataResult.Failure.GenericError(response.message() ?: "Unknown error")
               } else {
                   val json = Json {
                       isLenient = true
                       ignoreUnknownKeys = true
                   }
                   // An error body that is not valid error JSON throws here, so it ends up as
                   // ConnectionError rather than ServerError.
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
           Logger.d("SHOPS", e.localizedMessage, e)
           DataResult.Failure.ConnectionError(e)
       }
   }
}
