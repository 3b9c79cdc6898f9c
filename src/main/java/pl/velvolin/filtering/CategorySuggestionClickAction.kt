/*
 * Defers a suggestion-click callback, pairing the stored suggestion with its index.
 */
package pl.velvolin.filtering

import com.norravia.listing.AdsTotal

private class CategorySuggestionClickAction(
    private val onSuggestionWithIndexClicked: ((AdsTotal.CategorySuggestion, Int) -> Unit)?,
    private val categorySuggestion: AdsTotal.CategorySuggestion,
    private val idx: Int
) : () -> Unit? {
    /**
     * Yields null and does nothing when no callback was supplied.
     */
    override fun invoke(): Unit? = onSuggestionWithIndexClicked?.invoke(categorySuggestion, idx)
}
