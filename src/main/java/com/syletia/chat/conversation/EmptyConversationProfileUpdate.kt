/*
 * Sets only the status's user profile, leaving archived, blocked and the other flags as they were.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.UserProfile

internal class EmptyConversationProfileUpdate(
    private val profile: UserProfile
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setUserProfile(profile)
    }
}
