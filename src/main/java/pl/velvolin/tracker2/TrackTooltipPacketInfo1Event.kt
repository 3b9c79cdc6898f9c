/*
 * Records a first packet-info tooltip event on a TrackerData from an ad id,
 * TrackingHelperParameters and a separate take-rate flag. It adds the touch point, zone,
 * listing-fee visibility, package, level-one category, subcategories, ad metadata and user
 * entries.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.subCategories
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.zoneId

/**
 * It sends package_id but no package_variant_id.
 */
internal suspend fun TrackerData.trackTooltipPacketInfo1Event(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    takeRateVisible: Boolean,
) {
    previousTouchPointButton()
    adId(adId = adId)
    zoneId(id = trackingHelperParameters.zoneId, zoneName = trackingHelperParameters.zoneLabel)
    listingFeeVisibility(listingFeeVisibility = trackingHelperParameters.listingFeeVisible)
    extraData(key = "package_id", value = trackingHelperParameters.packetId)
    // A null categoryL1 gives null for both the id key and the name key.
    extraData(key = "cat_l1_id", value = trackingHelperParameters.categoryL1?.first)
    extraData(key = "cat_l1_name", value = trackingHelperParameters.categoryL1?.second)
    subCategories(subCategories = trackingHelperParameters.subCategories)
    // Visibility comes from the takeRateVisible argument, so neither
    // trackingHelperParameters.takeRateVisible nor sellerTakeRateVisible is read here.
    takeRateVisibility(takeRateVisibility = takeRateVisible)
    categoryId(categoryId = trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(itemCondition = trackingHelperParameters.adMetadata?.itemCondition)
    userId()
}
