/*
 * Builds the booking-status data the chat screen shows, from a booking-status response from the
 * server. Both public builders first pass the response through AdBookingStatusMapper.
 * buildAdBookingStatusConfig pairs the mapped status with a localized date-range text.
 * buildChatBookingStatusConfigMessage takes a config made earlier and swaps in a new status. It
 * adds the mapped ids and a status message chosen by status and category.
 */
package com.syletia.services.booking.chat.impl.utils

import android.content.Context
import com.norravia.ui.R
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingStatusResponse
import com.syletia.services.booking.chat.impl.domain.mapper.AdBookingStatusMapper
import com.syletia.services.booking.chat.impl.ui.ServicesBookingStatus
import com.syletia.services.booking.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfig
import com.syletia.services.booking.chat.impl.ui.bookingstatuscontent.ChatBookingStatusConfigMessage
import com.syletia.services.booking.common.impl.utils.CategoryFeatureCheckerUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class ChatBookingStatusConfigFactory @Inject constructor(
    private val adBookingStatusMapper: AdBookingStatusMapper,
    private val categoryFeatureCheckerUtils: CategoryFeatureCheckerUtils,
    @ApplicationContext private val context: Context
) {

    /**
     * The "to" resource is lowercased with Locale.ROOT, so the result does not depend on the
     * device locale. For example, if the resource reads "To", from "A" and to "B" give "A to B".
     */
    private fun formatDate(from: String, to: String) =
        "$from ${context.getString(R.string.to).toLowerCase(Locale.ROOT)} $to"

    private suspend fun getChatBookingStatusMessage(
        newServicesBookingStatus: ServicesBookingStatus,
        categoryId: String?
    ): String {
        val isBookingConfirmed = newServicesBookingStatus == ServicesBookingStatus.CONFIRMED
        val isStrCategory = categoryFeatureCheckerUtils.isStrCategory(categoryId)
        // The CONFIRMED plus category case is checked first, because the plain CONFIRMED branch
        // would also match it. Any status other than CONFIRMED gets the rejected text, whatever
        // the category.
        return if (isBookingConfirmed && isStrCategory) {
            context.getString(R.string.services_booking_chat_message_str_accepted)
        } else if (isBookingConfirmed) {
            context.getString(R.string.services_booking_chat_message_itr_accepted)
        } else {
            context.getString(R.string.services_booking_chat_message_rejected)
        }
    }

    fun buildAdBookingStatusConfig(
        servicesBookingStatusResponse: ServicesBookingStatusResponse
    ): ChatBookingStatusConfig {
        val bookingStatus = adBookingStatusMapper.getServicesAdBookingStatus(servicesBookingStatusResponse)
        // The date text is fixed here. Later message builds keep it through copy and change only
        // the status.
        return ChatBookingStatusConfig(bookingStatus.servicesBookingStatus, formatDate(bookingStatus.from, bookingStatus.to))
    }

    suspend fun buildChatBookingStatusConfigMessage(
        servicesBookingStatusResponse: ServicesBookingStatusResponse,
        newServicesBookingStatus: ServicesBookingStatus,
        conversationId: String,
        chatBookingStatusConfig: ChatBookingStatusConfig,
        refreshChat: (conversationId: String) -> Unit,
        categoryId: String?
    ): ChatBookingStatusConfigMessage {
        // The response is mapped again, and only the booking id and ad id come from it. The status
        // comes from newServicesBookingStatus instead.
        val bookingStatus = adBookingStatusMapper.getServicesAdBookingStatus(servicesBookingStatusResponse)
        // refreshChat is stored in the message and not called here.
        return ChatBookingStatusConfigMessage(
            bookingStatus.id,
            bookingStatus.adId,
            conversationId,
            getChatBookingStatusMessage(newServicesBookingStatus, categoryId),
            chatBookingStatusConfig.copy(servicesBookingStatus = newServicesBookingStatus),
            refreshChat
        )
    }
}
