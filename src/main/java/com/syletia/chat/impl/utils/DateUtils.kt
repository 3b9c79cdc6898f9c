package com.syletia.chat.impl.utils

import android.content.Context
import com.norravia.ui.R
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * The chat's dates as the lists show them, in the device's zone: the time for today, "d MMM" for
 * this year, "d MMM yyyy" before.
 */
class DateUtils @Inject constructor() {

    fun getConversationListDate(
        dateTime: OffsetDateTime,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
    ): String {
        val local = dateTime.atZoneSameInstant(zone)
        val pattern = when {
            local.toLocalDate() == today -> "HH:mm"
            local.year == today.year -> "d MMM"
            else -> "d MMM yyyy"
        }
        return local.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
    }

    /** The toolbar's status under the respondent's name: online, or when they were last seen (none when unknown). */
    fun generateOnlineStatus(context: Context, isOnline: Boolean, lastSeen: OffsetDateTime?): String? = when {
        isOnline -> context.getString(R.string.chat_user_online)
        lastSeen != null -> context.getString(R.string.user_last_seen, getConversationListDate(lastSeen))
        else -> null
    }
}
