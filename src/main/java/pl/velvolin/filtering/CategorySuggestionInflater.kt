/*
 * Adapts the generated category-suggestion binding's static inflate method into a function value
 * for code expecting a three-argument inflater.
 */
package pl.velvolin.filtering

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.norravia.cee.databinding.FragmentFilterCategorySuggestionBinding

private object CategorySuggestionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterCategorySuggestionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFilterCategorySuggestionBinding {
        // With attachToParent true and a non-null parent, the inflated root is added to that
        // parent.
        return FragmentFilterCategorySuggestionBinding.inflate(inflater, parent, attachToParent)
    }
}
