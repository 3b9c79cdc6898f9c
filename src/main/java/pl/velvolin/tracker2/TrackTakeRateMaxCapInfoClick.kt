/*
 * Extension on TrackerData, run inside a coroutine, that copies the caller's ad id and fields of
 * TrackingHelperParameters into tracker entries for a take-rate max-cap info click, then adds the
 * user and seller-type entries.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility

internal suspend fun TrackerData.trackTakeRateMaxCapInfoClick(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
) {
    adId(adId = adId)
    previousTouchPointButton()
    extraData(key = "package_id", value = trackingHelperParameters.packetId)
    extraData(key = "package_variant_id", value = trackingHelperParameters.productId)
    // categoryL1 is a pair holding the id first and the name second; if categoryL1 is null, both
    // keys are passed a null value.
    extraData(key = "cat_l1_id", value = trackingHelperParameters.categoryL1?.first)
    extraData(key = "cat_l1_name", value = trackingHelperParameters.categoryL1?.second)
    subCategories(subCategories = trackingHelperParameters.subCategories)
    // Visibility is read from sellerTakeRateVisible, as in trackTooltipTakeRate, not from
    // takeRateVisible.
    takeRateVisibility(takeRateVisibility = trackingHelperParameters.sellerTakeRateVisible)
    categoryId(categoryId = trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(itemCondition = trackingHelperParameters.adMetadata?.itemCondition)
    userId()
    sellerType()
}
