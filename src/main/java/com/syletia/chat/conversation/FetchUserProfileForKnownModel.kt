/*
 * Delegates profile loading for a known conversation to the view model's fetchUserProfile.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.Conversation

internal suspend fun fetchUserProfileForKnownModel(
    model: ConversationViewModel,
    conversation: Conversation
) {
    model.fetchUserProfile(conversation)
}
