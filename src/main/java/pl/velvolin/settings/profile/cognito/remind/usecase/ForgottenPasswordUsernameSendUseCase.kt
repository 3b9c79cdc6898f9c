/*
 * Asks the settings API to start a forgotten-password flow for a username and converts the HTTP
 * response into a DataResult. Failures are caught in two stages: errors from the call itself, then
 * errors while reading or decoding the response. A success body is mapped to the domain model. An
 * error body is decoded into an ApiError, so callers receive one result type in every case.
 */
package pl.velvolin.settings.profile.cognito.remind.usecase

import app.core.settings.profile.cognito.remind.model.ForgottenPasswordUsernameDomainModel
import app.core.settings.profile.cognito.remind.model.ForgottenPasswordUsernameMapper
import com.norravia.common.network.BaseErrorResponse
import kotlinx.serialization.json.Json
import pl.velvolin.settings.api.SettingsApiService
import shared.kit.core.result.ApiError
import shared.kit.core.result.DataResult

open class ForgottenPasswordUsernameSendUseCase(
    private val dataProvider: SettingsApiService
) {

    open suspend operator fun invoke(
        username: String
    ): DataResult<ForgottenPasswordUsernameDomainModel?> {
        // A thrown call returns at once, so the second try only covers reading the response.
        val response = try {
            dataProvider.sendUsernameForNewPassword(username)
        } catch (e: Exception) {
            return DataResult.Error.Exception(e)
        }

        return try {
            when {
                response.isSuccessful -> {
                    val data = response.body()
                    // A 204 or a missing body both give Empty; a body whose username is null gives
                    // Success(null) instead.
                    if (data == null || response.code() == 204) {
                        DataResult.Empty
                    } else {
                        DataResult.Success(data.username?.let { ForgottenPasswordUsernameMapper.map(it) })
                    }
                }
                else -> {
                    val errorResponse = response.errorBody()?.string()
                    // With no readable error body, the HTTP status message is used, and "Unknown
                    // error" if that is null.
                    if (errorResponse.isNullOrEmpty()) {
                        DataResult.Error.Message(response.message() ?: "Unknown error")
                    } else {
                        // Unknown keys are ignored, so extra server fields don't break decoding.
                        // Malformed JSON throws and ends up as Error.Exception below.
                        val error = Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                        }.decodeFromString(
                            BaseErrorResponse.serializer(),
                            errorResponse
                        ).error

                        DataResult.Error.Api(
                            ApiError(
                                statusCode = error.statusCode,
                                message = error.message,
                                code = error.code,
                                validationErrors = error.validationErrors?.map {
                                    ApiError.ValidationError(
                                        errorCode = it.errorCode,
                                        message = it.message,
                                        propertyName = it.propertyName
                                    )
                                }
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from reading the error body, from decoding it, or from the mapper.
            DataResult.Error.Exception(e)
        }
    }
}
