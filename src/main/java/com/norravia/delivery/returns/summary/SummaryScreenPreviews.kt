/*
 * Holds a private composable lambda rendering SummaryScreen against FakeSummaryScreenViewModel,
 * with zero padding, no-op submit callbacks and a price formatter that always returns one fixed
 * string.
 */
package com.norravia.delivery.returns.summary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private val summaryScreen: @Composable () -> Unit = {
    SummaryScreen(
        contentPadding = PaddingValues(0.dp),
        summaryScreenViewModel = FakeSummaryScreenViewModel,
        onSubmitReturn = {},
        onSubmitFormPayment = {},
        onSubmitOnlinePayment = {},
        formatPrice = { "12 zl" },
    )
}
