/*
 * Hosts the payments history empty view inside a Material Surface, callable only within this file.
 */
package com.syletia.olx.monetization.presentation.paymentshistory

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
private fun PaymentsHistorySurfaceContent() {
    Surface(
        content = {
            PaymentsHistoryEmptyViewContent()
        }
    )
}
