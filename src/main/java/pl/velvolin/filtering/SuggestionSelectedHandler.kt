/*
 * Forwards a selected category suggestion and its position to the fragment, in the two-argument
 * shape the suggestion binding expects.
 */
package pl.velvolin.filtering

import com.norravia.listing.AdsTotal

private class SuggestionSelectedHandler(private val fragment: AdsFilteringFragment) : (AdsTotal.CategorySuggestion, Int) -> Unit {
    override fun invoke(suggestion: AdsTotal.CategorySuggestion, index: Int) {
        fragment.onCategorySuggestionSelected(suggestion, index)
    }
}
