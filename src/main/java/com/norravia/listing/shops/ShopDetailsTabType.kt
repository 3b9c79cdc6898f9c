package com.norravia.listing.shops

/** The shop screen's tabs, in the order that [ShopDetailsAdapter] shows them. */
enum class ShopDetailsTabType {
    ITEMS,
    RATINGS,
    ABOUT,
    CONTACT,
}
