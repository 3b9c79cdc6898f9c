/*
 * Holds a call's outcome: Success with its data or Failure with a reason.
 */
package com.syletia.services.impl.seekerbooking.domain

sealed class StatusResource<out T> {
    data class Success<T>(val data: T) : StatusResource<T>()
    data class Failure(val exception: StatusFailException) : StatusResource<Nothing>()
}
