/*
 * Fills the TrackerData for a cancel click. It writes the previous touch point, the ad id, the
 * zone, the fee and take-rate visibility, the category and ad metadata, the user, the discount
 * flag, the VAS flow and the screen name.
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

internal suspend inline fun TrackCancelClick(
    data: TrackerData,
    adId: String,
    trackingHelperParameters: TrackingHelperParameters
) {
    with(data) {
        data.previousTouchPointButton()
        data.adId(adId)
        // The zone id and its label go to one call together.
        data.zoneId(trackingHelperParameters.zoneId, trackingHelperParameters.zoneLabel)
        data.listingFeeVisibility(trackingHelperParameters.listingFeeVisible)
        data.takeRateVisibility(trackingHelperParameters.takeRateVisible)
        data.extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
        data.extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
        data.subCategories(trackingHelperParameters.subCategories)
        // If adMetadata is null, the category id and the item condition both receive null.
        data.categoryId(trackingHelperParameters.adMetadata?.categoryId)
        data.itemCondition(trackingHelperParameters.adMetadata?.itemCondition)
        data.userId()
        // The discount flag goes straight to extraData and not through its own helper as the
        // listing fee and take-rate flags do.
        data.extraData("discount_visibility", trackingHelperParameters.discountVisible)
        data.vasFlow(trackingHelperParameters.vasFlow)
        data.extraData("screen_name", trackingHelperParameters.screenName)
    }
}
