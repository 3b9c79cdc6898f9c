package com.syletia.chat.conversation.newconversation

import androidx.arch.core.util.Function
import com.syletia.chat.network.models.Conversation

private class ConversationIdParityMapper : Function<Conversation, Int> {
    // The conversation id is a numeric string; its parity selects between two variants.
    override fun apply(input: Conversation): Int {
        // toLong throws if the id is not numeric. A negative id gives -1, so results are -1, 0 or
        // 1, e.g. "7" gives 1 and "-7" gives -1.
        return (input.conversationId.toLong() % 2).toInt()
    }
}
