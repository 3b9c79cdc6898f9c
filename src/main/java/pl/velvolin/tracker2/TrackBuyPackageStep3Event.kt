/*
 * Fills the TrackerData for buy-package step three with the package id, the previous touch point
 * button, the level-one category, its subcategories, and the user id. A null categoryL1 passes
 * null for both category keys.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.subCategories

internal suspend inline fun TrackBuyPackageStep3Event(
    data: TrackerData,
    trackingHelperParameters: TrackingHelperParameters
) {
    with(data) {
        data.extraData("package_id", trackingHelperParameters.packetId)
        data.previousTouchPointButton()
        data.extraData("cat_l1_id", trackingHelperParameters.categoryL1?.first)
        data.extraData("cat_l1_name", trackingHelperParameters.categoryL1?.second)
        data.subCategories(trackingHelperParameters.subCategories)
        data.userId()
    }
}
