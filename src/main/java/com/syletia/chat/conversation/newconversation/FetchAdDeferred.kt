/*
 * Fetches an ad by the given id, or by the fetched conversation's ad id when none is passed. It
 * posts a success's data to the ad holder or an error to errors, and returns the resource.
 */
package com.syletia.chat.conversation.newconversation

import chat.core.lib.data.Resource
import chat.core.lib.ui.ChatStatusDisplay
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.ad.Ad

/**
 * A resource that is neither Success nor Error is returned without posting anything.
 */
@Suppress("FunctionName")
private suspend fun fetchAdDeferred(
    model: ChatConversationViewModel,
    adId: String?,
    fetchedConversation: Conversation
) = model.fetchAdUseCase.fetchAd(adId ?: fetchedConversation.ad.id)
        .also { fetchAdResource ->
            (fetchAdResource as? Resource.Success<Ad>)
                    ?.let { model.ad.postValue(it.data) }
            (fetchAdResource as? Resource.Error)
                    ?.let { model.errors.postValue(ChatStatusDisplay.toStatusDisplay(it)) }
        }
