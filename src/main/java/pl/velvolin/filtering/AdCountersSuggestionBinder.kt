/*
 * Binds one no-result distance suggestion into a suggestion row. It hands the suggestion to the
 * row binding and attaches a click listener built from the same suggestion, the fragment and the
 * container.
 */
package pl.velvolin.filtering

import android.widget.LinearLayout
import com.norravia.listing.AdsTotal
import pl.norravia.cee.databinding.LocationSuggestionsRowBinding

/**
 * Implemented as a function type, so an instance can be passed wherever a row-binding callback is
 * expected.
 */
class AdCountersSuggestionBinder(
    private val distanceSuggestion: AdsTotal.NoResultDistance,
    private val fragment: AdsFilteringFragment,
    private val distanceSuggestionContainer: LinearLayout
) : (LocationSuggestionsRowBinding) -> Unit {

    override fun invoke(binding: LocationSuggestionsRowBinding) {
        binding.apply {
            setDistanceSuggestion(distanceSuggestion)
            setOnClick(
                DistanceSuggestionClickListener(
                    fragment,
                    distanceSuggestionContainer,
                    distanceSuggestion
                )
            )
        }
    }

}
