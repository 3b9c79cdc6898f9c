/*
 * Bridges the chat's booking-status slot to the services helper's composable, passing no category
 * and reusing the chat's action callback as the helper's refresh.
 */
package pl.velvolin.features.chat

import androidx.compose.runtime.Composable
import com.norravia.services.chat.ServicesChatBookingStatusHelper
import com.syletia.chat.ChatBookingStatusViewProvider
import javax.inject.Inject

/** Draws the services' booking status of the conversation's ad; the seeker is the buyer, the ad's user the seller. */
class ChatBookingStatusViewProviderImpl @Inject constructor(
    private val servicesChatBookingStatusHelper: ServicesChatBookingStatusHelper,
) : ChatBookingStatusViewProvider {

    @Composable
    override fun GetAdBookingStatusView(
        adId: String,
        conversationId: String?,
        buyerId: String?,
        sellerId: String,
        status: String?,
        onAction: (String) -> Unit
    ) {
        // Without a conversation nothing is drawn, since the helper takes a non-null conversation
        // id.
        conversationId ?: return
        servicesChatBookingStatusHelper.GetChatAdBookingStatusView(
            adId = adId,
            adUserId = sellerId,
            categoryId = null,
            conversationId = conversationId,
            seekerUuid = buyerId,
            refreshChat = onAction,
        )
    }
}
