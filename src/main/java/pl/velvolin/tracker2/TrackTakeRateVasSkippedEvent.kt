/*
 * Records a skipped take-rate Vas step on a TrackerData, and carries more entries than any other
 * function here. Besides the ad, zone, package, category and take-rate entries, it adds the order
 * as a transaction id, plus gross revenue, quantity, payment method, listing-fee visibility and
 * the vasFlow value. It ends with the user entry.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.transactionId
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.zoneId

/**
 * All arguments other than trackingHelperParameters are Strings, so revenue, quantity and payment
 * method are sent in the format the caller chose.
 */
internal suspend fun TrackerData.trackTakeRateVasSkippedEvent(
    orderId: String,
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    grossRevenue: String,
    quantity: String,
    paymentMethod: String
) {
    // The orderId parameter becomes the transaction id.
    transactionId(transactionId = orderId)
    adId(adId = adId)
    zoneId(id = trackingHelperParameters.zoneId, zoneName = trackingHelperParameters.zoneLabel)
    extraData(key = "f_gross_revenue", value = grossRevenue)
    extraData(key = "f_quantity", value = quantity)
    listingFeeVisibility(listingFeeVisibility = trackingHelperParameters.listingFeeVisible)
    previousTouchPointButton()
    featureCodes(codeList = trackingHelperParameters.features.codes)
    featureTypes(featureTypes = trackingHelperParameters.features.types)
    extraData(key = "package_id", value = trackingHelperParameters.packetId)
    extraData(key = "package_variant_id", value = trackingHelperParameters.productId)
    // categoryL1?.first and ?.second give the id and the name, or null for both when categoryL1 is
    // null.
    extraData(key = "cat_l1_id", value = trackingHelperParameters.categoryL1?.first)
    extraData(key = "cat_l1_name", value = trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    takeRateVisibility(takeRateVisibility = trackingHelperParameters.takeRateVisible)
    extraData(
        key = "price_before_discount",
        value = trackingHelperParameters.priceBeforeDiscountInCents
    )
    categoryId(categoryId = trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(itemCondition = trackingHelperParameters.adMetadata?.itemCondition)
    extraData(key = "f_payment_method", value = paymentMethod)
    // No sellerType entry is added, unlike in the tooltip and max-cap click events.
    vasFlow(vasFlow = trackingHelperParameters.vasFlow)
    userId()
}
