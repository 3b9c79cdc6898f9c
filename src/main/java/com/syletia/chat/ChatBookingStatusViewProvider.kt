/*
 * Declares a composable slot that renders an ad's booking status inside chat and reports actions
 * as strings.
 */
package com.syletia.chat

import androidx.compose.runtime.Composable

interface ChatBookingStatusViewProvider {
    @Composable
    fun GetAdBookingStatusView(
        adId: String,
        conversationId: String?,
        buyerId: String?,
        sellerId: String,
        status: String?,
        onAction: (String) -> Unit
    )
}
