/*
 * Fills tracker data for a posting preview page view with business status, form data, params,
 * safe-deal status, image and identifiers.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.adPhoto
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

private fun PostAdFragment.trackPostingPreviewPageView(data: TrackerData) {
    with(data) {
        // Unlike the click tracker, this adds business status and params and omits dependant
        // params and category.
        businessStatus()
        postingData(postFields)
        params()
        safeDeal(isSafeDealProvider)
        adPhoto(postFields["apollo_images"]?.value)
        adId(mPostAdFormController.adId)
        postingId(postAdTrackingViewModel.postingId)
        traderType(postAdTrackingViewModel.traderType)
    }
}
