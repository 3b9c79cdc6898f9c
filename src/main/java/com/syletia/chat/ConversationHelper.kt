package com.syletia.chat

/**
 * Chat operations that other features run on a conversation without opening the chat screens:
 * finding a buyer's conversation for an ad, sending messages into it and blocking its respondent.
 */
interface ConversationHelper {

    /** Whether the buyer already has a conversation about the ad. */
    suspend fun assertConversationExist(adId: String, buyerId: String): Boolean

    /** The id of the buyer's conversation about the ad, or null when there is none. */
    suspend fun getConversationId(adId: String, buyerId: String): String?

    /**
     * Starts a conversation about the ad with its first message; a null idempotency key gets a
     * fresh one. Returns whether the message was sent.
     */
    suspend fun sendFirstMessage(
        adId: String,
        message: String,
        cvAttached: Boolean,
        idempotencyKey: String?,
    ): Boolean

    /** Sends a message into an existing conversation about the ad; returns whether it was sent. */
    suspend fun sendMessage(adId: String, conversationId: String, message: String): Boolean

    /** Blocks or unblocks the other side of the user's conversations. */
    suspend fun setConversationRespondentBlockedState(respondentId: String, isBlocked: Boolean): Result<Unit>
}
