package com.syletia.chat.impl.attachments

import com.syletia.chat.impl.database.UndeliveredAttachment
import android.content.Context
import android.net.Uri
import com.syletia.chat.impl.network.newchat.model.ChatAttachment

/**
 * A file picked for the next message: shown in the input while it uploads, then sent by the id
 * that the upload gave (apolloId). A new attachment starts uploading.
 */
data class AttachmentModel(
    val uri: Uri,
    val fileName: String? = null,
    val isImage: Boolean = false,
    val uploading: Boolean = true,
    val error: Boolean = false,
    val apolloId: String? = null,
) {
    /** The attachment's file read again, for a new upload after a failed one. */
    fun createFileDetailsModel(context: Context): FileDetailsModel {
        val resolver = context.contentResolver
        val data = runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        return FileDetailsModel(this, data, resolver.getType(uri))
    }
}

/** An attachment with the bytes and the type to upload. */
class FileDetailsModel(
    val attachmentModel: AttachmentModel,
    data: ByteArray?,
    val mimeType: String?,
) {
    /** Empty when the file could not be read. */
    val data: ByteArray = data ?: ByteArray(0)
}

/** The attachment as a message carries it; null until its upload has given it an id. */
fun AttachmentModel.toChatAttachment(): ChatAttachment? =
    apolloId?.let { ChatAttachment(filename = fileName.orEmpty(), fileId = it) }

/** Only an uploaded attachment (one with its upload id) can wait to be sent with a message. */
fun AttachmentModel.toUndeliveredAttachment(): UndeliveredAttachment? =
    apolloId?.let { UndeliveredAttachment(fileName.orEmpty(), it) }
