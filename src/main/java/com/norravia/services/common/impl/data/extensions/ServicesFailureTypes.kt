/*
 * Helpers that build a failed Result of any type, each wrapping a BookingStatusException carrying
 * BAD_REQUEST or EMPTY_BODY status.
 */
package com.norravia.services.common.impl.data.extensions

import com.norravia.services.common.impl.domain.BookingStatus
import com.norravia.services.common.impl.domain.BookingStatusException

internal fun <T> servicesBadRequestFailure() = Result.failure<T>(
    BookingStatusException(
        BookingStatus.BAD_REQUEST
    )
)

internal fun <T> servicesEmptyBodyFailure() = Result.failure<T>(
    BookingStatusException(
        BookingStatus.EMPTY_BODY
    )
)
