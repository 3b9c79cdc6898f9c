/*
 * Deprecated success-or-failure wrapper; Error uses Nothing so it fits any Result type.
 */
package com.syletia.olx.monetization.domain

@Deprecated("Please use the official kotlin Result")
sealed class Result<out T : Any> {
    class Success<out T : Any>(val data: T) : Result<T>()
    class Error(val error: Exception) : Result<Nothing>()
}
