package com.norravia.datetime

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

/** The date's instant at UTC's offset. */
val Date.utcOffsetDateTime: OffsetDateTime
    get() = toInstant().atOffset(ZoneOffset.UTC)
