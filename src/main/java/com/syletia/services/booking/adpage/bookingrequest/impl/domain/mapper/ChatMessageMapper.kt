package com.syletia.services.booking.adpage.bookingrequest.impl.domain.mapper

import android.content.Context
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Words the chat message that asks the owner for the booked dates.
 */
class ChatMessageMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dateUtilsServices: DateUtilsServices
) {

    /**
     * from and to are backend dates (yyyy-MM-dd). Items are booked for every day of the range;
     * short-term rentals count nights, one fewer than the days.
     */
    fun formatChatMessage(from: String, to: String, isStrCategory: Boolean): String {
        val days = dateUtilsServices.getNumberOfDaysBetweenDates(from, to)
        val count = if (isStrCategory) days - 1 else days
        val plural = if (isStrCategory) R.plurals.services_booking_chat_message_nights else R.plurals.services_booking_chat_message
        return context.resources.getQuantityString(plural, count, formatChatMessageDates(from, to), count.toString())
    }

    private fun formatChatMessageDates(from: String, to: String) =
        dateUtilsServices.formatDateForSummary(from) + " - " + dateUtilsServices.formatDateForSummary(to)
}
