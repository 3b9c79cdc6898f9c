/*
 * Marks a conversation as permanently removed; a single stateless object, since the update carries
 * no data.
 */
package com.syletia.chat.conversation

import com.syletia.chat.R

internal object ConversationRemovedStatusUpdate : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setInfoMessage(R.string.conversation_removed_permanently)
        status.setRemoved(true)
    }
}
