/*
 * Fills a tracking payload for a server-side posting error with the optional error map, all
 * posting fields and identifiers from the fragment.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.tracker.TrackerData

import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.postingData
import pl.velvolin.tracker2.extensions.postingErrors
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.traderType

internal class PostServerErrorTracking(
    private val errors: Map<String, String>?,
    private val fragment: PostAdFragment
) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        // A null map skips postingErrors, and the payload still carries the posting data and ids.
        if (errors != null) {
            data.postingErrors(errors)
        }
        data.postingData(fragment.postFields)
        data.safeDeal(fragment.isSafeDealProvider)
        data.postingId(fragment.postAdTrackingViewModel.postingId)
        data.traderType(fragment.postAdTrackingViewModel.traderType)
    }
}
