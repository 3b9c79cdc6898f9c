package com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase

import com.syletia.chat.ConversationHelper
import javax.inject.Inject

/**
 * Sends a booking request message to the ad's owner as the start of a conversation; returns
 * whether it was sent.
 */
class SendBookingStatusRequestMessageUseCase @Inject constructor(
    private val conversationHelper: ConversationHelper
) {
    suspend operator fun invoke(adId: String, message: String): Boolean =
        conversationHelper.sendFirstMessage(adId, message, false, null)
}
