package com.norravia.ad.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.deliveryProviders
import com.norravia.listing.tracker.adPageViews
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.conditionIndicatorCount
import com.norravia.listing.tracker.searchReason
import com.norravia.listing.tracker.traderType
import pl.velvolin.app.ad.ConditionType

/**
 * The ad context of a buyer's decision on the ad page (contact, favourite, share, leave...):
 * the ad, its position on the list it was opened from, and the optional fields when known.
 */
fun TrackerData.buyerDecision(
    ad: Ad,
    position: Int,
    viewsCount: Int? = null,
    traderType: String? = null,
    deliveryProvider: String? = null,
    deliveryAvailable: Boolean
) {
    ad(ad)
    adPosition(position)
    adSellWithDelivery(ad, deliveryAvailable)
    traderType(traderType)
    // An ad without a description reports 0 condition indicators.
    conditionIndicatorCount(ad.description?.let { ConditionType.getConditionIndicatorInText(it).size } ?: 0)
    viewsCount?.also { adPageViews(it) }
    ad.adListSource?.let { searchReason(it) }
    deliveryProvider?.also { deliveryProviders(it) }
    orderType()
    keyword()
}
