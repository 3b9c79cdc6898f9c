package com.syletia.chat.impl.conversation.ui

import android.content.Context
import com.syletia.chat.impl.attachments.gallery.AttachmentsGalleryActivity
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import com.syletia.chat.impl.network.models.ConversationAttachment

/**
 * onAttachmentClick callback: opens the gallery with all attachments of the clicked
 * kind (images or documents), starting at the clicked one, or at the first if it is not found.
 */
internal class AttachmentClickAction(
    private val viewModel: ChatConversationViewModel,
    private val context: Context
) : Function1<ConversationAttachment, Unit> {
    override fun invoke(attachment: ConversationAttachment) {
        // Anything that is not an image opens the document list.
        val images = if (attachment.isImage()) viewModel.allImageAttachments else viewModel.allDocAttachments
        // If the selected list is null, nothing opens.
        images?.let {
            AttachmentsGalleryActivity.startGallery(
                context,
                it,
                it.indexOf(attachment).takeIf { index -> index >= 0 } ?: 0
            )
        }
    }
}
