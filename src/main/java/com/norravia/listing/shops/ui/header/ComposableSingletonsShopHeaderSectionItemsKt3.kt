package com.norravia.listing.shops.ui.header

import androidx.compose.runtime.Composable

/**
 * The object holds one lambda instance, so every read of lambda3 returns that same instance.
 */
internal object ComposableSingletonsShopHeaderSectionItemsKt3 {
    // Composable slot that renders nothing
    val lambda3: @Composable () -> Unit = {}
}
