/*
 * Tracks a reply submission: not started, loading, a fixable error with a message resource, a
 * blocking error, or success.
 */
package com.norravia.delivery.report.ui.contactCs

internal sealed interface SendReplyState {
    object Uninitialized : SendReplyState
    object Loading : SendReplyState
    data class FixableError(val errorMessageResId: Int) : SendReplyState
    object BlockingError : SendReplyState
    object Success : SendReplyState
}
