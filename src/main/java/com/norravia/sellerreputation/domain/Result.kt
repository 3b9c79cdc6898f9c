/*
 * Represents an outcome as either a Success carrying non-null data or an Error carrying an
 * exception. toString matches both subclasses, so any new subclass needs a branch there.
 */
package com.norravia.sellerreputation.domain

sealed class Result<out T> {
    internal data class Error(val exception: Exception) : Result<Nothing>()

    internal data class Success<out T : Any>(val data: T) : Result<T>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

    internal class UndefinedErrorException : Exception() {
        private var info: String? = null
    }
}
