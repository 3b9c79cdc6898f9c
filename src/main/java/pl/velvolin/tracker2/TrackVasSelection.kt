/*
 * Fills a TrackerData for a VAS selection with the flow, discount ids and values, the discounted
 * feature types and the price before discount in cents.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.discountIds
import pl.velvolin.tracker2.extensions.discountValues
import pl.velvolin.tracker2.extensions.featureTypes
import pl.velvolin.tracker2.extensions.vasFlow

internal fun TrackerData.trackVasSelection(trackingHelperParameters: TrackingHelperParameters) {
    previousTouchPointPage()
    previousTouchPointButton()
    vasFlow(trackingHelperParameters.vasFlow)
    discountIds(trackingHelperParameters.discountIds)
    discountValues(trackingHelperParameters.discountValues)
    // Only the discounted types go into feature types here, whereas the top-up start event sends
    // features.types.
    featureTypes(trackingHelperParameters.features.discountedTypes)
    extraData("price_before_discount", trackingHelperParameters.priceBeforeDiscountInCents)
}
