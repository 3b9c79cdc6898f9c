/*
 * Fills tracker data for a posting click with form fields, images, category, safe-deal status and
 * ad, posting and trader identifiers.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.adPhoto
import pl.velvolin.tracker2.extensions.dependantParams
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

private fun PostAdFragment.trackPostingClick(data: TrackerData) {
    // Each call runs with data as its receiver.
    with(data) {
        dependantParams(postFields)
        postingData(postFields)
        // Null when no apollo_images field is present.
        adPhoto(postFields["apollo_images"]?.value)
        categoryId(mDependantParametersController.categoryId)
        safeDeal(isSafeDealProvider)
        adId(mPostAdFormController.adId)
        postingId(postAdTrackingViewModel.postingId)
        traderType(postAdTrackingViewModel.traderType)
    }
}
