/*
 * Holds a posting window whose start and end zoned timestamps are serialized with
 * ZonedDateTimeAsStringSerializer.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * Both bounds default to null, so input may omit either one.
 */
@Serializable
data class ApiPostingWindow(
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val start: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val end: ZonedDateTime? = null
)
