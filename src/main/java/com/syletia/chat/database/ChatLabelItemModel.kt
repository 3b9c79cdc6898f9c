/*
 * Serializable model that wraps a single label type for display.
 */
package com.syletia.chat.database

import chat.feature.core.StringRes
import kotlinx.serialization.Serializable

@Serializable
data class ChatLabelItemModel(
    val labelType: LabelType,
) {

    /**
     * labelText holds a string resource id rather than literal text, so resolve it before showing.
     */
    enum class LabelType(val labelText: Int) {
        Read(StringRes.chat_conversations_read),
        Unread(StringRes.chat_conversations_unread);
    }
}
