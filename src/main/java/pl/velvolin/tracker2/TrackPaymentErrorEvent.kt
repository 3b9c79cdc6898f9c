/*
 * Fills a TrackerData for a failed payment. It records the order id as the transaction id, plus
 * the ad id, gross revenue and quantity passed in by the caller. The zone, feature, package,
 * category and discount fields come from TrackingHelperParameters. It writes the same fields as
 * trackPaymentFinished, except take rate visibility, payment method and vasFlow.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.discountIds
import pl.velvolin.tracker2.extensions.discountValues
import pl.velvolin.tracker2.extensions.discountedFeatureTypes
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.transactionId
import pl.velvolin.tracker2.extensions.zoneId

fun TrackerData.trackPaymentErrorEvent(
    orderId: String,
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    grossRevenue: String,
    quantity: String
) {
    // orderId is recorded through transactionId, not under a key of its own.
    transactionId(orderId)
    // The ad id comes from the adId argument, not from trackingHelperParameters.adId as in the
    // package list events.
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    extraData("f_gross_revenue", grossRevenue)
    extraData("f_quantity", quantity)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    previousTouchPointButton()
    featureCodes(trackingHelperParameters.features.codes)
    featureTypes(trackingHelperParameters.features.types)
    extraData("package_id", trackingHelperParameters.packetId)
    extraData("package_variant_id", trackingHelperParameters.productId)
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    // Both of these values come from adMetadata, so they are null whenever adMetadata is null,
    // even though adId is always supplied.
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
    extraData("discount_visibility", trackingHelperParameters.discountVisible)
    discountIds(trackingHelperParameters.discountIds)
    discountValues(trackingHelperParameters.discountValues)
    discountedFeatureTypes(trackingHelperParameters.features.discountedTypes)
    // The value is priceBeforeDiscountInCents, written under a key that has no unit in its name.
    extraData("price_before_discount", trackingHelperParameters.priceBeforeDiscountInCents)
}
