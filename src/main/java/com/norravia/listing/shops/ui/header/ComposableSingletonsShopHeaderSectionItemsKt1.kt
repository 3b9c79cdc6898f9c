package com.norravia.listing.shops.ui.header

import androidx.compose.runtime.Composable

/**
 * The object holds one lambda instance, so every read of lambda1 returns that same instance.
 */
internal object ComposableSingletonsShopHeaderSectionItemsKt1 {
    // Composable slot that renders nothing
    val lambda1: @Composable () -> Unit = {}
}
