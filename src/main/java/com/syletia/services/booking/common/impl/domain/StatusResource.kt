/*
 * Holds an operation's outcome: Success wraps data and Failure wraps a failure kind, and since
 * Failure extends StatusResource<Nothing>, the covariant out parameter lets it stand in for any
 * StatusResource<T>.
 */
package com.syletia.services.booking.common.impl.domain

sealed class StatusResource<out T> {
    data class Success<out T>(val data: T) : StatusResource<T>()
    data class Failure(val exception: StatusFailException) : StatusResource<Nothing>()
}
