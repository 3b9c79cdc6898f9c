/*
 * Closed set of four data-less states: loading, failed, loaded, or needing an app update.
 */
package com.norravia.delivery.returns.ui.overview

internal sealed interface ReturnsOverviewUiState {

    object Loading : ReturnsOverviewUiState

    object Error : ReturnsOverviewUiState

    object Success : ReturnsOverviewUiState

    object UpdateRequired : ReturnsOverviewUiState
}
