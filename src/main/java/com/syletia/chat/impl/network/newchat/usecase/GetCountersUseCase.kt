package com.syletia.chat.impl.network.newchat.usecase

import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.model.ChatCounters
import javax.inject.Inject

/** Fetches the user's chat counters; a failed call or an answer without data is a failure. */
class GetCountersUseCase @Inject constructor(
    private val newChatService: NewChatService,
) {
    suspend operator fun invoke(): Result<ChatCounters> = runCatching {
        val envelope = newChatService.getCounters()
        envelope.data ?: throw IllegalStateException(envelope.error?.title ?: "No counters")
    }
}
