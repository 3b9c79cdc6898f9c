/*
 * Prepares pageview tracking data by calling userLocation on it with itself.
 */
package pl.velvolin.filtering

import com.norravia.common.tracker.TrackerData

private object PageviewSetup: (TrackerData) -> Unit{
    override fun invoke(pageview: TrackerData) {
        pageview.userLocation(pageview)
    }
}
