/*
 * Fills a TrackerData with a tooltip take-rate event: the ad id, the product id under
 * package_variant_id, and the category and item condition from ad metadata.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.takeRateVisibility

internal fun TrackerData.trackTooltipTakeRateFeatures(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters
) {
    previousTouchPointButton()
    adId(adId)
    extraData("package_variant_id", trackingHelperParameters.productId)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    // Visibility is always true here, while trackVariantSelection takes it from its caller.
    takeRateVisibility(true)
    userId()
}
