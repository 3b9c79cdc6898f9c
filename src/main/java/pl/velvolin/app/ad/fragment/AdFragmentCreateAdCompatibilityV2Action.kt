/*
 * Suspend builder that attaches the view model's current ad to the given TrackerData through the
 * ad extension and returns that call's result.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

private class AdFragmentCreateAdCompatibilityV2Action(private val fragment: AdFragment): suspend (TrackerData) -> Unit {
    override suspend fun invoke(trackerData: TrackerData) = trackerData.ad(fragment.adViewModel.ad)
}
