/*
 * Lists the reasons a repository call can end in StatusResource.Failure.
 */
package com.syletia.services.impl.seekerbooking.domain

enum class StatusFailException {
    BAD_REQUEST,
    EMPTY_BODY,
    DATES_UNAVAILABLE
}
