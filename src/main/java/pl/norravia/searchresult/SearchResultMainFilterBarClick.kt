/*
 * Suspending callback that calls touchPointButton with "top" on the given tracker data, then calls
 * distance.
 */
package pl.norravia.searchresult

import com.norravia.common.tracker.TrackerData

internal class SearchResultMainFilterBarClick : suspend (TrackerData) -> Unit {
    override suspend operator fun invoke(event: TrackerData) {
        with(event) {
            touchPointButton("top")
            distance()
        }
    }
}
