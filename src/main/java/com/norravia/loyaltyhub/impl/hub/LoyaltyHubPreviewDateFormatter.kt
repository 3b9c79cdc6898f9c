/*
 * Formats an ISO-8601 instant string with the given pattern in the default locale and zone.
 */
package com.norravia.loyaltyhub.impl.hub

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object LoyaltyHubPreviewDateFormatter : (String, String) -> String {
    override fun invoke(date: String, pattern: String): String {
        // Invalid patterns or non-instant date text throw.
        return DateTimeFormatter.ofPattern(pattern)
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(Instant.parse(date))
    }
}
