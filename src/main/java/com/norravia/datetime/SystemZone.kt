package com.norravia.datetime

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The same instant seen in the device's time zone, for showing a server time to the user.
 */
fun OffsetDateTime.getSystemZone(): ZonedDateTime = atZoneSameInstant(ZoneId.systemDefault())
