/*
 * Closed set of request phases, so `when` checks over it can be exhaustive; only FixableError
 * carries data, a message resource id.
 */
package com.norravia.delivery.report.ui.state

internal sealed interface NetworkRequestState {
    object Uninitialized : NetworkRequestState
    object Loading : NetworkRequestState
    data class FixableError(val errorMessageResId: Int) : NetworkRequestState
    object BlockingError : NetworkRequestState
    object Success : NetworkRequestState
}
