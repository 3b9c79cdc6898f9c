/*
 * Sealed, so a `when` over the four control states (update required, success, loading, error) is
 * checked exhaustively.
 */
package com.norravia.delivery.returns.ui.overview.state

sealed interface SafeDealFlagControlState {
    data object UpdateRequired : SafeDealFlagControlState
    data object Success : SafeDealFlagControlState
    data object Loading : SafeDealFlagControlState
    data object Error : SafeDealFlagControlState
}
