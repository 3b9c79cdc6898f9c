/*
 * Outcome of the latest invoice page load: loading, succeeded, or failed with a cause.
 */
package com.syletia.olx.monetization.presentation.invoices.paging

sealed class InvoicesViewState {
    data class Error(val error: Throwable) : InvoicesViewState()

    data object Loading : InvoicesViewState()

    data object Success : InvoicesViewState()
}
