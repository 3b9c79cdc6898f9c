/*
 * Builds a suspend TrackerData block for the back-arrow event. The function only captures its
 * three arguments, and the calls run later, in listing order, when a caller invokes the block on a
 * TrackerData from a coroutine or suspend function. Most values are read from
 * TrackingHelperParameters.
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
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.zoneId

/**
 * categoryL1 is a nullable pair whose first and second values go to cat_l1_id and cat_l1_name.
 * When categoryL1 or adMetadata is null, the safe calls pass null onward instead of throwing.
 * currentScreenName is written last, as screen_name.
 */
fun trackBackArrowClick(
    adId: String,
    trackingHelperParameters: TrackingHelperParameters,
    currentScreenName: String,
): suspend TrackerData.() -> Unit = {
    previousTouchPointButton()
    adId(adId)
    zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
    listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
    takeRateVisibility(trackingHelperParameters.takeRateVisible)
    extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
    extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
    subCategories(trackingHelperParameters.subCategories)
    categoryId(trackingHelperParameters.adMetadata?.categoryId)
    itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
    userId()
    extraData("discount_visibility", trackingHelperParameters.discountVisible)
    vasFlow(trackingHelperParameters.vasFlow)
    extraData("screen_name", currentScreenName)
}
