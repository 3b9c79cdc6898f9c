/*
 * Fills a TrackerData for a completed payment. The order id (as transaction id), ad id, gross
 * revenue, quantity and payment method come from the caller. Zone, feature, package, category,
 * take rate, vasFlow and discount fields come from TrackingHelperParameters. It writes every field
 * of trackPaymentErrorEvent, plus take rate visibility, f_payment_method and vasFlow.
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
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.transactionId
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.zoneId

fun TrackerData.trackPaymentFinished(
    orderId: String,
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    grossRevenue: String,
    quantity: String,
    paymentMethod: String
) {
    // As in trackPaymentErrorEvent, orderId is recorded through transactionId.
    transactionId(orderId)
    // The ad id is the caller's argument; trackingHelperParameters.adId is not read here.
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    extraData("f_gross_revenue", grossRevenue)
    extraData("f_quantity", quantity)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    previousTouchPointButton()
    featureCodes(trackingHelperParameters.features.codes)
    featureTypes(trackingHelperParameters.features.types)
    // packetId goes under package_id and productId under package_variant_id, the same keys the
    // purchase-start event uses.
    extraData("package_id", trackingHelperParameters.packetId)
    extraData("package_variant_id", trackingHelperParameters.productId)
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    takeRateVisibility(trackingHelperParameters.takeRateVisible)
    extraData("price_before_discount", trackingHelperParameters.priceBeforeDiscountInCents)
    // If adMetadata is null, both categoryId and itemCondition receive null.
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    // paymentMethod is stored unchanged under f_payment_method. It is the one caller argument this
    // event has that trackPaymentErrorEvent lacks.
    extraData("f_payment_method", paymentMethod)
    vasFlow(trackingHelperParameters.vasFlow)
    userId()
    // The discount ids, discounted feature types and discount values are read from separate
    // properties, and discount visibility is written as a plain extra.
    discountIds(trackingHelperParameters.discountIds)
    discountedFeatureTypes(trackingHelperParameters.features.discountedTypes)
    discountValues(trackingHelperParameters.discountValues)
    extraData("discount_visibility", trackingHelperParameters.discountVisible)
}
