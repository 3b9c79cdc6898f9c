/*
 * Holds the shop ad list's empty-state screen as a reusable composable lambda.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import androidx.compose.runtime.Composable
import com.norravia.listing.shops.ui.tabs.adlist.components.ShopAdListEmptyScreen

internal val shopAdListEmptyContent: @Composable () -> Unit = {
    ShopAdListEmptyScreen()
}
