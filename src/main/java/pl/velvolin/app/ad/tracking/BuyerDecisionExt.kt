/*
 * Fills a TrackerData with what a buyer saw on an ad: the ad, its list position, delivery
 * availability, seller rating, trader type, condition indicators, and optional page views, list
 * source and delivery providers. The successful variant records the same set and then adds the
 * ad's parameters.
 */
package pl.velvolin.app.ad.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adAttributes
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.deliveryProviders
import com.norravia.listing.tracker.adPageViews
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.conditionIndicatorCount
import com.norravia.listing.tracker.searchReason
import com.norravia.listing.tracker.traderType
import com.norravia.sellerreputation.tracking.RATING_SECTION_AD_PAGE
import com.norravia.sellerreputation.tracking.rating
import com.norravia.sellerreputation.tracking.ratingViewed
import pl.velvolin.app.ad.ConditionType

/**
 * pageViewCount, the list source and deliveryMethods are recorded only when present, while
 * traderType is passed on even when it is null.
 */
fun TrackerData.buyerDecision(
    ad: Ad,
    position: Int,
    pageViewCount: Int? = null,
    traderType: String? = null,
    ratingSection: String = RATING_SECTION_AD_PAGE,
    deliveryMethods: String? = null,
    deliveryAvailable: Boolean
) {
    ad(ad)
    adPosition(position)
    adSellWithDelivery(ad, deliveryAvailable)
    ratingViewed(ad.id)
    rating(ad.user.id, ratingSection)
    traderType(traderType)
    // Counts the condition indicators found in the description text, so an ad with no description
    // is recorded as 0.
    conditionIndicatorCount(ad.description?.let { ConditionType.getConditionIndicatorInText(it).size } ?: 0)
    pageViewCount?.also { adPageViews(it) }
    ad.adListSource?.let { source: SourceType -> searchReason(source) }
    deliveryMethods?.also { deliveryProviders(it) }
    orderType()
    keyword()
}

fun TrackerData.buyerSuccessful(
    ad: Ad,
    position: Int,
    pageViewCount: Int? = null,
    traderType: String? = null,
    ratingSection: String = RATING_SECTION_AD_PAGE,
    deliveryMethods: String? = null,
    deliveryAvailable: Boolean
) {
    // Passes every argument through in the same order, so a successful event carries each
    // buyerDecision attribute and differs only by ad.params.
    buyerDecision(ad, position, pageViewCount, traderType, ratingSection, deliveryMethods, deliveryAvailable)
    adAttributes(ad.params)
}
