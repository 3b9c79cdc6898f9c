package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatCounters
import com.syletia.chat.impl.network.newchat.model.ChatEnvelope
import com.syletia.chat.impl.network.newchat.model.ChatNewMessage
import com.syletia.chat.impl.network.models.ApolloToken
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.TypingAction
import com.syletia.chat.impl.network.newchat.requests.ConversationEventRequest
import com.syletia.chat.impl.network.newchat.requests.RespondentIdRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The chat REST API, relative to ChatNetworkConfig.chatApiUrl. A call the server refuses throws
 * retrofit2.HttpException.
 */
interface NewChatService {

    @POST("api/apollo/token")
    suspend fun obtainApolloToken(): ApolloToken

    @GET("api/counters")
    suspend fun getCounters(): ChatEnvelope<ChatCounters>

    /** Filter keys are Filter.FilterType keys, e.g. ad_id and buyer_id. */
    @GET("api/conversations")
    suspend fun getConversations(@QueryMap filters: Map<String, String>): ChatEnvelope<List<Conversation>>

    /** A further page of a conversations list, by the next link of the page before it. */
    @GET
    suspend fun getConversations(@Url url: String?): ChatEnvelope<List<Conversation>>

    @GET("api/conversations/{conversation_id}")
    suspend fun getConversation(@Path("conversation_id") conversationId: String): ChatEnvelope<Conversation>

    @POST("api/typing")
    suspend fun typingAction(@Body typingAction: TypingAction)

    @POST("api/conversations/saved")
    suspend fun saveConversation(@Body conversation: ConversationEventRequest)

    @POST("api/conversations/unsaved")
    suspend fun unsaveConversation(@Body conversation: ConversationEventRequest)

    @POST("api/conversations/trashed")
    suspend fun moveToTrash(@Body conversation: ConversationEventRequest)

    @POST("api/conversations/untrashed")
    suspend fun restoreFromTrash(@Body conversation: ConversationEventRequest)

    @POST("api/conversations/removed")
    suspend fun removeConversation(@Body conversation: ConversationEventRequest)

    /** Opens a conversation about the message's ad with its first message. */
    @POST("api/conversations")
    suspend fun sendMessage(@Body message: ChatNewMessage)

    @POST("api/conversations/{conversation_id}/messages")
    suspend fun sendMessage(
        @Path("conversation_id") conversationId: String,
        @Body message: ChatNewMessage,
    )

    /** Blocking takes the id in the body, unblocking in the path. */
    @POST("api/respondents/blocked")
    suspend fun blockRespondent(@Body respondentId: RespondentIdRequest)

    @DELETE("api/respondents/blocked/{respondent_id}")
    suspend fun unblockRespondent(@Path("respondent_id") respondentId: String)
}
