package pl.norravia.searchresult

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.tracker.ParamsTrackerData
import com.norravia.common.tracker.TrackerData

/** The current search's parameters on a search results' event. */
internal fun TrackerData.withSearchParams() = with(this as ParamsTrackerData) { params() }

/** The filter bar's [fields] and the distance on a search results' event. */
internal fun TrackerData.withFilterParams(fields: Map<String, ApiParameterField>) {
    paramFields(fields)
    with(this as ParamsTrackerData) { distance() }
}
