/*
 * Populates a category-suggestion binding from a no-result response and wires its taps back to the
 * filtering fragment.
 */
package pl.velvolin.filtering

import com.norravia.listing.AdsTotal
import pl.norravia.cee.databinding.FragmentFilterCategorySuggestionBinding

private class CategorySuggestionsBinder(
    private val result: AdsTotal.NoResult,
    private val fragment: AdsFilteringFragment
) : (FragmentFilterCategorySuggestionBinding) -> Unit {
    override fun invoke(binding: FragmentFilterCategorySuggestionBinding) {
        binding.suggestions = result.categorySuggestions
        // Selecting a suggestion forwards it with its index to the fragment.
        binding.onSuggestionSelected = SuggestionSelectedHandler(fragment)
        binding.onPickCategoryClicked = LaunchCategoryPicker(fragment)
    }
}
