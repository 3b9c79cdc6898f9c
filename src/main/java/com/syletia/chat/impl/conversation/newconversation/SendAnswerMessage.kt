/*
 * Wraps a reply in an undelivered message record and passes it to continueAnswerMessage with the
 * parent id.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.attachments.AttachmentModel
import com.syletia.chat.impl.attachments.toUndeliveredAttachment
import com.syletia.chat.impl.database.UndeliveredMessageModel
import java.time.OffsetDateTime
import java.util.UUID

internal suspend fun ChatConversationViewModel.sendAnswerMessage(
    attachmentsToSend: List<AttachmentModel>?,
    parentId: String,
    text: String
) {
    continueAnswerMessage(
        parentId,
        UndeliveredMessageModel(
            conversationId = parentId,
            time = OffsetDateTime.now(),
            uuid = UUID.randomUUID().toString(),
            text = text,
            attachments = attachmentsToSend?.mapNotNull { it.toUndeliveredAttachment() }
        )
    )
}
