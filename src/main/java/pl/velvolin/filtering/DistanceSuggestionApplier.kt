/*
 * Applies a no-result distance suggestion: updates the distance field and picker, hides the
 * suggestion row, then notifies and tracks.
 */
package pl.velvolin.filtering

import android.view.View
import android.widget.LinearLayout
import com.norravia.common.parameter.ApiParameterField
import com.norravia.listing.AdsTotal

private class DistanceSuggestionApplier(
    private val fragment: AdsFilteringFragment,
    private val layout: LinearLayout,
    private val distance: AdsTotal.NoResultDistance
) : () -> Unit {
    override fun invoke() {
        val field = fragment.params["distance"] as ApiParameterField?
        field?.let {
            it.value = distance.distValue.toString()
            fragment.binding.distancePicker.setParameterField(it)
        }
        layout.visibility = View.GONE

        // Called even when field is null.
        fragment.onChangeListener(field)
        fragment.tracker.event("filtersextended_distance", ParamFieldsTracker(fragment))
    }
}
