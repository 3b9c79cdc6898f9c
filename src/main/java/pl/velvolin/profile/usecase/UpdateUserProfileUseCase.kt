/*
 * Sends a user's name and photo-visibility flag to the profile API and wraps the outcome in a
 * DataResult. execute makes the update call and maps the response. When the mapped data reports
 * the photo as shown, it fetches the caller's full profile and hands it to the name provider.
 * processTypedResponse turns that raw Retrofit response into Success, Empty or an error result,
 * decoding JSON error bodies with the shared config.
 */
package pl.velvolin.profile.usecase

import app.shared.common.result.ApiErrorResponse
import app.shared.common.result.DataResult
import com.norravia.common.network.BaseErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import platform.base.user.provider.UserNameProvider
import pl.velvolin.data.net.responses.openapi.SimpleUserProfileModel
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.logic.connection.services.restapi.RestApiService
import retrofit2.Response

class UpdateUserProfileUseCase(
    private val restApiService: RestApiService,
    private val userNameProvider: UserNameProvider
) {

    /**
     * The returned Success wraps the mapped update response whatever the follow-up fetch gave, and
     * a non-Success follow-up is dropped. Any exception from either call turns the whole result
     * into ExceptionError, including an error body that fails to decode.
     */
    suspend fun execute(userName: String, showPhoto: Boolean): DataResult<SimpleUserProfileModel> {
        return try {
            val response = restApiService.setBaseUserProfile(
                userNameProvider.getUserId(),
                userName,
                if (showPhoto) 1 else 0
            )
            val result = response.mapToModel()
            result.data?.let {
                // When the photo is shown, reload the full profile and store it in the provider
                if (it.showPhoto == true) {
                    val myProfile = restApiService.getMyUserProfile()
                    val profileResult = processTypedResponse(myProfile)
                    if (profileResult is DataResult.Success) {
                        userNameProvider.saveUserProfile(profileResult.data)
                    }
                }
            }
            DataResult.Success(result)
        } catch (e: Exception) {
            DataResult.Error.ExceptionError(e)
        }
    }

    companion object {
        /**
         * Lenient parsing and ignoreUnknownKeys let error bodies with extra fields or relaxed JSON
         * still decode into BaseErrorResponse.
         */
        private val JSON_CONFIG = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    private fun <T> processTypedResponse(response: Response<T>): DataResult<T> =
        if (response.isSuccessful) {
            val body = response.body()
            // A 204 counts as Empty even if a body object is present.
            if (body != null && response.code() != 204) {
                DataResult.Success(body)
            } else {
                DataResult.Empty
            }
        } else {
            // The error body is read once into a string, and a null or empty one falls back to the
            // HTTP status message.
            val stringBody = response.errorBody()?.string()
            if (stringBody.isNullOrEmpty()) {
                DataResult.Error.MessageError(response.message() ?: "Unknown error")
            } else {
                val errorMessage = JSON_CONFIG.decodeFromString<BaseErrorResponse>(stringBody)
                    .error
                DataResult.Error.ApiError(
                    ApiErrorResponse(
                        code = errorMessage.code,
                        message = errorMessage.message,
                        details = errorMessage.details,
                        fieldErrors = errorMessage.validation?.map {
                            ApiErrorResponse.FieldError(
                                it.field,
                                it.title,
                                it.detail
                            )
                        }
                    )
                )
            }
        }
}
