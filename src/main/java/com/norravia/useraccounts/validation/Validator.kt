/*
 * Contract for checking a value, returning either Valid or an Error carrying text; toError returns
 * that Error, or null when the result is Valid.
 */
package com.norravia.useraccounts.validation

interface Validator<VALUE : Any> {
    fun validate(value: VALUE): Result

    sealed interface Result {
        data class Error(val errorText: String) : Result
        object Valid : Result

        fun toError(): Error? {
            return if (this is Error) this else null
        }
    }
}
