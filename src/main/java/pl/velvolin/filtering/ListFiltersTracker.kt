/*
 * Adds a value field's selected values to tracking data as list filters, packaged as a callback
 * for a tracker event.
 */
package pl.velvolin.filtering

import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.tracker.TrackerData
import com.norravia.listing.tracker.listFilters

private class ListFiltersTracker(private val field: ValueApiParameterField) :
    (TrackerData) -> Unit {
    override fun invoke(it: TrackerData) {
        it.listFilters(field.selectedValues)
    }
}
