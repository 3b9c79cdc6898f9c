/*
 * Builds a plural-aware booking chat message from two date strings. The day count between the
 * dates picks the plural form and also fills a text argument. The formatted date range fills the
 * other argument.
 */
package com.syletia.services.impl.seekerbooking.domain.mapper

import android.content.Context

import com.norravia.ui.R
import com.syletia.services.impl.utils.DateUtilsServices

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ChatMessageMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dateUtilsServices: DateUtilsServices
) {

    fun formatChatMessage(from: String, to: String) = context.resources
        .getQuantityString(
            R.plurals.services_booking_chat_message,
            dateUtilsServices.getNumberOfDaysBetweenDates(from, to),
            formatChatMessageDates(from, to),
            dateUtilsServices.getNumberOfDaysBetweenDates(from, to).toString()
        )

    /**
     * Joins the two summary-formatted dates with a spaced hyphen, as "start - end", which fills
     * the first format argument.
     */
    private fun formatChatMessageDates(from: String, to: String) =
        dateUtilsServices.formatDateForSummary(from) + " - " + dateUtilsServices.formatDateForSummary(
            to
        )
}
