package com.norravia.listing.shops.ui.tabs

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The shop's tabs, in the order they show; the call button stays hidden on the contact tab, which lists the phones itself.
 */
enum class ShopTabItem(
    @StringRes val textRes: Int,
    val showCallButton: Boolean,
    val trackingEvent: String? = null
) {
    AllItems(R.string.all_ads, showCallButton = true),
    AboutUs(R.string.shop_tab_about_us, showCallButton = true),
    Contact(R.string.contact, showCallButton = false),
    Ratings(R.string.user_ads_tab_ratings, showCallButton = true);

    /** The tab's tag for UI tests, e.g. "shop_tab_Contact". */
    val testTag: String get() = "shop_tab_$name"
}
