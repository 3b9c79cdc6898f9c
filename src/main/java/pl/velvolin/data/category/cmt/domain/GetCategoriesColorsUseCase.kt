/*
 * Fetches category color palettes and turns the response into a DataResult. On success it holds a
 * pair of foreground and background colors as packed ARGB ints. A 204 or null body gives Empty,
 * and failures map to one of three error kinds. No state is kept between calls, and each error
 * body gets its own lenient JSON parser.
 */
package pl.velvolin.data.category.cmt.domain

import android.graphics.Color
import com.norravia.common.network.BaseErrorResponse
import common.core.data.result.DataResult
import common.core.data.result.ErrorData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pl.velvolin.data.category.cmt.entity.CategoriesColorsResponse
import pl.velvolin.data.category.cmt.repository.CMTService

class GetCategoriesColorsUseCase(private val service: CMTService) {

    /**
     * Packs each entry's channels into one Int with Color.argb, keeping list order; e.g. alpha
     * 255, red 255, green 0, blue 0 gives opaque red.
     */
    private fun toColorList(colors: List<CategoriesColorsResponse.Color>): List<Int> =
        colors.map { color ->
            Color.argb(color.alpha, color.red, color.green, color.blue)
        }


    suspend operator fun invoke(): DataResult<Pair<List<Int>, List<Int>>> {
        return try {
            val response = service.getCategoriesColors()

            if (response.isSuccessful) {
                val responseBody = response.body()
                // A 204 or a null body counts as no data and yields Empty rather than Success.
                return if (responseBody != null && response.code() != 204) {
                    val result = Pair(
                        toColorList(responseBody.palette.foreground),
                        toColorList(responseBody.palette.background)
                    )

                    DataResult.Success(result)
                } else {
                    DataResult.Empty
                }
            }

            val responseErrorString = response.errorBody()?.string()

            // Without a readable error body, falls back to the HTTP status message, then to a
            // fixed text.
            if (responseErrorString.isNullOrEmpty()) {
                DataResult.Error.Message(response.message() ?: "Unknown error")
            } else {
                val errorResponse = Json { isLenient = true; ignoreUnknownKeys = true }
                    .decodeFromString<BaseErrorResponse>(responseErrorString).error
                val errorData =
                    ErrorData(
                        code = errorResponse.code,
                        message = errorResponse.message,
                        details = errorResponse.details,
                        validations = errorResponse.validations?.map { validationResponse ->
                            ErrorData.Validation(
                                field = validationResponse.field,
                                extraDetails = validationResponse.extraDetails,
                                message = validationResponse.message
                            )
                        }
                    )

                DataResult.Error.Api(errorData)
            }
        } catch (e: Exception) {
            // Network failures and an error body that fails to parse both end up here as Failure.
            DataResult.Error.Failure(e)
        }
    }
}
