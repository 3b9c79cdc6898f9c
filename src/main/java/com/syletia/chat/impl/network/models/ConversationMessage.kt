package com.syletia.chat.impl.network.models

import android.os.Parcelable
import com.norravia.common.util.MimeUtils
import com.norravia.common.datetime.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One message of a conversation. extraText, when set, is what the lists show instead of the plain
 * text (a message of another kind than text, e.g. a system notice).
 */
@Serializable
@Parcelize
data class ConversationMessage(
    val id: String,
    @SerialName("conversation_id")
    val conversationId: String? = null,
    @SerialName("user_id")
    val userId: String = "",
    @Serializable(with = OffsetDateTimeSerializer::class)
    @SerialName("created_at")
    val createdAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class)
    @SerialName("read_at")
    val readAt: OffsetDateTime? = null,
    val text: String = "",
    @SerialName("extra_text")
    val extraText: String? = null,
    val attachments: List<ConversationAttachment>? = null,
) : Parcelable

/** A file sent with a message: its name and where to download it. */
@Serializable
@Parcelize
data class ConversationAttachment(
    val name: String,
    val url: String,
) : Parcelable {
    /** By the name's extension: a photo shows as an image, any other file as a document. */
    fun isImage(): Boolean = MimeUtils.isImageMimeType(MimeUtils.guessMimeTypeFromExtension(name.substringAfterLast('.', "")))
}
