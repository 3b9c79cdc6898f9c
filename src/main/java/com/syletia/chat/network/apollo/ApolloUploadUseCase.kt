/*
 * Runs the Apollo temp-file upload and wraps the outcome in ApiResult, so any Throwable, whether
 * network, HTTP or decoding, becomes ApiResult.Error holding a ConversationError instead of
 * propagating.
 */
package com.syletia.chat.network.apollo

import app.chat.base.result.ApiResult
import com.syletia.chat.network.models.ApolloAttachment
import com.syletia.chat.network.models.ConversationError
import okhttp3.RequestBody
import retrofit2.http.Body

internal open class ApolloUploadUseCase(private val apiService: ApolloService) {

    open suspend operator fun invoke(@Body requestBody: RequestBody): ApiResult<ApolloAttachment> {
        return try {
            val attachment = apiService.uploadFileToApollo(requestBody)

            ApiResult.Success(attachment)
        } catch (e: Throwable) {
            ApiResult.Error(ConversationError(exception = e))
        }
    }
}
