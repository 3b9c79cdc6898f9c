/*
 * A generic load state: not started, loading, a result, or a detail-free error.
 */
package com.norravia.delivery.report.ui.state

sealed class UiState<T> {

    class Uninitialized<T> : UiState<T>()

    class Loading<T> : UiState<T>()

    data class Success<T>(val result: T) : UiState<T>()

    class Error<T> : UiState<T>()
}
