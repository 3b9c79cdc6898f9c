/*
 * Supplies fixed VAS flow names for VasFlowTrackingHelper and tags tracker data with a flow
 * through vasFlow.
 */
package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.myads.impl.tracking.VasFlowTrackingHelper
import javax.inject.Inject

class VasFlowTrackingHelperImpl @Inject constructor() : VasFlowTrackingHelper {
    override val vasSuggesterVasFlow: String = "vas_suggester"
    override val promoteVasFlow: String = "promote_flow"
    override val unpaidTabVasFlow: String = "activate_flow_unpaid"
    override val archiveTabVasFlow: String = "activate_flow_finished"
    /**
     * refresh_flow has no matching property, while vasSuggester repeats the vasSuggesterVasFlow
     * value.
     */
    override fun refresh(trackerData: TrackerData) {
        trackerData.vasFlow("refresh_flow")
    }

    override fun vasSuggester(trackerData: TrackerData) {
        trackerData.vasFlow("vas_suggester")
    }
}
