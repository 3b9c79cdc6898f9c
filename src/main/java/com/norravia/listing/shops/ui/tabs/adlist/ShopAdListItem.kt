package com.norravia.listing.shops.ui.tabs.adlist

import androidx.annotation.StringRes
import com.norravia.common.data.openapi.Ad

/** A row of the shop's ad list: an ad card or a section title that spans the list's width. */
sealed class ShopAdListItem {
    data class AdItem(val ad: Ad) : ShopAdListItem()

    data class SimpleTile(@StringRes val stringRes: Int) : ShopAdListItem()
}

fun List<Ad>.toAdListItems(): List<ShopAdListItem> = map { ShopAdListItem.AdItem(it) }

/** The ads among the rows, in their order (the section titles left out). */
fun List<ShopAdListItem>.toAds(): List<Ad> = filterIsInstance<ShopAdListItem.AdItem>().map { it.ad }
