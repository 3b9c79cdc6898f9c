package com.norravia.listing.util

/**
 * Applies [action] to the exception if the Result has failed, mapping the old exception to the new one
 */
fun <T, R : Throwable> Result<T>.mapOnFailure(action: (Throwable) -> R): Result<T> {
    if (isSuccess) return this

    // A failed Result always holds an exception, so requireNotNull cannot throw here.
    return Result.failure(action(requireNotNull(exceptionOrNull())))
}
