/*
 * Models a call outcome as a success carrying data, an empty result, or one of three failure
 * kinds: model, message or exception.
 */
package com.norravia.common.network

@Deprecated(message = "Please use the official kotlin Result")
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    object Empty : Result<Nothing>()
    sealed class Failure : Result<Nothing>() {
        class Error(val error: ErrorModel) : Failure()
        class ErrorMessage(val message: String) : Failure()
        class ExceptionError(val exception: Exception) : Failure()
    }
}
