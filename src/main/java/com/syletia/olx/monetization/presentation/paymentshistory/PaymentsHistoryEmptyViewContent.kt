/*
 * Renders the payments history empty state by delegating entirely to EmptyView.
 */
package com.syletia.olx.monetization.presentation.paymentshistory

import androidx.compose.runtime.Composable

@Composable
internal fun PaymentsHistoryEmptyViewContent() {
    EmptyView()
}
