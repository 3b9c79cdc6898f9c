/*
 * Optional zoned start and end times bounding a posting window.
 */
package com.norravia.delivery.returns.domain.model

import java.time.ZonedDateTime

data class PostingWindow(
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null
)
