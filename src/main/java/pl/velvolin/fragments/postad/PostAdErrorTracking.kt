/*
 * Fills a tracking payload for posting errors with the error map plus context taken from the
 * fragment's form fields, controller and tracking view model.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId

import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.adPhoto
import pl.velvolin.tracker2.extensions.postingErrors
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

internal class PostAdErrorTracking(
    private val errors: Map<String, String>,
    private val fragment: PostAdFragment
) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.postingErrors(errors)
        // categoryId and businessStatus are members of TrackerData
        with(data) {
            // A missing category_id field gives null here, as does a field without a value.
            categoryId(
                fragment.postFields["category_id"]?.value
            )
            businessStatus()
        }
        // The images field value is passed as it is, or null when the field is absent.
        data.adPhoto(fragment.postFields["apollo_images"]?.value)
        data.safeDeal(fragment.isSafeDealProvider)
        data.adId(fragment.mPostAdFormController.adId)
        data.postingId(fragment.postAdTrackingViewModel.postingId)
        data.traderType(fragment.postAdTrackingViewModel.traderType)
    }
}
