/*
 * Sets the status's ad model to the given ad and changes no other field.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.ad.Ad

internal class EmptyConversationAdUpdate(
    private val ad: Ad
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setAdModel(ad)
    }
}
