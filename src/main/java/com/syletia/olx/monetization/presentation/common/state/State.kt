/*
 * Sealed load state for a value of T: not started, loading, loaded, or failed.
 */
package com.syletia.olx.monetization.presentation.common.state

sealed class State<out T> {
    object Uninitialized : State<Nothing>()

    class Success<out T>(val data: T) : State<T>()

    object Loading : State<Nothing>()

    class Error(val error: Throwable) : State<Nothing>()
}
