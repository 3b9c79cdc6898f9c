/*
 * Sends a chat message and reports the outcome as a MessageResult, either opening a new
 * conversation about an ad with a participant or replying in an existing conversation. A
 * successful response gives Success with the body, and any other response gives Failure with an
 * error parsed from the error body. Cancellation is rethrown, and every other throwable becomes a
 * Failure wrapping ConversationError.
 */
package com.syletia.chat.network.usecase

import com.syletia.chat.network.ChatApiService
import com.syletia.chat.network.models.ConversationError
import com.syletia.chat.network.models.MessageSent
import com.syletia.chat.network.models.NewMessage
import d.l.b.j0.MessageResult
import d.l.b.j0.f.ErrorBodyParser
import d.l.b.j0.f.SendMessageInput
import kotlin.coroutines.cancellation.CancellationException

open class SendMessageUseCase(
    private val restApiDataProvider: ChatApiService,
) {

    open suspend operator fun invoke(
        input: SendMessageInput
    ): MessageResult<MessageSent> {
        // Any throwable except cancellation, including a cast failure or the error raised below, becomes a Failure
        // with a ConversationError instead of escaping to the caller.
        return try {
            val response = when (input) {
                is SendMessageInput.NewConversation ->
                    restApiDataProvider.sendFirstMessage(
                        NewMessage(
                            text = input.details,
                            adId = input.adId,
                            participantId = input.userId,
                        )
                    )
                is SendMessageInput.Reply ->
                    restApiDataProvider.sendMessage(
                        input.conversationId,
                        NewMessage(
                            text = input.details,
                        )
                    )
            }

            when (response.isSuccessful) {
                // A null body fails this cast, and the catch below turns that into a Failure.
                true -> MessageResult.Success(response.body() as MessageSent)
                else -> {
                    // If there is no error body, error throws IllegalStateException here, so no
                    // Failure is built directly on this path.
                    val error = response.errorBody()?.let {
                        ErrorBodyParser.parse(errorBody = it)
                    } ?: error("response is empty and has no errors")

                    MessageResult.Failure(error)
                }
            }
        }
        catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being reported
            // as a send failure.
            throw exception
        }
        catch (exception: Throwable) {
            MessageResult.Failure(
                ConversationError(exception = exception)
            )
        }
    }
}
