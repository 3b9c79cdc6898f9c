package com.norravia.datetime

import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Which day a moment falls on, seen from today in its own zone: the same three cases that
 * [TimeSpanFormatter] words.
 */
enum class TimeSpan { Today, Yesterday, OtherDay }

fun ZonedDateTime.getTimeSpan(today: LocalDate = LocalDate.now(zone)): TimeSpan = when (toLocalDate()) {
    today -> TimeSpan.Today
    today.minusDays(1) -> TimeSpan.Yesterday
    else -> TimeSpan.OtherDay
}
