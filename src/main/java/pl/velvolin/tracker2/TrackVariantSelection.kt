/*
 * Fills a TrackerData for a package variant selection with the ad, zone, package and variant ids,
 * top-level and sub categories, and ad metadata, plus take-rate and discount visibility flags that
 * the caller supplies.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.zoneId

internal fun TrackerData.trackVariantSelection(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    takeRateVisible: Boolean,
    discountVisible: Boolean?
) {
    previousTouchPointButton()
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    extraData("package_id", trackingHelperParameters.packetId)
    extraData("package_variant_id", trackingHelperParameters.productId)
    // categoryL1 is a pair of id and name, so when it is null both cat_l1 entries get null.
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    takeRateVisibility(takeRateVisible)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
    // discountVisible is nullable, so a caller that has no discount information passes null rather
    // than false.
    extraData("discount_visibility", discountVisible)
}
