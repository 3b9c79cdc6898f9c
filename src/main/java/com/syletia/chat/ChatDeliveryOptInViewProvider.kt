package com.syletia.chat

import androidx.compose.runtime.Composable

/** Lets the app show its delivery offer under a buyer's conversation; bound optionally. */
interface ChatDeliveryOptInViewProvider {
    @Composable
    fun ChatFooterWidget(adId: String)
}
