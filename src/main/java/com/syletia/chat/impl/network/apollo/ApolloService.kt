/*
 * Retrofit declaration of the temp-file upload endpoint, posting a raw body and decoding the reply
 * as an ApolloAttachment.
 */
package com.syletia.chat.impl.network.apollo

import com.syletia.chat.impl.network.models.ApolloAttachment
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ApolloService {

    @POST("v1/temp-files")
    suspend fun uploadFileToApollo(@Body requestBody: RequestBody): ApolloAttachment

}
