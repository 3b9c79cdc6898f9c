/*
 * Turns a booking status response into the chat's booking banner config and the message posted
 * when the status changes. Both public builders first run the response through the mapper. The
 * banner builder pairs the mapped status with a date-range label. The message builder picks
 * localized text from the new status and the category check, then wraps it with ids, the caller's
 * refresh callback and the existing config with its status swapped.
 */
package com.norravia.services.chat.impl.utils

import android.content.Context
import com.norravia.services.chat.impl.domain.mapper.AdBookingStatusMapper
import com.norravia.services.chat.impl.domain.usecase.GetStrCategoryConfirmationUseCase
import com.norravia.services.chat.impl.ui.ServicesBookingStatus
import com.norravia.services.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfig
import com.norravia.services.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfigMessage
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ChatBookingStatusConfigFactory @Inject constructor(
    private val adBookingStatusMapper: AdBookingStatusMapper,
    private val getStrCategoryConfirmationUseCase: GetStrCategoryConfirmationUseCase,
    @ApplicationContext private val context: Context
) {

    /**
     * Joins the two date strings around the app's localized "to" resource in lowercase, so "A" and
     * "B" become "A <to> B". The dates are used exactly as the mapper produced them.
     */
    private fun formatDate(from: String, to: String) =
        "$from ${context.getString(R.string.to).lowercase()} $to"

    /**
     * Picks one of three localized strings. Any status other than CONFIRMED gives the rejected
     * text, whatever the category.
     */
    private suspend fun getChatBookingStatusMessage(
        newServicesBookingStatus: ServicesBookingStatus,
        categoryId: String?
    ): String {
        val isBookingConfirmed = newServicesBookingStatus == ServicesBookingStatus.CONFIRMED
        // Evaluated even when the booking is not confirmed. A null categoryId is passed straight
        // to the use case.
        val isStrCategory = getStrCategoryConfirmationUseCase(categoryId)
        return when {
            isBookingConfirmed && isStrCategory -> context.getString(R.string.services_booking_chat_message_str_accepted)
            isBookingConfirmed -> context.getString(R.string.services_booking_chat_message_itr_accepted)
            else -> context.getString(R.string.services_booking_chat_message_rejected)
        }
    }

    /**
     * Not suspending, unlike the message builder, so it can run without a coroutine.
     */
    fun buildAdBookingStatusConfig(
        servicesBookingStatusResponse: ServicesBookingStatusResponse
    ): ChatBookingStatusConfig {
        val bookingStatus = adBookingStatusMapper
            .getServicesAdBookingStatus(servicesBookingStatusResponse)

        return ChatBookingStatusConfig(
            bookingStatus.servicesBookingStatus,
            formatDate(bookingStatus.from, bookingStatus.to)
        )
    }

    /**
     * Maps the response a second time, only for its booking id and ad id. refreshChat is only
     * stored in the result, never invoked here.
     */
    suspend fun buildChatBookingStatusConfigMessage(
        servicesBookingStatusResponse: ServicesBookingStatusResponse,
        newServicesBookingStatus: ServicesBookingStatus,
        conversationId: String,
        chatBookingStatusConfig: ChatBookingStatusConfig,
        refreshChat: (String) -> Unit,
        categoryId: String?
    ): ChatBookingStatusConfigMessage {
        val bookingStatus = adBookingStatusMapper
            .getServicesAdBookingStatus(servicesBookingStatusResponse)
        return ChatBookingStatusConfigMessage(
            bookingId = bookingStatus.id,
            conversationId = conversationId,
            chatMessage = getChatBookingStatusMessage(newServicesBookingStatus, categoryId),
            chatBookingStatusConfig = chatBookingStatusConfig.copy(newServicesBookingStatus),
            refreshChat = refreshChat,
            adId = bookingStatus.adId
        )
    }
}
