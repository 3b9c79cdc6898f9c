/*
 * Sends analytics for the home listing when a range of ads becomes visible: first a pageview for
 * that slice, then possibly a one-time results_end_reached event. Paging state comes from the
 * shared list controller, and the end-reached flag written back to it stops the end event from
 * repeating.
 */
package pl.norravia.homefeed.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.data.AdListItem
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.adsListing
import com.norravia.listing.tracker.searchId
import kotlin.math.min
import pl.velvolin.app.newhomepage.controller.HomepageListController

@StabilityInferred(parameters = 0)
class HomeTrackingHelper(
    internal val adsListController: HomepageListController,
    private val tracker: Tracker
) {


    companion object {
        const val TRACK_INTERVAL = 10
    }

    fun onTrackItemRequested(
        items: List<AdListItem>,
        indices: Pair<Int, Int>,
        isInitial: Boolean = false,
        searchId: String? = null,
        allAdsSize: Int = 0
    ) {
        // Clamps the range to the list: with 25 items, indices (30, 40) give subList(24, 25), and
        // an empty list gives an empty slice.
        val itemsToTrack = items.subList(min(indices.first, items.lastIndex).coerceAtLeast(0), min(indices.second, items.size))
        val totalRows = adsListController.getTotalRows()
        tracker.pageview("listing_home") {

            userLocation()
            orderType()
            // Page number counts blocks of TRACK_INTERVAL from the range start, so a start index
            // of 20 gives page 3.
            adsListing(
                itemsToTrack,
                adsListController.dataViewModel.viewTypeState.value,
                indices.first / TRACK_INTERVAL + 1,
                totalRows,
                isInitial,
                true
            )
            if (itemsToTrack.isNotEmpty()) {
                adPosition(indices.first + 1, indices.second)
            }
            if (!searchId.isNullOrEmpty()) {
                searchId(searchId)
            }
        }

        val isPageEmpty = items.isEmpty()
        // With the default allAdsSize of 0, any second index of -1 or more counts as the end of
        // the grid.
        val isEndOfGrid = indices.second >= allAdsSize - 1
        // True only while the end has not yet been reported and the controller has no next page
        // URL.
        val doNotHaveAnotherPageToLoad = !adsListController.getEndReached() && adsListController.getNextPageUrl()
            .isNullOrBlank()

        // Reported once, when the last ad is reached and no further page can be loaded
        val shouldTrackEndReached = doNotHaveAnotherPageToLoad && isEndOfGrid && !(isInitial && isPageEmpty)
        if (shouldTrackEndReached) {

            tracker.event("results_end_reached") {
                orderType()
                userLocation()
                adsListing(
                    itemsToTrack, adsListController.dataViewModel.viewTypeState.value,
                    indices.first / TRACK_INTERVAL + 1,
                    totalRows, false, false
                )
                if (data.isNotEmpty()) {
                    // Same one-based range as the pageview.
                    adPosition(indices.first + 1, indices.second)
                }
            }

            // Later calls then fail the check above and skip the event.
            adsListController.setEndReached(true)
        }
    }
}
