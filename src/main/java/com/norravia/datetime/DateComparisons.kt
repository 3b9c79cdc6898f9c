package com.norravia.datetime

import java.time.OffsetDateTime

/**
 * True when both date-times fall on the same calendar day, each read at its own offset.
 */
fun OffsetDateTime.isSameDay(other: OffsetDateTime): Boolean = toLocalDate() == other.toLocalDate()
