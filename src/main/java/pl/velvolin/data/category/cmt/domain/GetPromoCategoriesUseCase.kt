/*
 * Fetches promo categories for a brand and language from the service, passing a fixed source
 * value, and turns the HTTP response into a DataResult. A successful response with a body maps
 * each item to a PromoCategory. A null body or a 204 status gives Empty. An error status gives a
 * Message or an Api failure, and any thrown exception becomes an Error failure.
 */
package pl.velvolin.data.category.cmt.domain

import app.core.network.result.ApiError
import app.core.network.result.DataResult
import com.norravia.common.network.BaseErrorResponse
import kotlinx.serialization.json.Json
import pl.velvolin.data.category.cmt.entity.PromoCategoryResponse
import pl.velvolin.data.category.cmt.model.PromoCategory
import pl.velvolin.data.category.cmt.repository.CMTService

class GetPromoCategoriesUseCase(private val service: CMTService) {

    suspend operator fun invoke(brand: String, language: String): DataResult<List<PromoCategory>> {
        return try {
            val response = service.getPromoCategories(brand, language, SOURCE)
            if (response.isSuccessful) {
                val body = response.body()
                // Either condition alone yields Empty, so a 204 that still carries a body is not
                // mapped.
                if (body == null || response.code() == 204) DataResult.Empty
                else DataResult.Success(body.toPromoCategories())
            } else {
                val errorBody = response.errorBody()?.string()
                if (errorBody.isNullOrEmpty()) {
                    // With no usable error body, the failure carries the HTTP status message, or a
                    // fixed fallback text.
                    DataResult.Failure.Message(response.message() ?: "Unknown error")
                } else {
                    // The error body is parsed leniently into the API error model
                    val error = Json {
                        isLenient = true
                        ignoreUnknownKeys = true
                    }.decodeFromString(BaseErrorResponse.serializer(), errorBody).error
                    DataResult.Failure.Api(
                        ApiError(
                            error.status,
                            error.title,
                            error.detail,
                            error.validation?.map { ApiError.Validation(it.field, it.title, it.detail) }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Also catches serialization exceptions from decoding the error body, so malformed
            // error JSON returns Error rather than Api.
            DataResult.Failure.Error(e)
        }
    }

    private fun List<PromoCategoryResponse>.toPromoCategories(): List<PromoCategory> {
        // Flattens the nested icon and link objects into the icon URL, the link's external flag
        // and the link URL.
        return map { data ->
            PromoCategory(
                icon = data.icon.url,
                name = data.name,
                isExternal = data.link.external,
                url = data.link.url,
            )
        }
    }

    companion object {
        /**
         * Sent as the source argument on every request.
         */
        private const val SOURCE = "app"
    }

}
