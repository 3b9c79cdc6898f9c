/*
 * Formats a count as display text with an upper cap.
 */
package com.syletia.comms.notificationhub.core.domain.mapper

import androidx.annotation.VisibleForTesting

object NotificationsCountMapper {

    @VisibleForTesting
    internal const val NOTIFICATIONS_COUNT_UPPER_LIMIT = 99

    fun toDomain(count: Int): String {
        // For example 42 gives "42", 150 gives "99+", and 0 or any negative count gives an empty
        // string.
        return when (count) {
            in 1..NOTIFICATIONS_COUNT_UPPER_LIMIT -> count.toString()
            else -> count.takeIf {
                it > NOTIFICATIONS_COUNT_UPPER_LIMIT
            }?.let {
                "$NOTIFICATIONS_COUNT_UPPER_LIMIT+"
            } ?: ""
        }
    }
}
