/*
 * Maps three filter keys to tracker event names, with one map for clicks on a field and one for
 * valid changes. A null field or any other key sends no event.
 */
package pl.velvolin.filtering

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.util.Tracker

object FieldsTrackingHelper {

    /**
     * Both maps share the same keys, so any field tracked on click is also tracked when valid.
     */
    private val validEventsMap = mapOf(
        "filter_enum_price" to "price_type_change_valid",
        "filter_enum_state" to "condition_change_valid",
        "sort_by" to "sort_change_valid"
    )

    private val clickEventsMap = mapOf(
        "filter_enum_price" to "price_type_change_click",
        "filter_enum_state" to "condition_change_click",
        "sort_by" to "sort_change_click"
    )

    fun trackEventClickForField(tracker: Tracker, parameterField: ApiParameterField?) {
        parameterField?.run {
            clickEventsMap[key]?.let { tracker.event(it) }
        }
    }

    fun trackEventValidForField(tracker: Tracker, parameterField: ApiParameterField?) {
        parameterField?.run {
            validEventsMap[key]?.let { tracker.event(it) }
        }
    }
}
