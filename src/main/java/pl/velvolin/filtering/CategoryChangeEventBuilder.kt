/*
 * Tracking callback that stamps the given category field's raw value on an event, or null when no
 * field is given.
 */
package pl.velvolin.filtering

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.tracker.TrackerData

class CategoryChangeEventBuilder(private val parameterField: ApiParameterField?) : (TrackerData) -> Unit {
    override fun invoke(event: TrackerData) {
        event.categoryId(event, parameterField?.value)
    }
}
