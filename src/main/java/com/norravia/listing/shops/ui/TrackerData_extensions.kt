/*
 * Adds the shop's id, lowercased business type name and subdomain to tracking extra data. If the
 * shop or any of those fields is null, that value is passed as null.
 */
package com.norravia.listing.shops.ui

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.listing.shops.domain.models.ShopProfileModel

fun TrackerData.withShopData(shop: ShopProfileModel?) {
    extraData(
        "shop_id" to shop?.ownerId?.toString(),
        "domain_type" to shop?.businessType?.name?.lowercase(),
        "shop_subdomain" to shop?.subdomain
    )
}
