@file:JvmName("ChallengesViewModelKt")

package com.norravia.loyaltyhub.impl.hub.section.challenges

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

// Formats an ISO-8601 instant in the system default time zone
internal fun Locale.formatDate(date: String, pattern: String): String {
    // Instant.parse throws DateTimeParseException on text that is not an ISO-8601 instant. The
    // zone decides the calendar day shown.
    val formatter = DateTimeFormatter.ofPattern(pattern, this)
    return formatter
        .withZone(ZoneId.systemDefault())
        .format(Instant.parse(date))
}
