/*
 * Formats an ISO-8601 UTC instant string with the caller's pattern in the default locale and time
 * zone. Instant.parse throws on any other input.
 */
package com.norravia.loyaltyhub.impl.history

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private object TransactionHistoryPreviewDateFormatter : (String, String) -> String {
    override fun invoke(date: String, pattern: String): String {
        return DateTimeFormatter.ofPattern(pattern).withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault()).format(Instant.parse(date))
    }
}
