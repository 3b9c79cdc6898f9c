/*
 * Declares Retrofit suspend endpoints for the current user's CV (upload, read info, delete) and
 * for opening a conversation with a first message.
 */
package com.syletia.candidateprofile.network.rest

import com.norravia.common.network.EmptyResponse
import com.syletia.candidateprofile.applyform.domain.models.CpCvResponse
import com.syletia.chat.network.models.MessageSent
import com.syletia.chat.network.models.NewMessage
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CandidateProfileRestService {

    @Multipart
    @POST("users/me/cvs/")
    suspend fun uploadNewCv(@Part file: MultipartBody.Part): CpCvResponse

    @GET("users/me/cvs/active/info/")
    suspend fun getActiveCvInfo(): CpCvResponse

    @DELETE("users/me/cvs/active/")
    suspend fun removeActiveCv(): EmptyResponse

    /**
     * Wrapping the result in Response lets the caller check non-2xx codes itself, where the other
     * calls throw HttpException.
     */
    @POST("users/me/conversations/")
    suspend fun sendFirstMessage(@Body message: NewMessage): Response<MessageSent>
}
