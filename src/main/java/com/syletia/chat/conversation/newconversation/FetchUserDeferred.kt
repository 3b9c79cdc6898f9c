/*
 * Fetches the profile of the conversation's respondent and returns the resource. On success it
 * posts the conversation and then the profile, and on error it posts a status display to errors.
 */
package com.syletia.chat.conversation.newconversation

import chat.core.lib.data.Resource
import chat.core.lib.data.user.UserProfileRequest
import chat.core.lib.ui.ChatStatusDisplay
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.UserProfile

@Suppress("FunctionName")
private suspend fun fetchUserDeferred(
    model: ChatConversationViewModel,
    fetchedConversation: Conversation
) = model.fetchUserProfileUseCase.fetchUserProfile(UserProfileRequest.Input(fetchedConversation.respondent.id))
        .also { resource ->
            (resource as? Resource.Success<UserProfile>)
                    ?.let {
                        // The conversation is posted only alongside a successful profile, so after
                        // an error neither the conversation nor the profile is posted.
                        model.conversation.postValue(fetchedConversation)
                        model.userProfile.postValue(it.data)
                    }
            (resource as? Resource.Error)
                    ?.let { model.errors.postValue(ChatStatusDisplay.toStatusDisplay(it)) }
        }
