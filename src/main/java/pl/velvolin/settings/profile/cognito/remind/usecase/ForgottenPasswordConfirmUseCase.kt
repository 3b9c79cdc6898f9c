/*
 * Confirms a forgotten-password reset by sending the username, new password and code to the
 * settings API. The HTTP response becomes a DataResult: a success with a body gives Success, and a
 * success with no body or status 204 gives Empty. A non-empty error body is parsed as JSON into an
 * Api error, and any other failure gives a Message error. Any exception thrown along the way is
 * returned as an Exception result, not rethrown.
 */
package pl.velvolin.settings.profile.cognito.remind.usecase

import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.EmptyResponse

import shared.kit.core.result.ApiError
import shared.kit.core.result.DataResult

import kotlinx.serialization.json.Json

import pl.velvolin.settings.api.SettingsApiService

open class ForgottenPasswordConfirmUseCase(
    private val dataProvider: SettingsApiService
) {

    class ConfirmParams(val username: String, val password: String, val code: String)

    open suspend operator fun invoke(param: ConfirmParams): DataResult<EmptyResponse> {
        return try {
            val response = dataProvider.confirmNewPassword(
                param.username,
                param.password,
                param.code
            )
            if (response.isSuccessful) {
                val data = response.body()
                // A missing body or a 204 reply counts as an empty result
                if (data != null && response.code() != 204) {
                    DataResult.Success(data)
                } else {
                    DataResult.Empty
                }
            } else {
                // The error body is read as text once. A null or empty body falls through to the
                // status-message branch.
                val errorBodyAsText = response.errorBody()?.string()
                if (errorBodyAsText?.isNotEmpty() == true) {
                    // The decoder is lenient and ignores unknown keys, so extra fields in the
                    // error JSON are skipped. JSON that still cannot be decoded throws and ends up
                    // as an Exception result.
                    val error = Json {
                        isLenient = true
                        ignoreUnknownKeys = true
                    }.decodeFromString(BaseErrorResponse.serializer(), errorBodyAsText).error
                    DataResult.Error.Api(
                        error = ApiError(
                            code = error.code,
                            message = error.title,
                            detail = error.detail,
                            errors = error.validation?.map { err ->
                                ApiError.ValidationError(
                                    key = err.field,
                                    message = err.title,
                                    detail = err.detail
                                )
                            }
                        )
                    )
                } else {
                    // This branch is used when the error body is null or empty. It falls back to
                    // "Unknown error" if no HTTP status message is given.
                    DataResult.Error.Message(response.message() ?: "Unknown error")
                }
            }
        } catch (e: Exception) {
            DataResult.Error.Exception(error = e)
        }
    }
}
