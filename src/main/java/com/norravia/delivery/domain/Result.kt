package com.norravia.delivery.domain

/**
 * Outcome of a delivery use case: [Success] with the value, or [Failure] with the exception that stopped it.
 */
sealed class Result<out T> {

    /** The value of a [Success]; null for a [Failure]. */
    fun getOrNull(): T? = (this as? Success)?.data
}

/** The same outcome under the name that the newer use cases use. */
typealias Result2<T> = Result<T>

data class Success<out T>(val data: T) : Result<T>() {
    val value: T get() = data
}

data class Failure(val exception: Exception) : Result<Nothing>()
