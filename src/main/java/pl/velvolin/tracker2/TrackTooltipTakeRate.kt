/*
 * Records a take-rate tooltip event on a TrackerData, copying the ad id and fields of
 * TrackingHelperParameters into entries and finishing with the user and seller-type entries.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility

/**
 * Sets the same entries as trackTakeRateMaxCapInfoClick but in a different order, with categoryId
 * and itemCondition placed before the visibility entry.
 */
internal suspend fun TrackerData.trackTooltipTakeRate(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
) {
    previousTouchPointButton()
    adId(adId = adId)
    extraData(key = "package_id", value = trackingHelperParameters.packetId)
    extraData(key = "package_variant_id", value = trackingHelperParameters.productId)
    extraData(key = "cat_l1_id", value = trackingHelperParameters.categoryL1?.first)
    extraData(key = "cat_l1_name", value = trackingHelperParameters.categoryL1?.second)
    subCategories(subCategories = trackingHelperParameters.subCategories)
    categoryId(categoryId = trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(itemCondition = trackingHelperParameters.adMetadata?.itemCondition)
    // Visibility is taken from sellerTakeRateVisible.
    takeRateVisibility(takeRateVisibility = trackingHelperParameters.sellerTakeRateVisible)
    userId()
    sellerType()
}
