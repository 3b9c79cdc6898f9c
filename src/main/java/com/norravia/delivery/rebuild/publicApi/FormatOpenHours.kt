/*
 * Turns a nullable 24/7 flag and nullable per-day opening hours into display text.
 */
package com.norravia.delivery.rebuild.publicApi

interface FormatOpenHours {
    operator fun invoke(
        open24by7: Boolean?,
        openingHours: Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>?
    ): String
}
