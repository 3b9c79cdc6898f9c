/*
 * Uploads one multipart file part for an id and turns the HTTP response into a DataResult instead
 * of throwing. A successful response with a body gives the uploaded file's url, while a 204 or a
 * null body gives Empty. An error response becomes a plain message or a parsed ApiError, and any
 * exception, including a failed parse of the error JSON, ends as Failure.Exception.
 */
package com.syletia.chat.network.usecase

import app.common.core.result.ApiError
import app.common.core.result.DataResult
import com.norravia.common.network.BaseErrorResponse
import com.syletia.chat.network.ChatApiService
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody

open class FileUploadUseCase(
    private val restApiDataProvider: ChatApiService
) {
    open suspend operator fun invoke(
        file: MultipartBody.Part,
        id: String
    ): DataResult<String> {
        return try {
            val response = restApiDataProvider.uploadAttachments(file, id)

            if (response.isSuccessful) {
                val body = response.body()
                // A 204 response carries no attachment data
                if (body != null && response.code() != 204) {
                    DataResult.Success(body.data.url)
                } else {
                    DataResult.Empty
                }
            } else {
                // An empty or missing error body falls back to the HTTP status message.
                val errorString = response.errorBody()?.string()
                if (errorString.isNullOrEmpty()) {
                    DataResult.Failure.Message(response.message() ?: "Unknown error")
                } else {
                    // Lenient parsing that ignores unknown keys lets extra fields in the error
                    // JSON through; each validation detail is copied into an
                    // ApiError.ValidationError.
                    val errorResponse = Json { isLenient = true; ignoreUnknownKeys = true }
                        .decodeFromString(BaseErrorResponse.serializer(), errorString).error
                    DataResult.Failure.Api(
                        ApiError(
                            type = errorResponse.type,
                            title = errorResponse.title,
                            code = errorResponse.code,
                            details = errorResponse.details?.map {
                                ApiError.ValidationError(
                                    code = it.code,
                                    attr = it.attr,
                                    message = it.message
                                )
                            }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            DataResult.Failure.Exception(e)
        }
    }
}
