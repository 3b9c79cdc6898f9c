/*
 * Builds a suspend TrackerData block for the bundles-extend pageview from adId and
 * TrackingHelperParameters, applied only when the block is invoked.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.zoneId

/**
 * Passes touchPointButton("extend_button") instead of calling previousTouchPointButton(), and adds
 * no take-rate or VAS-flow data.
 */
fun trackBundlesExtendPageview(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
): suspend TrackerData.() -> Unit = {
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    touchPointButton("extend_button")
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
}
