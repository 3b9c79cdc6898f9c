/*
 * Fills a TrackerData for the start of a packet purchase. Gross revenue and quantity come from the
 * caller as ready-made strings; everything else comes from TrackingHelperParameters, including
 * feature codes and types, take rate visibility and the discount fields. Unlike the payment
 * events, it records no ad id, transaction id, listing fee visibility, category id or item
 * condition.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.discountIds
import pl.velvolin.tracker2.extensions.discountValues
import pl.velvolin.tracker2.extensions.discountedFeatureTypes
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.zoneId

fun TrackerData.trackPacketPurchaseStart(
    grossRevenue: String,
    fQuantity: String,
    trackingHelperParameters: TrackingHelperParameters
) {
    previousTouchPointButton()
    // Both strings are stored exactly as given, so this code does no number formatting.
    extraData("f_gross_revenue", grossRevenue)
    extraData("f_quantity", fQuantity)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    featureCodes(trackingHelperParameters.features.codes)
    featureTypes(trackingHelperParameters.features.types)
    // packetId is stored under package_id, and productId under package_variant_id.
    extraData("package_id", trackingHelperParameters.packetId)
    extraData("package_variant_id", trackingHelperParameters.productId)
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    takeRateVisibility(trackingHelperParameters.takeRateVisible)
    // The key has no unit in its name, but the value is priceBeforeDiscountInCents.
    extraData("price_before_discount", trackingHelperParameters.priceBeforeDiscountInCents)
    userId()
    // The discount ids, discounted feature types and discount values are read from three separate
    // properties and written by three separate calls.
    discountIds(trackingHelperParameters.discountIds)
    discountedFeatureTypes(trackingHelperParameters.features.discountedTypes)
    discountValues(trackingHelperParameters.discountValues)
    extraData("discount_visibility", trackingHelperParameters.discountVisible)
}
