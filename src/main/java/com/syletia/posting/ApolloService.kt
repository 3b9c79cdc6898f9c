package com.syletia.posting

import com.syletia.posting.models.v1.ApolloTempFileResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The image store: a photo is uploaded as a temporary file, signed by the posting API's token. */
interface ApolloService {

    @POST("v1/files/temporary")
    suspend fun postTempFile(
        @Body body: RequestBody,
        @Header("Authorization") authToken: String,
    ): ApolloTempFileResponse
}
