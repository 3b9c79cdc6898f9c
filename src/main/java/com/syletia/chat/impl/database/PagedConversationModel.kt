/*
 * Room entity and serializable record of one conversation with its ad, respondent and messages.
 * Helpers read the last element of messages for preview text, type, read state and sender, and
 * pick a placeholder background from the ad id. The last-message helpers call messages.last(), so
 * they need a non-empty list.
 */
package com.syletia.chat.impl.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syletia.chat.impl.network.models.ConversationAd
import com.syletia.chat.impl.network.models.ConversationMessage
import com.syletia.chat.impl.network.models.Respondent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class PagedConversationModel(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val ad: ConversationAd,
    val respondent: Respondent,
    val messages: List<ConversationMessage>,
    val isObserved: Boolean,
    val isArchived: Boolean,
    val isReadOnly: Boolean,
    val unreadCount: Int,
    val hasAttachment: Boolean,
    val timestamp: Long,
    val next: String? = null,
    val isOnline: Boolean = false,
    val adImageUrl: String? = null
) {

    companion object {
        private const val RANDOM_BACKGROUNDS_NUMBER = 2
    }

    /**
     * Uses extraText when it is non-null and falls back to text otherwise, matching the check in
     * isLastMessageStandardType.
     */
    fun getLastMessageText(): String {
        messages.last().let {
            return it.extraText ?: it.text
        }
    }

    fun isLastMessageStandardType(): Boolean {
        return messages.last().extraText == null
    }

    // Picks one of the placeholder backgrounds from the ad id
    fun getAdImageBackgroundType(): Int {
        // An ad id of 7 gives 7 % 2 = 1, and 8 gives 0, so non-negative ids yield 0 or 1.
        return (ad.id.toLong() % RANDOM_BACKGROUNDS_NUMBER).toInt()
    }


    /**
     * Kept out of both the Room table and serialization, so it is back to false after loading or
     * decoding.
     */
    @Ignore
    @Transient
    var hideDivider: Boolean = false

    fun isLastMessageRead(): Boolean {
        return messages.last().readAt != null
    }

    /**
     * True when the respondent wrote the last message rather than the current user.
     */
    fun isLastMessageReceived():Boolean{
        return messages.last().userId == respondent.id
    }

}
