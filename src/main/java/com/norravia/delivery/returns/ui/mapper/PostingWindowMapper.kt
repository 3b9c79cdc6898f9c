/*
 * Formats a posting window's optional start and end as display text. The " - " separator is added
 * only when both ends are present, and a window with neither end yields an empty string.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.delivery.returns.domain.model.PostingWindow
import java.time.format.DateTimeFormatter

/**
 * The start is written as date, comma, then time, and the end as time only. Both ends give "D, T1
 * - T2", only the start gives "D, T1", and only the end gives "T2".
 */
internal fun PostingWindow.toFormattedLongString(
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter
): String {
    return this.run {
        buildString {
            start?.let {
                append(it.format(dateFormatter))
                append(", ")
                append(it.format(timeFormatter))
            }
            if (start != null && end != null) {
                append(" - ")
            }
            end?.let {
                append(it.format(timeFormatter))
            }
        }
    }
}

/**
 * This follows the same layout as the long form but applies one formatter to both ends, giving "S
 * - E" when both are present and a single value when only one is.
 */
internal fun PostingWindow.toFormattedString(formatter: DateTimeFormatter): String {
    return this.run {
        buildString {
            start?.let {
                append(it.format(formatter))
            }
            if (start != null && end != null) {
                append(" - ")
            }
            end?.let {
                append(it.format(formatter))
            }
        }
    }
}
