package com.norravia.listing.shops.ui.header

import androidx.compose.runtime.Composable

/**
 * The object holds one lambda instance, so every read of lambda2 returns that same instance.
 */
internal object ComposableSingletonsShopHeaderSectionItemsKt2 {
    // Composable slot that renders nothing
    val lambda2: @Composable () -> Unit = {}
}
