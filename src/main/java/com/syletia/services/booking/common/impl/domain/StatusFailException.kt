/*
 * Lists the failure kinds carried by a Failure result; as an enum it is never thrown.
 */
package com.syletia.services.booking.common.impl.domain

enum class StatusFailException {
    BAD_REQUEST,
    EMPTY_BODY,
    DATES_UNAVAILABLE
}
