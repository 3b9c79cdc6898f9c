package com.norravia.homefeed.banner.model

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * Represents the stored state of a banner.
 *
 * @property id The unique identifier of the banner.
 * @property isClosed Indicates whether the banner is closed/dismissed by the user.
 * @property isFeedbackAnswered Indicates whether the user has answered the feedback prompt within the banner.
 * @property expirationDate The timestamp when the banner record expires.
 */
@Serializable
data class BannerStored(
    val id: String?,
    val isClosed: Boolean = false,
    val isFeedbackAnswered: Boolean = false,
    val expirationDate: Long = OffsetDateTime.now()
        .plusMonths(12L)
        .toInstant()
        .toEpochMilli(),
)
