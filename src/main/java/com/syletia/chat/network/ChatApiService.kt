/*
 * Declares the chat REST endpoints for Retrofit. Suspend methods and those returning Call bypass
 * ChatCallAdapterFactory, which declines raw Call types. Every other method goes through
 * ResponseCallAdapter, runs synchronously on the calling thread and yields the body, a
 * ConversationError or null instead of throwing, except Void methods, which throw HttpException on
 * failure.
 */
package com.syletia.chat.network

import com.syletia.chat.network.models.Attachment
import com.syletia.chat.network.models.ChatResponse
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.CvInfo
import com.syletia.chat.network.models.MessageSent
import com.syletia.chat.network.models.NewMessage
import com.syletia.chat.network.models.UserProfile
import com.syletia.chat.network.models.ad.Ad
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatApiService {
    /**
     * Sends the file as one multipart part, with bucket_id carried in the query string rather than
     * in the body.
     */
    @Multipart
    @POST("users/me/conversations/attachments")
    suspend fun uploadAttachments(@Part file: MultipartBody.Part,
                                  @Query("bucket_id") key: String): Response<Attachment>

    @POST("users/me/conversations/{conversation_id}/messages/")
    suspend fun sendMessage(@Path("conversation_id")
                            conversationId: String,
                            @Body
                            message: NewMessage): Response<MessageSent>

    /**
     * Returns a plain Call, so the caller executes it and reads the status; HEAD responses have no
     * body, hence Void.
     */
    @HEAD("ad/{adId}/buyer/{buyerId}/conversation")
    fun assertConversationExists(@Path("adId")
                                 adId: String,
                                 @Path("buyerId")
                                 buyerId: String): Call<Void>
    @POST("users/me/conversations/")
    suspend fun sendFirstMessage(@Body
                                 message: NewMessage
    ): Response<MessageSent>

    /**
     * Looks up a conversation by ad and buyer on the same path that assertConversationExists
     * probes with HEAD.
     */
    @GET("ad/{adId}/buyer/{buyerId}/conversation")
    fun getConversation(@Path("adId")
                        adId: String,
                        @Path("buyerId")
                        buyerId: String): ChatResponse<Conversation>

    @GET
    fun getMyConversations(@Url
                           url: String): ChatResponse<List<Conversation>>

    @GET("users/me/conversations/{id}")
    fun getConversation(@Path("id")
                        id: String): ChatResponse<Conversation>

    @GET("users/me/conversations/")
    fun getMyConversations(@QueryMap
                           params: Map<String, String>): ChatResponse<List<Conversation>>

    /**
     * Retrofit repeats the key for each array element, so ids a and b become
     * user_ids[]=a&user_ids[]=b.
     */
    @GET("users/")
    fun getUserStatuses(@Query("user_ids[]")
                        usersIds: Array<String>): ChatResponse<List<UserProfile>>

    @GET("users/{id}/")
    fun getUserProfile(@Path("id")
                       userId: String): ChatResponse<UserProfile>


    @GET("users/me/")
    fun getMyUserProfile(): ChatResponse<UserProfile>

    /**
     * Conversations actions
     */
    @DELETE("users/me/conversations/{id}/")
    fun removeConversation(@Path("id")
                           id: String): Void

    /**
     * Archived, observed and blocked each pair a form POST that sets the flag with a DELETE on the
     * id path that clears it; all return Void, so a failed status throws HttpException.
     */
    @DELETE("users/me/conversations/archived/{id}/")
    fun unmarkConversationAsArchived(@Path("id")
                                     id: String): Void

    @FormUrlEncoded
    @POST("users/me/conversations/archived/")
    fun markConversationAsArchived(@Field("id")
                                   id: String): Void


    @DELETE("users/me/conversations/observed/{id}/")
    fun unmarkConversationAsObserved(@Path("id")
                                     id: String): Void

    @FormUrlEncoded
    @POST("users/me/conversations/observed/")
    fun markConversationAsObserved(@Field("id")
                                   id: String): Void


    @DELETE("users/me/respondents/blocked/{id}/")
    fun unmarkConversationAsBlocked(@Path("id")
                                    id: String): Void


    /**
     * Blocking targets respondents, not conversations, so the form field is respondent_id and the
     * id passed must be a respondent's.
     */
    @FormUrlEncoded
    @POST("users/me/respondents/blocked/")
    fun markConversationAsBlocked(@Field("respondent_id")
                                  id: String): Void


    /**
     * CV
     */

    @GET("users/me/cvs/active/info/")
    fun activeCvInfo() : ChatResponse<CvInfo>


    /**
     * Ads
     */
    @GET("offers/multiple")
    fun getAds(@Query("ids[]") adIds: Array<String>): ChatResponse<List<Ad>>


    @GET("offers/{adId}/")
    fun getAd(@Path("adId") adId: String): ChatResponse<Ad>


    /**
     * Home
     */
    @GET("homescreen/?limit=10")
    fun getFirstPageOfAds(): ChatResponse<List<Ad>>


    @GET
    fun getResponseBody(@Url url: String): ResponseBody

}
