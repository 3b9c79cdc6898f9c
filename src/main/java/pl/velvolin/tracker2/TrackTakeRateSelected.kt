/*
 * Records a take-rate selection on a TrackerData by copying the caller's gross revenue and ad id,
 * plus fields of TrackingHelperParameters, into tracker entries, ending with the user entry.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.zoneId

/**
 * Unlike the other take-rate events here, this one sends no package id, level-one category or
 * subcategories.
 */
internal suspend fun TrackerData.trackTakeRateSelected(
    trackingHelperParameters: TrackingHelperParameters,
    grossRevenue: String,
    adId: String,
) {
    previousTouchPointButton()
    featureCodes(codeList = trackingHelperParameters.features.codes)
    featureTypes(featureTypes = trackingHelperParameters.features.types)
    // Gross revenue arrives as a String and is passed on in whatever format the caller built it.
    extraData(key = "f_gross_revenue", value = grossRevenue)
    adId(adId = adId)
    zoneId(id = trackingHelperParameters.zoneId, zoneName = trackingHelperParameters.zoneLabel)
    extraData(key = "package_variant_id", value = trackingHelperParameters.productId)
    // Visibility is read from takeRateVisible, not sellerTakeRateVisible as in the max-cap click
    // and tooltip events.
    takeRateVisibility(takeRateVisibility = trackingHelperParameters.takeRateVisible)
    extraData(
        key = "price_before_discount",
        value = trackingHelperParameters.priceBeforeDiscountInCents
    )
    categoryId(categoryId = trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(itemCondition = trackingHelperParameters.adMetadata?.itemCondition)
    userId()
}
