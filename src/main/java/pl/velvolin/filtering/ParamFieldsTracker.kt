/*
 * Attaches all of the fragment's current parameter fields to tracking data, read when the tracker
 * invokes this callback.
 */
package pl.velvolin.filtering

import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.tracker.TrackerData

private class ParamFieldsTracker(private val fragment: AdsFilteringFragment) : (TrackerData) -> Unit {
    override fun invoke(data: TrackerData) {
        data.paramFields(fragment.params)
    }
}
