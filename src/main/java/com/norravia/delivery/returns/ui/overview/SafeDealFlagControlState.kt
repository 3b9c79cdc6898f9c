/*
 * Lists the four results a safe-deal flag check can report: success, loading, error or update
 * required.
 */
package com.norravia.delivery.returns.ui.overview

sealed interface SafeDealFlagControlState {
    data object Success : SafeDealFlagControlState
    data object Loading : SafeDealFlagControlState
    data object Error : SafeDealFlagControlState
    data object UpdateRequired : SafeDealFlagControlState
}
