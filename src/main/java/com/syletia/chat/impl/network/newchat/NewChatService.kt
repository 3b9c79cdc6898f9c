package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatCounters
import com.syletia.chat.impl.network.newchat.model.ChatEnvelope
import com.syletia.chat.impl.network.newchat.model.ChatNewMessage
import com.syletia.chat.impl.network.newchat.model.ConversationRef
import com.syletia.chat.impl.network.newchat.model.RespondentIdRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The chat REST API, relative to ChatNetworkConfig.chatApiUrl. The Call-returning methods are run
 * with toChatResult / toChatEmptyResult.
 */
interface NewChatService {

    @GET("api/counters")
    suspend fun getCounters(): ChatEnvelope<ChatCounters>

    /** Query keys are Filter.FilterType keys, e.g. ad_id and buyer_id. */
    @GET("api/conversations")
    fun getConversations(@QueryMap params: Map<String, String>): Call<ChatEnvelope<List<ConversationRef>>>

    /** Opens a conversation about the message's ad with its first message. */
    @POST("api/conversations")
    fun sendMessage(@Body message: ChatNewMessage): Call<Void>

    @POST("api/conversations/{conversation_id}/messages")
    fun sendMessage(
        @Path("conversation_id") conversationId: String,
        @Body message: ChatNewMessage,
    ): Call<Void>

    /** Blocking takes the id in the body, unblocking in the path. */
    @POST("api/respondents/blocked")
    fun blockRespondent(@Body request: RespondentIdRequest): Call<Void>

    @DELETE("api/respondents/blocked/{respondent_id}")
    fun unblockRespondent(@Path("respondent_id") respondentId: String): Call<Void>
}
