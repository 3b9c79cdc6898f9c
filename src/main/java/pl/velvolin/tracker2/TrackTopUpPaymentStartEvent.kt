/*
 * Fills a TrackerData for the start of a top-up payment with the selected features' codes, types
 * and discounted types, plus the user and the previous button touch point.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.TrackingHelperParameters
import pl.velvolin.tracker2.extensions.discountedFeatureTypes
import pl.velvolin.tracker2.extensions.featureCodes
import pl.velvolin.tracker2.extensions.featureTypes

internal fun TrackerData.trackTopUpPaymentStartEvent(trackingHelperParameters: TrackingHelperParameters) {
    previousTouchPointButton()
    trackingHelperParameters.run {
        featureCodes(features.codes)
        featureTypes(features.types)
        userId()
        discountedFeatureTypes(features.discountedTypes)
    }
}
