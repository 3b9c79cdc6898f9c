/*
 * Starts loading category suggestions from a query when the form has no category yet.
 */
package pl.velvolin.fragments.postad

internal class CategorySuggesterQueryHandler(
    private val fragment: PostAdFragment
) {
    suspend operator fun invoke(query: String) {
        // A 15-character query returns here; 16 or more continues.
        if (query.length < 16) return
        val hasCategory = fragment.postFields["category_id"]?.value != null
        if (!hasCategory) {
            fragment.categorySuggesterViewModel.loadSuggestedCategories()
        }
    }
}
