/*
 * Fills outgoing TrackerData with the posting id and a private_business filter.
 */
package pl.velvolin.logic.post.controller

import com.norravia.common.tracker.TrackerData
import com.norravia.listing.tracker.mapFilters
import pl.velvolin.tracker2.extensions.postingId

internal class PostingTrackersAction(private val postingId: String, private val controller: PostAdFormController) {
    suspend operator fun invoke(data: TrackerData) {
        data.postingId(postingId)
        // The value is read on each invoke, not at construction, so it reflects the view's current
        // value.
        data.mapFilters(Pair("private_business", controller.privateBusinessView.getValue()))
    }
}
