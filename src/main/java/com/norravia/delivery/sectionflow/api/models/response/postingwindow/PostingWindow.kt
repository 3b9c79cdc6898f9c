package com.norravia.delivery.sectionflow.api.models.response.postingwindow

import com.norravia.common.datetime.OffsetDateTimeSerializer
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

/**
 * start : window start datetime
 * end : window end datetime
 */
@Serializable
data class PostingWindow(
    @Serializable(OffsetDateTimeSerializer::class)
    val start: OffsetDateTime? = null,
    @Serializable(OffsetDateTimeSerializer::class)
    val end: OffsetDateTime? = null
)
