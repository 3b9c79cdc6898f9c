/*
 * Closed set of states: idle, an error that may carry an OlxError, and three named rejection
 * steps.
 */
package com.norravia.delivery.orderrejection

import com.norravia.ui.view.OlxError

internal sealed class UIState {
    data class Error(val error: OlxError? = null) : UIState()
    data object Idle : UIState()
    data object InitialRejectionStep : UIState()
    data object RejectionReasonStep : UIState()
    data object LastRejectionStep : UIState()
}
