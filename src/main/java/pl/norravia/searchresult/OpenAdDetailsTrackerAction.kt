/*
 * Adds the ad captured at construction to the given tracker data when invoked from a coroutine.
 */
package pl.norravia.searchresult

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

class OpenAdDetailsTrackerAction(private val ad: Ad) {
    suspend operator fun invoke(
        data: TrackerData,
    ) {
        data.ad(ad)
    }
}
