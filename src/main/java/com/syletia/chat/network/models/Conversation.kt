/*
 * Defines a conversation that can be passed through an Android Parcel and also read from or
 * written to serialized data whose field names follow ConversationApiModel. The Parcel path writes
 * fields one after another with no keys, so writeToParcel and CREATOR must keep the same field
 * order. The serialization path never encodes Conversation directly: ConversationSerializer
 * converts to or from ConversationApiModel and lets that class's generated serializer do the work.
 */
package com.syletia.chat.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Routes every kotlinx encode and decode of this class through ConversationSerializer, so the wire
 * keys are those of ConversationApiModel, not these property names.
 */
@Serializable(with = Conversation.ConversationSerializer::class)
data class Conversation(
    val id: String,
    val ad: ConversationAd,
    val respondent: Respondent,
    var messages: List<ConversationMessage>,
    var isObserved: Boolean,
    var isArchived: Boolean,
    val isReadOnly: Boolean,
    val unreadCount: Int,
    val hasAttachment: Boolean,
    val cvAttached: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here must match createFromParcel field for field, since a Parcel is read back strictly
     * in sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            ad.writeToParcel(this, flags)
            respondent.writeToParcel(this, flags)
            // The count goes first so the reader knows how many messages follow. For example,
            // three messages give the int 3 and then three message records.
            writeInt(messages.size)
            messages.forEach {
                it.writeToParcel(this, flags)
            }
            // Booleans are stored as ints, 1 for true and 0 for false.
            writeInt(if (isObserved) 1 else 0)
            writeInt(if (isArchived) 1 else 0)
            writeInt(if (isReadOnly) 1 else 0)
            writeInt(unreadCount)
            writeInt(if (hasAttachment) 1 else 0)
            writeInt(if (cvAttached) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = object : Parcelable.Creator<Conversation> {
            override fun createFromParcel(parcel: Parcel): Conversation {
                return parcel.run {
                    Conversation(
                        readString()!!,
                        ConversationAd.CREATOR.createFromParcel(this),
                        Respondent.CREATOR.createFromParcel(this),
                        (0 until readInt()).map {
                            ConversationMessage.CREATOR.createFromParcel(this)
                        },
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt(),
                        readInt() != 0,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Conversation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors the serialized shape. For example, the key archived fills isArchived and read_only
     * fills isReadOnly.
     */
    @Serializable
    data class ConversationApiModel(
        val id: String,
        val ad: ConversationAd,
        val respondent: Respondent,
        val messages: List<ConversationMessage>,
        val is_observed: Boolean,
        val archived: Boolean,
        val read_only: Boolean,
        val unread_count: Int,
        val has_attachment: Boolean,
        val cv_attached: Boolean
    )

    class ConversationSerializer : KSerializer<Conversation> {

        /**
         * Reuses the API model's descriptor, so formats see the same structure as
         * ConversationApiModel.
         */
        override val descriptor: SerialDescriptor = ConversationApiModel.serializer().descriptor

        /**
         * Decodes a whole ConversationApiModel first, then copies each field across by name.
         */
        override fun deserialize(decoder: Decoder): Conversation {
            ConversationApiModel.serializer().deserialize(decoder).let {
                return Conversation(
                    id = it.id,
                    ad = it.ad,
                    respondent = it.respondent,
                    messages = it.messages,
                    isObserved = it.is_observed,
                    isArchived = it.archived,
                    isReadOnly = it.read_only,
                    unreadCount = it.unread_count,
                    hasAttachment = it.has_attachment,
                    cvAttached = it.cv_attached
                )
            }
        }

        /**
         * Builds the API model from the value and delegates encoding to it, the reverse of
         * deserialize.
         */
        override fun serialize(encoder: Encoder, value: Conversation) {
            ConversationApiModel.serializer().serialize(encoder, ConversationApiModel(
                id = value.id,
                ad = value.ad,
                respondent = value.respondent,
                messages = value.messages,
                is_observed = value.isObserved,
                archived = value.isArchived,
                read_only = value.isReadOnly,
                unread_count = value.unreadCount,
                has_attachment = value.hasAttachment,
                cv_attached = value.cvAttached
            ))
        }
    }


}
