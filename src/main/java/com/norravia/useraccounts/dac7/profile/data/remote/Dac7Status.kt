/*
 * Models one status entry for kotlinx.serialization. Only name is required. The three timestamps
 * decode through OffsetDateTimeSerializer, and they and deepLink become null when the input omits
 * them.
 */
package com.norravia.useraccounts.dac7.profile.data.remote

import com.norravia.common.datetime.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Dac7Status(
    val name: String,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val hardDeadline: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val softDeadline: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val submittedAt: OffsetDateTime? = null,
    val deepLink: String? = null
)
