/*
 * Declares the chat backend's HTTP endpoints, with paths relative to the Retrofit base URL. Token
 * and typing calls are suspend functions that return the body directly and throw on failure. The
 * other calls return an unstarted Call. Call<Void> results match executeVoid, and
 * Call<ChatEnvelope<T>> results match executeEnvelope.
 */
package com.syletia.chat.network.newchat

import com.syletia.chat.network.models.ApolloToken
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.ConversationMessage
import com.syletia.chat.network.models.TypingAction
import com.syletia.chat.network.newchat.model.ChatEnvelope
import com.syletia.chat.network.newchat.model.ChatNewMessage
import com.syletia.chat.network.newchat.requests.ConversationIdRequest
import com.syletia.chat.network.newchat.requests.RespondentIdRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface NewChatService {
    // Token
    @POST("api/apollo/token")
    suspend fun obtainApolloToken(): ApolloToken

    // User
    @POST("api/typing")
    suspend fun typingAction(@Body typingAction: TypingAction)

    // Respondents
    @POST("api/respondents/blocked")
    fun blockRespondent(@Body respondentId: RespondentIdRequest): Call<Void>

    /**
     * The id is URL-encoded into the path, so the DELETE addresses a single blocked entry.
     */
    @DELETE("api/respondents/blocked/{respondent_id}")
    fun unblockRespondent(@Path("respondent_id") respondentId: String): Call<Void>

    // Conversations
    @GET("api/conversations/{conversationId}")
    fun getConversation(@Path("conversationId") id: String): Call<ChatEnvelope<Conversation>>

    /**
     * The caller supplies the whole URL; a relative value still resolves against the base URL.
     */
    @GET
    fun getConversations(@Url url: String): Call<ChatEnvelope<List<Conversation>>>

    /**
     * Each map entry becomes one query parameter on api/conversations.
     */
    @GET("api/conversations")
    fun getConversations(@QueryMap params: Map<String, String>): Call<ChatEnvelope<List<Conversation>>>

    /**
     * Posts without a conversation id, unlike the overload below, which adds the message to an
     * existing conversation.
     */
    @POST("api/conversations")
    fun sendMessage(@Body message: ChatNewMessage): Call<ChatEnvelope<ConversationMessage>>

    @POST("api/conversations/{conversation_id}/messages")
    fun sendMessage(
        @Path(
            "conversation_id",
        ) conversationId: String,
        @Body message: ChatNewMessage,
    ): Call<ChatEnvelope<ConversationMessage>>

    @POST("api/conversations/{conversationId}/read")
    fun markConversationRead(@Path("conversationId") id: String): Call<Void>

    @POST("api/conversations/saved")
    fun saveConversation(@Body conversationId: ConversationIdRequest): Call<Void>

    @DELETE("api/conversations/saved/{conversation_id}")
    fun unsaveConversation(@Path("conversation_id") id: String): Call<Void>

    /**
     * Deletes the conversation itself, separate from moveToTrash, which posts the id to the trash
     * collection.
     */
    @DELETE("api/conversations/{conversation_id}")
    fun removeConversation(
        @Path("conversation_id") id: String,
    ): Call<Void>

    @POST("api/conversations/trash")
    fun moveToTrash(@Body conversationId: ConversationIdRequest): Call<Void>

    @DELETE("api/conversations/trash/{conversation_id}")
    fun restoreFromTrash(@Path("conversation_id") id: String): Call<Void>
}
