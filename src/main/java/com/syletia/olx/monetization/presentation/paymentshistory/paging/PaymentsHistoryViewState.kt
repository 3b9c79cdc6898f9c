/*
 * Names the three states a payment history load can report, including an error that carries its
 * cause.
 */
package com.syletia.olx.monetization.presentation.paymentshistory.paging

sealed class PaymentsHistoryViewState {
    data object Loading : PaymentsHistoryViewState()

    data object Success : PaymentsHistoryViewState()

    data class Error(val error: Throwable) : PaymentsHistoryViewState()
}
