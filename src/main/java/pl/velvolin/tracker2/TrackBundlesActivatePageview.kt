/*
 * Builds a suspend TrackerData block for the bundles-activate pageview. It captures adId and
 * TrackingHelperParameters and applies them only when the block is invoked.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.itemCondition
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.takeRateVisibility
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.zoneId

/**
 * The takeRateVisible argument feeds takeRateVisibility in place of
 * trackingHelperParameters.takeRateVisible, so the caller decides that value. Unlike
 * trackBackArrowClick, this block adds no category L1, subcategory, discount or screen-name data.
 */
fun trackBundlesActivatePageview(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    takeRateVisible: Boolean,
): suspend TrackerData.() -> Unit = {
    previousTouchPointButton()
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    takeRateVisibility(takeRateVisible)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    vasFlow(trackingHelperParameters.vasFlow)
    userId()
}
