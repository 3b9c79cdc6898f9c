package com.syletia.comms.notificationhub.core.domain.mapper

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Maps epoch second timestamp to a formatted date-time string.
 * Returns an empty string if formatting fails.
 *
 * Date pattern: dd.MM.yyyy, HH:mm
 */
object DateTimeMapper {

    private const val PATTERN = "dd.MM.yyyy, HH:mm"

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat(PATTERN)

    /**
     * Any exception during conversion or formatting yields an empty string instead of propagating.
     */
    operator fun invoke(epochSeconds: Long): String {
        return runCatching {
            // The input is in seconds while Date expects milliseconds, e.g. 1_700 becomes
            // 1_700_000.
            val milliseconds = TimeUnit.SECONDS.toMillis(epochSeconds)
            val dateTime = Date(milliseconds)
            synchronized(dateFormat) { dateFormat.format(dateTime) }
        }.getOrDefault("")
    }
}
